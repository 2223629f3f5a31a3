// Stand-in for shrunk E3.d_2 (name/value list); not the library.
package E3

class d_2(val b: List<String?>)
