/*
 * Draws a button split into a wide main action area and a narrow dropdown trigger, separated by a
 * thin vertical divider, in a filled and an outlined variant. Both variants pick their colors from
 * theme tokens according to the enabled flag, then place a Row inside a shaped Surface. Each of
 * the two click areas remembers its own interaction source, so a ripple on one half does not show
 * on the other. A single enabled flag turns off both click areas together.
 */
package dev.all4.theme.components.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role

import dev.all4.theme.tokens.Alpha
import dev.all4.theme.tokens.ThemeColors
import dev.all4.theme.tokens.ThemeDimensions

/**
 * Filled variant with an accent background. The label area calls onClick and the arrow area calls
 * onDropdownClick. When enabled is false, both areas stop responding and all colors are dimmed.
 */
@Composable
fun SplitButton(
    text: String,
    onClick: () -> Unit,
    onDropdownClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    val shape = RoundedCornerShape(ThemeDimensions.CornerRadius.md)
    
    val backgroundColor = if (enabled) {
        ThemeColors.accentPrimary
    } else {
        // The disabled state keeps the same hue and only lowers the alpha to the shared
        // Alpha.Disabled token, so the background and text fade together.
        ThemeColors.accentPrimary.copy(alpha = Alpha.Disabled)
    }

    val contentColor = if (enabled) {
        ThemeColors.onPrimary
    } else {
        ThemeColors.onPrimary.copy(alpha = Alpha.Disabled)
    }

    // Setting the height to IntrinsicSize.Min bounds the Row to its tallest child. Without this,
    // the divider's fillMaxHeight could stretch to the parent's maximum height instead of matching
    // the button halves.
    Surface(
        modifier = modifier.height(IntrinsicSize.Min),
        shape = shape,
        color = backgroundColor
    ) {
        // The Row repeats the intrinsic height so the divider Box receives a finite height to
        // fill.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Main Button
            Box(
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        enabled = enabled,
                        role = Role.Button,
                        onClick = onClick
                    )
                    .padding(horizontal = ThemeDimensions.Components.buttonPaddingHorizontal, vertical = ThemeDimensions.Components.buttonPaddingVertical),
                contentAlignment = Alignment.Center
            ) {
                // The label has no line limit, so longer text widens the main area, and the
                // Surface grows to fit.
                Text(
                    text = text,
                    color = contentColor
                )
            }

            // Divider
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(ThemeDimensions.Components.borderWidth)
                    .background(contentColor.copy(alpha = 0.3f))
            )

            // Dropdown Button
            Box(
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        enabled = enabled,
                        role = Role.Button,
                        onClick = onDropdownClick
                    )
                    .padding(horizontal = ThemeDimensions.Spacing.xs, vertical = ThemeDimensions.Components.buttonPaddingVertical),
                contentAlignment = Alignment.Center
            ) {
                // The arrow area uses the smaller Spacing.xs horizontal padding but the same
                // vertical padding as the main area, so both halves share one height.
                Text(
                    text = "▼",
                    color = contentColor
                )
            }
        }
    }
}

/**
 * Outlined variant with a transparent surface, a border and accent-colored text. Its callbacks and
 * enabled handling match the filled variant.
 */
@Composable
fun OutlinedSplitButton(
    text: String,
    onClick: () -> Unit,
    onDropdownClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    val shape = RoundedCornerShape(ThemeDimensions.CornerRadius.md)
    
    // This Color is passed both to the BorderStroke and to the divider background, so the outline
    // and the divider dim together when disabled.
    val border = if (enabled) {
        ThemeColors.border
    } else {
        ThemeColors.border.copy(alpha = Alpha.Disabled)
    }
    
    val contentColor = if (enabled) {
        ThemeColors.accentPrimary
    } else {
        ThemeColors.accentPrimary.copy(alpha = Alpha.Disabled)
    }

    // The border width and the divider width use the same token, so the inner divider matches the
    // outer outline.
    Surface(
        modifier = modifier.height(IntrinsicSize.Min),
        shape = shape,
        color = Color.Transparent,
        border = BorderStroke(ThemeDimensions.Components.borderWidth, border)
    ) {
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Main Button
            Box(
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        enabled = enabled,
                        role = Role.Button,
                        onClick = onClick
                    )
                    .padding(horizontal = ThemeDimensions.Components.buttonPaddingHorizontal, vertical = ThemeDimensions.Components.buttonPaddingVertical),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = text,
                    color = contentColor
                )
            }

            // Divider
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(ThemeDimensions.Components.borderWidth)
                    .background(border)
            )

            // Dropdown Button
            Box(
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        enabled = enabled,
                        role = Role.Button,
                        onClick = onDropdownClick
                    )
                    .padding(horizontal = ThemeDimensions.Spacing.xs, vertical = ThemeDimensions.Components.buttonPaddingVertical),
                contentAlignment = Alignment.Center
            ) {
                // The arrow shares contentColor with the label, so both follow the enabled state
                // in the same way.
                Text(
                    text = "▼",
                    color = contentColor
                )
            }
        }
    }
}
