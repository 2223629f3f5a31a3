/*
 * Draws the start, onboarding and main screens as restartable Compose groups that read
 * ScreenHost's settings and shared states. The start body mirrors ProgressViewModel into an int
 * state, posts a ProgressPoller and waits on readyState. The onboarding body records that it was
 * shown. The main body hosts the shared WebView and launches collectors for the overlay and the
 * bar colours. Each body registers ScreenContentLambda with its own mode as the scope to rerun it.
 */
package app.bodies

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.content.ScreenContent
import app.main.ObserverWrapper
import app.main.ScreenHost
import app.onboarding.OnboardingRules
import app.screen.BackgroundLambda
import app.screen.ColorDotLambda
import app.screen.NavigateWhenReadyCollector
import app.screen.OpacityFromPercent
import app.screen.ObserverCallback
import app.screen.ProgressPoller
import app.screen.ScreenContentLambda
import app.screen.StatusBarColorCollector
import app.screen.TitleAlignmentCollector
import org.json.JSONArray

/**
 * The three screens in compiled form, each restarting through ScreenContentLambda: the start
 * screen (mode 0), the onboarding (mode 1) and the main screen (mode 2). [changed] is handed back
 * unchanged by the restart lambda.
 */
object ScreenBodies {
    /** Start screen: waits while the page loads, then leaves once (ProgressPoller or the ready state). */
    fun PrimaryBody(changed: Int, screenObjects: ScreenHost, composer: Composer, changedFlags: Int) {
        val c = composer.startRestartGroup(-1360483470)
        // Skips only if bit 1 is set, bits 0 and 3 are clear and the composer allows skipping:
        // flags 0b0010 or 0b0110 can skip, while 0b0011 and 0b1010 always run the body.
        if ((changedFlags and 0b1011) == 0b0010 && c.skipping) {
            c.skipToGroupEnd()
        } else {
            // Throws if settings is still null. Reading values.value during composition subscribes
            // this body, so assigning a new map reruns it.
            val values = screenObjects.settings!!.values.value
            // cache(false) runs its block only when the group is first composed, so the background
            // keeps the first backgroundColor; the cast throws unless that value is a non-null
            // String.
            val background = c.cache(false) { mutableStateOf(values["backgroundColor"] as String) }
            // Runs once per entry into the start screen, so the recompositions that progress
            // drives add no further observers or polls.
            val progress = c.cache(false) {
                val state = mutableIntStateOf(0)
                screenObjects.progressViewModel!!.liveData
                    .observe(screenObjects.lifecycleOwner, ObserverWrapper(1, ObserverCallback(screenObjects, state, 0)))
                Handler(Looper.getMainLooper()).post(ProgressPoller(screenObjects, 1))
                state
            }
            BackgroundLambda(background, 1).invoke(c, 0)
            ColorDotLambda(values["titleBarBgColor"] as String, 0).invoke(c, 0)
            val percent = progress.intValue
            ScreenContent.NamedContentVariant(screenObjects, values["title"] as String?, "Loading", values["url"] as String?, c, 0)
            val color = ScreenContent.color(values["titleBarBgColor"])
            // Placed 160 dp below centre; OpacityFromPercent(45) gives alpha 0.45, so the text
            // fades in as loading goes on.
            ScreenContent.text("$percent%", ScreenContent.place(Alignment.Center).padding(top = 160.dp).alpha(OpacityFromPercent(percent)()), color, c)
            val ready = screenObjects.readyState
            LaunchedEffect(ready.value, { NavigateWhenReadyCollector(screenObjects, ready).collect() }, c, 0)
        }
        // endRestartGroup returns a scope only if the body read state; the lambda recorded there
        // replays this body with the same arguments and mode 0.
        c.endRestartGroup()?.updateScope(ScreenContentLambda(changed, screenObjects, changedFlags, 0))
    }

    /** Onboarding, shown once: the settings' three onboarding texts under the title bar. */
    fun SecondaryBody(changed: Int, screenObjects: ScreenHost, composer: Composer, changedFlags: Int) {
        val c = composer.startRestartGroup(-1360483469)
        if ((changedFlags and 0b1011) == 0b0010 && c.skipping) {
            c.skipToGroupEnd()
        } else {
            // Writes the shown flag on first composition, before any tap, so the next launch skips
            // onboarding even if Continue is never pressed.
            c.cache(false) { OnboardingRules.markShown(screenObjects) }
            val values = screenObjects.settings!!.values.value
            // The cast throws unless the settings hold a JSONArray here. optString returns a
            // default instead of throwing when the array has fewer than three entries.
            val texts = values["onboarding"] as JSONArray
            ScreenContent.ToolbarVariant(screenObjects, values["title"] as String, c, 0)
            ScreenContent.NamedContent(screenObjects, texts.optString(0), texts.optString(1), texts.optString(2), c, 0)
        }
        c.endRestartGroup()?.updateScope(ScreenContentLambda(changed, screenObjects, changedFlags, 1))
    }

    /** Main screen: the page under the toolbar, the section overlay, and the coloured system bars. */
    fun TertiaryBody(changed: Int, screenObjects: ScreenHost, composer: Composer, changedFlags: Int) {
        val c = composer.startRestartGroup(-1360483468)
        if ((changedFlags and 0b1011) == 0b0010 && c.skipping) {
            c.skipToGroupEnd()
        } else {
            // Passed below as the LaunchedEffect key, so the collectors start on first composition
            // and restart only for a different Settings object.
            val settings = screenObjects.settings!!
            val values = settings.values.value
            val background = c.cache(false) { mutableStateOf(values["backgroundColor"] as String) }
            // The overlay starts visible at BottomEnd until TitleAlignmentCollector writes these
            // states.
            val errorState = c.cache(false) { mutableStateOf(false) }
            val alignmentState: MutableState<Alignment> = c.cache(false) { mutableStateOf(Alignment.BottomEnd) }
            LaunchedEffect(settings, {
                TitleAlignmentCollector(screenObjects, errorState, alignmentState).collect()
                StatusBarColorCollector(screenObjects, settings.values, screenObjects.titleBarColor).collect()
            }, c, 0)
            BackgroundLambda(background, 0).invoke(c, 0)
            // The factory returns the WebView that MainActivity built, padded 56 dp down so the
            // page starts under the toolbar row.
            AndroidView({ screenObjects.webView!! }, Modifier.fillMaxSize().padding(top = 56.dp), null, c, 0, 4)
            ScreenContent.Toolbar(screenObjects, values["title"] as String, c, 0)
            // The overlay shows unless the page failed to load.
            val name = settings.section?.value?.name
            c.startReplaceableGroup(-1360483467)
            if (!errorState.value && name != null) {
                val color = ScreenContent.color(values["titleBarBgColor"])
                // Coloured from titleBarBgColor in the settings map, not from the live
                // titleBarColor state, so changing that state doesn't recolour the overlay.
                ScreenContent.text(name, ScreenContent.place(alignmentState.value).padding(16.dp), color, c)
            }
            c.endReplaceableGroup()
        }
        c.endRestartGroup()?.updateScope(ScreenContentLambda(changed, screenObjects, changedFlags, 2))
    }
}
