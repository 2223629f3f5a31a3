/*
 * Creates a plain View filled with the colour that colorState holds at creation. A later change to
 * the state doesn't repaint an existing view, and an unreadable string throws.
 */
package app.views

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.compose.runtime.MutableState

/** Factory of the views that compose hosts; kind 3, the only one, is a view filled with [colorState]'s color. */
class AndroidViewFactory(val colorState: MutableState<String>, val kind: Int) : (Context) -> View {
    override fun invoke(context: Context): View =
        View(context).apply { setBackgroundColor(Color.parseColor(colorState.value)) }
}
