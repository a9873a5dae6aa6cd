/*
 * Builds a Material 3 theme from token sets chosen by a theme id and wraps content in it.
 * KoreTheme resolves the id, builds or reuses the tokens, and picks spacing from the density mode.
 * It then provides the theme's composition locals, including a font-scaled density. Inside that
 * scope it converts the tokens' colors, typography and shapes into Material objects and passes
 * them to MaterialTheme. As a result, content can read both the custom locals and MaterialTheme.
 */
package dev.all4.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import dev.all4.theme.config.LocalDensityMode
import dev.all4.theme.config.DensityMode
import dev.all4.theme.config.KoreThemeId
import dev.all4.theme.config.ThemeManager
import dev.all4.theme.config.ThemeRuntime
import dev.all4.theme.config.LocalThemeRuntime
import dev.all4.theme.tokens.GlassEffects
import dev.all4.theme.tokens.LocalDataVizPalette
import dev.all4.theme.tokens.LocalGlassEffects
import dev.all4.theme.utils.LocalSpacing
import dev.all4.theme.tokens.LocalThemeTokens
import dev.all4.theme.tokens.ThemeSemanticColors
import dev.all4.theme.tokens.ThemeShapeTokens
import dev.all4.theme.tokens.ThemeTokens
import dev.all4.theme.tokens.ThemeTypographyTokens
import dev.all4.theme.tokens.defaultDataVizPalette
import dev.all4.theme.tokens.themeTokensFromTheme
import dev.all4.theme.utils.CompactSpacing
import dev.all4.theme.utils.DefaultSpacing

/** KORĒ theme entry. **Mode** follows [darkMode]; **identity** is [themeId] if set,
 * otherwise the current theme id of [themeRuntime]. */
@Composable
fun KoreTheme(
  darkMode: Boolean = isSystemInDarkTheme(),
  densityMode: DensityMode? = DensityMode.Standard,
  accentOverride: Color? = null,
  themeRuntime: ThemeRuntime = ThemeManager,
  themeId: KoreThemeId? = null,
  content: @Composable () -> Unit,
) {
  // An explicit themeId always wins, and the runtime's current id is only the fallback.
  val effectiveThemeId = themeId ?: themeRuntime.currentThemeId
  // darkMode is not a key because light or dark is applied later, in toMaterialColorScheme, so
  // toggling mode reuses the same tokens.
  val themeTokens = remember(effectiveThemeId, accentOverride) {
    themeTokensFromTheme(effectiveThemeId, accentOverride)
  }
  // Only Compact selects CompactSpacing, so Standard and null both get DefaultSpacing, while
  // LocalDensityMode still receives the raw value, null included.
  val spacing = if (densityMode == DensityMode.Compact) CompactSpacing else DefaultSpacing
  // Text inside is sized by the runtime's font scale on top of the platform's own.
  val density = LocalDensity.current

  // The data-viz palette and GlassEffects are built fresh on each recomposition here. A minimum
  // interactive size of 0.dp stops Material components from padding themselves up to the usual
  // touch target. The new Density keeps pixel density and multiplies only font scale, for example
  // a platform scale of 1.15 times a multiplier of 1.3 gives about 1.5.
  CompositionLocalProvider(
    LocalSpacing provides spacing,
    LocalDensityMode provides densityMode,
    LocalThemeRuntime provides themeRuntime,
    LocalDataVizPalette provides defaultDataVizPalette(),
    LocalThemeTokens provides themeTokens,
    LocalGlassEffects provides GlassEffects(),
    LocalMinimumInteractiveComponentSize provides 0.dp,
    LocalDensity provides Density(density.density, density.fontScale * themeRuntime.fontScale.multiplier),
  ) {
    // These conversions are not remembered and rerun whenever this block recomposes.
    val colorScheme = themeTokens.colors.toMaterialColorScheme(darkMode)
    val typography = themeTokens.typography.toMaterialTypography()
    val shapes = themeTokens.shapes.toMaterialShapes()
    // content runs inside both the locals above and this MaterialTheme.
    MaterialTheme(
      colorScheme = colorScheme,
      shapes = shapes,
      typography = typography,
      content = content,
    )
  }
}

/**
 * Maps the semantic colors onto the M3 color scheme. Slots not surfaced by [ThemeSemanticColors]
 * keep the M3 defaults.
 */
private fun ThemeSemanticColors.toMaterialColorScheme(darkMode: Boolean): ColorScheme {
  // Both branches pass identical mappings, so the branch only decides which base scheme fills the
  // slots left unset.
  return if (darkMode) {
    // Every on-color uses textPrimary, so text on primary, secondary, tertiary, error, background
    // and surface all share one color.
    darkColorScheme(
      primary = accentPrimary,
      onPrimary = textPrimary,
      secondary = accentSecondary,
      onSecondary = textPrimary,
      tertiary = emphasis,
      onTertiary = textPrimary,
      background = background,
      onBackground = textPrimary,
      surface = surface0,
      onSurface = textPrimary,
      surfaceVariant = surface1,
      onSurfaceVariant = textSecondary,
      error = error,
      onError = textPrimary,
      outline = borderStrong,
      outlineVariant = borderSubtle,
    )
  } else {
    lightColorScheme(
      primary = accentPrimary,
      onPrimary = textPrimary,
      secondary = accentSecondary,
      onSecondary = textPrimary,
      tertiary = emphasis,
      onTertiary = textPrimary,
      background = background,
      onBackground = textPrimary,
      surface = surface0,
      onSurface = textPrimary,
      surfaceVariant = surface1,
      onSurfaceVariant = textSecondary,
      error = error,
      onError = textPrimary,
      outline = borderStrong,
      outlineVariant = borderSubtle,
    )
  }
}

/**
 * Only these five styles are set, and all other Typography slots keep Material's defaults.
 */
private fun ThemeTypographyTokens.toMaterialTypography(): Typography = Typography(
  displayMedium = display,
  headlineSmall = headline,
  titleMedium = title,
  bodyMedium = body,
  labelMedium = label,
)

/**
 * Each token becomes one radius applied to all four corners, and extraLarge is left at Material's
 * default.
 */
private fun ThemeShapeTokens.toMaterialShapes(): Shapes = Shapes(
  extraSmall = RoundedCornerShape(xs),
  small = RoundedCornerShape(sm),
  medium = RoundedCornerShape(md),
  large = RoundedCornerShape(lg),
)
