// Stand-in for shrunk g activity-result types; not the library.
package g

import android.content.Intent

class a_2(val G: Int, val H: Intent?)

interface b_2 {
    fun l(result: Any?)
}
