package dev.all4.theme.tokens

import androidx.compose.animation.core.Easing
import androidx.compose.runtime.Immutable

/** Motion durations in milliseconds and easing curves. */
@Immutable
data class ThemeMotionTokens(
    val fastMs: Int,
    val mediumMs: Int,
    val slowMs: Int,
    val easingStandard: Easing,
    val easingEmphasized: Easing,
    val easingDecelerate: Easing,
)
