/*
 * Exercises the DelegateHolder constructors one at a time under Robolectric, so real views,
 * binders, parcels and logs are available. Each constructor wraps a different object, and each
 * test drives one of them through the holder. The tests then check the result through the stub
 * objects' public fields, their recorded calls or ShadowLog entries. The RecyclerView checks build
 * holders through vh and cached. The views of these holders carry F_2 params that point back at
 * their holder, so several DelegateHolder instances over one RecyclerView work on the same shared
 * state.
 */
package app.ui

import android.content.BroadcastReceiver
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.*
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.recyclerview.widget.RecyclerView
import f2.F_2
import f2.T_2 as Vh
import f2.a_2
import java.io.IOException
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class DelegateHolderTest {
    private val ctx = RuntimeEnvironment.getApplication()

    /**
     * Builds a holder whose view is added to K.children, the attached-child list that the lookups
     * and range updates below walk.
     */
    private fun RecyclerView.vh(pos: Int, flags: Int = 0) =
        Vh(View(ctx), pos).also {
            it.flags = flags
            K.children += it.a
        }

    /**
     * Builds a holder that sits only in H.c and not among the children, so cache handling can be
     * checked apart from attached views.
     */
    private fun RecyclerView.cached(pos: Int) = Vh(View(ctx), pos).also { H.c += it }

    @Test
    fun adapterUpdates() {
        val rv = RecyclerView(ctx)
        val holder = DelegateHolder(5, rv)
        // Op codes 1, 2, 4 and 8 become add, remove, update and move calls, with start equal to
        // the op here and count 9. Op 3 matches none of them and records nothing.
        for (op in listOf(1, 2, 4, 8, 3)) holder.dispatchUpdate(a_2(op, op, 9))
        assertEquals(listOf("add 1 9", "remove 2 9", "update 4 9", "move 8 9"), rv.R.calls)
        val shown = listOf(2, 3, 4, 5).map { rv.vh(it) } + rv.vh(3, flags = 128)
        val cache = listOf(1, 3, 4).map { rv.cached(it) }
        // The range runs from 3 up to but not including 3 + 2 = 5, so only positions 3 and 4 are
        // hit.
        holder.markRangeChanged(3, 2)
        // Changed holders gain flags 1026 (1024 or 2) and dirty params. Positions 2 and 5 stay as
        // they were, and so does the flag-128 holder at 3.
        assertEquals(listOf(0, 1026, 1026, 0, 128), shown.map { it.flags })
        assertEquals(listOf(false, true, true, false, false), shown.map { (it.a.layoutParams as F_2).c })
        // Cached holders at 3 and 4 get flag 2 and are dropped from H.c, which leaves only the one
        // at 1.
        assertEquals(listOf(0, 2, 2), cache.map { it.flags })
        assertEquals(cache.take(1), rv.H.c)
        assertTrue(rv.M0)
        val rm = RecyclerView(ctx)
        val items = listOf(rm.vh(1), rm.vh(3), rm.vh(4, flags = 128), rm.cached(0), rm.cached(5))
        // Holders at 3 and above shift down by one. The visible one at 3 becomes 2 but keeps
        // pre-layout 3, and the cached one at 5 becomes 4 with pre-layout 4 as well. The flag-128
        // holder and the cached one at 0 are left alone.
        DelegateHolder(5, rm).offsetPositionsForRemoval(3, -1)
        assertEquals(listOf(1, 2, 4, 0, 4), items.map { it.c })
        assertEquals(listOf(-1, 3, -1, -1, 4), items.map { it.pre })
        assertTrue(rm.I0.f && rm.L0_3)
        val move = RecyclerView(ctx)
        val moved = (1..6).map { move.vh(it) } + move.cached(3)
        // The holder at 2 jumps to 5, and those at 3, 4 and 5 shift down to 2, 3 and 4, the cached
        // one included. Positions 1 and 6 stay.
        DelegateHolder(5, move).offsetPositionsForMove(2, 5)
        assertEquals(listOf(1, 5, 2, 3, 4, 6, 2), moved.map { it.c })
        // The reverse move restores every position, so the two offsets undo each other.
        DelegateHolder(5, move).offsetPositionsForMove(5, 2)
        assertEquals(listOf(1, 2, 3, 4, 5, 6, 3), moved.map { it.c })
        // Two holders claim position 7, and the first of them is hidden. The holder at 8 carries
        // flag 8, and the one at 9 exists only as hidden.
        rv.K.hidden += rv.vh(7).a
        val visible = rv.vh(7)
        rv.vh(8, flags = 8)
        val onlyHidden = rv.vh(9)
        rv.K.hidden += onlyHidden.a
        // At 7 the visible holder wins over the hidden one, the flag-8 holder gives null, and at 9
        // the hidden holder serves as the fallback.
        assertEquals(listOf(visible, null, onlyHidden), (7..9).map { holder.findViewHolderForPosition(it) })
    }

    @Test
    fun childBounds() {
        val parent = FrameLayout(ctx).apply { setPadding(10, 0, 15, 0) }
        parent.layout(0, 0, 200, 100)
        val child = View(ctx)
        child.layoutParams = F_2().apply { b.set(0, 8, 0, 6); setMargins(0, 4, 0, 3) }
        child.layout(0, 100, 50, 160)
        val holder = DelegateHolder(6, f2.E_2(parent))
        // Top is 100 - 8 decor - 4 margin = 88. Bottom is 160 + 6 + 3 = 169. The end is width 200
        // minus right padding 15 = 185.
        assertEquals(listOf(88, 169, 185), listOf(holder.o(child), holder.B(child), holder.m()))
    }

    private fun insets(top: Int) = WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, top, 0, 0)).build()

    @Test
    fun windowInsets() {
        val layout = CoordinatorLayout(ctx)
        val holder = DelegateHolder(7, layout)
        val top = insets(24)
        // Insets with a top inset come back as passed; they are stored in T, set U and turn
        // drawing on.
        assertSame(top, holder.onApplyWindowInsets(layout, top))
        assertTrue(layout.T === top && layout.U && !layout.willNotDraw())
        holder.onApplyWindowInsets(layout, insets(24))
        // Equal insets in a new object leave the stored instance in place.
        assertSame(top, layout.T)
        holder.onApplyWindowInsets(layout, insets(0))
        // A zero top inset clears U and turns drawing off again.
        assertTrue(layout.T == insets(0) && !layout.U && layout.willNotDraw())
        val seen = mutableListOf<WindowInsetsCompat>()
        val consumed = WindowInsetsCompat.CONSUMED
        for (fits in listOf(false, true, true)) layout.addView(View(ctx).apply {
            fitsSystemWindows = fits
            layoutParams = h1.e_2(object : h1.b_2() {
                override fun f(layout: CoordinatorLayout, child: View, insets: WindowInsetsCompat) = consumed.also { seen += insets }
            })
        })
        // The child that does not fit system windows is skipped. The first fitting child's
        // behavior consumes the insets, so the third behavior is never asked.
        assertSame(consumed, holder.onApplyWindowInsets(layout, top))
        assertEquals(listOf(top), seen)
    }

    @Test
    fun profileInstallDiagnostics() {
        val receiver = ProfileInstallReceiver()
        // The receiver needs a pending result to hold the code each call sets; without one,
        // getResultCode would read 0.
        receiver.pendingResult = BroadcastReceiver.PendingResult(0, null, null, 0, true, false, null, 0, 0)
        val error = IOException()
        for ((code, extra) in listOf(1 to null, 7 to error, 99 to null)) {
            DelegateHolder(8, receiver).c(code, extra)
            assertEquals(code, receiver.resultCode)
        }
        val logs = ShadowLog.getLogsForTag("ProfileInstaller")
        // Codes 1 and 7 log their result names, with the passed exception attached to 7. An
        // unknown code logs an empty message.
        assertEquals(listOf("RESULT_INSTALL_SUCCESS", "RESULT_IO_EXCEPTION", ""), logs.map { it.msg })
        assertSame(error, logs[1].throwable)
    }

    @Test
    fun fragmentActivityResult() {
        val manager = K1.F_2()
        val fragment = K1.A_2()
        manager.c["f"] = fragment
        val data = Intent()
        // Each delivery takes one request from the head of C and passes the result to the fragment
        // registered under its who key.
        val deliver = { DelegateHolder(9, manager).onActivityResult(ActivityResult(-1, data)) }
        deliver()
        manager.C += listOf(K1.C_2("gone", 3), K1.C_2("f", 7))
        deliver()
        // The first delivery finds the queue empty and the second finds no fragment for gone, so
        // nothing has arrived yet. Between them they produce the two log entries counted below.
        assertNull(fragment.result)
        deliver()
        // Request code 7 from the queue arrives with result code -1 and the intent.
        assertEquals(listOf(7, -1, data), fragment.result)
        assertEquals(2, ShadowLog.getLogsForTag("FragmentManager").size)
    }

    class Model : ViewModel()

    @Test
    fun viewModels() {
        class Local : ViewModel()
        val store = ViewModelStore()
        val holder = DelegateHolder(store, ViewModelProvider.NewInstanceFactory(), CreationExtras.Empty)
        val model = holder.createViewModel(Model::class)
        assertSame(model, holder.createViewModel(Model::class))
        /**
         * The model is stored under the default key prefix plus the class's canonical name.
         */
        assertSame(model, store.get("androidx.lifecycle.ViewModelProvider.DefaultKey:app.ui.DelegateHolderTest.Model"))
        /**
         * A local class has no canonical name, so ViewModelProvider rejects it.
         */
        assertThrows(IllegalArgumentException::class.java) { holder.createViewModel(Local::class) }
    }

    @Test
    fun namedValuesText() {
        // The list is read as name/value pairs. A null value prints as null, and the unpaired
        // trailing c is dropped.
        assertEquals("a: 1\nb: null\n", DelegateHolder(E3.d_2(listOf("a", "1", "b", null, "c"))).toString())
    }

    @Test
    fun oneShotStream() {
        val stream = "x".byteInputStream()
        val holder = DelegateHolder(3, stream)
        // The stream is handed out only once; the second call gives null.
        assertEquals(listOf(stream, null), listOf(holder.next(), holder.next()))
    }

    @Test
    fun oneWayBinderCall() {
        var seen: List<Any?>? = null
        val binder = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                data.enforceInterface("svc")
                seen = listOf(code, flags, data.readInt(), data.readString(), reply)
                return true
            }
        }
        val source = p5.j_2()
        DelegateHolder(10, I4.o_2("req")).z(K4.c_2(K4.a_2(binder, "svc")), source)
        // Transaction 1 arrives one-way after the interface token check. Its data is a 1 presence
        // marker followed by the request text, and there is no reply parcel.
        assertEquals(listOf(1, IBinder.FLAG_ONEWAY, 1, "req", null), seen)
        // The result source is completed once the call has been made.
        assertTrue(source.done)
    }

    @Test
    fun componentMap() {
        val first = object : Component {}
        val last = object : Component {}
        val entries = linkedSetOf(ComponentEntry(first), ComponentEntry(last))
        // The entries become a map keyed by each component's class, in insertion order.
        assertEquals(mapOf(first.javaClass to first, last.javaClass to last), DelegateHolder(entries).delegate)
        assertEquals(12, DelegateHolder(android.app.Activity(), object : A0.z_2 {}, 0).tag)
    }

    @Test
    fun kindCheck() {
        // Zero passes the check; a negative kind throws with its name and value in the message.
        DelegateHolder(11, null).r(0)
        val e = assertThrows(IllegalArgumentException::class.java) { DelegateHolder(11, null).r(-2) }
        assertEquals("kind cannot be negative but was: -2", e.message)
    }
}
