/*
 * Renders a scrollable bootstrap page with a welcome header, a three-option tab strip and a code
 * card showing a ready-to-paste App() setup. The only state is selectedPreset, which holds the key
 * of the chosen tab. Picking a tab writes its key into that state. The recomposition that follows
 * passes the new key to getCodeSnippet, which returns the matching snippet text for the card. A
 * warning is logged once each time the screen enters composition.
 */
package dev.all4.theme.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import dev.all4.logger.Logger
import dev.all4.theme.components.menu.TabItem
import dev.all4.theme.components.menu.TabStrip
import dev.all4.theme.tokens.ThemeColors
import dev.all4.theme.tokens.ThemeTypography

/**
 * Log tag for the warning below.
 */
private const val TAG = "InitScreen"

/**
 * Bootstrap screen with welcome information and copyable code snippets showing
 * how to configure the app navigation.
 */
@Composable
fun InitScreen() {
    // Keyed on Unit, so it runs once per entry into composition and not on recompositions such as
    // tab switches. Leaving and re-entering the screen logs again.
    LaunchedEffect(Unit) {
        Logger.w(TAG, "Set your App() entry point to call InitScreen() while bootstrapping. Replace InitScreen with your navigation configuration when ready.")
    }

    // remember keeps the selected key across recompositions but not across recreation of the
    // composition. The initial "level1" must equal one of the tab keys so that a tab shows as
    // selected and the card starts with a non-empty snippet.
    var selectedPreset by remember { mutableStateOf("level1") }
    // Rebuilt on every recomposition. Each key must match a case in getCodeSnippet ("level1",
    // "level2", "level3"). A key without a case selects the else branch, so its tab would show no
    // snippet.
    val tabs = listOf(
        TabItem(key = "level1", label = "Level 1 only"),
        TabItem(key = "level2", label = "Levels 1 + 2"),
        TabItem(key = "level3", label = "Levels 1 + 2 + 3")
    )

    // The outer box paints the theme background over the whole screen and insets all content by
    // 24dp.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeColors.background)
            .padding(24.dp)
    ) {
        // Vertical scroll is needed because the longest snippet can exceed the screen height.
        // spacedBy puts 20dp between the four blocks: header, tab strip, code card and tip.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header sits in its own column so its lines do not get the 20dp gaps of the outer
            // column. The only spacing inside it is the 8dp spacer under the title.
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = "Welcome to Kore Theme",
                    style = ThemeTypography.display(),
                    color = ThemeColors.accentPrimary
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = "Replace InitScreen with your app navigation configuration.",
                    style = ThemeTypography.heading(),
                    color = ThemeColors.textPrimary
                )
                // The three numbered lines describe what the snippets show: level 1 tabs, an
                // optional level 2 side menu and optional level 3 in-screen tabs.
                Text(
                    text = "1) Define a 3-level menu: tabs -> side menu -> in-screen tabs.",
                    style = ThemeTypography.body(),
                    color = ThemeColors.textSecondary
                )
                Text(
                    text = "2) Level 2 and Level 3 are optional.",
                    style = ThemeTypography.body(),
                    color = ThemeColors.textSecondary
                )
                Text(
                    text = "3) Copy one snippet below (each includes 3 example screens).",
                    style = ThemeTypography.body(),
                    color = ThemeColors.textSecondary
                )
            }

            // onTabSelected receives the tab's key. Storing it in selectedPreset is what triggers
            // the recomposition that swaps the snippet below.
            TabStrip(
                tabs = tabs,
                selectedTabKey = selectedPreset,
                onTabSelected = { selectedPreset = it }
            )

            // The border is drawn with the rounded shape, then clip trims the surface0 background
            // and the inner header bar to the same 8dp corners. Without the clip, the square
            // header background would poke out past the rounded border.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(1.dp, ThemeColors.borderSubtle, RoundedCornerShape(8.dp))
                    .clip(RoundedCornerShape(8.dp))
                    .background(ThemeColors.surface0)
            ) {
                Column(
                    horizontalAlignment = Alignment.Start
                ) {
                    // The header bar uses surface1 on top of the card's surface0 so the
                    // instruction line reads apart from the code.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(ThemeColors.surface1)
                            .padding(12.dp)
                    ) {
                        Text(
                            text = "Copy and paste into App.kt (App() is your entry point):",
                            style = ThemeTypography.label(),
                            color = ThemeColors.textSecondary
                        )
                    }

                    // A plain Text cannot be selected. SelectionContainer lets the user highlight
                    // and copy the snippet.
                    SelectionContainer {
                        // getCodeSnippet picks a raw string by key and strips its common indent
                        // with trimIndent. All three snippets define the same Home, Reports and
                        // Settings screens but nest them differently. level1 makes three tabs with
                        // one "main" screen each. level2 places all three screens under one
                        // "workspace" tab as a side menu. level3 keeps that layout and adds three
                        // contentTabs to the reports screen. The monospace override keeps the
                        // code's indentation aligned.
                        Text(
                            text = getCodeSnippet(selectedPreset),
                            modifier = Modifier.padding(16.dp),
                            style = ThemeTypography.mono.copy(fontFamily = FontFamily.Monospace),
                            color = ThemeColors.textPrimary
                        )
                    }
                }
            }

            // A closing hint under the code card, at the bottom of the scrolling column.
            Text(
                text = "Tip: start with Level 1, then enable Level 2 and 3 only when needed.",
                style = ThemeTypography.caption,
                color = ThemeColors.textMuted
            )
        }
    }
}

/**
 * Returns the code snippet for the selected configuration preset.
 */
private fun getCodeSnippet(level: String): String = when (level) {
    "level1" -> """
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import dev.all4.theme.KoreTheme
import dev.all4.theme.navigation.NavigableAppShell
import dev.all4.theme.navigation.navGraph
import dev.all4.theme.tokens.ThemedIcons

@Composable
fun App() {
    KoreTheme {
        NavigableAppShell(
            navGraph = navGraph {
                // Level 1: global tabs
                tab("home", "Home", ThemedIcons.Home) {
                    screen("main", "Home") { HomeScreen() }
                }
                tab("reports", "Reports", ThemedIcons.Diagram) {
                    screen("main", "Reports") { ReportsScreen() }
                }
                tab("settings", "Settings", ThemedIcons.Settings) {
                    screen("main", "Settings") { SettingsScreen() }
                }
            }
        )
    }
}

@Composable fun HomeScreen() = Text("Home Screen")
@Composable fun ReportsScreen() = Text("Reports Screen")
@Composable fun SettingsScreen() = Text("Settings Screen")
""".trimIndent()
    "level2" -> """
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import dev.all4.theme.KoreTheme
import dev.all4.theme.navigation.NavigableAppShell
import dev.all4.theme.navigation.navGraph
import dev.all4.theme.tokens.ThemedIcons

@Composable
fun App() {
    KoreTheme {
        NavigableAppShell(
            navGraph = navGraph {
                // Level 1: global tabs
                tab("workspace", "Workspace", ThemedIcons.Navigation) {
                    // Level 2: side menu (screens inside the tab)
                    screen("home", "Home", ThemedIcons.Home) { HomeScreen() }
                    screen("reports", "Reports", ThemedIcons.Diagram) { ReportsScreen() }
                    screen("settings", "Settings", ThemedIcons.Settings) { SettingsScreen() }
                }
            }
        )
    }
}

@Composable fun HomeScreen() = Text("Home Screen")
@Composable fun ReportsScreen() = Text("Reports Screen")
@Composable fun SettingsScreen() = Text("Settings Screen")
""".trimIndent()
    "level3" -> """
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import dev.all4.theme.KoreTheme
import dev.all4.theme.navigation.NavContentTab
import dev.all4.theme.navigation.NavigableAppShell
import dev.all4.theme.navigation.navGraph
import dev.all4.theme.tokens.ThemedIcons

@Composable
fun App() {
    KoreTheme {
        NavigableAppShell(
            navGraph = navGraph {
                // Level 1
                tab("workspace", "Workspace", ThemedIcons.Navigation) {
                    // Level 2
                    screen("home", "Home", ThemedIcons.Home) { HomeScreen() }
                    screen(
                        id = "reports",
                        title = "Reports",
                        icon = ThemedIcons.Diagram,
                        // Level 3: in-screen contextual tabs
                        contentTabs = listOf(
                            NavContentTab("overview", "Overview"),
                            NavContentTab("detail", "Detail"),
                            NavContentTab("history", "History")
                        )
                    ) {
                        ReportsScreen()
                    }
                    screen("settings", "Settings", ThemedIcons.Settings) { SettingsScreen() }
                }
            }
        )
    }
}

@Composable fun HomeScreen() = Text("Home Screen")
@Composable fun ReportsScreen() = Text("Reports Screen")
@Composable fun SettingsScreen() = Text("Settings Screen")
""".trimIndent()
    else -> ""
}
