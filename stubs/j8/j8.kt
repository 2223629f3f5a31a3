// Stand-in for shrunk j8.d_2 (source type); not the library.
package j8

class d_2
