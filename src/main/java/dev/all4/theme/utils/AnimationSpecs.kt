/*
 * Wraps the shared millisecond durations in tween specs that all use FastOutSlowInEasing; the type
 * parameter lets one factory serve Dp, Float or Color animations alike.
 */
package dev.all4.theme.utils

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

/**
 * Predefined tween animation specs using [FastOutSlowInEasing].
 */
object AnimationSpecs {
    /**
     * Runs for 150 ms.
     */
    fun <T> fast(): AnimationSpec<T> = tween<T>(
        durationMillis = AnimationDurations.fast,
        easing = FastOutSlowInEasing,
    )

    /**
     * Runs for 300 ms, twice as long as fast.
     */
    fun <T> normal(): AnimationSpec<T> = tween<T>(
        durationMillis = AnimationDurations.normal,
        easing = FastOutSlowInEasing,
    )

    /**
     * Runs for 500 ms.
     */
    fun <T> slow(): AnimationSpec<T> = tween<T>(
        durationMillis = AnimationDurations.slow,
        easing = FastOutSlowInEasing,
    )
}
