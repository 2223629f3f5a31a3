// Stand-in for shrunk P1.b_2 (creation extras); not the library.
package P1

class b_2
