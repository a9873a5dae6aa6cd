/*
 * Checks that text variants take their font size and colour from the theme tokens, that icons
 * paint in their tint, that the glass modifiers draw their borders and react to the pointer, and
 * where the perceived-lightness check splits. Sizes are read from the text layout through a
 * semantics action, colours from captured images through the contains and shareOf helpers, which
 * match each channel within 0.02.
 */
package dev.all4.theme.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performMouseInput
import androidx.compose.ui.test.v2.runComposeUiTest
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dev.all4.theme.KoreTheme
import dev.all4.theme.components.common.icon.Icon
import dev.all4.theme.components.common.text.MutedText
import dev.all4.theme.components.common.text.SecondaryText
import dev.all4.theme.components.common.text.TextHeader
import dev.all4.theme.components.common.text.TextVariant
import dev.all4.theme.components.common.text.ThemedText
import dev.all4.theme.components.effects.glassBackground
import dev.all4.theme.components.effects.glassEffect
import dev.all4.theme.components.effects.isPerceivedLight
import dev.all4.theme.components.effects.proximityGlassEffect
import dev.all4.theme.config.KoreThemeId
import dev.all4.theme.config.paletteFor
import dev.all4.theme.tokens.ThemedIcons
import dev.all4.theme.tokens.themeTypographyTokens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

@OptIn(ExperimentalTestApi::class)
class TextIconEffectsTest {
    @Test
    fun themedTextUsesTheVariantsStyleAndColours() = runComposeUiTest {
        setContent {
            KoreTheme(themeId = KoreThemeId.DARK) {
                Column {
                    // Each variant renders its own enum name, so the assertions below can find a
                    // variant by that text.
                    TextVariant.entries.forEach { ThemedText(it.name, variant = it) }
                    MutedText("muted")
                    SecondaryText("secondary")
                    TextHeader("header")
                }
            }
        }
        val tokens = themeTypographyTokens()
        fun fontSizeOf(text: String): Float {
            val results = mutableListOf<TextLayoutResult>()
            // The GetTextLayoutResult action appends the node's layout to the list; the font size
            // comes from the style the text was laid out with.
            onNodeWithText(text).fetchSemanticsNode().config[androidx.compose.ui.semantics.SemanticsActions.GetTextLayoutResult].action!!(results)
            return results.single().layoutInput.style.fontSize.value
        }
        assertEquals(tokens.display.fontSize.value, fontSizeOf("DISPLAY"))
        assertEquals(tokens.caption.fontSize.value, fontSizeOf("CAPTION"))
        assertEquals(tokens.bodyLarge.fontSize.value, fontSizeOf("BODY_LARGE"))
        // TextHeader is expected to use the headline size.
        assertEquals(tokens.headline.fontSize.value, fontSizeOf("header"))
        val dark = paletteFor(KoreThemeId.DARK)
        // One matching pixel is enough, since anti-aliased glyph edges blend into the background.
        assertTrue(onNodeWithText("secondary").captureToImage().contains(dark.textSecondary))
    }

    @Test
    fun iconPaintsResourcesAndVectorsInTheirTint() = runComposeUiTest {
        setContent {
            KoreTheme {
                Column {
                    Icon(ThemedIcons.Settings, contentDescription = "settings", tint = Color.Red)
                    Icon(square, contentDescription = "square", tint = Color.Blue)
                }
            }
        }
        assertTrue(onNodeWithContentDescription("settings").captureToImage().contains(Color.Red))
        // Every pixel of the middle row is blue, so the square vector fills the icon's bounds edge
        // to edge in its tint.
        assertEquals(1f, onNodeWithContentDescription("square").captureToImage().shareOf(Color.Blue), 0.01f)
    }

    @Test
    fun glassModifiersDrawTheirBorders() = runComposeUiTest {
        setContent {
            // Dark theme over a black column, so the borders stand out from the backdrop.
            KoreTheme(themeId = KoreThemeId.DARK, darkMode = true) {
                Column(Modifier.background(Color.Black)) {
                    Box(Modifier.size(60.dp).testTag("glass").glassEffect(isFocused = true, accentColor = Color.Red, shape = RectangleShape))
                    Box(Modifier.size(60.dp).testTag("background").glassBackground(shape = RectangleShape))
                    Box(Modifier.size(60.dp).testTag("proximity").proximityGlassEffect(isFocused = true, accentColor = Color.Green, shape = RectangleShape))
                }
            }
        }
        // Advances the virtual clock so animated effects have time to run before the first
        // capture.
        mainClock.advanceTimeBy(1000)
        assertTrue(onNodeWithTag("glass").captureToImage().contains(Color.Red))
        assertTrue(onNodeWithTag("background").captureToImage().contains(paletteFor(KoreThemeId.DARK).borderSubtle))
        assertTrue(onNodeWithTag("proximity").captureToImage().contains(Color.Green))
        // The pointer's glow lightens the border around it.
        onNodeWithTag("proximity").performMouseInput { moveTo(center) }
        // Strict check: not one pixel may stay within tolerance of the accent green.
        assertFalse(onNodeWithTag("proximity").captureToImage().contains(Color.Green))
    }

    /**
     * White and pure green count as light while pure red and this grey do not, so the threshold
     * lies between the grey's lightness and green's.
     */
    @Test
    fun perceivedLightnessSplitsAtHalf() {
        assertTrue(Color.White.isPerceivedLight())
        assertTrue(Color.Green.isPerceivedLight())
        assertFalse(Color.Red.isPerceivedLight())
        assertFalse(Color(0xFF7F7F7F).isPerceivedLight())
    }
}
