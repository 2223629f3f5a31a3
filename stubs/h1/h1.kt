// Stand-in for shrunk h1.e_2 (CoordinatorLayout params); not the library.
package h1

import android.view.ViewGroup

class e_2(val a: Any?) : ViewGroup.LayoutParams(-1, -1)
