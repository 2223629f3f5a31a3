// Stand-in for shrunk X7.d_2 (class reference); not the library.
package X7

class d_2(val type: Class<*>) {
    fun c(): String? = type.canonicalName
}
