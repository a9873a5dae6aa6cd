/*
 * Holds the semantic colors for one theme, which ThemeManager.currentPalette builds through
 * paletteFor from the active theme id.
 */
package dev.all4.theme.config

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Compose treats instances as unchanging, so composables can skip recomposition when they receive
 * a palette equal to the last one.
 */
@Immutable
data class ThemePalette(
    val background: Color,
    val surface0: Color,
    val surface1: Color,
    val surface2: Color,
    val surface3: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val textDisabled: Color,
    val borderSubtle: Color,
    val borderStrong: Color,
    val accent: Color,
    val accentLight: Color,
    val secondary: Color,
    val success: Color,
    val warning: Color,
    val error: Color,
    val info: Color,
)
