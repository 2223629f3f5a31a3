/*
 * Draws the texts each screen lays over its background: two three-text content layouts and two top
 * bars, which share helpers for placement, colour parsing and the Text call. The layouts and bars
 * read ScreenHost.titleBarColor, so changing it reruns only those groups. Each one registers
 * NamedContentLambda or ToolbarLambda with a kind number as its restart scope.
 */
package app.content

import android.graphics.Color.parseColor
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.main.ScreenHost
import app.screen.NamedContentLambda
import app.screen.NavigationAction
import app.screen.ToolbarLambda

/**
 * The texts of the screens, in compiled form: each restarts through NamedContentLambda or
 * ToolbarLambda and reads the title bar color, so a new color recomposes it alone.
 */
object ScreenContent {
    /** Onboarding: a title, a message, and an action that opens the main screen. */
    fun NamedContent(screenObjects: ScreenHost, first: String?, second: String?, third: String?, composer: Composer, changed: Int) {
        val c = composer.startRestartGroup(1143280651)
        // Same skip rule as the screen bodies.
        if ((changed and 0b1011) == 0b0010 && c.skipping) {
            c.skipToGroupEnd()
        } else {
            // Reading titleBarColor here subscribes this group; a null or unreadable colour string
            // throws.
            val color = textColor(screenObjects)
            text(first.orEmpty(), place(Alignment.TopCenter).padding(top = 80.dp), color, c)
            text(second.orEmpty(), place(Alignment.Center), color, c)
            // Only this layout's third text is clickable; showMainScreen drops the start screen
            // from the back stack.
            text(third.orEmpty(), place(Alignment.BottomCenter).padding(48.dp).clickable { screenObjects.showMainScreen() }, color, c)
        }
        c.endRestartGroup()?.updateScope(NamedContentLambda(screenObjects, first, second, third, changed, 0))
    }

    /** Start screen: a title, a message and the page being loaded. */
    fun NamedContentVariant(screenObjects: ScreenHost, first: String?, second: String?, third: String?, composer: Composer, changed: Int) {
        val c = composer.startRestartGroup(1143280652)
        if ((changed and 0b1011) == 0b0010 && c.skipping) {
            c.skipToGroupEnd()
        } else {
            val color = textColor(screenObjects)
            text(first.orEmpty(), place(Alignment.TopCenter).padding(top = 80.dp), color, c)
            // Unlike NamedContent, the middle text sits 80 dp below centre and the third text has
            // no click action.
            text(second.orEmpty(), place(Alignment.Center).padding(top = 80.dp), color, c)
            text(third.orEmpty(), place(Alignment.BottomCenter).padding(48.dp), color, c)
        }
        c.endRestartGroup()?.updateScope(NamedContentLambda(screenObjects, first, second, third, changed, 1))
    }

    /** Main screen's bar: a back control (NavigationAction kind 1) and the label. */
    fun Toolbar(screenObjects: ScreenHost, label: String, composer: Composer, changed: Int) {
        val c = composer.startRestartGroup(1143280653)
        if ((changed and 0b1011) == 0b0010 && c.skipping) {
            c.skipToGroupEnd()
        } else {
            val color = textColor(screenObjects)
            // The tap runs NavigationAction kind 1, while system back uses the same type with kind
            // 0.
            text("Back", place(Alignment.TopStart).padding(16.dp).clickable(onClick = NavigationAction(screenObjects, 1)), color, c)
            text(label, place(Alignment.TopCenter).padding(16.dp), color, c)
        }
        c.endRestartGroup()?.updateScope(ToolbarLambda(screenObjects, label, changed, 0))
    }

    /** Onboarding's bar: the label alone. */
    fun ToolbarVariant(screenObjects: ScreenHost, label: String, composer: Composer, changed: Int) {
        val c = composer.startRestartGroup(1143280654)
        if ((changed and 0b1011) == 0b0010 && c.skipping) {
            c.skipToGroupEnd()
        } else {
            text(label, place(Alignment.TopCenter).padding(16.dp), textColor(screenObjects), c)
        }
        c.endRestartGroup()?.updateScope(ToolbarLambda(screenObjects, label, changed, 1))
    }

    /** Fills the screen and puts its content at [alignment]. */
    fun place(alignment: Alignment): Modifier = Modifier.fillMaxSize().wrapContentSize(alignment)

    /**
     * Throws when the state is null, which MainActivity avoids by seeding it from the settings
     * before setting content.
     */
    fun textColor(screenObjects: ScreenHost): Color = color(screenObjects.titleBarColor.value)

    /** The compose color of a color string such as "#1A237E". */
    fun color(value: Any?): Color = Color(parseColor(value as String))

    /** Material3 Text with [modifier] and [color]; every other parameter takes its default. */
    fun text(value: String, modifier: Modifier, color: Color, composer: Composer) {
        // Arguments are positional. Apart from value, modifier and color, the visible ones are
        // Text's defaults, such as Clip, soft wrap and one-to-unlimited lines, and the caller's
        // composer makes the text part of the caller's group.
        Text(
            value, modifier, color, TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, null,
            TextUnit.Unspecified, TextOverflow.Clip, true, Int.MAX_VALUE, 1, null, null, composer, 0, 0, 0x1FFF8,
        )
    }
}
