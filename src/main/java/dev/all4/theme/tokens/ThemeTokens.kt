package dev.all4.theme.tokens

import androidx.compose.runtime.Immutable

/**
 * Complete token bundle provided through [LocalThemeTokens]: neutral palette, semantic colors,
 * typography, shapes and motion.
 */
@Immutable
data class ThemeTokens(
    val palette: ThemeNeutralPalette,
    val semantic: ThemeSemanticColors,
    val typography: ThemeTypographyTokens,
    val shapes: ThemeShapeTokens,
    val motion: ThemeMotionTokens,
) {
    /** The semantic colors, as components read them. */
    val colors: ThemeSemanticColors get() = semantic
}
