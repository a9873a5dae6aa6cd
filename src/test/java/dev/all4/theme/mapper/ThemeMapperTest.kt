/*
 * Checks that ThemeMapper builds a theme by layering a named JSON override over the theme-default
 * file. It also checks that unknown or unparsable names fall back to the
 * ThemeDefaults.defaultTheme instance, and that repeated loads return the same object. The
 * remaining tests cover the density-keyed default sets in ThemeDefaults and the class-path reader
 * loadResourceAsString. Only the merge test calls initialize() before loading; the other tests
 * call loadTheme directly.
 */
package dev.all4.theme.mapper

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ThemeMapperTest {
    @Test
    fun darkThemeIsMergedOverTheDefaultFile() {
        ThemeMapper.initialize()
        val dark = ThemeMapper.loadTheme("dark")
        assertEquals("Dark", dark.name)
        // Override colours win, #AARRGGBB keeps its alpha, missing ones come from theme-default.
        assertEquals(Color(0xFF1F2328), dark.palette.background)
        // Color(Long) puts alpha in the top byte, so this expectation fails if the parser reads
        // the eight digits in any order other than alpha first.
        assertEquals(Color(0x80E5534B), dark.palette.errorContainer)
        assertEquals(Color(0xFFD32F2F), dark.palette.error)
        // Sections the override leaves out come whole from theme-default.
        assertEquals(16.dp, dark.spacing.md)
        assertEquals(14.sp, dark.fontSize.md)
        // The negative first entry must come through the merge unchanged, along with the zero and
        // positive ones.
        assertEquals(LetterSpacing((-0.5).sp, 0.sp, 0.5.sp), dark.letterSpacing)
        // Another theme gives a different md font size, so the 14.sp above is not a value that
        // every theme shares.
        assertEquals(13.sp, ThemeMapper.loadTheme("monokai").fontSize.md)
        assertEquals("Default", ThemeMapper.loadTheme("default").name)
    }

    @Test
    fun unknownOrBrokenThemesFallBackToTheBuiltInDefaults() {
        // assertSame requires the fallback to be the one shared defaultTheme object, not a freshly
        // built copy, whether the file is missing or fails to parse.
        assertSame(ThemeDefaults.defaultTheme, ThemeMapper.loadTheme("no-such-theme"))
        assertSame(ThemeDefaults.defaultTheme, ThemeMapper.loadTheme("broken"))
    }

    @Test
    fun loadedThemesAreCached() {
        // Passes only if the second call returns the very object the first call built, which is
        // what the cache must give.
        assertSame(ThemeMapper.loadTheme("light"), ThemeMapper.loadTheme("light"))
    }

    @Test
    fun densityDefaultsPickTheirSet() {
        // Each density returns one of the whole named sets in ThemeDefaults: COMPACT spacing is
        // compactSpacing and DEFAULT font size is defaultFontSize.
        assertEquals(ThemeDefaults.compactSpacing, ThemeDefaults.spacingForDensity(ThemeDensity.COMPACT))
        assertEquals(ThemeDefaults.defaultFontSize, ThemeDefaults.fontSizeForDensity(ThemeDensity.DEFAULT))
        assertEquals(4.dp, ThemeDefaults.componentsForDensity(ThemeDensity.COMPACT).cardPadding)
    }

    @Test
    fun resourcesAreReadFromTheClassPath() {
        // theme-light.json must be on the test class path, and its text must contain the quoted
        // name Light.
        assertTrue(loadResourceAsString("theme/theme-light.json").contains("\"Light\""))
        // A missing resource is expected to raise IllegalArgumentException rather than return an
        // empty string or null.
        assertThrows(IllegalArgumentException::class.java) { loadResourceAsString("theme/none.json") }
    }
}
