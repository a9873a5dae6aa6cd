package dev.all4.theme.utils

/**
 * Predefined animation durations in milliseconds.
 */
@Suppress("MagicNumber")
object AnimationDurations {
    /**
     * A zero duration jumps straight to the end value without animating.
     */
    const val instant = 0
    const val fast = 150
    const val normal = 300
    const val slow = 500
    const val verySlow = 1000
}
