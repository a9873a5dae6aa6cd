/*
 * Clicks every button-like component and records each callback in order. Disabled components must
 * add nothing to the list. The second test checks that split buttons report their main part and
 * their dropdown arrow as separate callbacks, and that a disabled split button reports neither.
 */
package dev.all4.theme.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.v2.runComposeUiTest
import dev.all4.theme.KoreTheme
import dev.all4.theme.components.common.button.Chip
import dev.all4.theme.components.common.button.IconButton
import dev.all4.theme.components.common.button.InputChip
import dev.all4.theme.components.common.button.SelectableIconButton
import dev.all4.theme.components.common.button.ToggleableIconButton
import dev.all4.theme.components.composite.ThemedButton
import dev.all4.theme.components.composite.ThemedOutlinedButton
import dev.all4.theme.components.menu.OutlinedSplitButton
import dev.all4.theme.components.menu.SplitButton
import dev.all4.theme.tokens.ThemedIcons
import org.junit.Assert.assertEquals
import org.junit.Test

@OptIn(ExperimentalTestApi::class)
class ButtonsTest {
    @Test
    fun buttonsReportClicksAndDisabledOnesStayQuiet() = runComposeUiTest {
        // The list keeps the click order, so the final assertion checks both which callbacks fired
        // and the order they fired in.
        val clicks = mutableListOf<String>()
        setContent {
            KoreTheme {
                Column {
                    IconButton(onClick = { clicks += "icon" }, icon = ThemedIcons.Home, contentDescription = "icon")
                    IconButton(onClick = { clicks += "off" }, icon = ThemedIcons.Home, contentDescription = "off", enabled = false)
                    SelectableIconButton(selected = false, onClick = { clicks += "select" }, icon = ThemedIcons.Card, contentDescription = "select")
                    // The button starts checked, so a click reports the negated value, which is
                    // recorded as "toggle false".
                    ToggleableIconButton(
                        checked = true, onCheckedChange = { clicks += "toggle $it" },
                        iconChecked = ThemedIcons.Menu, iconUnchecked = ThemedIcons.General, contentDescription = "toggle",
                    )
                    ThemedButton(text = "Save", onClick = { clicks += "save" })
                    ThemedButton(text = "Nope", onClick = { clicks += "nope" }, enabled = false)
                    ThemedButton(onClick = { clicks += "slot" }) { Text("Slot") }
                    ThemedOutlinedButton(text = "Cancel", onClick = { clicks += "cancel" })
                    ThemedOutlinedButton(onClick = { clicks += "outlined slot" }) { Text("Outlined slot") }
                    // The chip's dismiss target is the "✕" text, which is clicked apart from the
                    // label and gives a separate "chip dismiss" entry.
                    Chip(label = "Tag", onClick = { clicks += "chip" }, onDismiss = { clicks += "chip dismiss" })
                    InputChip(label = "Input", selected = true, onClick = { clicks += "input" })
                }
            }
        }
        listOf("icon", "off", "select", "toggle").forEach { onNodeWithContentDescription(it).performClick() }
        // "Nope" is disabled and is clicked on purpose, to show that its callback stays silent.
        listOf("Save", "Nope", "Slot", "Cancel", "Outlined slot", "Tag", "✕", "Input").forEach {
            onNodeWithText(it).performClick()
        }
        waitForIdle()
        // "off" and "nope" are missing from the expected list because both of those components are
        // disabled.
        assertEquals(
            listOf("icon", "select", "toggle false", "save", "slot", "cancel", "outlined slot", "chip", "chip dismiss", "input"),
            clicks,
        )
    }

    @Test
    fun splitButtonsActOnEachPart() = runComposeUiTest {
        val clicks = mutableListOf<String>()
        setContent {
            KoreTheme {
                Column {
                    SplitButton(text = "Run", onClick = { clicks += "run" }, onDropdownClick = { clicks += "run menu" })
                    OutlinedSplitButton(text = "Build", onClick = { clicks += "build" }, onDropdownClick = { clicks += "build menu" })
                    SplitButton(text = "Off", onClick = { clicks += "off" }, onDropdownClick = { clicks += "off menu" }, enabled = false)
                }
            }
        }
        onNodeWithText("Run").performClick()
        onNodeWithText("Build").performClick()
        onNodeWithText("Off").performClick()
        // The "▼" nodes are indexed in composition order, so index 2 is the dropdown of the
        // disabled "Off" button.
        onAllNodesWithText("▼")[0].performClick()
        onAllNodesWithText("▼")[1].performClick()
        onAllNodesWithText("▼")[2].performClick()
        waitForIdle()
        // The main parts are clicked before the arrows, so "run" and "build" come before their
        // menu entries. Nothing is recorded for "Off".
        assertEquals(listOf("run", "build", "run menu", "build menu"), clicks)
    }
}
