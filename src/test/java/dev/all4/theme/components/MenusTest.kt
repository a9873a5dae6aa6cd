/*
 * Exercises the menu and navigation components by composing them in KoreTheme, clicking or
 * hovering nodes found by text or content description, and checking what the callbacks report.
 * Every callback appends a tagged string to a local list, so one final assertEquals checks which
 * callbacks ran, their order, and that disabled entries added nothing. Collapsed children and
 * tooltips are checked through whether their nodes exist.
 */
package dev.all4.theme.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performMouseInput
import androidx.compose.ui.test.v2.runComposeUiTest
import dev.all4.theme.KoreTheme
import dev.all4.theme.components.menu.GlobalTabItem
import dev.all4.theme.components.menu.IconRailMenu
import dev.all4.theme.components.menu.KoreScaffold
import dev.all4.theme.components.menu.Link
import dev.all4.theme.components.menu.Menu
import dev.all4.theme.components.menu.MenuItem
import dev.all4.theme.components.menu.NestedMenu
import dev.all4.theme.components.menu.NestedMenuNode
import dev.all4.theme.components.menu.NestedMenuStyle
import dev.all4.theme.components.menu.SegmentItem
import dev.all4.theme.components.menu.SegmentedControl
import dev.all4.theme.components.menu.SideMenu
import dev.all4.theme.components.menu.SideMenuItem
import dev.all4.theme.components.menu.SimpleTabContent
import dev.all4.theme.components.menu.SmallSegmentedControl
import dev.all4.theme.components.menu.TabItem
import dev.all4.theme.components.menu.TabMenu
import dev.all4.theme.components.menu.TabStrip
import dev.all4.theme.components.menu.Tree
import dev.all4.theme.components.menu.TreeNode
import dev.all4.theme.tokens.ThemedIcons
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Opt-in covers the experimental test API used here, including runComposeUiTest; each test keeps
 * its own local lists, so no state carries between tests.
 */
@OptIn(ExperimentalTestApi::class)
class MenusTest {
    /**
     * Expects a menu action to run its lambda and then request dismissal, while a disabled action
     * stays silent.
     */
    @Test
    fun menuRunsActionsThenDismisses() = runComposeUiTest {
        val calls = mutableListOf<String>()
        // Snapshot state, so the dismiss lambda setting it to false recomposes Menu collapsed;
        // with a plain var the items would stay on screen and the last assertion would fail.
        var open by mutableStateOf(true)
        setContent {
            KoreTheme {
                Box {
                    Menu(
                        expanded = open,
                        onDismissRequest = { open = false; calls += "dismiss" },
                        items = listOf(
                            MenuItem.Action("Copy", icon = square) { calls += "copy" },
                            MenuItem.Divider,
                            MenuItem.Action("Delete", destructive = true) { calls += "delete" },
                            MenuItem.Action("Off", enabled = false) { calls += "off" },
                        ),
                    )
                }
            }
        }
        // Clicked first so that if the disabled item fired or dismissed, "off" or an early
        // "dismiss" would show up in the list.
        onNodeWithText("Off").performClick()
        onNodeWithText("Copy").performClick()
        waitForIdle()
        assertEquals(listOf("copy", "dismiss"), calls)
        // Once open is false the items leave the tree, so the sibling Delete item can no longer be
        // found; the expected order copy then dismiss shows the action runs before
        // onDismissRequest.
        onNodeWithText("Delete").assertDoesNotExist()
    }

    /**
     * Checks that parents expand on click in both NestedMenu styles and in Tree, that each click
     * reports its node, and that a disabled node reports nothing.
     */
    @Test
    fun nestedMenuAndTreeExpandAndSelect() = runComposeUiTest {
        val clicked = mutableListOf<String>()
        // One list feeds both NestedMenus, so every label appears twice and the clicks below pick
        // a copy by index: 0 is the accordion, 1 the tree-styled one.
        val nodes = listOf(
            NestedMenuNode("infra", "Infra", children = listOf(NestedMenuNode("k8s", "Kubernetes"))),
            NestedMenuNode("off", "Disabled", enabled = false),
        )
        setContent {
            KoreTheme {
                Row {
                    // selectedId names the child, yet the assertion below shows the child hidden
                    // until its parent is clicked, so selection alone does not expand a parent.
                    NestedMenu(nodes, selectedId = "k8s", onNodeClick = { clicked += "accordion ${it.id}" })
                    NestedMenu(nodes, selectedId = null, onNodeClick = { clicked += "tree ${it.id}" }, style = NestedMenuStyle.Tree)
                    Tree(
                        listOf(TreeNode("root", "Root", children = listOf(TreeNode("leaf", "Leaf")))),
                        onNodeClick = { clicked += "plain ${it.id}" },
                    )
                }
            }
        }
        onNodeWithText("Kubernetes").assertDoesNotExist()
        onAllNodesWithText("Infra")[0].performClick()
        // Only the accordion's Infra is open here, so exactly one Kubernetes node exists and the
        // single-node finder works; after the next click index 1 is the tree copy.
        onNodeWithText("Kubernetes").performClick()
        onAllNodesWithText("Infra")[1].performClick()
        onAllNodesWithText("Kubernetes")[1].performClick()
        onAllNodesWithText("Disabled")[0].performClick()
        onNodeWithText("Root").performClick()
        onNodeWithText("Leaf").performClick()
        // A second click on the expanded Root collapses it, as the next line shows, yet it is
        // still reported, giving plain root twice.
        onNodeWithText("Root").performClick()
        onNodeWithText("Leaf").assertDoesNotExist()
        waitForIdle()
        assertEquals(
            listOf("accordion infra", "accordion k8s", "tree infra", "tree k8s", "plain root", "plain leaf", "plain root"),
            clicked,
        )
    }

    /**
     * Each control should pass its key, not its label, to the callback, and disabled entries
     * should report nothing.
     */
    @Test
    fun segmentsTabsAndLinksReportTheirKey() = runComposeUiTest {
        val chosen = mutableListOf<String>()
        val segments = listOf(SegmentItem("day", "Day"), SegmentItem("week", "Week"), SegmentItem("year", "Year", enabled = false))
        setContent {
            KoreTheme {
                Column {
                    SegmentedControl(segments, "day", { chosen += "seg $it" })
                    SmallSegmentedControl(listOf(SegmentItem("s", "Small"), SegmentItem("m", "Medium")), "s", { chosen += "small $it" })
                    TabStrip(listOf(TabItem("a", "Alpha"), TabItem("b", "Beta"), TabItem("c", "Gamma", enabled = false)), "a", { chosen += "strip $it" })
                    TabMenu(listOf("Logs", "Events"), "Logs", { chosen += "menu $it" }, title = "Pod", subtitle = "nginx")
                    SimpleTabContent { Link("Docs", onClick = { chosen += "link" }) }
                    Link("Disabled link", onClick = { chosen += "disabled link" }, enabled = false)
                }
            }
        }
        // Year, Gamma and Disabled link are disabled; eight clicks yield five entries, one per
        // enabled target.
        listOf("Week", "Year", "Medium", "Beta", "Gamma", "Events", "Docs", "Disabled link").forEach {
            onNodeWithText(it).performClick()
        }
        onNodeWithText("Pod").assertExists()
        onNodeWithText("nginx").assertExists()
        waitForIdle()
        // Keys week, m and b show the controls report ids rather than the visible labels; TabMenu
        // takes plain strings, so it reports the label itself.
        assertEquals(listOf("seg week", "small m", "strip b", "menu Events", "link"), chosen)
    }

    @Test
    fun sideMenuAndIconRailSelectAndShowTooltips() = runComposeUiTest {
        val chosen = mutableListOf<String>()
        setContent {
            KoreTheme {
                Row {
                    SideMenu(
                        listOf(SideMenuItem("home", ThemedIcons.Home, "Home"), SideMenuItem("net", ThemedIcons.Network, "Network")),
                        selectedId = "home",
                        onItemClick = { chosen += "side $it" },
                    )
                    IconRailMenu(listOf("Build", "Deploy"), "Build", { chosen += "rail $it" }, iconProvider = { square })
                    // Generic overload: items are Ints, itemKey turns each into a string key, and
                    // iconContent draws the item as text in the tint it is handed.
                    IconRailMenu(
                        items = listOf(1, 2),
                        selectedItem = 1,
                        onItemSelected = { chosen += "rail2 $it" },
                        itemKey = { "n$it" },
                        iconContent = { item, tint -> Text("#$item", color = tint) },
                        tooltipProvider = { "Item $it" },
                    )
                }
            }
        }
        // Hovering the icon, found by content description, must bring up a text node with the same
        // label.
        onNodeWithContentDescription("Network").performMouseInput { moveTo(center) }
        onNodeWithText("Network").assertExists()
        onNodeWithContentDescription("Network").performClick()
        onNodeWithContentDescription("Deploy").performClick()
        // Reports the item value 2 itself, not the key n2 built by itemKey.
        onNodeWithText("#2").performClick()
        onNodeWithText("#2").performMouseInput { moveTo(center) }
        // Advances the virtual clock two seconds so a tooltip shown after a hover delay has time
        // to appear.
        mainClock.advanceTimeBy(2000)
        onNodeWithText("Item 2").assertExists()
        waitForIdle()
        assertEquals(listOf("side net", "rail Deploy", "rail2 2"), chosen)
    }

    @Test
    fun scaffoldShowsEveryLevelAndReportsSelections() = runComposeUiTest {
        val chosen = mutableListOf<String>()
        setContent {
            KoreTheme {
                KoreScaffold(
                    globalTabs = listOf(GlobalTabItem("ops", "Ops", ThemedIcons.Console), GlobalTabItem("dev", "Dev", ThemedIcons.Sample)),
                    selectedGlobalTabId = "ops",
                    onGlobalTabSelected = { chosen += "tab $it" },
                    sidebarItems = listOf(SideMenuItem("pods", ThemedIcons.Container, "Pods")),
                    selectedSidebarId = "pods",
                    onSidebarItemClick = { chosen += "side $it" },
                    onSidebarToggle = { chosen += "toggle" },
                    contentTabs = listOf(TabItem("logs", "Logs"), TabItem("yaml", "YAML")),
                    selectedContentTabKey = "logs",
                    onContentTabSelected = { chosen += "content $it" },
                ) { Text("Body") }
            }
        }
        onNodeWithText("Body").assertExists()
        onNodeWithText("Dev").performClick()
        onNodeWithContentDescription("Pods").performClick()
        onNodeWithContentDescription("Toggle Sidebar").performClick()
        onNodeWithText("YAML").performClick()
        waitForIdle()
        // Each scaffold level reports through its own callback with the id or key of the clicked
        // entry, while the toggle takes no argument; sidebar items are found by content
        // description, tabs by text.
        assertEquals(listOf("tab dev", "side pods", "toggle", "content yaml"), chosen)
    }
}
