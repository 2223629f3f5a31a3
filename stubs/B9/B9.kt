// Stand-in for shrunk B9.z_2 (route key); not the library.
package B9

class z_2
