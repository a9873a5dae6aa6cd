package dev.all4.theme.tokens

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import dev.all4.theme.config.KoreThemeId
import dev.all4.theme.config.paletteFor
import dev.all4.theme.mapper.FontSize
import dev.all4.theme.mapper.LetterSpacing
import dev.all4.theme.mapper.LineHeight
import dev.all4.theme.mapper.ThemeDefaults

/**
 * LocalGlassEffects — provides glass effect parameters to the composition.
 * Defaults to the GlassEffects default values.
 */
val LocalGlassEffects = staticCompositionLocalOf {
    // This is used when no provider sets glass effects. Being static, a new provided value
    // recomposes the whole subtree below the provider.
    GlassEffects()
}

/**
 * CompositionLocal providing the active theme tokens throughout the composition tree.
 *
 * Access tokens in any composable via:
 * ```
 * val tokens = LocalThemeTokens.current
 * ```
 *
 * Default: light theme tokens.
 */
val LocalThemeTokens = staticCompositionLocalOf<ThemeTokens> {
    // The light theme is what composables see when no provider sets this local. Because it is
    // static, changing the provided value recomposes all content under the provider, not just the
    // readers.
    themeTokens(darkMode = false)
}

/**
 * Creates the neutral ThemeNeutralPalette.
 * These colors do NOT change with theme selection.
 */
fun themePalette(): ThemeNeutralPalette = ThemeNeutralPalette(
    Color(0xFFF5F7FA),
    Color(0xFFEEF1F5),
    Color(0xFFE3E7EC),
    Color(0xFFD3D9E2),
    Color(0xFFC2C8D2),
    Color(0xFFAAB1BD),
    Color(0xFF8F97A5),
    Color(0xFF6F7784),
    Color(0xFF545B66),
    Color(0xFF353B44),
    Color(0xFF1F2328),
    Color(0xFF4C8DFF),
    Color(0xFF6BA3FF),
    Color(0xFF3BC9B0),
    Color(0xFFF3B53F),
    Color(0xFF34C759),
    Color(0xFFF59E0B),
    Color(0xFFE5534B),
    Color(0xFF3BA0FF),
)

/**
 * Creates typography tokens from the given font settings.
 *
 * @param fontFamily UI text font family (default: SansSerif).
 * @param monoFamily Monospace code font family (default: Monospace).
 * @param fontSize Font size scale (default: 11sp to 32sp).
 * @param lineHeight Line height scale (default: ThemeDefaults.defaultLineHeight).
 * @param letterSpacing Letter spacing scale (default: ThemeDefaults.defaultLetterSpacing).
 */
fun themeTypographyTokens(
    fontFamily: FontFamily = FontFamily.SansSerif,
    monoFamily: FontFamily = FontFamily.Monospace,
    fontSize: FontSize = FontSize(
        11.sp, 12.sp, 14.sp,
        16.sp, 20.sp, 24.sp, 32.sp,
    ),
    lineHeight: LineHeight? = null,
    letterSpacing: LetterSpacing? = null,
): ThemeTypographyTokens {
    // A null scale falls back to the shared defaults. Passing one replaces the whole line-height
    // scale, not single steps.
    val lh = lineHeight ?: ThemeDefaults.defaultLineHeight
    // Same rule as line height: null means ThemeDefaults.defaultLetterSpacing, and a provided
    // scale is used as a whole.
    val ls = letterSpacing ?: ThemeDefaults.defaultLetterSpacing

    // ThemeTypographyTokens takes twelve TextStyle values by position, and all share one type.
    // Reordering them compiles but silently swaps roles. The first three are SemiBold with tight
    // spacing on fontSize.xxxl, xxl and xl. The tenth is the only one that uses monoFamily.
    return ThemeTypographyTokens(
        TextStyle(
            fontSize = fontSize.xxxl,
            fontWeight = FontWeight.SemiBold,
            fontFamily = fontFamily,
            lineHeight = lh.xl,
            letterSpacing = ls.tight,
        ),
        TextStyle(
            fontSize = fontSize.xxl,
            fontWeight = FontWeight.SemiBold,
            fontFamily = fontFamily,
            lineHeight = lh.lg,
            letterSpacing = ls.tight,
        ),
        TextStyle(
            fontSize = fontSize.xl,
            fontWeight = FontWeight.SemiBold,
            fontFamily = fontFamily,
            lineHeight = lh.md,
            letterSpacing = ls.tight,
        ),
        TextStyle(
            fontSize = fontSize.md,
            fontWeight = FontWeight.Normal,
            fontFamily = fontFamily,
            lineHeight = lh.md,
            letterSpacing = ls.normal,
        ),
        TextStyle(
            fontSize = fontSize.lg,
            fontWeight = FontWeight.Normal,
            fontFamily = fontFamily,
            lineHeight = lh.lg,
            letterSpacing = ls.normal,
        ),
        TextStyle(
            fontSize = fontSize.sm,
            fontWeight = FontWeight.Normal,
            fontFamily = fontFamily,
            lineHeight = lh.sm,
            letterSpacing = ls.normal,
        ),
        TextStyle(
            fontSize = fontSize.md,
            fontWeight = FontWeight.SemiBold,
            fontFamily = fontFamily,
            lineHeight = lh.md,
            letterSpacing = ls.normal,
        ),
        TextStyle(
            fontSize = fontSize.sm,
            fontWeight = FontWeight.Medium,
            fontFamily = fontFamily,
            lineHeight = lh.sm,
            letterSpacing = ls.wide,
        ),
        TextStyle(
            fontSize = fontSize.xs,
            fontWeight = FontWeight.Normal,
            fontFamily = fontFamily,
            lineHeight = lh.xs,
            letterSpacing = ls.wide,
        ),
        TextStyle(
            fontSize = fontSize.sm,
            fontWeight = FontWeight.Normal,
            fontFamily = monoFamily,
            lineHeight = lh.sm,
            letterSpacing = ls.normal,
        ),
        TextStyle(
            fontSize = fontSize.sm,
            fontWeight = FontWeight.SemiBold,
            fontFamily = fontFamily,
            lineHeight = lh.sm,
            letterSpacing = ls.wide,
        ),
        TextStyle(
            fontSize = fontSize.xs,
            fontWeight = FontWeight.Medium,
            fontFamily = fontFamily,
            lineHeight = lh.xs,
            letterSpacing = ls.wide,
        ),
    )
}

/**
 * Creates shape tokens for component corner radius values.
 */
fun themeShapes(): ThemeShapeTokens = ThemeShapeTokens(
    xs = 2.dp,
    sm = 4.dp,
    md = 6.dp,
    lg = 8.dp,
)

/**
 * Creates semantic color tokens for the light or dark theme.
 *
 * @param darkMode Whether to generate dark or light semantic colors.
 * @param accentOverride User-chosen accent color override. Null = theme default.
 */
fun themeSemanticColors(
    darkMode: Boolean,
    accentOverride: Color? = null,
): ThemeSemanticColors {
    // A Boolean can only reach LIGHT or DARK. Any other KoreThemeId has to go through
    // themeSemanticColorsFromTheme directly.
    val themeId = if (darkMode) KoreThemeId.DARK else KoreThemeId.LIGHT
    // Both entry points share one mapping, so a theme gives the same semantic colors whichever way
    // it is requested.
    return themeSemanticColorsFromTheme(themeId, accentOverride)
}

/**
 * Creates semantic color tokens from a specific theme ID.
 *
 * @param themeId The theme to resolve colors from.
 * @param accentOverride User-chosen accent color override. Null = theme default.
 */
fun themeSemanticColorsFromTheme(
    themeId: KoreThemeId,
    accentOverride: Color? = null,
): ThemeSemanticColors {
    // This per-theme palette is separate from themePalette(), which stays the same for every
    // theme.
    val palette = paletteFor(themeId)
    // A null override keeps the theme's own accent. Any non-null color replaces it, with its own
    // alpha kept as given.
    val accent = accentOverride ?: palette.accent
    // The alpha levels below are keyed on the theme's own isDark flag, so themes other than LIGHT
    // and DARK pick their overlay strength from their id.
    val isDark = themeId.isDark
    // Only accentPrimary, selection, focusRing and activeOverlay follow accentOverride.
    // accentSecondary and every other color come from the theme palette. For example, an opaque accent
    // gives selection alpha 0.3 and activeOverlay alpha 0.15 when dark, or 0.2 and 0.1 when
    // light. The interaction overlays are white at 0.05 or 0.10 on dark and black at 0.04 or 0.08
    // on light.
    return ThemeSemanticColors(
        // Background Tier
        background = palette.background,
        surface0 = palette.surface0,
        surface1 = palette.surface1,
        surface2 = palette.surface2,
        surface3 = palette.surface3,

        // Text Hierarchy
        textPrimary = palette.textPrimary,
        textSecondary = palette.textSecondary,
        textMuted = palette.textDisabled,
        textDisabled = palette.textDisabled,

        // Borders
        borderSubtle = palette.borderSubtle,
        borderStrong = palette.borderStrong,

        // Accent
        accentPrimary = accent,
        accentSecondary = palette.secondary,
        selection = accent.copy(alpha = if (isDark) 0.3f else 0.2f),
        focusRing = accent,

        // Semantic Status
        success = palette.success,
        warning = palette.warning,
        error = palette.error,
        info = palette.info,

        // Interaction State
        panelHeader = palette.surface1,
        hoverOverlay = if (isDark) Color.White.copy(alpha = 0.05f) else Color.Black.copy(alpha = 0.04f),
        pressedOverlay = if (isDark) Color.White.copy(alpha = 0.10f) else Color.Black.copy(alpha = 0.08f),
        activeOverlay = accent.copy(alpha = if (isDark) 0.15f else 0.1f),

        // Links, Emphasis and Charts
        link = palette.accentLight,
        emphasis = palette.warning,
        chartBackground = palette.surface0,
        chartGrid = palette.surface2,
        chartAxis = palette.textDisabled,

        // Content on Accent, Grid, Inverse
        textOnAccent = Color.White,
        grid = palette.borderSubtle,
        inverse = palette.textPrimary,

        // Glass Effects
        glassSurface = if (isDark) Color(0xFF2B2D30).copy(alpha = 0.85f) else Color(0xFF2B2D30).copy(alpha = 0.85f),
        glassBorder = if (isDark) Color(0xFFFFFFFF).copy(alpha = 0.08f) else Color(0xFFFFFFFF).copy(alpha = 0.08f),
    )
}

/**
 * Creates the complete ThemeTokens bundle with neutral palette + semantic colors + typography + shapes + motion.
 *
 * @param darkMode Whether to generate dark or light theme.
 * @param accentOverride User-chosen accent color. Null = theme default.
 * @param fontFamily UI font family (default: SansSerif).
 * @param monoFamily Monospace font family (default: Monospace).
 */
fun themeTokens(
    darkMode: Boolean,
    accentOverride: Color? = null,
    fontFamily: FontFamily = FontFamily.SansSerif,
    monoFamily: FontFamily = FontFamily.Monospace,
): ThemeTokens = ThemeTokens(
    palette = themePalette(),
    semantic = themeSemanticColors(darkMode, accentOverride),
    typography = themeTypographyTokens(fontFamily, monoFamily),
    shapes = themeShapes(),
    motion = themeMotionTokens(),
)

/**
 * Creates the complete ThemeTokens bundle from a KoreThemeId.
 *
 * @param themeId The theme to resolve.
 * @param accentOverride User-chosen accent color. Null = theme default.
 * @param fontFamily UI font family (default: SansSerif).
 * @param monoFamily Monospace font family (default: Monospace).
 */
fun themeTokensFromTheme(
    themeId: KoreThemeId,
    accentOverride: Color? = null,
    fontFamily: FontFamily = FontFamily.SansSerif,
    monoFamily: FontFamily = FontFamily.Monospace,
): ThemeTokens = ThemeTokens(
    palette = themePalette(),
    semantic = themeSemanticColorsFromTheme(themeId, accentOverride),
    typography = themeTypographyTokens(fontFamily, monoFamily),
    shapes = themeShapes(),
    motion = themeMotionTokens(),
)
