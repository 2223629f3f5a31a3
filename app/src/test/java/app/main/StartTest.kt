/*
 * Runs MainActivity under Robolectric with the fake web engine and checks the launch flow. Below
 * 70 percent the start screen stays, and 70 moves a first run to onboarding. Continue leaves only
 * the main screen, later and linked launches skip onboarding, and an early finish navigates once.
 * It also checks that state changes reach each restartable group and how the backgrounds are
 * drawn.
 */
package app.main

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.graphics.drawable.ColorDrawable
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WebEngine::class])
class StartTest {
    /** Compose's main dispatcher stalls for good if the looper is reset with its dispatch queued. */
    @After
    fun settle() = idle()

    /** The README's start: a first run, start screen to onboarding to the main screen. */
    @Test
    fun firstRun() {
        val app = launch()
        app.show("launched")
        // 69 is the highest value that must keep the start screen; each load idles 200 ms, which
        // allows one poll.
        for (progress in listOf(10, 45, 69)) {
            app.load(progress)
            app.show("page at $progress%")
            assertEquals(START_ROUTE, app.route())
        }
        assertTrue(app.texts().containsAll(listOf("Example", "Loading", "https://example.com/", "69%")))
        app.load(70)
        // An extra second lets the navigation and the onboarding composition finish.
        idle(1000)
        app.show("page at 70%")
        assertEquals("onboardingScreen", app.route())
        assertEquals(listOf("Example", "Welcome", "Pages open here as they load.", "Continue"), app.texts())
        app.load(100)
        app.show("page finished")
        // A finish after the poll has already navigated must not add another entry.
        assertEquals(listOf(START_ROUTE, "onboardingScreen"), app.backStack())
        app.click("Continue")
        app.show("onboarding continued")
        // Continue pops the start and onboarding screens together.
        assertEquals(listOf("mainScreen"), app.backStack())
        assertEquals(listOf("Back", "Example", "News"), app.texts())
        assertTrue(app.screenHost.webView!!.isAttachedToWindow)
        val overlay = app.node("News").boundsInRoot
        val screen = app.root().semanticsOwner.unmergedRootSemanticsNode.boundsInRoot
        // The overlay must sit in the top right, within 100 px of the right and top edges.
        assertTrue(overlay.right > screen.right - 100 && overlay.top < 100)
        assertEquals(0xFF1A237E.toInt(), app.window.statusBarColor)
        assertEquals(0xFF1A237E.toInt(), app.window.navigationBarColor)
    }

    @Test
    fun laterRunsOpenTheMainScreen() {
        // Reaching onboarding marks it shown in preferences, which the next launch in this test
        // reads.
        launch().load(70)
        val later = launch()
        later.load(70)
        assertEquals(listOf(START_ROUTE, "mainScreen"), later.backStack())
        // A launch that carries a data URI replaces the start screen entirely.
        val linked = launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/a")))
        linked.load(70)
        assertEquals(listOf("mainScreen"), linked.backStack())
    }

    @Test
    fun aPageThatFinishesBeforeThePollLeavesOnceThroughTheReadyState() {
        val app = launch()
        app.load(100)
        // The second finish finds pendingNavigation cleared, so onboarding is entered only once.
        app.load(100)
        idle(1000)
        assertEquals(listOf(START_ROUTE, "onboardingScreen"), app.backStack())
    }

    @Test
    fun stateChangesRecomposeThroughEachRestartLambda() {
        val app = launch()
        app.load(30)
        assertTrue("30%" in app.texts())
        app.screenHost.titleBarColor.value = "#00FF00"
        idle()
        // The start screen's content group picks up the new colour without any new progress.
        assertEquals(0xFF00FF00, app.node("Loading").color())
        app.load(70)
        idle(1000)
        app.screenHost.titleBarColor.value = "#0000FF"
        idle()
        assertEquals(0xFF0000FF, app.node("Welcome").color())
        assertEquals(0xFF0000FF, app.node("Example").color())
        val settings = app.screenHost.settings!!.values
        // Assigning a new map, rather than mutating the old one, is what reruns the bodies.
        settings.value += "title" to "Other"
        idle()
        assertTrue("Other" in app.texts())
        app.click("Continue")
        // A main-frame failure hides the overlay, leaving only Back and the title.
        app.screenHost.screenViewModelHolder!!.liveData.value = true
        idle()
        assertEquals(listOf("Back", "Other"), app.texts())
        app.screenHost.titleBarColor.value = "#FF0000"
        idle()
        assertEquals(0xFFFF0000, app.node("Back").color())
    }

    @Test
    fun backgroundsAreTheTintedImageThenTheColourView() {
        val app = launch()
        // Matches the painter by its string form containing this SrcIn tint.
        val tint = BlendModeColorFilter(Color(0xFFFFF8E1), BlendMode.SrcIn)
        assertTrue(app.modifiers().any { it.javaClass.simpleName == "PainterElement" && "$tint" in "$it" })
        app.load(70)
        app.click("Continue")
        // Flattens the view tree, listing each view before its children.
        fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        assertTrue(views(app.window.decorView).any { (it.background as? ColorDrawable)?.color == 0xFFFFF8E1.toInt() })
    }
}
