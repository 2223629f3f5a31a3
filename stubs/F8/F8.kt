// Stand-in for shrunk F8.f_2 (name type); not the library.
package F8

class f_2
