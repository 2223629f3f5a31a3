// Stand-in for shrunk K1 fragment manager types; not the library.
package K1

import android.content.Intent
import java.util.ArrayDeque

class C_2(val G: String, val H: Int)

class A_2 {
    var result: List<Any?>? = null
    fun w(requestCode: Int, resultCode: Int, data: Intent?) {
        result = listOf(requestCode, resultCode, data)
    }
}

class B_2 : HashMap<String?, A_2>() {
    fun q(who: String?) = get(who)
}

class F_2 {
    val C = ArrayDeque<C_2>()
    val c = B_2()
}
