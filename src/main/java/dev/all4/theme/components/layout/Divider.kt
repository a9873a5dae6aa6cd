/*
 * Draws a horizontal rule whose color always comes from ThemeColors.border, so callers choose only
 * the modifier and the thickness.
 */
package dev.all4.theme.components.layout

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dev.all4.theme.tokens.ThemeColors

/**
 * Theme-aware divider: a thin horizontal line colored by [ThemeColors.border].
 */
@Composable
fun Divider(modifier: Modifier = Modifier, thickness: Dp = 1.dp) {
    // The color is fixed here, so callers cannot override it.
    HorizontalDivider(modifier = modifier, thickness = thickness, color = ThemeColors.border)
}
