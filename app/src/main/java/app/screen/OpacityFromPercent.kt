/*
 * Converts a whole percent to a fraction when invoked, e.g. 70 gives 0.7.
 */
package app.screen

class OpacityFromPercent(val percent: Int) : () -> Float {
    override fun invoke(): Float = percent / 100f
}
