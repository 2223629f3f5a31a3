// Stand-in for shrunk K4 client and service proxy; not the library.
package K4

import android.os.IBinder

class a_2(H: IBinder, I: String) : X4.a_2(H, I)

class c_2(private val service: a_2) : I4.e_2 {
    override fun t() = service
}
