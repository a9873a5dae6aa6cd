/*
 * Checks ThemeManager through the ThemeRuntime interface: switching between light and dark mode,
 * clamping of the padding and corner levels, the multipliers derived from them, and how density,
 * font scale and theme show up in composed reads. Every test changes the one shared runtime, so
 * @After restores the defaults.
 */
package dev.all4.theme.config

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.v2.runComposeUiTest
import dev.all4.theme.mapper.ComponentDimensions
import dev.all4.theme.mapper.ThemeData
import dev.all4.theme.mapper.ThemeDefaults
import dev.all4.theme.mapper.ThemeDensity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

@OptIn(ExperimentalTestApi::class)
class ThemeManagerTest {
    private val runtime: ThemeRuntime = ThemeManager

    @After
    fun reset() {
        runtime.setTheme(KoreThemeId.LIGHT)
        runtime.setDensity(ThemeDensity.DEFAULT)
        runtime.setFontScale(FontScale.MEDIUM)
        runtime.setPaddingLevel(2)
        runtime.setCornerRadiusLevel(2)
    }

    @Test
    fun setThemeAndModeKeepTheAccentWhereTheOtherModeHasIt() {
        runtime.setTheme(KoreThemeId.LIGHT)
        runtime.setThemeMode(isDark = true)
        assertEquals(KoreThemeId.DARK, runtime.currentThemeId)
        assertTrue(runtime.isDark)

        runtime.setTheme(KoreThemeId.DRACULA)
        runtime.setThemeMode(isDark = false)
        assertEquals(KoreThemeId.LIGHT, runtime.currentThemeId)
        assertFalse(runtime.isDark)
    }

    @Test
    fun resolveThemeForModeKeepsAnIdAlreadyInThatMode() {
        // A theme already of the requested mode comes back unchanged.
        assertEquals(KoreThemeId.MONOKAI, runtime.resolveThemeForMode(KoreThemeId.MONOKAI, isDark = true))
        assertEquals(KoreThemeId.DARK, runtime.resolveThemeForMode(KoreThemeId.PASTEL, isDark = true))
    }

    @Test
    fun levelsClampToOneThroughFive() {
        runtime.setPaddingLevel(9)
        assertEquals(5, runtime.paddingLevel)
        runtime.increasePadding()
        assertEquals(5, runtime.paddingLevel)
        runtime.setCornerRadiusLevel(0)
        assertEquals(1, runtime.cornerRadiusLevel)
        runtime.decreaseCornerRadius()
        assertEquals(1, runtime.cornerRadiusLevel)
        // From the clamped ends, one step each way: corner 1 to 2, padding 5 to 4.
        runtime.increaseCornerRadius()
        runtime.decreasePadding()
        assertEquals(2, runtime.cornerRadiusLevel)
        assertEquals(4, runtime.paddingLevel)
    }

    @Test
    fun multipliersFollowTheLevels() = runComposeUiTest {
        var multipliers = 0f to 0f
        // Reads the multipliers during composition; waitForIdle after each level change lets this
        // recompose before the pair is recorded.
        setContent { multipliers = runtime.paddingMultiplier to runtime.cornerRadiusMultiplier }
        val seen = (1..5).map { level ->
            runtime.setPaddingLevel(level)
            runtime.setCornerRadiusLevel(level)
            waitForIdle()
            multipliers
        }
        // Padding is 0.5 plus 0.25 per level above 1, corner 0.5 per level above 1, so level 3
        // gives 1.0 for both.
        assertEquals(listOf(0.5f to 0f, 0.75f to 0.5f, 1.0f to 1.0f, 1.25f to 1.5f, 1.5f to 2.0f), seen)
    }

    @Test
    fun densityAndFontScaleChangeTheComposedReads() = runComposeUiTest {
        // Applied before setContent, so the first composition already reads compact density, large
        // font and NORD.
        runtime.setDensity(ThemeDensity.COMPACT)
        runtime.setFontScale(FontScale.LARGE)
        var components: ComponentDimensions? = null
        var theme: ThemeData? = null
        runtime.setTheme(KoreThemeId.NORD)
        setContent {
            components = runtime.currentComponents()
            theme = runtime.currentTheme()
        }
        waitForIdle()
        assertTrue(runtime.isCompact)
        assertEquals(FontScale.LARGE, runtime.fontScale)
        assertEquals(ThemeDefaults.compactComponents, components)
        assertEquals("Dark", theme?.name)
    }
}
