// Stand-in for shrunk W8.v_2 (type descriptor); not the library.
package W8

class v_2
