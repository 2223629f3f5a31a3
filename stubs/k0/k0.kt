// Stand-in for shrunk k0.t_2 (id supplier); not the library.
package k0

interface t_2 {
    fun j(): Long
}
