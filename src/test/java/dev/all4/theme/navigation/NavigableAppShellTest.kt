/*
 * Drives NavigableAppShell in a Compose UI test over two tabs, one of whose screens has content
 * tabs. It checks that clicks at all three navigation levels reach the state and that
 * onRouteChange reports each route. It also checks that caller-supplied content and its
 * NavController share one state. The Home screen stores the controller it reads from
 * LocalNavController, which confirms the shell provides one.
 */
package dev.all4.theme.navigation

import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.v2.runComposeUiTest
import dev.all4.theme.KoreTheme
import dev.all4.theme.tokens.ThemedIcons
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

@OptIn(ExperimentalTestApi::class)
class NavigableAppShellTest {
    /**
     * Set from inside the Home screen; non-null only if the shell provided a controller.
     */
    private var controllerSeen: NavController? = null

    private val graph = navGraph {
        tab("workspace", "Workspace", ThemedIcons.Navigation) {
            screen("home", "Home", ThemedIcons.Home) {
                controllerSeen = LocalNavController.current
                Text("Home Screen")
            }
            screen(
                id = "reports",
                title = "Reports",
                icon = ThemedIcons.Diagram,
                contentTabs = listOf(NavContentTab("overview", "Overview"), NavContentTab("detail", "Detail")),
            ) {
                // The content tab is the route's third segment, which is null until a content tab
                // is chosen.
                val state by LocalNavController.current!!.stateFlow.collectAsState(null)
                Text("Reports Screen ${state?.currentRoute?.contentTabId}")
            }
        }
        tab("settings", "Settings", ThemedIcons.Settings) {
            screen("main", "Settings") { Text("Settings Screen") }
        }
    }

    @Test
    fun shellShowsTheGraphAndNavigatesOnClicks() = runComposeUiTest {
        val routes = mutableListOf<NavRoute>()
        setContent {
            // routes also records the initial route, as the first expected entry below shows.
            KoreTheme { NavigableAppShell(navGraph = graph, onRouteChange = { routes += it }) }
        }
        onNodeWithText("Home Screen").assertExists()
        assertNotNull(controllerSeen)

        // Level 2: the sidebar shows the current tab's screens.
        onNodeWithContentDescription("Reports").performClick()
        // Opening Reports chooses no content tab, so contentTabId is null.
        onNodeWithText("Reports Screen null").assertExists()
        // Level 3: the screen's content tabs.
        onNodeWithText("Detail").performClick()
        onNodeWithText("Reports Screen detail").assertExists()
        // Level 1: the global tabs.
        onNodeWithText("Settings").performClick()
        onNodeWithText("Settings Screen").assertExists()
        // Waits until the last onRouteChange call has reached routes before the list is compared.
        waitForIdle()
        assertEquals(
            listOf("workspace/home", "workspace/reports", "workspace/reports/detail", "settings/main"),
            routes.map { it.toString() },
        )
    }

    @Test
    fun customContentAndControllerDriveTheSameState() = runComposeUiTest {
        lateinit var controller: NavController
        setContent {
            KoreTheme {
                // The string route starts on reports; the trailing lambda replaces the default
                // content and receives the controller.
                NavigableAppShell(navGraph = graph, initialRoute = "workspace/reports") { navController ->
                    controller = navController
                    val state by navController.stateFlow.collectAsState(null)
                    Text("Custom ${state?.currentRoute} ${state?.sidebarExpanded}")
                }
            }
        }
        onNodeWithText("Custom workspace/reports false").assertExists()
        // previous and next step through the current tab's screens in declared order: from reports
        // back to home, then forward again.
        controller.previous()
        onNodeWithText("Custom workspace/home false").assertExists()
        controller.next()
        onNodeWithText("Custom workspace/reports false").assertExists()
        // A bare tab id resolves to its first screen, and reports is pushed, so back returns
        // there.
        controller.navigate("settings")
        onNodeWithText("Custom settings/main false").assertExists()
        controller.back()
        onNodeWithText("Custom workspace/reports false").assertExists()
        controller.navigate(NavRoute("workspace", "home"))
        // The sidebar flag lives in the same state, so the text shows it together with the route.
        controller.toggleSidebar()
        onNodeWithText("Custom workspace/home true").assertExists()
    }

    @Test
    fun emptyGraphShowsInitScreenAndItsSnippets() = runComposeUiTest {
        setContent { KoreTheme { NavigableAppShell(navGraph = navGraph { }) } }
        onNodeWithText("Welcome to Kore Theme").assertExists()
        // Matched as a substring because the snippet sits inside a longer code sample.
        onNodeWithText("tab(\"home\", \"Home\", ThemedIcons.Home)", substring = true).assertExists()
        // Choosing this option switches the sample to one that uses content tabs.
        onNodeWithText("Levels 1 + 2 + 3").performClick()
        onNodeWithText("NavContentTab(\"overview\", \"Overview\")", substring = true).assertExists()
    }
}
