/*
 * Covers the layout components. Headers and toolbars must show every slot they are given, and the
 * divider must draw in the theme's subtle border colour. The welcome views must report theme,
 * preference and radio choices, and the simple welcome view must report get-started, each through
 * its callback.
 */
package dev.all4.theme.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.v2.runComposeUiTest
import androidx.compose.ui.unit.dp
import dev.all4.theme.KoreTheme
import dev.all4.theme.components.layout.CompactToolbar
import dev.all4.theme.components.layout.Divider
import dev.all4.theme.components.layout.GroupHeader
import dev.all4.theme.components.layout.PreferenceItem
import dev.all4.theme.components.layout.RadioOption
import dev.all4.theme.components.layout.RadioOptionGroup
import dev.all4.theme.components.layout.SectionHeader
import dev.all4.theme.components.layout.SimpleWelcomeView
import dev.all4.theme.components.layout.ThemeOption
import dev.all4.theme.components.layout.Toolbar
import dev.all4.theme.components.layout.WelcomeView
import dev.all4.theme.config.KoreThemeId
import dev.all4.theme.config.paletteFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

@OptIn(ExperimentalTestApi::class)
class LayoutTest {
    @Test
    fun headersToolbarsAndDividerShowTheirParts() = runComposeUiTest {
        setContent {
            KoreTheme(themeId = KoreThemeId.MONOKAI) {
                Column {
                    GroupHeader(title = "Streaming", actions = { Text("Add", Modifier.testTag("add")) })
                    SectionHeader(title = "Cameras", subtitle = "Two online", actions = { Text("Scan") })
                    Toolbar(title = "Files", leadingContent = { Text("Back") }, actions = { Text("Share") })
                    CompactToolbar(leadingContent = { Text("Lead") }, actions = { Text("Act") })
                    Divider(Modifier.width(50.dp).testTag("divider"), thickness = 4.dp)
                }
            }
        }
        // The GroupHeader given "Streaming" is expected to show it as "STREAMING".
        listOf("STREAMING", "Add", "Cameras", "Two online", "Scan", "Files", "Back", "Share", "Lead", "Act").forEach {
            onNodeWithText(it).assertExists()
        }
        // The expected colour comes from MONOKAI because that theme is pinned above. The 4 dp
        // thickness gives the capture enough divider pixels to find it.
        assertTrue(onNodeWithTag("divider").captureToImage().contains(paletteFor(KoreThemeId.MONOKAI).borderSubtle))
    }

    @Test
    fun welcomeViewsCallBack() = runComposeUiTest {
        val calls = mutableListOf<String>()
        setContent {
            KoreTheme {
                Column {
                    WelcomeView(
                        title = "Hello",
                        subtitle = "Set up",
                        themeOptions = listOf(ThemeOption("light", "Light"), ThemeOption("dark", "Dark")),
                        selectedThemeId = "light",
                        onThemeSelected = { calls += "theme $it" },
                        preferences = listOf(PreferenceItem("tips", "Show tips", false, { calls += "tips $it" }, "On start")),
                        radioGroups = listOf(
                            RadioOptionGroup("Size", listOf(RadioOption("s", "Small"), RadioOption("l", "Large")), "s") { calls += "size $it" },
                        ),
                        modifier = Modifier.testTag("welcome").then(Modifier.width(600.dp)),
                    )
                }
            }
        }
        onNodeWithText("Set up").assertExists()
        onNodeWithText("Dark").performClick()
        // The "tips" preference is the only toggleable node. It starts off, so clicking it reports
        // true.
        onNode(isToggleable()).performClick()
        // Index 1 has to be "Large" for "size l" to be recorded, so the theme options must not
        // count as selectable nodes.
        onAllNodes(isSelectable())[1].performClick()
        waitForIdle()
        // The entries follow the click order: theme, then preference, then radio option.
        assertEquals(listOf("theme dark", "tips true", "size l"), calls)
    }

    @Test
    fun simpleWelcomeViewGetsStarted() = runComposeUiTest {
        var started = false
        setContent { KoreTheme { SimpleWelcomeView(appName = "Atlas", onGetStarted = { started = true }) } }
        // The heading is "Welcome to " followed by the app name.
        onNodeWithText("Welcome to Atlas").assertExists()
        onNodeWithText("Get Started").performClick()
        waitForIdle()
        assertTrue(started)
    }
}
