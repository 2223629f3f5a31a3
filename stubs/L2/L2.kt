// Stand-in for shrunk L2 image target and image; not the library.
package L2

import android.graphics.drawable.Drawable

class g_2(val image: Any?)

class q_2 {
    var shown: g_2? = null
    fun j(drawable: Drawable): Any = drawable
    fun k(image: g_2) {
        shown = image
    }
}
