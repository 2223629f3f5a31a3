/*
 * Robolectric helpers that launch the activity, feed progress to the fake web engine, advance the
 * paused main looper, and read the route, back stack, texts, text colours and modifiers from
 * Compose's trees. The file-wide suppression reaches Compose's internal LayoutNode and Owner
 * types. Helpers that change state idle the looper afterwards, so posted polls and recompositions
 * have run before assertions.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.main

import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView
import java.time.Duration

/** Plays the web engine's part: a WebView here loads nothing, so the test sets its progress. */
@Implements(WebView::class)
class WebEngine : ShadowWebView() {
    var loaded = 0

    /**
     * Replaces WebView.getProgress, so code that polls the view sees the value load stored.
     */
    @Implementation
    protected fun getProgress(): Int = loaded
}

/**
 * setup drives the activity to resumed; the extra second lets the first polls and the composition
 * run.
 */
fun launch(intent: Intent? = null): MainActivity =
    Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle(1000) }

/**
 * Runs the main-looper tasks due within the given virtual time, 200 ms by default.
 */
fun idle(millis: Long = 200) = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis))

/** The page reports [progress]; at 100 it finishes. Then 200 ms pass, one poll. */
fun MainActivity.load(progress: Int) {
    val web = screenHost.webView!!
    // Stored before the callback, so a poll and the observer see the same progress.
    Shadow.extract<WebEngine>(web).loaded = progress
    shadowOf(web).webChromeClient.onProgressChanged(web, progress)
    // Only 100 counts as finished, reported with the last URL the view was asked to load.
    if (progress == 100) shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
    idle()
}

fun MainActivity.route() = screenHost.navigator!!.currentDestination?.route

fun MainActivity.backStack() = screenHost.navigator!!.currentBackStack.value.mapNotNull { it.destination.route }

/**
 * Takes the Compose host view inside the content frame, then its root view that exposes semantics;
 * any other layout fails the casts.
 */
fun MainActivity.root() =
    (window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest

fun MainActivity.textNodes(): List<SemanticsNode> {
    val nodes = mutableListOf<SemanticsNode>()
    // Walks the unmerged tree depth-first, so texts inside clickable nodes stay separate.
    fun walk(node: SemanticsNode) {
        if (node.config.contains(SemanticsProperties.Text)) nodes += node
        node.children.forEach(::walk)
    }
    walk(root().semanticsOwner.unmergedRootSemanticsNode)
    return nodes
}

fun MainActivity.texts() = textNodes().map { it.text() }

/**
 * Throws unless exactly one node shows that text.
 */
fun MainActivity.node(text: String) = textNodes().single { it.text() == text }

fun SemanticsNode.text() = config[SemanticsProperties.Text].joinToString { it.text }

/**
 * Keeps the top 32 bits of the laid-out colour's value, which for an sRGB colour is the ARGB word;
 * red, for example, gives 0xFFFF0000.
 */
fun SemanticsNode.color(): Long {
    val layouts = mutableListOf<androidx.compose.ui.text.TextLayoutResult>()
    config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
    return layouts[0].layoutInput.style.color.value.toLong() ushr 32
}

fun MainActivity.click(text: String) {
    // Runs the node's click action directly, then idles a second so navigation can settle.
    node(text).config[SemanticsActions.OnClick].action!!()
    idle(1000)
}

/** Every layout node's modifiers, flattened. */
fun MainActivity.modifiers(): List<Any> {
    val all = mutableListOf<Any>()
    fun walk(node: LayoutNode) {
        node.getModifierInfo().forEach { all += it.modifier }
        node.children.forEach(::walk)
    }
    walk((root() as Owner).root)
    return all
}

/** What a person would see: the route, the texts on screen and the bar colours. */
fun MainActivity.show(step: String) = println(
    "%-28s route=%-16s texts=%s status bar=#%08X navigation bar=#%08X".format(
        step, route(), texts(), window.statusBarColor, window.navigationBarColor,
    ),
)
