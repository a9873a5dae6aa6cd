/*
 * Holds the corner radii, padding and sizing values a theme applies to components; only the none
 * and full radii have defaults, so every other value must be supplied.
 */
package dev.all4.theme.mapper

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class ComponentDimensions(
    // Corner radii
    val cornerRadiusNone: Dp = 0.dp,
    val cornerRadiusXs: Dp,
    val cornerRadiusSm: Dp,
    val cornerRadiusMd: Dp,
    val cornerRadiusLg: Dp,
    val cornerRadiusFull: Dp = 9999.dp,
    
    // Component sizes
    val buttonPaddingHorizontal: Dp,
    val buttonPaddingVertical: Dp,
    val cardPadding: Dp,
    val inputPaddingHorizontal: Dp,
    val inputPaddingVertical: Dp,
    
    // Misc
    val iconSize: Dp,
    val borderWidth: Dp,
    val minTouchTarget: Dp
)
