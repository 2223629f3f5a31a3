/*
 * Holds what the screens share, filled by MainActivity before content is set, plus two Compose
 * states: the live title bar colour and the early-finish flag. showMainScreen and BackHandler
 * apply navigation directly on these objects.
 */
package app.main

import android.app.Activity
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController

/** The start screen's route; the other two are "onboardingScreen" and "mainScreen". */
const val START_ROUTE = "startScreen"

/**
 * What every screen part receives: the activity, its navigator and web view, the settings and the
 * two view models.
 */
class ScreenHost(val activity: ComponentActivity) {
    val lifecycleOwner: LifecycleOwner get() = activity
    /**
     * Null until AppContent first composes; showMainScreen throws before then.
     */
    var navigator: NavHostController? = null
    var webView: WebView? = null
    var backHandler: BackHandler? = null
    /** What NavigationAction kind 2 requires; nothing in the app sets it yet. */
    var pendingRequest: Any? = null
    var settings: Settings? = null
    var progressViewModel: ProgressViewModel? = null
    var screenViewModelHolder: ScreenViewModel? = null
    /** The title bar's color string: the system bars and the screens' texts take it. */
    val titleBarColor = mutableStateOf<String?>(null)
    /** Set when the page finished loading before the progress poller left the start screen. */
    val readyState = mutableStateOf(false)

    /** Opens the main screen in place of the start screen, so going back leaves the app. */
    fun showMainScreen() {
        // Inclusive popUpTo removes the start screen and everything above it, so [startScreen,
        // onboardingScreen] becomes [mainScreen].
        navigator!!.navigate("mainScreen") { popUpTo(START_ROUTE) { inclusive = true } }
    }
}

/** The system back step: the page goes back while it can, else the activity finishes. */
class BackHandler(val webView: WebView) {
    fun handle(activity: Activity) {
        // Each press undoes one step of the WebView's own history before the activity finishes.
        if (webView.canGoBack()) webView.goBack() else activity.finish()
    }
}
