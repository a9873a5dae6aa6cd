/*
 * Checks the container and surface components and the SurfaceStyle helpers: that every slot's text
 * is rendered, that captured pixels show a shadow only for an elevated style, which style a
 * resolver picks, and whether a modifier helper hands back its receiver untouched. Composable
 * helpers are called inside setContent and their results collected into lists that are asserted
 * once the content settles.
 */
package dev.all4.theme.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.v2.runComposeUiTest
import androidx.compose.ui.unit.dp
import dev.all4.theme.KoreTheme
import dev.all4.theme.components.composite.DashboardCard
import dev.all4.theme.components.composite.DecoratedWindow
import dev.all4.theme.components.composite.Panel
import dev.all4.theme.components.container.Card
import dev.all4.theme.components.container.CardSection
import dev.all4.theme.components.container.CenteredFlowRow
import dev.all4.theme.components.container.FlowRow
import dev.all4.theme.components.container.ScreenContainer
import dev.all4.theme.components.container.Section
import dev.all4.theme.styling.SurfaceStyle
import dev.all4.theme.styling.SurfaceStyleDefaults
import dev.all4.theme.styling.hasElevation
import dev.all4.theme.styling.resolveStyleWithOverride
import dev.all4.theme.styling.shapeOrDefault
import dev.all4.theme.styling.surfaceStyle
import dev.all4.theme.styling.surfaceStyleIf
import dev.all4.theme.styling.toModifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

@OptIn(ExperimentalTestApi::class)
class SurfacesTest {
    /**
     * Every label is unique because onNodeWithText fails when a text matches zero or several
     * nodes.
     */
    @Test
    fun containersShowTheirPartsAndDecoratedWindowItsTitleBar() = runComposeUiTest {
        setContent {
            KoreTheme {
                Column {
                    ScreenContainer(title = "Screen", subtitle = "Sub", modifier = Modifier.size(900.dp, 700.dp)) {
                        Row {
                            Section(title = "Section", subtitle = "S-sub", actions = { Text("S-act") }) { Text("S-body") }
                            CardSection(title = "CardSection", style = SurfaceStyleDefaults.menu()) { Text("C-body") }
                        }
                        FlowRow { Text("F1"); Text("F2") }
                        CenteredFlowRow { Text("C1") }
                        Row {
                            DecoratedWindow(title = "Window", subtitle = "W-sub", modifier = Modifier.size(200.dp, 80.dp)) { Text("W-body") }
                            // Uses the titleBar slot instead of a title; its content must still be
                            // rendered.
                            DecoratedWindow(titleBar = { Text("Custom bar") }, modifier = Modifier.size(200.dp, 80.dp)) { }
                            Panel(Modifier.size(150.dp, 120.dp), header = { Text("P-head") }, footer = { Text("P-foot") }) { Text("P-body") }
                            // The title Dash is expected back as DASH, so the card shows its title
                            // upper-cased.
                            DashboardCard(title = "Dash", actions = { Text("D-act") }) { Text("D-body") }
                            KoreSurface { Text("Surface body") }
                        }
                    }
                }
            }
        }
        listOf(
            "Screen", "Sub", "Section", "S-sub", "S-act", "S-body", "CardSection", "C-body", "F1", "F2", "C1",
            "Window", "W-sub", "W-body", "Custom bar", "P-head", "P-foot", "P-body", "DASH", "D-act", "D-body",
            "Surface body",
        ).forEach { onNodeWithText(it).assertExists() }
    }

    @Test
    fun anExplicitElevatedStyleDrawsAShadowAndTheDefaultDoesNot() = runComposeUiTest {
        setContent {
            KoreTheme {
                Row(Modifier.background(Color.White)) {
                    // Index 0 passes null so KoreSurface falls back to its default style; index 1
                    // passes an explicit elevated style, and the tags frame0 and frame1 follow
                    // these indices.
                    listOf<SurfaceStyle?>(null, SurfaceStyle.elevated(12.dp, RectangleShape)).forEachIndexed { i, style ->
                        Box(Modifier.testTag("frame$i").padding(24.dp)) {
                            // The inner box is white like the row, so in the capture only a shadow
                            // can darken anything.
                            KoreSurface(style = style) { Box(Modifier.size(40.dp).background(Color.White)) }
                        }
                    }
                    Box(Modifier.testTag("card").padding(24.dp)) {
                        Card(surface = SurfaceStyle.Elevated(12.dp)) { Box(Modifier.size(40.dp)) }
                    }
                }
            }
        }
        // Takes the lowest red value across the pixel row 20 pixels above the frame's bottom,
        // below the surface; on the white backdrop red stays 1 unless something darker, such as a
        // shadow, is drawn there.
        fun darkestBelowSurface(tag: String): Float {
            val pixels = onNodeWithTag(tag).captureToImage().toPixelMap()
            return (0 until pixels.width).minOf { x -> pixels[x, pixels.height - 20].red }
        }
        // The default style leaves that row pure white, so it draws no shadow.
        assertEquals(1f, darkestBelowSurface("frame0"), 0.01f)
        // Any red below 0.97 counts as a shadow, both for KoreSurface and for Card with an
        // elevated surface.
        assertTrue(darkestBelowSurface("frame1") < 0.97f)
        assertTrue(darkestBelowSurface("card") < 0.97f)
    }

    /**
     * Plain helpers, so no composition is needed.
     */
    @Test
    fun styleHelpersFollowTheVariant() {
        val elevated = SurfaceStyle.Elevated(elevation = 0.dp, shape = CircleShape)
        assertSame(CircleShape, elevated.shapeOrDefault())
        assertSame(RectangleShape, SurfaceStyle.plain.shapeOrDefault(RectangleShape))
        // An Elevated style with 0dp elevation counts as having none.
        assertFalse(elevated.hasElevation)
        assertTrue(SurfaceStyleDefaults.fab().hasElevation)
        // assertSame demands the bare Modifier companion itself for Plain, not merely an equal
        // chain.
        assertSame(Modifier, SurfaceStyle.Plain.toModifier())
        assertEquals(SurfaceStyle.Elevated(), SurfaceStyle.elevated())
    }

    @Test
    fun composedStylesResolveAndSkipPlainZeroAndDisabled() = runComposeUiTest {
        val base = Modifier.padding(1.dp)
        val explicit = SurfaceStyleDefaults.tooltip()
        val resolved = mutableListOf<SurfaceStyle>()
        val results = mutableListOf<Modifier>()
        // The helpers are composable, so they run here and append during composition; the lists
        // are read only after waitForIdle.
        setContent {
            // An explicit style wins over the fallback lambda; with null the lambda's sheet style
            // is used.
            resolved += resolveStyleWithOverride(explicit) { SurfaceStyle.Plain }
            resolved += resolveStyleWithOverride(null) { SurfaceStyleDefaults.sheet() }
            results += base.surfaceStyle(SurfaceStyle.Plain)
            results += base.surfaceStyle(SurfaceStyle.Elevated(elevation = 0.dp))
            results += base.surfaceStyleIf(false, SurfaceStyleDefaults.dialog())
            results += base.surfaceStyleIf(true, SurfaceStyleDefaults.dialog())
        }
        waitForIdle()
        assertEquals(listOf(explicit, SurfaceStyleDefaults.sheet()), resolved)
        // Reference checks: Plain, zero elevation and a false condition each return base
        // unchanged, and only the enabled dialog style builds a new modifier.
        assertEquals(listOf(true, true, true, false), results.map { it === base })
    }
}
