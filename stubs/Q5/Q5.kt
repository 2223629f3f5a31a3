// Stand-in for shrunk Q5.e_2 (sized pool); not the library.
package Q5

class e_2(val size: Int)
