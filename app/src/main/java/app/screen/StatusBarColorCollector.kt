package app.screen

import androidx.compose.runtime.MutableState
import app.main.ObserverWrapper
import app.main.ScreenHost
import app.ui.SystemBars

/**
 * Effect body that applies the configured title bar background color to the
 * activity and, when a title bar color is set, observes the progress view model.
 */
class StatusBarColorCollector(
    val screenObjects: ScreenHost,
    val settingsState: MutableState<Map<String, Any?>>,
    val titleBarColorState: MutableState<String?>,
) {
    fun collect() {
        // Any failure while applying the colors is caught, so the observer registration below
        // still runs.
        try {
            val settings = settingsState.value
            if (settings["titleBarBgColor"] != null && settings["titleBarBgColor"] != "") {
                // The same value, converted with toString, colors both the status bar and the
                // navigation bar.
                SystemBars.applyStatusBarColor(screenObjects.activity, settings["titleBarBgColor"].toString())
                SystemBars.applyNavigationBarColor(screenObjects.activity, settings["titleBarBgColor"].toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val titleBarColorValue = titleBarColorState.value
        // The observer is registered only when a non-empty title bar color is present.
        if (titleBarColorValue != null && titleBarColorValue.length != 0) {
            screenObjects.progressViewModel?.liveData?.observe(screenObjects.lifecycleOwner, ObserverWrapper(3, ObserverCallback(screenObjects, titleBarColorState, 1)))
        }
    }
}
