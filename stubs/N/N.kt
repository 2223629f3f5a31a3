// Stand-in for shrunk N.K0_2 (long id holder); not the library.
package N

class K0_2(val c: Long)
