// Stand-in for shrunk G4.k (remote call); not the library.
package G4

interface k {
    fun z(client: Any?, resultSource: Any?)
}
