/*
 * Covers the input components. TextInputCore must pass typed text out and show each validation
 * state only as its border colour. SearchField's clear button must ask for an empty query.
 * ComboBox and Dropdown must report choices and clearing, and ComboBox must filter while typing
 * and place its list under the field. A disabled RadioButtonChip must ignore clicks and stay
 * see-through.
 */
package dev.all4.theme.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.v2.runComposeUiTest
import androidx.compose.ui.unit.dp
import dev.all4.theme.KoreTheme
import dev.all4.theme.components.common.input.ComboBox
import dev.all4.theme.components.common.input.Dropdown
import dev.all4.theme.components.common.input.RadioButtonChip
import dev.all4.theme.components.common.input.SearchField
import dev.all4.theme.components.common.input.TextFieldState
import dev.all4.theme.components.common.input.TextInputCore
import dev.all4.theme.config.KoreThemeId
import dev.all4.theme.config.paletteFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

@OptIn(ExperimentalTestApi::class)
class InputsTest {
    @Test
    fun textInputTakesTextAndShowsItsStateInTheBorder() = runComposeUiTest {
        var text by mutableStateOf("")
        setContent {
            KoreTheme(themeId = KoreThemeId.LIGHT) {
                Column {
                    // The field is controlled, so typed text only reaches text through the
                    // callback, which writes the snapshot state.
                    TextInputCore(text, { text = it }, Modifier.testTag("name"), label = "Name", helperText = "Your name")
                    // Each state gets its own field, tagged and helper-labelled with the state's
                    // name, so every border can be captured on its own.
                    TextFieldState.entries.forEach { state ->
                        TextInputCore("x", {}, Modifier.width(120.dp).testTag(state.name), state = state, helperText = state.name)
                    }
                }
            }
        }
        onNodeWithText("Name").assertExists()
        onNodeWithText("Your name").assertExists()
        onNodeWithTag("name").performTextInput("Ada")
        waitForIdle()
        assertEquals("Ada", text)
        // The expected colours come from the LIGHT palette because the theme is pinned to LIGHT
        // above. NORMAL maps to borderSubtle.
        val light = paletteFor(KoreThemeId.LIGHT)
        val expected = mapOf(
            TextFieldState.NORMAL to light.borderSubtle,
            TextFieldState.ERROR to light.error,
            TextFieldState.SUCCESS to light.success,
            TextFieldState.WARNING to light.warning,
        )
        // Each capture must contain its own colour and none of the other three. This works because
        // the helper text stays textSecondary in every state.
        expected.forEach { (state, color) ->
            onNodeWithText(state.name).assertExists()
            val image = onNodeWithTag(state.name).captureToImage()
            assertTrue(state.name, image.contains(color))
            (expected.values - color).forEach { other -> assertFalse(state.name, image.contains(other)) }
        }
    }

    @Test
    fun searchFieldClearAsksForAnEmptyValue() = runComposeUiTest {
        // The query starts non-empty, so the Clear control is present to click.
        var query by mutableStateOf("kube")
        setContent { KoreTheme { SearchField(query, { query = it }) } }
        onNodeWithContentDescription("Clear").performClick()
        waitForIdle()
        assertEquals("", query)
        // An empty query removes the Clear control and brings back the "Search..." placeholder.
        onNodeWithContentDescription("Clear").assertDoesNotExist()
        onNodeWithText("Search...").assertExists()
    }

    @Test
    fun comboBoxAndDropdownListAndReportTheChoice() = runComposeUiTest {
        val chosen = mutableListOf<String?>()
        setContent {
            KoreTheme {
                Column {
                    ComboBox(listOf("alpha", "beta", "gamma"), null, { chosen += "combo $it" })
                    Dropdown(listOf("red", "green"), "red", { chosen += "drop $it" })
                }
            }
        }
        // Index 0 is the ComboBox arrow, which opens its list so "beta" can be picked.
        onAllNodesWithText("▼")[0].performClick()
        onNodeWithText("beta").performClick()
        waitForIdle()
        // "✕" clears the ComboBox and reports null, which is recorded as "combo null".
        onNodeWithText("✕").performClick()
        // Clicking the shown value "red" opens the Dropdown, and "green" is then chosen from its
        // list.
        onNodeWithText("red").performClick()
        onNodeWithText("green").performClick()
        waitForIdle()
        assertEquals(listOf("combo beta", "combo null", "drop green"), chosen)
    }

    @Test
    fun comboBoxFiltersWhileTyping() = runComposeUiTest {
        setContent { KoreTheme { ComboBox(listOf("alpha", "beta", "gamma"), null, {}, Modifier.width(200.dp).testTag("combo")) } }
        // The text goes into the node that shows the placeholder. "mm" matches only "gamma", so
        // the other items drop out.
        onNodeWithText("Type or select...").performTextInput("mm")
        waitForIdle()
        onNodeWithText("gamma").assertExists()
        onNodeWithText("alpha").assertDoesNotExist()
        // The list opens below the field, no wider than it.
        val field = onNodeWithTag("combo").fetchSemanticsNode().boundsInWindow
        val first = onNodeWithText("gamma").fetchSemanticsNode().boundsInWindow
        // The first item's top at or below the field's bottom means the list opens beneath the
        // field.
        assertTrue(first.top >= field.bottom)
        assertTrue(first.width <= field.width)
    }

    @Test
    fun radioButtonChipReportsSelection() = runComposeUiTest {
        var selected by mutableStateOf("a")
        setContent {
            KoreTheme {
                // The white background is what the disabled chip must let show through in the
                // final check.
                Column(Modifier.background(Color.White)) {
                    RadioButtonChip(selected == "a", { selected = "a" }, "Option A")
                    RadioButtonChip(selected == "b", { selected = "b" }, "Option B")
                    RadioButtonChip(false, { selected = "c" }, "Option C", Modifier.testTag("off"), enabled = false)
                }
            }
        }
        onNodeWithText("Option B").performClick()
        // Option C is disabled, so this click changes nothing and the selection stays "b".
        onNodeWithText("Option C").performClick()
        waitForIdle()
        assertEquals("b", selected)
        // A disabled, unselected chip stays see-through rather than turning grey.
        assertTrue(onNodeWithTag("off").captureToImage().shareOf(Color.White) > 0.3f)
    }
}
