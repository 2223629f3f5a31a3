// Stand-in for the shrunk RecyclerView members DelegateHolder calls; not the library.
package androidx.recyclerview.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import f2.*

class RecyclerView(context: Context) : ViewGroup(context) {
    val K = c_2()
    val H = N_2()
    val R = K_2()
    val I0 = Q_2()
    var M0 = false
    var L0_3 = false

    // Empty, unlike the library RecyclerView, which lays out children through its layout manager.
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}

    companion object {
        fun I(child: View) = (child.layoutParams as? F_2)?.a
    }
}
