/*
 * Draws a pill-shaped, clickable chip that pairs a radio indicator with a text label, colored from
 * the selected and enabled flags. Colors are first chosen by selection and then dimmed with
 * Alpha.Disabled when the chip is disabled. The outer Surface takes the click with radio-button
 * semantics, while the inner RadioButton only shows the state.
 */
package dev.all4.theme.components.common.input

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import dev.all4.theme.tokens.Alpha
import dev.all4.theme.tokens.ThemeColors
import dev.all4.theme.tokens.ThemeDimensions

@Composable
fun RadioButtonChip(
    selected: Boolean,
    onClick: () -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // A selected chip gets a tint of the accent color at 0.12 alpha; an unselected chip has no
    // fill.
    val backgroundColor = if (selected) {
        ThemeColors.accentPrimary.copy(alpha = 0.12f)
    } else {
        Color.Transparent
    }

    val borderColor = if (selected) {
        ThemeColors.accentPrimary
    } else {
        ThemeColors.border
    }

    val textColor = if (selected) {
        ThemeColors.accentPrimary
    } else {
        ThemeColors.textPrimary
    }

    // Text and border colors are dimmed by replacing their alpha with Alpha.Disabled, unlike the
    // background below, whose existing alpha is multiplied instead.
    val finalTextColor = if (enabled) textColor else textColor.copy(alpha = Alpha.Disabled)
    val finalBorderColor = if (enabled) borderColor else borderColor.copy(alpha = Alpha.Disabled)
    // remember keeps the same interaction source across recompositions, so ripple and press state
    // are not reset each time the chip redraws.
    val interactionSource = remember { MutableInteractionSource() }

    // For a disabled chip the background alpha is scaled: a selected fill goes from 0.12 to 0.12
    // times Alpha.Disabled, and the transparent fill stays at zero.
    Surface(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                enabled = enabled,
                onClick = onClick,
                role = Role.RadioButton
            ),
        shape = RoundedCornerShape(ThemeDimensions.CornerRadius.full),
        color = if (enabled) backgroundColor else backgroundColor.copy(alpha = backgroundColor.alpha * Alpha.Disabled),
        border = BorderStroke(
            width = ThemeDimensions.Components.borderWidth,
            color = finalBorderColor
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
            // With onClick set to null, the RadioButton adds no click handling of its own, so a
            // tap anywhere on the chip reaches only the Surface's clickable.
            RadioButton(
                selected = selected,
                onClick = null,
                enabled = enabled,
                colors = RadioButtonDefaults.colors(
                    selectedColor = ThemeColors.accentPrimary,
                    unselectedColor = ThemeColors.border,
                    disabledSelectedColor = ThemeColors.accentPrimary.copy(alpha = Alpha.Disabled),
                    disabledUnselectedColor = ThemeColors.border.copy(alpha = Alpha.Disabled)
                )
            )

            Text(
                text = label,
                color = finalTextColor
            )
        }
    }
}
