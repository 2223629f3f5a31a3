package app.screen

import androidx.compose.runtime.MutableState
import app.main.ScreenHost
import app.onboarding.OnboardingRules
import app.routing.RouteRules

/**
 * Effect body that leaves for the onboarding or the main screen once [readyState]
 * is true.
 */
class NavigateWhenReadyCollector(
    val screenObjects: ScreenHost,
    val readyState: MutableState<Boolean>,
) {
    fun collect() {
        // Nothing here clears readyState, so each run while it is true navigates again. Onboarding
        // takes precedence, and the navigator must be non-null in both navigate branches.
        if (readyState.value) {
            if (OnboardingRules.shouldShowOnboarding(screenObjects)) {
                screenObjects.navigator!!.navigate("onboardingScreen")
            } else if (RouteRules.opensMainScreenDirectly(screenObjects)) {
                screenObjects.showMainScreen()
            } else {
                screenObjects.navigator!!.navigate("mainScreen")
            }
        }
    }
}
