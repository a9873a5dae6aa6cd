package dev.all4.theme.mapper

import androidx.compose.ui.graphics.Color

/**
 * Palette section of a theme file as read: a colour the file leaves out stays null.
 */
internal data class PaletteJson(
    val primary: Color? = null,
    val secondary: Color? = null,
    val accent: Color? = null,
    val background: Color? = null,
    val surface: Color? = null,
    val surfaceVariant: Color? = null,
    val onPrimary: Color? = null,
    val onSecondary: Color? = null,
    val onSurface: Color? = null,
    val onBackground: Color? = null,
    val textPrimary: Color? = null,
    val textSecondary: Color? = null,
    val textMuted: Color? = null,
    val border: Color? = null,
    val borderFocus: Color? = null,
    val error: Color? = null,
    val errorContainer: Color? = null,
    val onError: Color? = null,
    val success: Color? = null,
    val successContainer: Color? = null,
    val onSuccess: Color? = null,
    val warning: Color? = null,
    val warningContainer: Color? = null,
    val onWarning: Color? = null,
    val info: Color? = null,
    val infoContainer: Color? = null,
    val onInfo: Color? = null,
)
