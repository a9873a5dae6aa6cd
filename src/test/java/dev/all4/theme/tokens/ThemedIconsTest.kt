/*
 * Checks the drawable resources behind ThemedIcons. It renders one icon to confirm it paints
 * visible pixels at its intrinsic size. It then confirms that the generated Res lists every
 * drawable, includes each ThemedIcons entry, and can read and locate each file. runBlocking is
 * needed because readBytes suspends.
 */
package dev.all4.theme.tokens

import androidx.compose.foundation.Image
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.v2.runComposeUiTest
import dev.all4.theme.generated.resources.Res
import dev.all4.theme.generated.resources.allDrawableResources
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.painterResource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

@OptIn(ExperimentalTestApi::class)
class ThemedIconsTest {
    @Test
    fun homeIconPaintsItsPlaceholder() = runComposeUiTest {
        setContent {
            // With no size modifier, the Image takes the painter's intrinsic size, which is what
            // the width check measures.
            Image(painterResource(ThemedIcons.Home), contentDescription = null, modifier = Modifier.testTag("home"))
        }
        val pixels = onNodeWithTag("home").captureToImage().toPixelMap()
        assertEquals(24, pixels.width)
        // Only the centre pixel is sampled; alpha above 0.9 shows the vector draws something
        // opaque there rather than nothing.
        assertTrue((pixels[pixels.width / 2, pixels.height / 2]).alpha > 0.9f)
    }

    @Test
    fun everyDrawableIsListedAndShipped() {
        // The total count of drawables; adding or removing one breaks this check until the number
        // is changed to match.
        assertEquals(30, Res.allDrawableResources.size)
        val all = listOf(
            ThemedIcons.Home, ThemedIcons.Button, ThemedIcons.Card, ThemedIcons.TextField, ThemedIcons.Typography,
            ThemedIcons.Scrollbars, ThemedIcons.Settings, ThemedIcons.Sensors, ThemedIcons.General,
            ThemedIcons.Navigation, ThemedIcons.Icons, ThemedIcons.Network, ThemedIcons.Diagram, ThemedIcons.Sample,
            ThemedIcons.Input, ThemedIcons.Feedback, ThemedIcons.Layout, ThemedIcons.Container, ThemedIcons.Console,
            ThemedIcons.Menu, ThemedIcons.ChevronLeft,
        )
        assertTrue(Res.allDrawableResources.values.containsAll(all))
        // Each key is a file name without extension; the file read as drawable/<name>.xml must
        // contain a vector element.
        Res.allDrawableResources.keys.forEach { name ->
            val bytes = runBlocking { Res.readBytes("drawable/$name.xml") }
            assertTrue(name, String(bytes).contains("<vector"))
            // The URI is expected to end in the same file name, so lookup and naming agree.
            assertTrue(name, Res.getUri("drawable/$name.xml").endsWith("$name.xml"))
        }
    }
}
