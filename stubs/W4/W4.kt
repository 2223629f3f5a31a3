// Stand-in for shrunk W4.e_2 (content info, model provider); not the library.
package W4

import android.content.ClipDescription
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class e_2(private val a: Any?, private val b: Any?, private val c: Any?) {
    constructor(uri: Uri?, info: ClipDescription?, target: Uri?, flags: Int) : this(uri, info, target)

    /**
     * Reuses any stored model without a class check, unlike ViewModelProvider.get.
     */
    fun E(modelClass: KClass<out ViewModel>, key: String): ViewModel =
        (a as ViewModelStore).get(key)
            ?: (b as ViewModelProvider.Factory).create(modelClass, c as CreationExtras).also { a.put(key, it) }
}
