// Stand-in for shrunk Y8.c_2 (built descriptor); not the library.
package Y8

class c_2 : g8.u_2()
