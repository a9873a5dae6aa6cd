/*
 * Opens one desktop window that puts the themed navigation shell on screen. KoreTheme wraps a
 * NavigableAppShell, and its navGraph declares two tabs that hold four screens between them. Each
 * screen is a private composable placed in a padded column. ReportsScreen reads the current
 * content tab from the navigation controller's state flow. SettingsScreen holds a name in
 * remembered local state, and that one value drives the field's helper text, its validation border
 * and the Cancel button. HomeScreen and ThemeScreen both show the ThemeControlPanel.
 */
package dev.all4.theme.example

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import androidx.compose.ui.window.rememberWindowState
import dev.all4.theme.KoreTheme
import dev.all4.theme.components.common.feedback.Banner
import dev.all4.theme.components.common.feedback.BannerVariant
import dev.all4.theme.components.common.input.TextFieldState
import dev.all4.theme.components.common.input.TextInputCore
import dev.all4.theme.components.common.text.ThemedText
import dev.all4.theme.components.common.text.TextVariant
import dev.all4.theme.components.composite.ThemedButton
import dev.all4.theme.components.composite.ThemedOutlinedButton
import dev.all4.theme.components.composite.control.ThemeControlPanel
import dev.all4.theme.components.container.Section
import dev.all4.theme.navigation.LocalNavController
import dev.all4.theme.navigation.NavContentTab
import dev.all4.theme.navigation.NavigableAppShell
import dev.all4.theme.navigation.navGraph
import dev.all4.theme.tokens.ThemedIcons

/** Opens one window: KoreTheme around a NavigableAppShell with tabs, side-menu screens and content tabs. */
fun main() = application {
    // Closing the window ends the whole application, because the close request goes straight to
    // exitApplication.
    Window(onCloseRequest = ::exitApplication, title = "dev.all4.theme example", state = rememberWindowState(width = 1100.dp, height = 720.dp)) {
        // KoreTheme gets no theme id here, so the whole shell follows the theme that ThemeManager
        // holds at run time and recomposes when it changes.
        KoreTheme {
            NavigableAppShell(
                navGraph = navGraph {
                    tab("workspace", "Workspace", ThemedIcons.Navigation) {
                        screen("home", "Home", ThemedIcons.Home) { HomeScreen() }
                        // Only this screen declares content tabs. ReportsScreen shows the selected
                        // tab's id and uses the "overview" id when no tab is set.
                        screen(
                            id = "reports",
                            title = "Reports",
                            icon = ThemedIcons.Diagram,
                            contentTabs = listOf(
                                NavContentTab("overview", "Overview"),
                                NavContentTab("detail", "Detail"),
                                NavContentTab("history", "History"),
                            ),
                        ) { ReportsScreen() }
                        screen("settings", "Settings", ThemedIcons.Settings) { SettingsScreen() }
                    }
                    tab("theme", "Theme", ThemedIcons.Typography) {
                        screen("panel", "Theme panel", ThemedIcons.Layout) { ThemeScreen() }
                    }
                },
            )
        }
    }
}

@Composable
private fun HomeScreen() {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        ThemedText("Home", variant = TextVariant.HEADLINE)
        Section(title = "Theme", subtitle = "Swatches, font scale, padding and corners") { ThemeControlPanel() }
    }
}

@Composable
private fun ReportsScreen() {
    // The non-null assertion makes ReportsScreen usable only inside a NavigableAppShell that
    // provides LocalNavController. The collected state starts as null, which is why the lines
    // below use safe calls.
    val state by LocalNavController.current!!.stateFlow.collectAsState(null)
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        ThemedText("Reports", variant = TextVariant.HEADLINE)
        // The text falls back to "overview" both before the flow delivers a state and when the
        // current route carries no contentTabId.
        ThemedText("Content tab: ${state?.currentRoute?.contentTabId ?: "overview"}")
    }
}

@Composable
private fun SettingsScreen() {
    // Nothing outside this composable stores the name, which matches the banner's "this session
    // only" message.
    var name by remember { mutableStateOf("") }
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        ThemedText("Settings", variant = TextVariant.HEADLINE)
        Section(title = "Profile") {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The helper text and the border state are both derived from whether the name is
                // empty. An empty name shows "Required" with WARNING, and typing "a" switches to
                // "Looks good" with SUCCESS.
                TextInputCore(
                    value = name,
                    onValueChange = { name = it },
                    label = "Name",
                    helperText = if (name.isEmpty()) "Required" else "Looks good",
                    state = if (name.isEmpty()) TextFieldState.WARNING else TextFieldState.SUCCESS,
                )
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    ThemedButton(text = "Save", onClick = {})
                    // Cancel resets the name to the empty string, so the field goes back to
                    // "Required" and the WARNING border.
                    ThemedOutlinedButton(text = "Cancel", onClick = { name = "" })
                }
            }
        }
        Banner(message = "Settings are kept for this session only.", variant = BannerVariant.INFO)
    }
}

@Composable
private fun ThemeScreen() {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        ThemedText("Theme", variant = TextVariant.HEADLINE)
        // The control panel is placed here directly, while HomeScreen wraps it in a titled
        // Section.
        ThemeControlPanel()
    }
}
