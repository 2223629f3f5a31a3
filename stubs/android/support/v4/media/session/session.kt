// Stand-in for shrunk b_2 (null check); not the library.
package android.support.v4.media.session

object b_2 {
    fun q(value: Any?, message: String) = requireNotNull(value) { message }
}
