/*
 * Themed progress indicators in linear and circular forms, each with a determinate and an
 * indeterminate variant. The determinate linear bar draws its own track and fill and animates the
 * clamped progress. The other three delegate to Material3 indicators, supplying theme colors and,
 * where they set one, a 4 dp size. Determinate inputs are clamped to 0..1 before display.
 */
package dev.all4.theme.components.common.feedback

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dev.all4.theme.tokens.ThemeColors
import dev.all4.theme.tokens.ThemeDimensions
import dev.all4.theme.utils.AnimationDurations

@Composable
fun LinearProgressBar(
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color = ThemeColors.accentPrimary,
    trackColor: Color = ThemeColors.surface1,
    height: Dp = 4.dp,
    animated: Boolean = true,
) {
    // Input is clamped before animating, so 1.5 fills fully and -0.2 shows empty. With animated
    // false, the instant tween makes the bar jump straight to the new value.
    val animatedProgress by animateFloatAsState(
        targetValue = progress.coerceIn(0f, 1f),
        animationSpec = if (animated) tween(AnimationDurations.normal) else tween(AnimationDurations.instant),
        label = "progress",
    )

    // One shape serves both track and fill, so the fill's ends round off the same way as the
    // track's.
    val shape = RoundedCornerShape(ThemeDimensions.CornerRadius.full)

    // The outer box is the track: it takes the parent's full width and the requested height.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .clip(shape)
            .background(trackColor),
    ) {
        // The fill's width is a fraction of the track, so a progress of 0.25 on a 200 dp track
        // draws a 50 dp fill.
        Box(
            modifier = Modifier
                .fillMaxWidth(animatedProgress)
                .fillMaxHeight()
                .clip(shape)
                .background(color),
        )
    }
}

@Composable
fun LinearProgressBarIndeterminate(
    modifier: Modifier = Modifier,
    color: Color = ThemeColors.accentPrimary,
    trackColor: Color = ThemeColors.surface1,
) {
    // Height is fixed at 4 dp here, unlike the determinate bar's height parameter.
    LinearProgressIndicator(
        modifier = modifier
            .fillMaxWidth()
            .height(4.dp)
            .clip(RoundedCornerShape(ThemeDimensions.CornerRadius.full)),
        color = color,
        trackColor = trackColor,
    )
}

@Composable
fun CircularProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color = ThemeColors.accentPrimary,
    trackColor: Color = ThemeColors.surface1,
    strokeWidth: Dp = 4.dp,
) {
    // Passing a lambda for progress selects the Material3 overload instead of this function's
    // Float parameter.
    CircularProgressIndicator(
        progress = { progress.coerceIn(0f, 1f) },
        modifier = modifier,
        color = color,
        strokeWidth = strokeWidth,
        trackColor = trackColor,
    )
}

@Composable
fun CircularProgressIndicatorIndeterminate(
    modifier: Modifier = Modifier,
    color: Color = ThemeColors.accentPrimary,
    strokeWidth: Dp = 4.dp,
) {
    // Without a progress argument this resolves to Material3's indeterminate overload, and its
    // default track color applies.
    CircularProgressIndicator(
        modifier = modifier,
        color = color,
        strokeWidth = strokeWidth,
    )
}
