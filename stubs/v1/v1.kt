// Stand-in for shrunk v1 window-insets types; not the library.
package v1

import android.view.View

data class w0_2(private val consumed: Boolean) {
    fun n() = consumed
}

data class y0_2(private val top: Int, val a: w0_2 = w0_2(false)) {
    fun d() = top
}

interface q_2 {
    fun f(view: View?, insets: y0_2?): y0_2?
}
