/*
 * Drives ThemeControlPanel by clicking its buttons and checks both ThemeManager's state and values
 * read inside KoreTheme during composition: background colour, corner radius and text height.
 * ThemeManager is shared process state, so the @After hook restores the defaults for later tests.
 */
package dev.all4.theme.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.v2.runComposeUiTest
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dev.all4.theme.KoreTheme
import dev.all4.theme.components.composite.control.ThemeControlPanel
import dev.all4.theme.config.FontScale
import dev.all4.theme.config.KoreThemeId
import dev.all4.theme.config.ThemeManager
import dev.all4.theme.tokens.LocalThemeTokens
import dev.all4.theme.tokens.ThemeDimensions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

@OptIn(ExperimentalTestApi::class)
class ThemeControlPanelTest {
    @After
    fun reset() {
        ThemeManager.setTheme(KoreThemeId.LIGHT)
        ThemeManager.setFontScale(FontScale.MEDIUM)
        ThemeManager.setPaddingLevel(2)
        ThemeManager.setCornerRadiusLevel(2)
    }

    @Test
    fun panelDrivesTheRuntimeAndTheThemedContent() = runComposeUiTest {
        ThemeManager.setTheme(KoreThemeId.LIGHT)
        var background = Color.Unspecified
        var cornerMd = Dp.Unspecified
        var tokenMd = Dp.Unspecified
        setContent {
            KoreTheme {
                // Reassigned on every recomposition, so after waitForIdle these hold the current
                // theme's values.
                background = MaterialTheme.colorScheme.background
                cornerMd = ThemeDimensions.CornerRadius.md
                tokenMd = LocalThemeTokens.current.shapes.md
                Column {
                    ThemeControlPanel()
                    Text("Sample text")
                }
            }
        }
        // Height in pixels of the sample text node, used to compare font scales.
        fun sampleHeight() = onNodeWithText("Sample text").fetchSemanticsNode().size.height
        val mediumHeight = sampleHeight()
        // The clickable nodes, in order: four theme swatches, three font-scale buttons, then
        // padding −/+ and corner −/+.
        val clickables = onAllNodes(hasClickAction())
        clickables[1].performClick()
        waitForIdle()
        assertEquals(KoreThemeId.DARK, ThemeManager.currentThemeId)
        assertEquals(Color(0xFF1F2328), background)

        // Three buttons are labelled A; index 2 selects LARGE and index 0 a smaller scale.
        onAllNodesWithText("A")[2].performClick()
        waitForIdle()
        assertEquals(FontScale.LARGE, ThemeManager.fontScale)
        assertTrue(sampleHeight() > mediumHeight)
        onAllNodesWithText("A")[0].performClick()
        waitForIdle()
        assertTrue(sampleHeight() < mediumHeight)

        // Index 0 of the + buttons is padding; four presses end at 5, the cap.
        repeat(4) { onAllNodes(hasText("+"))[0].performClick(); waitForIdle() }
        assertEquals(5, ThemeManager.paddingLevel)
        repeat(3) { onAllNodesWithText("\u2212")[1].performClick(); waitForIdle() }
        assertEquals(1, ThemeManager.cornerRadiusLevel)
        assertEquals(0.dp, cornerMd)
        // Four presses up end at level 5, whose corner multiplier of 2 doubles the base token.
        repeat(4) { onAllNodes(hasText("+"))[1].performClick(); waitForIdle() }
        assertEquals(tokenMd * 2, cornerMd)
    }
}
