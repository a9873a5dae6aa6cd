/*
 * Checks the token layer that KoreTheme provides. It covers colors, motion, fonts and typography
 * read inside a composition, and semantic colors built from a theme palette. It also covers
 * dimensions that follow the density mode, the padding level and DimensionOverrides. ThemeManager
 * and DimensionOverrides hold global state whose changes recompose the tree, so the dimension test
 * changes them partway through and reset() restores them after every test. Values are captured
 * into maps inside setContent and compared after waitForIdle.
 */
package dev.all4.theme.tokens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.v2.runComposeUiTest
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dev.all4.theme.KoreTheme
import dev.all4.theme.config.DensityMode
import dev.all4.theme.config.KoreThemeId
import dev.all4.theme.config.ThemeManager
import dev.all4.theme.config.paletteFor
import dev.all4.theme.mapper.ThemeDensity
import dev.all4.theme.utils.CompactSpacing
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

@OptIn(ExperimentalTestApi::class)
class TokensTest {
    @After
    fun reset() {
        DimensionOverrides.resetAll()
        ThemeManager.setDensity(ThemeDensity.DEFAULT)
        ThemeManager.setPaddingLevel(2)
    }

    @Test
    fun themeColorsAndTypographyReadTheProvidedTokens() = runComposeUiTest {
        val nord = paletteFor(KoreThemeId.NORD)
        val seen = mutableMapOf<String, Any>()
        var body: TextStyle? = null
        setContent {
            KoreTheme(themeId = KoreThemeId.NORD) {
                // Read inside KoreTheme, so these accessors return the tokens supplied for NORD.
                seen["surface"] = ThemeColors.surface
                seen["border"] = ThemeColors.border
                seen["errorContainer"] = ThemeColors.errorContainer
                seen["onSecondary"] = ThemeColors.onSecondary
                // Index 9 is expected to give series[1], so out-of-range indexes wrap around
                // instead of throwing.
                seen["series9"] = ThemeColors.dataSeries(9)
                // A negative index is expected to give textPrimary instead of a series colour.
                seen["seriesNegative"] = ThemeColors.dataSeries(-1)
                seen["textPrimary"] = ThemeColors.textPrimary
                seen["fastMs"] = ThemeMotion.fastMs()
                seen["normal"] = ThemeDimensions.Motion.normalMs
                seen["mono"] = ThemeFonts.mono()
                body = ThemeTypography.body
            }
        }
        waitForIdle()
        assertEquals(nord.surface0, seen["surface"])
        assertEquals(nord.borderSubtle, seen["border"])
        // errorContainer is the palette's error colour at 15% alpha rather than a palette entry of
        // its own.
        assertEquals(nord.error.copy(alpha = 0.15f), seen["errorContainer"])
        assertEquals(Color.White, seen["onSecondary"])
        assertEquals(defaultDataVizPalette().series[1], seen["series9"])
        assertEquals(seen["textPrimary"], seen["seriesNegative"])
        assertEquals(100, seen["fastMs"])
        assertEquals(150, seen["normal"])
        assertEquals(FontFamily.Monospace, seen["mono"])
        assertEquals(themeTypographyTokens().body, body)
        // Surrounding spaces are ignored, so " Mono " maps to Monospace; an unrecognised name
        // falls back to SansSerif.
        assertEquals(FontFamily.Monospace, ThemeFonts.resolveFamily(" Mono "))
        assertEquals(FontFamily.SansSerif, ThemeFonts.resolveFamily("fancy"))
    }

    @Test
    fun semanticColorsMapEveryPaletteRole() {
        val p = paletteFor(KoreThemeId.DRACULA)
        val c = themeSemanticColorsFromTheme(KoreThemeId.DRACULA)
        // textMuted and textDisabled both map to the palette's textDisabled; accentPrimary comes
        // from accent and accentSecondary from secondary.
        assertEquals(
            listOf(p.background, p.surface0, p.surface1, p.surface2, p.surface3, p.textPrimary, p.textSecondary,
                p.textDisabled, p.textDisabled, p.borderSubtle, p.borderStrong, p.accent, p.secondary,
                p.success, p.warning, p.error, p.info),
            listOf(c.background, c.surface0, c.surface1, c.surface2, c.surface3, c.textPrimary, c.textSecondary,
                c.textMuted, c.textDisabled, c.borderSubtle, c.borderStrong, c.accentPrimary, c.accentSecondary,
                c.success, c.warning, c.error, c.info),
        )
        assertEquals(p.accent.copy(alpha = 0.3f), c.selection)
        // The default hover overlay is white at 5% alpha.
        assertEquals(Color.White.copy(alpha = 0.05f), c.hoverOverlay)
        // The override reaches the accent roles only.
        val o = themeSemanticColorsFromTheme(KoreThemeId.DRACULA, accentOverride = Color.Green)
        // The override sets focusRing as well as accentPrimary, and activeOverlay is derived from
        // it at 15% alpha.
        assertEquals(listOf(Color.Green, Color.Green), listOf(o.accentPrimary, o.focusRing))
        assertEquals(Color.Green.copy(alpha = 0.15f), o.activeOverlay)
        assertEquals(p.secondary, o.accentSecondary)
        // The light mode takes the light overlays.
        assertEquals(Color.Black.copy(alpha = 0.08f), themeSemanticColors(darkMode = false).pressedOverlay)
        // darkMode true uses the DARK palette.
        assertEquals(paletteFor(KoreThemeId.DARK).background, themeTokens(darkMode = true).colors.background)
    }

    @Test
    fun everyPaletteCarriesItsThemesAccent() {
        // Each id's own accentColor must equal its palette's accent; the id name is the failure
        // message.
        KoreThemeId.entries.forEach { assertEquals(it.name, it.accentColor, paletteFor(it).accent) }
    }

    @Test
    fun dimensionsFollowDensityLevelsAndOverrides() = runComposeUiTest {
        val seen = mutableMapOf<String, Dp>()
        setContent {
            // Compact mode starts spacing at CompactSpacing, while component sizes stay on the
            // level-2 default profile until ThemeManager changes.
            KoreTheme(densityMode = DensityMode.Compact) {
                seen["md"] = ThemeDimensions.Spacing.md
                seen["cornerSm"] = ThemeDimensions.CornerRadius.sm
                seen["buttonPadding"] = ThemeDimensions.Components.buttonPaddingHorizontal
                seen["buttonHeight"] = ThemeDimensions.ComponentHeights.button
                seen["listRow"] = ThemeDimensions.Heights.listRowStacked
                seen["sidebar"] = ThemeDimensions.Navigation.sidebarWidthExpanded
                seen["elevation"] = ThemeDimensions.Elevation.lg
            }
        }
        waitForIdle()
        assertEquals(CompactSpacing.md, seen["md"])
        // The corner level starts at 2, which halves the shape token.
        assertEquals(themeShapes().sm * 0.5f, seen["cornerSm"])
        // Level 2 scales the 16.dp default profile by 0.75.
        assertEquals(12.dp, seen["buttonPadding"])
        assertEquals(36.dp, seen["buttonHeight"])
        assertEquals(34.dp, seen["listRow"])
        assertEquals(200.dp, seen["sidebar"])

        // Global changes through ThemeManager recompose the captured values without calling
        // setContent again.
        ThemeManager.setDensity(ThemeDensity.COMPACT)
        ThemeManager.setPaddingLevel(4)
        waitForIdle()
        assertEquals(10.dp, seen["buttonPadding"])
        assertEquals(28.dp, seen["buttonHeight"])
        assertEquals(24.dp, seen["listRow"])
        assertEquals(176.dp, seen["sidebar"])

        // Each override replaces only its own token, whatever density and level would give.
        DimensionOverrides.spacingMd = 40.dp
        DimensionOverrides.buttonPaddingHorizontal = 3.dp
        DimensionOverrides.heightsListRowStacked = 50.dp
        DimensionOverrides.elevationLg = 1.dp
        waitForIdle()
        assertEquals(listOf(40.dp, 3.dp, 50.dp, 1.dp), listOf(seen["md"], seen["buttonPadding"], seen["listRow"], seen["elevation"]))

        // Resetting returns to the COMPACT level-4 values set above, not to the values at the
        // start; elevation lg is 8.dp there.
        DimensionOverrides.resetAll()
        waitForIdle()
        // md is only checked to differ from the override, since its computed value is not pinned
        // here.
        assertNotEquals(40.dp, seen["md"])
        assertEquals(listOf(10.dp, 24.dp, 8.dp), listOf(seen["buttonPadding"], seen["listRow"], seen["elevation"]))
    }
}
