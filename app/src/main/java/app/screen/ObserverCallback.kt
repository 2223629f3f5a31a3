/*
 * Turns observed LiveData values into Compose state writes or into system bar recolouring, with
 * the kind chosen per registration.
 */
package app.screen

import androidx.compose.runtime.MutableState
import app.main.ScreenHost
import app.ui.SystemBars

/**
 * Observer body. Kind 0 writes each value into [state]; kind 1 colours the system bars again with
 * the color string [state] holds, if any.
 */
class ObserverCallback(
    val screenObjects: ScreenHost,
    val state: MutableState<*>,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Unchecked cast: the state must accept whatever the LiveData emits.
            0 -> (state as MutableState<Any?>).value = value
            else -> (state.value as String?)?.let {
                SystemBars.applyStatusBarColor(screenObjects.activity, it)
                SystemBars.applyNavigationBarColor(screenObjects.activity, it)
            }
        }
    }
}
