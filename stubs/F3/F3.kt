// Stand-in for shrunk F3 fragment, stream supplier; not the library.
package F3

import java.io.InputStream

class g_2

interface i_2 {
    fun next(): InputStream?
}
