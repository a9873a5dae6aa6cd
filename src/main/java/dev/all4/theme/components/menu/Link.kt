package dev.all4.theme.components.menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextDecoration
import dev.all4.theme.tokens.Alpha
import dev.all4.theme.tokens.ThemeColors
import dev.all4.theme.tokens.ThemeTypography

/**
 * Inline link-styled text: accent colour plus optional underline, clickable
 * with a button role and no click indication (`indication = null`).
 *
 * `enabled = false` draws the text at 38% accent alpha and disables the click.
 */
@Composable
fun Link(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    underline: Boolean = true,
) {
    val baseColor = ThemeColors.accentPrimary
    // Only alpha drops when disabled, so the hue still follows the theme accent.
    val textColor = if (enabled) baseColor else baseColor.copy(alpha = Alpha.Disabled)

    // Remembered so one interaction source survives recomposition instead of a fresh one replacing
    // it on every pass.
    val interaction = remember { MutableInteractionSource() }

    // The caller's modifier is placed before clickable, so any padding it adds lies outside the
    // clickable area.
    Text(
        text = text,
        modifier = modifier.clickable(
            interactionSource = interaction,
            indication = null,
            enabled = enabled,
            role = Role.Button,
            onClick = onClick,
        ),
        style = ThemeTypography.body.copy(
            color = textColor,
            textDecoration = if (underline) TextDecoration.Underline else TextDecoration.None,
        ),
    )
}
