package app.screen

import app.main.ScreenHost

/**
 * Screen callback; [kind] selects the action: 0 runs the back handler, 2 requires a
 * pending request, every other kind goes back (finishing the activity when there is
 * no previous destination).
 */
class NavigationAction(
    val screenObjects: ScreenHost,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Kinds 1 and 3 and above share the same path. When there is no previous entry the
            // activity is finished, and popBackStack still runs afterwards.
            0 -> screenObjects.backHandler?.handle(screenObjects.activity)
            1 -> {
                val entry = screenObjects.navigator?.previousBackStackEntry
                val destination = entry?.destination
                if (entry == null || destination == null) {
                    screenObjects.activity.finish()
                }
                screenObjects.navigator?.popBackStack()
            }
            2 -> screenObjects.pendingRequest!!
            else -> {
                val entry = screenObjects.navigator?.previousBackStackEntry
                val destination = entry?.destination
                if (entry == null || destination == null) {
                    screenObjects.activity.finish()
                }
                screenObjects.navigator?.popBackStack()
            }
        }
    }
}
