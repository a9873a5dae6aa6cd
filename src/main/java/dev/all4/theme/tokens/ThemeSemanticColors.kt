/*
 * Holds one theme's colors by role, from surfaces and text to status, overlays and charts, as a
 * single value; data-class copy derives variants by replacing chosen roles.
 */
package dev.all4.theme.tokens

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class ThemeSemanticColors(
    val background: Color,
    val surface0: Color,
    val surface1: Color,
    val surface2: Color,
    val surface3: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val textMuted: Color,
    val textDisabled: Color,
    val borderSubtle: Color,
    val borderStrong: Color,
    val accentPrimary: Color,
    val accentSecondary: Color,
    val selection: Color,
    val focusRing: Color,
    val success: Color,
    val warning: Color,
    val error: Color,
    val info: Color,
    val panelHeader: Color,
    val hoverOverlay: Color,
    val pressedOverlay: Color,
    val activeOverlay: Color,
    val link: Color,
    val emphasis: Color,
    val chartBackground: Color,
    val chartGrid: Color,
    val chartAxis: Color,
    val textOnAccent: Color,
    val grid: Color,
    val inverse: Color,
    val glassSurface: Color = Color(0xFF2B2D30).copy(alpha = 0.85f),
    val glassBorder: Color = Color(0xFFFFFFFF).copy(alpha = 0.08f)
)
