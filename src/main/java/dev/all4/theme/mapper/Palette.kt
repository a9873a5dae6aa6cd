package dev.all4.theme.mapper

import androidx.compose.ui.graphics.Color

/**
 * Resolved theme colours; every field is set, missing ones filled in by [ThemeMapper].
 */
data class Palette(
    val primary: Color,
    val secondary: Color,
    val accent: Color,
    val background: Color,
    val surface: Color,
    val surfaceVariant: Color,
    val onPrimary: Color,
    val onSecondary: Color,
    val onSurface: Color,
    val onBackground: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val textMuted: Color,
    val border: Color,
    val borderFocus: Color,
    val error: Color,
    val errorContainer: Color,
    val onError: Color,
    val success: Color,
    val successContainer: Color,
    val onSuccess: Color,
    val warning: Color,
    val warningContainer: Color,
    val onWarning: Color,
    val info: Color,
    val infoContainer: Color,
    val onInfo: Color,
)
