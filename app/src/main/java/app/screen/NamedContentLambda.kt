/*
 * Calls ScreenContent.NamedContent again for kind 0 and NamedContentVariant otherwise, passing the
 * host and the three stored texts unchanged.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.content.ScreenContent
import app.main.ScreenHost

/**
 * Recomposition lambda that calls one of the three-text content composables again;
 * [kind] selects which one.
 */
class NamedContentLambda(
    val screenObjects: ScreenHost,
    val first: String?,
    val second: String?,
    val third: String?,
    val changed: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, value: Int) {
        when (kind) {
            // The incoming value is ignored; the stored changed has bit 0 set before
            // updateChangedFlags, e.g. 4 becomes 5.
            0 -> ScreenContent.NamedContent(screenObjects, first, second, third, composer, updateChangedFlags(changed or 1))
            else -> ScreenContent.NamedContentVariant(screenObjects, first, second, third, composer, updateChangedFlags(changed or 1))
        }
    }
}
