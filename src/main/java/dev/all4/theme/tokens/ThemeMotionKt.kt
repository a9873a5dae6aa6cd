/*
 * Builds the default motion tokens, with durations rising 100, 150, 200 ms.
 */
@file:JvmName("ThemeMotionKt")

package dev.all4.theme.tokens

import androidx.compose.animation.core.CubicBezierEasing

/** Default motion tokens. */
fun themeMotionTokens(): ThemeMotionTokens {
    // The emphasized curve's control y of 1.4f overshoots the target before settling.
    return ThemeMotionTokens(
        fastMs = 100,
        mediumMs = 150,
        slowMs = 200,
        easingStandard = CubicBezierEasing(0.2f, 0f, 0f, 1f),
        easingEmphasized = CubicBezierEasing(0.2f, 0f, 0f, 1.4f),
        easingDecelerate = CubicBezierEasing(0f, 0f, 0f, 1f),
    )
}
