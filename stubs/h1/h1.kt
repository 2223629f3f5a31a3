// Stand-in for shrunk h1 CoordinatorLayout types (params e_2, behavior b_2); not the library.
package h1

import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat

class e_2(val a: b_2?) : ViewGroup.LayoutParams(-1, -1)

abstract class b_2 {
    /**
     * Abstract here, whereas the library Behavior returns the insets unchanged by default.
     */
    abstract fun f(layout: CoordinatorLayout, child: View, insets: WindowInsetsCompat): WindowInsetsCompat
}
