/*
 * Checks screen parts against launched activities: the NavigationAction kinds,
 * StatusBarColorCollector's immediate and observed recolouring, TitleAlignmentCollector's mapping
 * of section positions and its failure handling, and OpacityFromPercent's scaling.
 */
package app.screen

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import app.main.Section
import app.main.WebEngine
import app.main.backStack
import app.main.idle
import app.main.launch
import app.main.load
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WebEngine::class])
class ScreenPartsTest {
    /** Compose's main dispatcher stalls for good if the looper is reset with its dispatch queued. */
    @After
    fun settle() = idle()

    @Test
    fun navigationActions() {
        val app = launch()
        val host = app.screenHost
        // With web history, kind 0 goes back in the page instead of finishing.
        shadowOf(host.webView).setCanGoBack(true)
        NavigationAction(host, 0)()
        assertEquals(1, shadowOf(host.webView).goBackInvocations)
        // Kind 2 throws NullPointerException while pendingRequest is null and runs once any object
        // is set.
        assertThrows(NullPointerException::class.java) { NavigationAction(host, 2)() }
        host.pendingRequest = Any()
        NavigationAction(host, 2)()
        app.load(70)
        // From onboarding, kind 1 leaves only the start screen and doesn't finish the activity.
        NavigationAction(host, 1)()
        assertEquals(listOf("startScreen"), app.backStack())
        assertFalse(app.isFinishing)
        NavigationAction(host, 3)()
        assertTrue(app.isFinishing)
        val other = launch()
        // With no web history, kind 0 finishes the activity, as BackHandler does.
        NavigationAction(other.screenHost, 0)()
        assertTrue(other.isFinishing)
    }

    @Test
    fun statusBarColorCollector() {
        val app = launch()
        val host = app.screenHost
        val before = app.window.statusBarColor
        // With this settings value and a null colour state, the bars keep their colour both now
        // and after a progress update.
        StatusBarColorCollector(host, mutableStateOf(mapOf("titleBarBgColor" to "")), mutableStateOf(null)).collect()
        host.progressViewModel!!.liveData.value = 50
        assertEquals(before, app.window.statusBarColor)
        val other = launch()
        // The settings colour reaches both bars at once; a later progress update paints the status
        // bar from the second state.
        StatusBarColorCollector(other.screenHost, mutableStateOf(mapOf("titleBarBgColor" to "#102030")), mutableStateOf("#405060")).collect()
        assertEquals(0xFF102030.toInt(), other.window.statusBarColor)
        assertEquals(0xFF102030.toInt(), other.window.navigationBarColor)
        other.screenHost.progressViewModel!!.liveData.value = 60
        assertEquals(0xFF405060.toInt(), other.window.statusBarColor)
    }

    @Test
    fun titleAlignmentCollector() {
        val host = launch().screenHost
        // Six named positions map to alignments; "Middle" falls back to BottomEnd and "None" to
        // Center.
        val expected = mapOf(
            "Top Left" to Alignment.TopStart, "Left Center" to Alignment.CenterStart, "Top Right" to Alignment.TopEnd,
            "Right Center" to Alignment.CenterEnd, "Bottom Right" to Alignment.BottomEnd, "Bottom Left" to Alignment.BottomStart,
            "Middle" to Alignment.BottomEnd, "None" to Alignment.Center,
        )
        for ((position, alignment) in expected) {
            host.settings!!.section!!.value = Section("News", position)
            val error = mutableStateOf(true)
            val alignmentState = mutableStateOf(Alignment.Center)
            TitleAlignmentCollector(host, error, alignmentState).collect()
            assertEquals(position, alignment, alignmentState.value)
            // The error flag starts true and ends false only for "Middle".
            assertEquals(position, position != "Middle", error.value)
        }
        val error = mutableStateOf(false)
        // The section is still "None" from the loop's last entry, so a main-frame failure leaves
        // error false; once the section is "Top Left", the failure sets it true.
        TitleAlignmentCollector(host, error, mutableStateOf(Alignment.Center)).collect()
        host.screenViewModelHolder!!.liveData.value = true
        assertFalse(error.value)
        host.settings!!.section!!.value = Section("News", "Top Left")
        TitleAlignmentCollector(host, error, mutableStateOf(Alignment.Center)).collect()
        host.screenViewModelHolder!!.liveData.value = true
        assertTrue(error.value)
    }

    @Test
    fun opacityFromPercent() {
        assertEquals(0.45f, OpacityFromPercent(45)(), 0f)
        // There is no clamping: 150 percent gives an opacity of 1.5.
        assertEquals(1.5f, OpacityFromPercent(150)(), 0f)
    }
}
