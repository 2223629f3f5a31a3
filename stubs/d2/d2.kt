// Stand-in for shrunk d2.b_2 (profile-install diagnostics); not the library.
package d2

import java.io.Serializable

interface b_2 {
    fun c(resultCode: Int, diagnostics: Serializable?)
    fun t()
}
