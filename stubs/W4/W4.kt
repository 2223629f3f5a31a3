// Stand-in for shrunk W4.e_2 (content info, model provider); not the library.
package W4

import android.content.ClipDescription
import android.net.Uri
import androidx.lifecycle.*

class e_2(private val a: Any?, private val b: Any?, private val c: Any?) {
    constructor(uri: Uri?, info: ClipDescription?, target: Uri?, flags: Int) : this(uri, info, target)

    fun E(modelClass: X7.d_2, key: String): T_2 =
        (a as X_2).a.getOrPut(key) { (b as V_2).a(modelClass, c as P1.b_2) }
}
