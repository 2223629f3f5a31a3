/*
 * Holds a process-wide flag that onCreate re-arms on fresh launches and onPageFinished clears.
 */
package app.state

/** Process-wide launch state: the navigation away from the start screen is pending until it happens once. */
object LaunchFlags {
    @JvmField
    var pendingNavigation = true
}
