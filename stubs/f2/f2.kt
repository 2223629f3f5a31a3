// Stand-in for the shrunk RecyclerView support classes DelegateHolder calls; not the library.
package f2

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

class a_2(val a: Int, val b: Int, val d: Int)

class T_2(val a: View, var c: Int) {
    var flags = 0
    var pre = -1
    init {
        a.layoutParams = F_2(this)
    }
    fun a(flag: Int) {
        flags = flags or flag
    }
    fun i() = flags and 8 != 0
    fun p() = flags and 128 != 0
    /**
     * Unlike RecyclerView's ViewHolder.offsetPosition, this keeps no old position and leaves the
     * view's layout params untouched.
     */
    fun m(offset: Int, applyToPreLayout: Boolean) {
        if (pre == -1) pre = c
        if (applyToPreLayout) pre += offset
        c += offset
    }
}

class F_2(val a: T_2? = null) : ViewGroup.MarginLayoutParams(-2, -2) {
    val b = Rect()
    var c = false
}

class E_2(private val group: ViewGroup) {
    val o get() = group.width
    fun G() = group.paddingLeft
    fun D() = group.paddingRight
    fun u(index: Int): View? = group.getChildAt(index)
}

class c_2 {
    val children = ArrayList<View>()
    val hidden = HashSet<View>()
    fun z() = children.size
    fun y(index: Int) = children[index]
    fun E(view: View) = view in hidden
}

class N_2 {
    val c = ArrayList<T_2>()
    fun e(index: Int) {
        c.removeAt(index)
    }
}

class Q_2 {
    var f = false
}

class K_2 {
    val calls = ArrayList<String>()
    fun W(start: Int, count: Int) = calls.add("add $start $count")
    fun Z(start: Int, count: Int) = calls.add("remove $start $count")
    fun a0(start: Int, count: Int) = calls.add("update $start $count")
    fun Y(from: Int, to: Int) = calls.add("move $from $to")
}

interface b0_2 {
    fun A(): Int
    fun B(child: View): Int
    fun m(): Int
    fun o(child: View): Int
    fun y(index: Int): View?
}
