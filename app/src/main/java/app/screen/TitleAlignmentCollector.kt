package app.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import app.main.ObserverWrapper
import app.main.ScreenHost

/**
 * Effect body. When the settings carry a section with a position other than "None"
 * and a non-empty name, it observes the screen view model and maps the position
 * to an overlay alignment.
 */
class TitleAlignmentCollector(
    val screenObjects: ScreenHost,
    val errorState: MutableState<Boolean>,
    val alignmentState: MutableState<Alignment>,
) {
    /**
     * Returns before registering anything unless the settings, a section, a position other than
     * "None" and a non-empty name are all present.
     */
    fun collect() {
        val settings = screenObjects.settings ?: return
        val section = settings.section?.value ?: return
        if (section.position == "None") return
        val name = section.name ?: return
        if (name == "") return

        screenObjects.screenViewModelHolder?.liveData?.observe(screenObjects.lifecycleOwner, ObserverWrapper(2, ObserverCallback(screenObjects, errorState, 0)))

        // The position is read again after the observer is registered.
        val position = screenObjects.settings?.section?.value?.position
        // Only these six strings map to a corner or side; any other value, including null if the
        // settings were cleared after registration, takes the else branch.
        alignmentState.value = when (position) {
            "Top Left" -> Alignment.TopStart
            "Left Center" -> Alignment.CenterStart
            "Top Right" -> Alignment.TopEnd
            "Right Center" -> Alignment.CenterEnd
            "Bottom Right" -> Alignment.BottomEnd
            "Bottom Left" -> Alignment.BottomStart
            else -> {
                // Unknown or missing position: clear the flag and keep the bottom end alignment.
                errorState.value = false
                Alignment.BottomEnd
            }
        }
    }
}
