// Stand-in for shrunk X4.a_2 (binder proxy base); not the library.
package X4

import android.os.IBinder

open class a_2(val H: IBinder, val I: String)
