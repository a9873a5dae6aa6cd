/*
 * Draws a pill-shaped chip with a label, an optional leading icon, an optional dismiss glyph and
 * an optional click handler. The enabled and selected flags pick the background, border and
 * content colors, and one content color is shared by the icon, label and glyph. InputChip forwards
 * to Chip with a required click handler and no dismiss action.
 */
package dev.all4.theme.components.common.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role

import dev.all4.theme.components.common.icon.Icon
import dev.all4.theme.tokens.Alpha
import dev.all4.theme.tokens.ThemeColors
import dev.all4.theme.tokens.ThemeDimensions
import dev.all4.theme.tokens.ThemeTypography

@Composable
fun Chip(
    label: String,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    enabled: Boolean = true,
    leadingIcon: ImageVector? = null,
    onDismiss: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    // Disabled is tested before selected in all three color choices, so a disabled chip shows
    // disabled colors even when selected. An enabled, unselected chip has a transparent fill, so
    // only its border outlines it.
    val backgroundColor = when {
        !enabled -> ThemeColors.surface1.copy(alpha = Alpha.Disabled)
        selected -> ThemeColors.accentPrimary.copy(alpha = 0.12f)
        else -> Color.Transparent
    }

    val borderColor = when {
        !enabled -> ThemeColors.border.copy(alpha = Alpha.Disabled)
        selected -> ThemeColors.accentPrimary
        else -> ThemeColors.border
    }

    val contentColor = when {
        !enabled -> ThemeColors.textMuted.copy(alpha = Alpha.Disabled)
        selected -> ThemeColors.accentPrimary
        else -> ThemeColors.textPrimary
    }

    // With no onClick, no clickable modifier is added, so the chip has no ripple, no button role
    // and no click semantics, and enabled then affects only colors and the dismiss glyph.
    val clickModifier = if (onClick != null) {
        Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(),
            enabled = enabled,
            onClick = onClick,
            onClickLabel = null,
            role = Role.Button
        )
    } else Modifier

    // The caller's modifier comes before the click modifier, so any padding it adds lies outside
    // the clickable area.
    Surface(
        modifier = modifier.then(clickModifier),
        shape = RoundedCornerShape(ThemeDimensions.CornerRadius.full),
        color = backgroundColor,
        border = BorderStroke(
            width = ThemeDimensions.Components.borderWidth,
            color = borderColor
        )
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = ThemeDimensions.Spacing.md,
                vertical = ThemeDimensions.Spacing.xs
            ),
            horizontalArrangement = Arrangement.spacedBy(ThemeDimensions.Spacing.xs),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has no content description, so the label alone names the chip to
            // accessibility services.
            if (leadingIcon != null) {
                Icon(
                    imageVector = leadingIcon,
                    contentDescription = null,
                    modifier = Modifier.size(ThemeDimensions.Components.iconSize),
                    tint = contentColor
                )
            }

            Text(
                text = label,
                style = ThemeTypography.label,
                color = contentColor
            )

            // The dismiss glyph has its own clickable, separate from the chip's click handler. It
            // follows enabled, so a disabled chip cannot be dismissed.
            if (onDismiss != null) {
                Text(
                    text = "\u2715",
                    style = ThemeTypography.label,
                    color = contentColor,
                    modifier = Modifier.clickable(enabled = enabled, onClick = onDismiss)
                )
            }
        }
    }
}

/**
 * Needs both selected and onClick from the caller and never shows a dismiss glyph.
 */
@Composable
fun InputChip(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: ImageVector? = null,
) {
    Chip(
        label = label,
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        leadingIcon = leadingIcon,
        onDismiss = null
    )
}
