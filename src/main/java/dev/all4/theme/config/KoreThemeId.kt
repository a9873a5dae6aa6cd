/*
 * Enumerates six themes, each with a label, a dark flag and an accent color matching argument
 * eleven of its palette in paletteFor.
 */
package dev.all4.theme.config

import androidx.compose.ui.graphics.Color

/**
 * Closed set of available UI themes.
 */
enum class KoreThemeId(val displayName: String, val isDark: Boolean, val accentColor: Color) {
    LIGHT("Light", false, Color(0xFF4C8DFF)),
    DARK("Dark", true, Color(0xFF4C8DFF)),
    MONOKAI("Monokai", true, Color(0xFFA6E22E)),
    PASTEL("Pastel", false, Color(0xFFE8A0BF)),
    NORD("Nord", true, Color(0xFF88C0D0)),
    DRACULA("Dracula", true, Color(0xFFBD93F9)),
}
