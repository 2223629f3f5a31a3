@file:Suppress("INVISIBLE_REFERENCE")

package app.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.content.ScreenContent
import app.main.ScreenHost

/**
 * Recomposition lambda that calls one of the labeled content composables again;
 * [kind] selects which one.
 */
class ToolbarLambda(
    val screenObjects: ScreenHost,
    val label: String,
    val changed: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming value is ignored. Bit 0 forces recomposition; every kind other than 0 calls the
     * variant.
     */
    override fun invoke(composer: Composer, value: Int) {
        when (kind) {
            0 -> ScreenContent.Toolbar(screenObjects, label, composer, updateChangedFlags(changed or 1))
            else -> ScreenContent.ToolbarVariant(screenObjects, label, composer, updateChangedFlags(changed or 1))
        }
    }
}
