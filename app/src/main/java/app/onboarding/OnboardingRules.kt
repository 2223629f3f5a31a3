/*
 * Stores whether onboarding was shown as a boolean in a private preferences file. An absent key
 * reads false, so a first run shows the onboarding.
 */
package app.onboarding

import android.content.Context
import app.main.ScreenHost

/** The onboarding shows on a first run only: until this device has shown it once. */
object OnboardingRules {
    private const val PREFERENCES = "launch"
    private const val SHOWN = "onboardingShown"

    fun shouldShowOnboarding(screenObjects: ScreenHost): Boolean =
        !screenObjects.activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(SHOWN, false)

    fun markShown(screenObjects: ScreenHost) {
        // apply writes to disk later but updates memory at once, so an immediate read sees true.
        screenObjects.activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(SHOWN, true).apply()
    }
}
