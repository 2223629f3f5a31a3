// Stand-in for shrunk Y4.a_2 (parcel writer); not the library.
package Y4

import android.os.Parcel

object a_2 {
    fun c(parcel: Parcel, value: I4.o_2?) {
        parcel.writeInt(if (value == null) 0 else 1)
        value?.let { parcel.writeString(it.text) }
    }
}
