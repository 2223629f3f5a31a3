// Stand-in for the shrunk CoordinatorLayout members DelegateHolder calls; not the library.
package androidx.coordinatorlayout.widget

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat

class CoordinatorLayout(context: Context) : ViewGroup(context) {
    var T: WindowInsetsCompat? = null
    var U = false

    /**
     * Lays nothing out, unlike the library CoordinatorLayout, which places each child.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}
}
