// Stand-in for shrunk g8 descriptor builder types; not the library.
package g8

class k
class o_2
open class u_2
class y_2

interface t_2 {
    fun C(visibility: o_2): t_2
    fun E(): t_2
    fun a(name: F8.f_2): t_2
    fun b(): t_2
    fun build(): u_2
    fun d(additionalAnnotations: h8.h): t_2
    fun g(list: MutableList<*>?): t_2
    fun h(owner: k): t_2
    fun i(type: W8.v_2): t_2
    fun k(): t_2
    fun p(spec: y_2): t_2
    fun q(): t_2
    fun r(kind: Int): t_2
    fun s(): t_2
    fun v(source: j8.d_2): t_2
    fun w(): t_2
    fun x(): t_2
}
