package dev.all4.theme.tokens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Semantic color tokens - theme-aware access
 *
 * **Usage:**
 * ```kotlin
 * Surface(color = ThemeColors.surface) { }
 * Text(color = ThemeColors.textPrimary)
 * ```
 *
 * ThemeColors provides @Composable accessors that follow the active theme.
 */
object ThemeColors {
    // For CompositionLocal access patterns
    @Composable
    private fun colors(): ThemeSemanticColors {
        // Reading LocalThemeTokens.current inside composition subscribes the caller to it, so
        // every composable that uses a ThemeColors getter recomposes when the provided tokens
        // change. These getters can only be called from composable code. Each getter reads the
        // local again on every call.
        return LocalThemeTokens.current.colors
    }

    // ========================================================================
    // Surface Colors - Background layers
    // ========================================================================

    @get:Composable
    val background: Color
        get() = colors().background

    /**
     * surface0 also backs the surface alias, so a change to surface0 changes surface too.
     */
    @get:Composable
    val surface0: Color
        get() = colors().surface0

    @get:Composable
    val surface1: Color
        get() = colors().surface1

    @get:Composable
    val surface2: Color
        get() = colors().surface2

    @get:Composable
    val surface3: Color
        get() = colors().surface3

    // ========================================================================
    // Text Colors
    // ========================================================================

    @get:Composable
    val textPrimary: Color
        get() = colors().textPrimary

    @get:Composable
    val textSecondary: Color
        get() = colors().textSecondary

    @get:Composable
    val textMuted: Color
        get() = colors().textMuted

    @get:Composable
    val textDisabled: Color
        get() = colors().textDisabled

    // ========================================================================
    // Border Colors
    // ========================================================================

    @get:Composable
    val borderSubtle: Color
        get() = colors().borderSubtle

    @get:Composable
    val borderStrong: Color
        get() = colors().borderStrong

    // ========================================================================
    // Accent/Semantic Colors
    // ========================================================================

    @get:Composable
    val accentPrimary: Color
        get() = colors().accentPrimary

    /**
     * accentSecondary has no content color of its own; onSecondary returns textOnAccent, the same
     * color as onPrimary.
     */
    @get:Composable
    val accentSecondary: Color
        get() = colors().accentSecondary

    /**
     * success, warning, error and info each back two derived tokens: a container tint at 15% alpha
     * (for example error.copy(alpha = 0.15f)) and an on* color that returns the base color
     * unchanged.
     */
    @get:Composable
    val success: Color
        get() = colors().success

    @get:Composable
    val warning: Color
        get() = colors().warning

    @get:Composable
    val error: Color
        get() = colors().error

    @get:Composable
    val info: Color
        get() = colors().info

    // ========================================================================
    // Interactive State Colors
    // ========================================================================

    @get:Composable
    val selection: Color
        get() = colors().selection

    /**
     * focusRing also backs borderFocus, so both always resolve to the same color.
     */
    @get:Composable
    val focusRing: Color
        get() = colors().focusRing

    @get:Composable
    val hoverOverlay: Color
        get() = colors().hoverOverlay

    @get:Composable
    val pressedOverlay: Color
        get() = colors().pressedOverlay

    @get:Composable
    val activeOverlay: Color
        get() = colors().activeOverlay

    // ========================================================================
    // Special Colors
    // ========================================================================

    @get:Composable
    val panelHeader: Color
        get() = colors().panelHeader

    @get:Composable
    val link: Color
        get() = colors().link

    @get:Composable
    val emphasis: Color
        get() = colors().emphasis

    // ========================================================================
    // Chart Colors
    // ========================================================================

    @get:Composable
    val chartBackground: Color
        get() = colors().chartBackground

    @get:Composable
    val chartGrid: Color
        get() = colors().chartGrid

    @get:Composable
    val chartAxis: Color
        get() = colors().chartAxis

    /**
     * grid is read separately from chartGrid, so the two can differ per theme.
     */
    @get:Composable
    val grid: Color
        get() = colors().grid

    @get:Composable
    val inverse: Color
        get() = colors().inverse

    // ========================================================================
    // Convenience Aliases - Short names for common use
    // ========================================================================

    /** Alias for accentPrimary */
    @get:Composable
    val accent: Color
        get() = accentPrimary

    /** Alias for surface0 */
    @get:Composable
    val surface: Color
        get() = surface0

    /** Alias for borderSubtle */
    @get:Composable
    val border: Color
        get() = borderSubtle

    // ========================================================================
    // Content Colors (use on accent colors)
    // ========================================================================

    /**
     * Use as text color on accent backgrounds
     */
    @get:Composable
    val onPrimary: Color
        get() = colors().textOnAccent

    /**
     * Use as text color on secondary backgrounds
     */
    @get:Composable
    val onSecondary: Color
        get() = colors().textOnAccent

    /** Same as textPrimary */
    @get:Composable
    val onSurface: Color
        get() = textPrimary

    /** Text color on accent backgrounds (e.g., button text) */
    @get:Composable
    val textOnAccent: Color
        get() = colors().textOnAccent

    /** Alias for focusRing - border color on focus */
    @get:Composable
    val borderFocus: Color
        get() = focusRing

    // ========================================================================
    // Semantic Container Colors (background tints for success/warning/error/info)
    // ========================================================================

    /** Container background for success states */
    @get:Composable
    val successContainer: Color
        get() = success.copy(alpha = 0.15f)

    /** Container background for warning states */
    @get:Composable
    val warningContainer: Color
        get() = warning.copy(alpha = 0.15f)

    /** Container background for error states */
    @get:Composable
    val errorContainer: Color
        get() = error.copy(alpha = 0.15f)

    /** Container background for info states */
    @get:Composable
    val infoContainer: Color
        get() = info.copy(alpha = 0.15f)

    /** Text/icon color on success backgrounds */
    @get:Composable
    val onSuccess: Color
        get() = success

    /** Text/icon color on warning backgrounds */
    @get:Composable
    val onWarning: Color
        get() = warning

    /** Text/icon color on error backgrounds */
    @get:Composable
    val onError: Color
        get() = error

    /** Text/icon color on info backgrounds */
    @get:Composable
    val onInfo: Color
        get() = info

    // ========================================================================
    // Data Visualization tokens
    // ========================================================================

    /**
     * Series color for data visualization, cycling through the theme's palette.
     *
     * Indices cycle modulo the palette size.
     * Use [dataSeries] to get the full list for iteration.
     *
     * @param index zero-based series index; wrapped via modulo, falling back to
     * [textPrimary] when the result is out of range.
     */
    @Composable
    fun dataSeries(index: Int): Color {
        // Series colors come from LocalDataVizPalette, not from the theme tokens, so they follow
        // whichever palette is provided at the call site.
        val palette = LocalDataVizPalette.current.series
        // With 8 colors, index 10 gives 10 % 8 = 2, the third color. An empty palette makes this a
        // division by zero, which throws ArithmeticException before the range check below runs.
        val safeIndex = index % palette.size
        // Kotlin's % keeps the sign of the dividend, so index -3 with 8 colors gives -3 and falls
        // back to textPrimary instead of wrapping. For a non-empty palette the upper bound always
        // holds, so only negative indices reach the fallback.
        return if (safeIndex >= 0 && safeIndex < palette.size) palette[safeIndex] else textPrimary
    }

    /**
     * Full list of data visualization series colors for the current theme.
     */
    @get:Composable
    val dataSeries: List<Color>
        get() = LocalDataVizPalette.current.series

    /**
     * Muted series colors for the current theme.
     */
    @get:Composable
    val dataSeriesMuted: List<Color>
        get() = LocalDataVizPalette.current.seriesMuted
}
