// Stand-in for shrunk p5 task types; not the library.
package p5

class i_2

interface d_2 {
    fun onComplete(task: i_2?)
}

class j_2 {
    var done = false
    var result: Any? = null
    fun b(value: Any?) {
        result = value
        done = true
    }
}
