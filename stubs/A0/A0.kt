// Stand-in for shrunk A0.z_2 (listener type); not the library.
package A0

interface z_2
