/*
 * Draws the color_dot drawable as a Material icon tinted with the color parsed from colorHex. The
 * kind value only chooses between two identical branches, and each branch skips its body when the
 * changed flags allow it.
 */
package app.screen

import android.graphics.Color
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** Color dot icon tinted with [colorHex]; both kinds draw the same icon. */
class ColorDotLambda(val colorHex: String, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 0b1011) == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val painter = painterResource(R.drawable.color_dot, composer, 6)
                    // parseColor throws IllegalArgumentException on an unreadable colorHex instead
                    // of falling back to a default color.
                    val tint = androidx.compose.ui.graphics.Color(Color.parseColor(colorHex))
                    // Size is applied before padding, so the box is 30 dp and the icon draws in
                    // the inner 22 dp (30 minus 4 on each side).
                    val modifier = Modifier.size(30.dp).padding(4.dp)
                    Icon(painter, null, modifier, tint, composer, 440, 0)
                }
            }
            else -> {
                if ((changed and 0b1011) == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val painter = painterResource(R.drawable.color_dot, composer, 6)
                    val tint = androidx.compose.ui.graphics.Color(Color.parseColor(colorHex))
                    val modifier = Modifier.size(30.dp).padding(4.dp)
                    Icon(painter, null, modifier, tint, composer, 440, 0)
                }
            }
        }
    }
}
