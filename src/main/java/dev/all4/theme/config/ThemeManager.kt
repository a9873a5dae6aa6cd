package dev.all4.theme.config

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import dev.all4.theme.mapper.ComponentDimensions
import dev.all4.theme.mapper.ThemeData
import dev.all4.theme.mapper.ThemeDefaults
import dev.all4.theme.mapper.ThemeDensity
import dev.all4.theme.mapper.ThemeMapper

/**
 * Singleton object that manages the active application theme.
 *
 * [currentThemeId] drives the [currentPalette] via [paletteFor].
 */
object ThemeManager : ThemeRuntime {

    /**
     * Snapshot state, so composables that read these getters recompose when a setter writes a new
     * value.
     */
    private var _currentThemeId by mutableStateOf(KoreThemeId.LIGHT)
    private var _currentDensity by mutableStateOf(ThemeDensity.DEFAULT)
    private var _themeData by mutableStateOf<ThemeData?>(null)
    private var _fontScale by mutableStateOf(FontScale.MEDIUM)
    /**
     * Starts at level 2 (0.75x padding), one step below the level-3 baseline; the corner radius
     * starts at 0.5x for the same reason.
     */
    private var _paddingLevel by mutableStateOf(2)  // 1..5
    private var _cornerRadiusLevel by mutableStateOf(2)  // 1..5

    /** Currently active theme identifier (observable). */
    override val currentThemeId: KoreThemeId
        get() = _currentThemeId

    /** Semantic palette for the currently active theme. Fully observable via Compose snapshot. */
    val currentPalette: ThemePalette
        get() = paletteFor(_currentThemeId)

    /** Returns true when the current theme is a dark variant. */
    override val isDark: Boolean
        get() = _currentThemeId.isDark

    /** The currently active density. */
    override val currentDensity: ThemeDensity
        get() = _currentDensity

    /** Current font scale setting (observable). */
    override val fontScale: FontScale
        get() = _fontScale

    /** Current padding level (1-5, observable). */
    override val paddingLevel: Int
        get() = _paddingLevel

    /** Current corner radius level (1-5, observable). */
    override val cornerRadiusLevel: Int
        get() = _cornerRadiusLevel

    /** Switch to a different theme by ID. */
    override fun setTheme(themeId: KoreThemeId) {
        _currentThemeId = themeId
        // Theme data is keyed only by mode, so every accent variant in the same mode loads the
        // same "dark" or "light" data.
        _themeData = ThemeMapper.loadTheme(if (themeId.isDark) "dark" else "light")
    }

    /** Switch between light and dark while preserving the active accent color when possible. */
    override fun setThemeMode(isDark: Boolean) {
        setTheme(resolveThemeForMode(_currentThemeId, isDark))
    }

    /**
     * Resolves the requested mode to the best available theme variant.
     *
     * A theme with the same accent color in the requested mode wins. Otherwise,
     * falls back to the base light/dark theme.
     */
    override fun resolveThemeForMode(themeId: KoreThemeId, isDark: Boolean): KoreThemeId {
        // Same mode returns the id unchanged, so an accent theme survives a no-op mode switch.
        if (themeId.isDark == isDark) return themeId
        // Matches are taken in enum declaration order, so the first entry with the same accent and
        // requested mode wins.
        return KoreThemeId.entries.firstOrNull { candidate ->
            candidate.accentColor == themeId.accentColor && candidate.isDark == isDark
        } ?: if (isDark) KoreThemeId.DARK else KoreThemeId.LIGHT
    }

    /** Switch the theme density. */
    override fun setDensity(density: ThemeDensity) {
        _currentDensity = density
    }

    /** Set the font scale setting. */
    override fun setFontScale(scale: FontScale) {
        _fontScale = scale
    }

    /** Set the padding/touch-area level (1-5). */
    override fun setPaddingLevel(level: Int) {
        // Out-of-range input is clamped, e.g. 0 becomes 1 and 9 becomes 5.
        _paddingLevel = level.coerceIn(1, 5)
    }

    /** Increase padding by one level (max 5). */
    override fun increasePadding() {
        _paddingLevel = (_paddingLevel + 1).coerceAtMost(5)
    }

    /** Decrease padding by one level (min 1). */
    override fun decreasePadding() {
        _paddingLevel = (_paddingLevel - 1).coerceAtLeast(1)
    }

    /** Set the corner radius level (1-5). */
    override fun setCornerRadiusLevel(level: Int) {
        _cornerRadiusLevel = level.coerceIn(1, 5)
    }

    /** Increase corner radius by one level (max 5). */
    override fun increaseCornerRadius() {
        _cornerRadiusLevel = (_cornerRadiusLevel + 1).coerceAtMost(5)
    }

    /** Decrease corner radius by one level (min 1). */
    override fun decreaseCornerRadius() {
        _cornerRadiusLevel = (_cornerRadiusLevel - 1).coerceAtLeast(1)
    }

    /**
     * Returns the padding multiplier for the current padding level.
     *
     * - Level 1: 0.5x
     * - Level 2: 0.75x
     * - Level 3: 1.0x - baseline
     * - Level 4: 1.25x
     * - Level 5: 1.5x
     */
    @get:Composable
    override val paddingMultiplier: Float
        // The setters keep the level in 1..5; any other value falls back to the 1.0x baseline.
        get() = when (_paddingLevel) {
            1 -> 0.5f
            2 -> 0.75f
            3 -> 1.0f  // baseline
            4 -> 1.25f
            5 -> 1.5f
            else -> 1.0f
        }

    /**
     * Returns the corner radius multiplier for the current corner radius level.
     *
     * - Level 1: 0x - No rounded corners
     * - Level 2: 0.5x
     * - Level 3: 1.0x - baseline
     * - Level 4: 1.5x
     * - Level 5: 2.0x
     */
    @get:Composable
    override val cornerRadiusMultiplier: Float
        get() = when (_cornerRadiusLevel) {
            1 -> 0f      // no rounded corners
            2 -> 0.5f
            3 -> 1.0f    // baseline
            4 -> 1.5f
            5 -> 2.0f
            else -> 1.0f
        }

    /** Current theme data, loading the light theme (or the defaults) when none is set yet. */
    @Composable
    override fun currentTheme(): ThemeData {
        // A null here means no theme has loaded yet, or the last load produced null; this also
        // switches the id to LIGHT.
        var data = _themeData
        if (data == null) {
            setTheme(KoreThemeId.LIGHT)
            // Falls back to the built-in defaults when loading the light theme still yields null.
            data = _themeData ?: ThemeDefaults.defaultTheme
        }
        return data
    }

    /** Get component dimensions for current density. */
    @Composable
    override fun currentComponents(): ComponentDimensions {
        // Dimensions depend only on density, not on the theme or levels.
        return ThemeDefaults.componentsForDensity(_currentDensity)
    }

    /** Check if current density is compact. */
    override val isCompact: Boolean
        get() = _currentDensity == ThemeDensity.COMPACT
}
