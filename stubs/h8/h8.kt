// Stand-in for shrunk h8.h (annotation list); not the library.
package h8

class h
