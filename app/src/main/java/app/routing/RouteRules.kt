/*
 * A null intent, or an intent without a data URI, counts as no link.
 */
package app.routing

import app.main.ScreenHost

/** A launch that carries a link opens the main screen in place of the start screen. */
object RouteRules {
    fun opensMainScreenDirectly(screenObjects: ScreenHost): Boolean = screenObjects.activity.intent?.data != null
}
