/*
 * Draws themed feedback rows for info, success, warning and error messages, in two sizes: a
 * full-width banner and a compact inline alert. Both look up their colors and leading glyph
 * through one private variant mapping, so the two components stay visually consistent for the same
 * variant.
 */
package dev.all4.theme.components.common.feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import dev.all4.theme.components.common.icon.Icon
import dev.all4.theme.tokens.ThemeColors
import dev.all4.theme.tokens.ThemeDimensions
import dev.all4.theme.tokens.ThemeTypography

/**
 * Full-width dismissible banner.
 */
@Composable
fun Banner(
    message: String, modifier: Modifier = Modifier,
    variant: BannerVariant = BannerVariant.INFO,
    icon: ImageVector? = null,
    onDismiss: (() -> Unit)? = null,
    action: @Composable (() -> Unit)? = null
) {
    // Resolved once per call and reused for the background, the glyph, the message and the dismiss
    // control, so every part of the banner shares one color scheme.
    val visualStyle = bannerVisualStyle(variant)
    Row(
        modifier = modifier.fillMaxWidth()
            .clip(RoundedCornerShape(ThemeDimensions.CornerRadius.md))
            .background(visualStyle.backgroundColor).padding(ThemeDimensions.Spacing.md),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(ThemeDimensions.Spacing.sm)
    ) {
        // A caller-supplied icon replaces the variant's text glyph. It has no content description,
        // so only the message itself carries the meaning.
        if (icon != null) Icon(icon, contentDescription = null, tint = visualStyle.contentColor, modifier = Modifier.size(ThemeDimensions.Components.iconSize))
        else Text(visualStyle.symbol, style = ThemeTypography.label, color = visualStyle.contentColor)
        // The weight makes the message take all leftover width, which pushes the action and
        // dismiss control to the trailing edge.
        Text(message, style = ThemeTypography.body, color = visualStyle.contentColor, modifier = Modifier.weight(1f))
        action?.invoke()
        // The dismiss glyph appears only when a callback is given. The banner keeps no visibility
        // state, so the caller must stop showing it.
        if (onDismiss != null) Text("✕", style = ThemeTypography.label, color = visualStyle.contentColor,
            modifier = Modifier.clickable(onClick = onDismiss))
    }
}

/**
 * Compact inline alert.
 */
@Composable
fun InlineAlert(
    message: String, modifier: Modifier = Modifier,
    variant: BannerVariant = BannerVariant.INFO
) {
    val visualStyle = bannerVisualStyle(variant)
    // Without fillMaxWidth the alert wraps its content, and it uses a smaller radius and padding
    // than the banner.
    Row(
        modifier = modifier.clip(RoundedCornerShape(ThemeDimensions.CornerRadius.sm))
            .background(visualStyle.backgroundColor)
            .padding(horizontal = ThemeDimensions.Spacing.sm, vertical = ThemeDimensions.Spacing.xs),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(ThemeDimensions.Spacing.xs)
    ) {
        Text(visualStyle.symbol, style = ThemeTypography.label, color = visualStyle.contentColor)
        Text(message, style = ThemeTypography.bodySmall, color = visualStyle.contentColor)
    }
}

// Maps a variant to its container color, content color and symbol.
@Composable
private fun bannerVisualStyle(variant: BannerVariant): BannerVisualStyle {
    // Used as an expression, this when must cover every variant, so adding a variant fails to
    // compile until it gets a branch here.
    return when (variant) {
        BannerVariant.INFO -> BannerVisualStyle(ThemeColors.infoContainer, ThemeColors.onInfo, "ℹ")
        BannerVariant.SUCCESS -> BannerVisualStyle(ThemeColors.successContainer, ThemeColors.onSuccess, "✓")
        BannerVariant.WARNING -> BannerVisualStyle(ThemeColors.warningContainer, ThemeColors.onWarning, "⚠")
        BannerVariant.ERROR -> BannerVisualStyle(ThemeColors.errorContainer, ThemeColors.onError, "✕")
    }
}
