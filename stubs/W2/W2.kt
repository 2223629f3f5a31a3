// Stand-in for shrunk W2.b_2 (placeholder drawable callbacks); not the library.
package W2

import android.graphics.drawable.Drawable

interface b_2 {
    fun D(placeholder: Drawable?)
    fun u(loading: Drawable?)
}
