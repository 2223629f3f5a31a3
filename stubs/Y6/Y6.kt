// Stand-in for shrunk Y6.c2_2 (error drawable callback); not the library.
package Y6

import android.graphics.drawable.Drawable

interface c2_2 {
    fun e(background: Drawable?)
}
