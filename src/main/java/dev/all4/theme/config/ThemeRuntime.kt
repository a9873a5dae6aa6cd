package dev.all4.theme.config

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

import dev.all4.theme.mapper.ComponentDimensions
import dev.all4.theme.mapper.ThemeData
import dev.all4.theme.mapper.ThemeDensity

/**
 * Facade for driving the theme system: theme selection, light/dark mode, density, font scale,
 * padding and corner-radius levels, plus the Compose reads of the current theme and component
 * dimensions. [ThemeManager] is the default implementation, exposed through [LocalThemeRuntime].
 */
interface ThemeRuntime {
    // ── runtime state ──
    val currentThemeId: KoreThemeId
    val isDark: Boolean
    val currentDensity: ThemeDensity
    val fontScale: FontScale
    val paddingLevel: Int
    val cornerRadiusLevel: Int

    // ── configuration ──
    fun setTheme(themeId: KoreThemeId)
    fun setThemeMode(isDark: Boolean)
    /**
     * Takes the mode as a parameter rather than reading isDark, so an id can be resolved for
     * either mode, not only the current one.
     */
    fun resolveThemeForMode(themeId: KoreThemeId, isDark: Boolean): KoreThemeId
    fun setDensity(density: ThemeDensity)
    fun setFontScale(scale: FontScale)
    fun setPaddingLevel(level: Int)
    fun increasePadding()
    fun decreasePadding()
    fun setCornerRadiusLevel(level: Int)
    fun increaseCornerRadius()
    fun decreaseCornerRadius()

    // ── derived / composable reads ──
    @get:Composable
    val paddingMultiplier: Float
    /**
     * Both multiplier getters are composable, so they can be read only during composition, unlike
     * the state values above.
     */
    @get:Composable
    val cornerRadiusMultiplier: Float
    @Composable fun currentTheme(): ThemeData
    @Composable fun currentComponents(): ComponentDimensions
    /**
     * Not composable, so unlike the multipliers and theme reads it can be read outside composition
     * too.
     */
    val isCompact: Boolean
}

/**
 * `CompositionLocal` holding the theme runtime. Defaults to the [ThemeManager] singleton,
 * so no provider is needed.
 */
val LocalThemeRuntime: ProvidableCompositionLocal<ThemeRuntime> = staticCompositionLocalOf<ThemeRuntime> { ThemeManager }
