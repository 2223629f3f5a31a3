@file:Suppress("INVISIBLE_REFERENCE")

package app.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.bodies.ScreenBodies
import app.main.ScreenHost

/**
 * Recomposition lambda that calls one of the screen bodies again with the same
 * arguments; [mode] selects the body.
 */
class ScreenContentLambda(
    val changed: Int,
    val screenObjects: ScreenHost,
    val changedFlags: Int,
    val mode: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming value is ignored. OR-ing bit 0 into the saved flags forces the body to
     * recompose instead of skipping; any mode other than 0 or 1 falls to the tertiary body.
     */
    override fun invoke(composer: Composer, value: Int) {
        when (mode) {
            0 -> ScreenBodies.PrimaryBody(changed, screenObjects, composer, updateChangedFlags(changedFlags or 1))
            1 -> ScreenBodies.SecondaryBody(changed, screenObjects, composer, updateChangedFlags(changedFlags or 1))
            else -> ScreenBodies.TertiaryBody(changed, screenObjects, composer, updateChangedFlags(changedFlags or 1))
        }
    }
}
