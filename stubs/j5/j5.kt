// Stand-in for shrunk j5 network callback types; not the library.
package j5

import java.io.IOException

class i1_2 {
    var status = 0
    fun I(url: String?, code: Int, e: IOException?, data: ByteArray?, headers: Map<*, *>?) {
        status = code
    }
}

interface O_2 {
    fun n(url: String?, httpStatusCode: Int, e: IOException?, data: ByteArray?, resHeaders: MutableMap<*, *>?)
}
