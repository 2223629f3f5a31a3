/*
 * Declares an empty interface and a class that wraps one instance of it.
 */
package app.ui

interface Component

class ComponentEntry(val value: Component)
