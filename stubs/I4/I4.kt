// Stand-in for shrunk I4 API client and request; not the library.
package I4

interface e_2 {
    fun t(): Any
}

class o_2(val text: String)
