package app.screen

import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import app.main.ScreenHost
import app.onboarding.OnboardingRules
import app.routing.RouteRules
import app.state.LaunchFlags

/**
 * Polls the web view's loading progress every 200 ms. Mode 0 checks the progress
 * and, once it reaches the threshold, leaves for the next screen a single time;
 * any other mode only schedules the first check.
 */
class ProgressPoller(
    val screenObjects: ScreenHost,
    val mode: Int,
) : Runnable {
    /**
     * Each pending check posts a new poller to the main looper. For example, progress 65 means
     * checking again after 200 ms, and 70 or more stops polling.
     */
    override fun run() {
        when (mode) {
            0 -> {
                // The web view must be non-null on every poll.
                val webView: WebView = screenObjects.webView!!
                if (webView.progress >= PROGRESS_THRESHOLD) {
                    // Only the first poll that reaches the threshold navigates.
                    if (LaunchFlags.pendingNavigation) {
                        // The flag is cleared before navigating, so a later poll past the
                        // threshold does nothing.
                        LaunchFlags.pendingNavigation = false
                        if (OnboardingRules.shouldShowOnboarding(screenObjects)) {
                            screenObjects.navigator!!.navigate("onboardingScreen")
                        } else if (RouteRules.opensMainScreenDirectly(screenObjects)) {
                            screenObjects.showMainScreen()
                        } else {
                            screenObjects.navigator!!.navigate("mainScreen")
                        }
                    }
                } else {
                    Handler(Looper.getMainLooper()).postDelayed(ProgressPoller(screenObjects, 0), 200L)
                }
            }
            else -> {
                // Modes other than 0 never read progress; the first check runs 200 ms later.
                Handler(Looper.getMainLooper()).postDelayed(ProgressPoller(screenObjects, 0), 200L)
            }
        }
    }
    private companion object {
        const val PROGRESS_THRESHOLD = 70
    }
}
