/*
 * Sets the window's status and navigation bar colours from a colour string; parseColor throws on a
 * string it can't read, and "#3F51B5" becomes opaque 0xFF3F51B5.
 */
package app.ui

import android.app.Activity
import android.graphics.Color

/** Colours the window's system bars from a color string such as "#3F51B5". */
object SystemBars {
    fun applyStatusBarColor(activity: Activity, color: String) {
        activity.window.statusBarColor = Color.parseColor(color)
    }

    fun applyNavigationBarColor(activity: Activity, color: String) {
        activity.window.navigationBarColor = Color.parseColor(color)
    }
}
