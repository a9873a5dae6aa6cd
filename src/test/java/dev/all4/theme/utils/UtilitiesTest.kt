/*
 * Covers small utilities. These are window size classes taken from width breakpoints, and the
 * select helper that falls back to a smaller class's value. They also include modifier helpers
 * that return the receiver unchanged when their condition fails, the platform flags on this
 * target, and the spacing KoreTheme provides in compact density.
 */
package dev.all4.theme.utils

import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.v2.runComposeUiTest
import androidx.compose.ui.unit.dp
import dev.all4.theme.KoreTheme
import dev.all4.theme.config.DensityMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

@OptIn(ExperimentalTestApi::class)
class UtilitiesTest {
    @Test
    fun windowSizeClassesSplitAtTheBreakpointsAndSelectCascades() = runComposeUiTest {
        // Each breakpoint value itself falls in the larger class, while 599 and 839 stay in the
        // smaller one.
        val widths = listOf(0.dp, 599.dp, WindowBreakpoints.medium, 839.dp, WindowBreakpoints.expanded)
        val classes = widths.map(::calculateWindowSizeClass)
        assertEquals(
            listOf(WindowSizeClass.Compact, WindowSizeClass.Compact, WindowSizeClass.Medium, WindowSizeClass.Medium, WindowSizeClass.Expanded),
            classes,
        )
        val picked = mutableListOf<Int>()
        setContent {
            // With no expanded value given, Expanded takes the medium one, so the entries give 1,
            // 2, 2.
            WindowSizeClass.entries.forEach { picked += it.select(compact = 1, medium = 2) }
            // When all three values are given, Expanded takes its own.
            picked += WindowSizeClass.Expanded.select(compact = 1, medium = 2, expanded = 3)
        }
        waitForIdle()
        assertEquals(listOf(1, 2, 2, 3), picked)
    }

    @Test
    fun clickableNoRippleClicksAndModifierHelpersBranch() = runComposeUiTest {
        var clicks = 0
        setContent { Box(Modifier.size(40.dp).testTag("box").clickableNoRipple { clicks++ }) }
        onNodeWithTag("box").performClick()
        waitForIdle()
        assertEquals(1, clicks)
        val base = Modifier.size(1.dp)
        // Identity (===) shows that a false condition returns the very same Modifier, not a new
        // chain.
        assertTrue(base.conditional(false) { size(2.dp) } === base)
        // A non-null value runs the block, so a different Modifier comes back.
        assertFalse(base.ifNotNull(3.dp) { size(it) } === base)
    }

    @Test
    fun platformSpacingAndAnimationTokens() = runComposeUiTest {
        assertTrue(isMobile)
        assertFalse(isDesktop || isWeb)
        // normal() is expected to be a TweenSpec lasting AnimationDurations.normal; the cast fails
        // the test if any other spec type is returned.
        assertEquals(AnimationDurations.normal, (AnimationSpecs.normal<Float>() as TweenSpec).durationMillis)
        var compact: SpacingValues? = null
        // spacing is read inside KoreTheme, so it reflects the density that KoreTheme provides.
        setContent { KoreTheme(densityMode = DensityMode.Compact) { compact = spacing } }
        waitForIdle()
        assertEquals(CompactSpacing, compact)
    }
}
