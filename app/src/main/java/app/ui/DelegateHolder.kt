/*
 * Wraps one delegate object and implements many unrelated callback and builder interfaces, each of
 * which casts the delegate to the type its role needs. The constructors choose the tag and either
 * build the delegate or take it as given: a route set, a sparse array, a view-model factory, a
 * class-keyed component map, or a name/value array. The RecyclerView methods walk attached
 * children and then cached holders to shift or flag adapter positions, then mark the view for
 * another layout pass. Other overrides pass on profile-install results, activity results, window
 * insets and a one-way binder call, while the builder methods return this.
 */
package app.ui

import B9.z_2

import F8.f_2

import K1.C_2

import L2.g_2

import N.K0_2

import Q5.e_2

import W8.v_2

import android.app.Activity
import android.content.ClipDescription
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.os.Parcel
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.widget.EditText

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.util.Preconditions
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.internal.vision.C0_2

import f2.E_2
import f2.F_2
import f2.T_2

import g8.o_2
import g8.u_2
import g8.y_2

import h8.h

import j5.O_2
import j5.i1_2

import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.util.Objects
import java.util.concurrent.CountDownLatch

import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KClass

import p5.j_2

/**
 * One class serves many roles. The tag decides what delegate holds, and each method casts
 * delegate to the type it expects. A method called on an instance built for another tag throws
 * ClassCastException.
 */
class DelegateHolder(tag: Int, delegate: Any?) : p5.d_2,
    F3.i_2,
    ActivityResultCallback<Any?>,
    G4.k,
    W2.b_2,
    k0.t_2,
    Y6.c2_2,
    g8.t_2,
    d2.b_2,
    f2.b0_2,
    OnApplyWindowInsetsListener,
    O_2 {
    /**
     * One mutable static slot shared by all callers; it reads as null until something assigns it.
     */
    companion object {
        @JvmField
        var instance: DelegateHolder? = null
    }

    /**
     * Fixed at construction; toString switches on it, and it decides which delegate type the other
     * methods may cast to.
     */
    @JvmField
    val tag: Int = tag

    /**
     * Mutable, because some constructors assign it after delegating and next() clears it to null
     * after one read.
     */
    @JvmField
    var delegate: Any? = delegate

    /**
     * Default delegates by tag: 15 gets a sparse array with capacity 10, 18 gets null, and every
     * tag not listed gets an empty LinkedHashSet, the type removeRoute casts to.
     */
    constructor(tag: Int) : this(
        tag,
        when (tag) {
            // Chosen at runtime, so the same tag 14 holds a different class on API 28 and up than
            // below it.
            14 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                p6.a_2(9)
            } else {
                e_2(10)
            }

            15 -> SparseArray<Any>(10)
            18 -> null
            else -> LinkedHashSet<Any>()
        }
    )

    // Name/value pairs, rendered by toString()
    constructor(symbols: E3.d_2) : this(21, null) {
        // toString reads this array in pairs, so an odd-length list leaves its last element
        // unprinted.
        delegate = (symbols.b as List<String?>).toTypedArray()
    }

    /**
     * Only the listener is kept as the delegate; mAct is checked for null and then dropped.
     */
    constructor(mAct: Activity, listener: A0.z_2, code: Int) : this(12, listener) {
        Intrinsics.checkNotNullParameter(mAct, "mAct")
    }

    constructor(uri: Uri?, info: ClipDescription?, target: Uri?) : this(1, null) {
        // API 25 (N_MR1) and up goes through A1.g_2, while older devices build W4.e_2 with the
        // extra argument 2.
        delegate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            A1.g_2(uri, info, target)
        } else {
            W4.e_2(uri, info, target, 2)
        }
    }

    constructor(editText: EditText?) : this(7, null) {
        // Throws a NullPointerException with this message before any wrapping happens, so delegate
        // never wraps a null view.
        Preconditions.checkNotNull(editText, "editText cannot be null")
        delegate = F2.e_2(editText)
    }

    /**
     * Tag 22; createViewModel relies on the delegate being this W4.e_2.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory?, defaultCreationExtras: CreationExtras) : this(
        22, W4.e_2(store, factory, defaultCreationExtras)
    )

    /**
     * Each entry is put under its component's class, so only entries of the same class replace
     * each other.
     */
    constructor(entries: Set<ComponentEntry>) : this(0, HashMap<Any, Any?>()) {
        // Entries are taken in set iteration order, so when two entries share a class the one
        // iterated last stays.
        for (entry in entries) {
            (delegate as HashMap<Any, Any?>).put(entry.value::class.java, entry.value)
        }
    }

    override fun A(): Int {
        return (delegate as E_2).G()
    }

    /**
     * For bottom 100, lp.b.bottom 4 and bottomMargin 8 this returns 112.
     */
    override fun B(child: View): Int {
        val lp = child.layoutParams as F_2
        return (child.bottom + lp.b.bottom + lp.bottomMargin)
    }

    /**
     * Like the other g8.t_2 setters here, this ignores its argument and returns this so chained
     * calls keep going until build().
     */
    override fun C(visibility: o_2): g8.t_2 {
        return this
    }

    /**
     * Intentionally empty; u below does the same.
     */
    override fun D(placeholder: Drawable?) {
    }

    override fun E(): g8.t_2 {
        return this
    }

    /**
     * Locks on this instance, though only removal is guarded here.
     */
    @Synchronized
    fun removeRoute(route: z_2) {
        (delegate as LinkedHashSet<Any?>).remove(route)
    }

    /**
     * Each op code 1, 2, 4 or 8 goes to a different method on view.R with op.b and op.d, and any
     * other code is silently ignored.
     */
    fun dispatchUpdate(op: f2.a_2) {
        val view = delegate as RecyclerView
        when (op.a) {
            1 -> {
                view.R.W(op.b, op.d)
            }

            2 -> {
                view.R.Z(op.b, op.d)
            }

            4 -> {
                view.R.a0(op.b, op.d)
            }

            8 -> {
                view.R.Y(op.b, op.d)
            }
        }
    }

    /**
     * Returns the first matching holder for which K.E is false. If every match has K.E true, it
     * returns the last such match, or null when nothing matches.
     */
    fun findViewHolderForPosition(position: Int): T_2? {
        val childCount = (delegate as RecyclerView).K.z()
        var hidden: T_2? = null
        for (i in 0 until childCount) {
            val holder =
                RecyclerView.I((delegate as RecyclerView).K.y(i)) ?: continue
            // Holders with i() true never match, even at the right position.
            if (holder.i() || holder.c != position) {
                continue
            }
            if (!((delegate as RecyclerView).K.E(holder.a))) {
                return holder
            }
            hidden = holder
        }
        return hidden
    }

    fun createViewModel(modelClass: KClass<out ViewModel>): ViewModel {
        // qualifiedName is null for local and anonymous classes. For class com.x.Vm the key is
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:com.x.Vm".
        val canonicalName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return (delegate as W4.e_2).E(
            modelClass,
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        )
    }

    fun markRangeChanged(
        positionStart: Int,
        itemCount: Int
    ) {
        val childCount = (delegate as RecyclerView).K.z()
        // The end is exclusive, so start 3 with count 2 covers positions 3 and 4.
        val positionEnd = positionStart + itemCount
        for (i in 0 until childCount) {
            val child = (delegate as RecyclerView).K.y(i)
            val holder = RecyclerView.I(child)
            // Attached holders with p() true are skipped, but the cache loop below has no such
            // check.
            if (holder == null || holder.p()) {
                continue
            }
            if (holder.c in positionStart until positionEnd) {
                // Attached holders get flags 2 and 1024 and their layout params marked, while
                // cached ones get only flag 2.
                holder.a(2)
                holder.a(1024)
                val layoutParams: F_2 = child.layoutParams as F_2
                layoutParams.c = true
            }
        }
        // Cached holders in the range are flagged and dropped from the cache
        val recycler = (delegate as RecyclerView).H
        val cachedViews = recycler.c
        // Walks backwards because recycler.e(i) removes index i, and a forward walk would skip the
        // element that shifts into i.
        for (i in cachedViews.size - 1 downTo 0) {
            val holder = cachedViews[i] as T_2? ?: continue
            if (holder.c in positionStart until positionEnd) {
                holder.a(2)
                recycler.e(i)
            }
        }
        (delegate as RecyclerView).M0 = true
    }

    fun offsetPositionsForRemoval(
        positionStart: Int,
        itemCount: Int
    ) {
        val childCount = (delegate as RecyclerView).K.z()
        for (i in 0 until childCount) {
            val holder = RecyclerView.I((delegate as RecyclerView).K.y(i))
            if (holder == null || holder.p()) {
                continue
            }
            // The test is >= positionStart, so holders inside the removed range are offset as well
            // as those after it.
            if (holder.c >= positionStart) {
                holder.m(itemCount, false)
                (delegate as RecyclerView).I0.f = true
            }
        }
        val cachedViews = (delegate as RecyclerView).H.c
        // Cached holders pass true as the second argument, where attached holders pass false.
        for (i in 0 until cachedViews.size) {
            val holder = cachedViews[i] as T_2?
            if (holder != null && holder.c >= positionStart) {
                holder.m(itemCount, true)
            }
        }
        (delegate as RecyclerView).requestLayout()
        (delegate as RecyclerView).L0_3 = true
    }

    fun offsetPositionsForMove(
        from: Int,
        to: Int
    ) {
        var low: Int
        var high: Int
        var inBetweenOffset: Int
        // Positions low..high inclusive are touched. Moving 2 to 5 gives low 2, high 5: the holder
        // at 2 is offset by 5 - 2 = 3, and those at 3..5 are offset by -1. Moving 5 to 2 offsets
        // the holder at 5 by -3 and those at 2..4 by +1.
        if (from < to) {
            low = from
            high = to
            inBetweenOffset = -1
        } else {
            low = to
            high = from
            inBetweenOffset = 1
        }
        val childCount = (delegate as RecyclerView).K.z()
        for (i in 0 until childCount) {
            val holder = RecyclerView.I((delegate as RecyclerView).K.y(i)) ?: continue
            if (holder.c < low || holder.c > high) {
                continue
            }
            // from lies within low..high, so this must be checked before applying the ±1 shift.
            if (holder.c == from) {
                holder.m(to - from, false)
            } else {
                holder.m(inBetweenOffset, false)
            }
            (delegate as RecyclerView).I0.f = true
        }
        val cachedViews = (delegate as RecyclerView).H.c
        for (i in 0 until cachedViews.size) {
            val holder = cachedViews[i] as T_2? ?: continue
            if (holder.c < low || holder.c > high) {
                continue
            }
            if (holder.c == from) {
                holder.m(to - from, false)
            } else {
                holder.m(inBetweenOffset, false)
            }
        }
        (delegate as RecyclerView).requestLayout()
        (delegate as RecyclerView).L0_3 = true
    }

    override fun a(name: f_2): g8.t_2 {
        return this
    }

    override fun b(): g8.t_2 {
        return this
    }

    /**
     * Throws ClassCastException unless the delegate is a Y8.c_2.
     */
    override fun build(): u_2 {
        return delegate as Y8.c_2
    }

    /**
     * Maps the code to a name for logging, and code 9 or any unknown code logs an empty string.
     */
    override fun c(resultCode: Int, diagnostics: Serializable?) {
        val diagnosticValue: String
        when (resultCode) {
            1 -> {
                diagnosticValue = "RESULT_INSTALL_SUCCESS"
            }

            2 -> {
                diagnosticValue = "RESULT_ALREADY_INSTALLED"
            }

            3 -> {
                diagnosticValue = "RESULT_UNSUPPORTED_ART_VERSION"
            }

            4 -> {
                diagnosticValue = "RESULT_NOT_WRITABLE"
            }

            5 -> {
                diagnosticValue = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            }

            6 -> {
                diagnosticValue = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            }

            7 -> {
                diagnosticValue = "RESULT_IO_EXCEPTION"
            }

            8 -> {
                diagnosticValue = "RESULT_PARSE_EXCEPTION"
            }

            10 -> {
                diagnosticValue = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            }

            11 -> {
                diagnosticValue = "RESULT_DELETE_SKIP_FILE_SUCCESS"
            }

            else -> {
                diagnosticValue = ""
            }
        }
        // Codes 6, 7 and 8 are logged as errors with diagnostics as the throwable, so diagnostics
        // must then be a Throwable or null. The receiver's result code is set after logging in
        // every case.
        if (resultCode == 6 ||
            resultCode == 7 ||
            resultCode == 8
        ) {
            Log.e("ProfileInstaller", diagnosticValue, diagnostics as Throwable?)
        } else {
            Log.d("ProfileInstaller", diagnosticValue)
        }
        (delegate as ProfileInstallReceiver).setResultCode(resultCode)
    }

    override fun d(additionalAnnotations: h): g8.t_2 {
        return this
    }

    override fun e(background: Drawable?) {
        // A null background skips conversion, and k still receives g_2(null).
        val converted = if (background != null) (delegate as L2.q_2).j(background) else null
        (delegate as L2.q_2).k(g_2(converted))
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Does work only when the insets differ from the stored T, which starts as null. Returns the
        // insets left after the behaviors.
        var applied = insets
        // Objects.equals accepts the initial null T, so the first insets always count as changed.
        if (!Objects.equals((delegate as CoordinatorLayout).T, insets)) {
            (delegate as CoordinatorLayout).T = insets
            // With no top inset and no background, setWillNotDraw(true) lets the layout skip
            // drawing itself.
            val hasTopInset = insets.systemWindowInsetTop > 0
            (delegate as CoordinatorLayout).U = hasTopInset
            (delegate as CoordinatorLayout).setWillNotDraw(
                !hasTopInset && (delegate as CoordinatorLayout).background == null
            )
            var windowInsets: WindowInsetsCompat = insets
            // Insets that are already consumed skip every behavior but still trigger the relayout
            // below.
            if (!(windowInsets.isConsumed)) {
                val childCount = (delegate as CoordinatorLayout).childCount
                for (i in 0 until childCount) {
                    val child: View = (delegate as CoordinatorLayout).getChildAt(i)
                    // Every child's params must be h1.e_2, or this throws ClassCastException.
                    val behavior = (child.layoutParams as h1.e_2).a
                    // Behaviors are chained, each getting the previous result, and the loop stops
                    // once insets are consumed, so later children get nothing.
                    if (child.fitsSystemWindows && behavior != null) {
                        windowInsets = behavior.f(delegate as CoordinatorLayout, child, windowInsets)
                        if (windowInsets.isConsumed) {
                            break
                        }
                    }
                }
            }
            applied = windowInsets
            (delegate as CoordinatorLayout).requestLayout()
        }
        return applied
    }

    override fun g(list: MutableList<*>?): g8.t_2 {
        return this
    }

    override fun h(owner: g8.k): g8.t_2 {
        return this
    }

    override fun i(type: v_2): g8.t_2 {
        return this
    }

    /**
     * Reads field c directly.
     */
    override fun j(): kotlin.Long {
        return (delegate as K0_2).c
    }

    override fun k(): g8.t_2 {
        return this
    }

    /**
     * The result is matched to the oldest pending request by pollFirst, not by request code. A
     * null result throws at the !! only once a fragment is found.
     */
    override fun onActivityResult(result: Any?) {
        val callbackResult =
            result as ActivityResult?
        val finishedRequest = (delegate as K1.F_2).C.pollFirst() as C_2?
        if (finishedRequest == null) {
            Log.w(
                "FragmentManager",
                "No Activities were started for result for $this"
            )
        } else {
            val who = finishedRequest.G
            val fragment = (delegate as K1.F_2).c.q(who)
            if (fragment == null) {
                Log.w(
                    "FragmentManager",
                    "Activity result delivered for unknown Fragment $who"
                )
            } else {
                fragment.w(
                    finishedRequest.H, callbackResult!!.resultCode, callbackResult.data
                )
            }
        }
    }

    /**
     * Returns o minus D().
     */
    override fun m(): Int {
        return with(delegate as E_2) {
            o - D()
        }
    }

    /**
     * Passes all five arguments on unchanged.
     */
    override fun n(
        url: String?, httpStatusCode: Int, e: IOException?, data: ByteArray?,
        resHeaders: MutableMap<*, *>?
    ) {
        (delegate as i1_2).I(url, httpStatusCode, e, data, resHeaders)
    }

    /**
     * One-shot: the first call returns the stream and every later call returns null.
     */
    override fun next(): InputStream? {
        val toReturn = (delegate as InputStream?)
        delegate = null
        return toReturn
    }

    /**
     * For top 50, lp.b.top 4 and topMargin 8 this returns 38.
     */
    override fun o(child: View): Int {
        val lp = child.layoutParams as F_2
        return ((child.top
                - lp.b.top) - lp.topMargin)
    }

    /**
     * Counts down once per completion whatever the task's outcome.
     */
    override fun onComplete(task: p5.i_2?) {
        (delegate as CountDownLatch).countDown()
    }

    override fun p(spec: y_2): g8.t_2 {
        return this
    }

    override fun q(): g8.t_2 {
        return this
    }

    override fun r(kind: Int): g8.t_2 {
        C0_2.p("kind", kind)
        return this
    }

    override fun s(): g8.t_2 {
        return this
    }

    /**
     * Only logs, with no other effect.
     */
    override fun t() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun toString(): String {
        when (tag) {
            4 -> {
                return super.toString() + "{fragment=" + (delegate as F3.g_2?) + "}"
            }

            21 -> {
                val sb = StringBuilder()

                val symbolPairs: Array<String?> = delegate as Array<String?>
                // Integer division drops a trailing unpaired element: size 5 prints two lines.
                val count = symbolPairs.size / 2
                for (i in 0..<count) {
                    // A null element is appended as the text "null".
                    sb.append(symbolPairs.getOrNull(i * 2))
                    sb.append(": ")
                    sb.append(symbolPairs.getOrNull(i * 2 + 1))
                    sb.append("\n")
                }

                return sb.toString()
            }

            else -> {
                return super.toString()
            }
        }
    }

    override fun u(loading: Drawable?) {
    }

    override fun v(source: j8.d_2): g8.t_2 {
        return this
    }

    override fun w(): g8.t_2 {
        return this
    }

    override fun x(): g8.t_2 {
        return this
    }

    override fun y(index: Int): View? {
        return (delegate as E_2).u(index)
    }

    /**
     * Writes the interface token and then the delegate, and sends transaction 1 with FLAG_ONEWAY
     * and no reply parcel, so it does not wait for the service. The finally block recycles the
     * parcel even if transact throws, and in that case params.b is never reached.
     */
    override fun z(client: Any?, resultSource: Any?) {
        val apiClient: I4.e_2 = client as K4.c_2
        val params: j_2 = resultSource as j_2
        val internalService: X4.a_2 = apiClient.t() as K4.a_2
        val bytes: Parcel = Parcel.obtain()
        bytes.writeInterfaceToken(internalService.I)
        Y4.a_2.c(bytes, delegate as I4.o_2?)
        try {
            internalService.H.transact(1, bytes, null, IBinder.FLAG_ONEWAY)
        } finally {
            bytes.recycle()
        }
        params.b(null)
    }
}
