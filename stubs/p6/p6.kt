// Stand-in for shrunk p6.a_2 (sized pool); not the library.
package p6

class a_2(val size: Int)
