// Stand-in for shrunk lifecycle model, store, factory; not the library.
package androidx.lifecycle

open class T_2

class X_2 {
    val a = HashMap<String, T_2>()
}

fun interface V_2 {
    fun a(modelClass: X7.d_2, extras: P1.b_2): T_2
}
