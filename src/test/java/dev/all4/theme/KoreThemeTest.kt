/*
 * Checks how KoreTheme resolves colours and density. A fixed theme id reaches both MaterialTheme's
 * colour scheme and ThemeColors. An accent override beats the theme's own accent. With no id,
 * KoreTheme tracks ThemeManager and recomposes when it changes, and the density mode selects the
 * spacing set. ThemeManager is global state, so the @After hook puts it back to LIGHT after every
 * test.
 */
package dev.all4.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.v2.runComposeUiTest
import dev.all4.theme.config.DensityMode
import dev.all4.theme.config.KoreThemeId
import dev.all4.theme.config.LocalDensityMode
import dev.all4.theme.config.ThemeManager
import dev.all4.theme.tokens.ThemeColors
import dev.all4.theme.utils.CompactSpacing
import dev.all4.theme.utils.DefaultSpacing
import dev.all4.theme.utils.LocalSpacing
import dev.all4.theme.utils.SpacingValues
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

@OptIn(ExperimentalTestApi::class)
class KoreThemeTest {
    /**
     * Without this reset, a test that switches the runtime theme would leave that theme in place
     * for the tests that run after it.
     */
    @After
    fun resetRuntime() = ThemeManager.setTheme(KoreThemeId.LIGHT)

    @Test
    fun monokaiThemeReachesMaterialAndThemeColors() = runComposeUiTest {
        var primary = Color.Unspecified
        var accent = Color.Unspecified
        var background = Color.Unspecified
        setContent {
            KoreTheme(themeId = KoreThemeId.MONOKAI) {
                primary = MaterialTheme.colorScheme.primary
                accent = ThemeColors.accentPrimary
                background = MaterialTheme.colorScheme.background
            }
        }
        waitForIdle()
        assertEquals(Color(0xFFA6E22E), primary)
        assertEquals(Color(0xFFA6E22E), accent)
        assertEquals(Color(0xFF272822), background)
    }

    @Test
    fun accentOverrideReplacesTheThemeAccent() = runComposeUiTest {
        var accent = Color.Unspecified
        setContent {
            // The override must win over NORD's own accent in ThemeColors.accentPrimary.
            KoreTheme(themeId = KoreThemeId.NORD, accentOverride = Color.Red) {
                accent = ThemeColors.accentPrimary
            }
        }
        waitForIdle()
        assertEquals(Color.Red, accent)
    }

    @Test
    fun withoutThemeIdFollowsTheRuntimeAndRecomposes() = runComposeUiTest {
        // Setting LIGHT before composing makes the first expected background certain, whatever ran
        // before this test.
        ThemeManager.setTheme(KoreThemeId.LIGHT)
        var background = Color.Unspecified
        setContent {
            KoreTheme { background = ThemeColors.background }
        }
        waitForIdle()
        assertEquals(Color(0xFFF5F7FA), background)
        // The theme changes after composition has happened. The captured background only updates
        // if KoreTheme recomposes its content.
        ThemeManager.setTheme(KoreThemeId.DRACULA)
        waitForIdle()
        assertEquals(Color(0xFF282A36), background)
    }

    @Test
    fun densityModeChoosesSpacingAndIsProvidedAsPassed() = runComposeUiTest {
        var compactSpacing: SpacingValues? = null
        var nullSpacing: SpacingValues? = null
        // The value starts non-null, so assertNull proves that a null mode was really provided
        // rather than simply left unset.
        var nullMode: DensityMode? = DensityMode.Standard
        setContent {
            KoreTheme(densityMode = DensityMode.Compact) { compactSpacing = LocalSpacing.current }
            // A null density mode still gives DefaultSpacing, but LocalDensityMode is provided as
            // the null that was passed in.
            KoreTheme(densityMode = null) {
                nullSpacing = LocalSpacing.current
                nullMode = LocalDensityMode.current
            }
        }
        waitForIdle()
        assertEquals(CompactSpacing, compactSpacing)
        assertEquals(DefaultSpacing, nullSpacing)
        assertNull(nullMode)
    }
}
