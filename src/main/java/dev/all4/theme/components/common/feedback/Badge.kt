package dev.all4.theme.components.common.feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import dev.all4.theme.tokens.ThemeColors
import dev.all4.theme.tokens.ThemeDimensions
import dev.all4.theme.tokens.ThemeTypography

/**
 * Theme Badge - Small status indicator.
 *
 * Displays a small label or status indicator with different color variants.
 *
 * Example usage:
 * ```kotlin
 * // Default badge
 * Badge(text = "New")
 *
 * // Primary badge
 * Badge(text = "5", variant = BadgeVariant.PRIMARY)
 *
 * // Status badges
 * Badge(text = "Active", variant = BadgeVariant.SUCCESS)
 * Badge(text = "Pending", variant = BadgeVariant.WARNING)
 * Badge(text = "Error", variant = BadgeVariant.ERROR)
 * ```
 *
 * @param text The text to display in the badge
 * @param modifier Modifier to be applied to the badge
 * @param variant The visual variant of the badge
 */
@Composable
fun Badge(
    text: String,
    modifier: Modifier = Modifier,
    variant: BadgeVariant = BadgeVariant.DEFAULT
) {
    // The when has no else branch, so adding a BadgeVariant stops compilation until it gets a pair
    // here. Each pair is background first, then text color.
    val (backgroundColor, textColor) = when (variant) {
        BadgeVariant.DEFAULT -> ThemeColors.surface1 to ThemeColors.textPrimary
        BadgeVariant.PRIMARY -> ThemeColors.accentPrimary to ThemeColors.onPrimary
        BadgeVariant.SUCCESS -> ThemeColors.successContainer to ThemeColors.onSuccess
        BadgeVariant.WARNING -> ThemeColors.warningContainer to ThemeColors.onWarning
        BadgeVariant.ERROR -> ThemeColors.errorContainer to ThemeColors.onError
        BadgeVariant.INFO -> ThemeColors.infoContainer to ThemeColors.onInfo
    }

    // Order matters: clip comes before background so the fill follows the rounded shape. Padding
    // comes after background so the padded area is filled too. The caller's modifier applies
    // outside all three.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(ThemeDimensions.CornerRadius.full))
            .background(backgroundColor)
            .padding(
                horizontal = ThemeDimensions.Spacing.sm,
                vertical = ThemeDimensions.Spacing.xxs
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = textColor,
            style = ThemeTypography.label
        )
    }
}

/**
 * Theme DotBadge - Simple dot indicator.
 *
 * Displays a small circular dot, useful for notification indicators.
 *
 * Example usage:
 * ```kotlin
 * Box {
 *     Icon(...)
 *     DotBadge(
 *         modifier = Modifier.align(Alignment.TopEnd),
 *         color = ThemeColors.error
 *     )
 * }
 * ```
 *
 * @param modifier Modifier to be applied to the badge
 * @param color The color of the dot
 */
@Composable
fun DotBadge(
    modifier: Modifier = Modifier,
    color: Color = ThemeColors.error
) {
    // The box has no content, so its size comes only from the padding (Spacing.xxs on every side)
    // unless the caller's modifier sets one. That gives a square, which the full corner radius
    // draws as a dot.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(ThemeDimensions.CornerRadius.full))
            .background(color)
            .padding(ThemeDimensions.Spacing.xxs)
    )
}
