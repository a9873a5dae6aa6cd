/*
 * Exposes the motion tokens held in LocalThemeTokens to composables; each accessor returns the
 * value from the nearest provider.
 */
package dev.all4.theme.tokens

import androidx.compose.animation.core.Easing
import androidx.compose.runtime.Composable

/** Public-facing accessors for motion tokens. */
object ThemeMotion {
    /**
     * Reading the current value needs a composition, so every caller must itself be composable.
     */
    @Composable
    fun fastMs(): Int = LocalThemeTokens.current.motion.fastMs

    @Composable
    fun mediumMs(): Int = LocalThemeTokens.current.motion.mediumMs

    @Composable
    fun slowMs(): Int = LocalThemeTokens.current.motion.slowMs

    @Composable
    fun easingStandard(): Easing = LocalThemeTokens.current.motion.easingStandard

    @Composable
    fun easingEmphasized(): Easing = LocalThemeTokens.current.motion.easingEmphasized

    @Composable
    fun easingDecelerate(): Easing = LocalThemeTokens.current.motion.easingDecelerate
}
