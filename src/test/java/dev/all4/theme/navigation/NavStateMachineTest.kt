/*
 * Tests the tab-and-screen navigation model: a navGraph of tabs that each hold screens, route
 * resolution over that graph, and NavStateMachine pushing and popping routes. The graph holds a
 * disabled tab, a tab with no screens and a two-screen tab. Between them these exercise the
 * fallbacks for defaults and initial routes.
 */
package dev.all4.theme.navigation

import androidx.compose.material3.Text
import dev.all4.theme.tokens.ThemedIcons
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

@OptIn(ExperimentalCoroutinesApi::class)
class NavStateMachineTest {
    private val graph = navGraph {
        // A disabled tab is skipped when a default is picked, yet an explicit route into it still
        // resolves.
        tab("off", "Off", ThemedIcons.Home, enabled = false) { screen("a") { Text("a") } }
        tab("empty", "Empty", ThemedIcons.Home) { }
        tab("tools", "Tools", ThemedIcons.Settings) {
            screen("k8s") { Text("k8s") }
            screen("git") { Text("git") }
        }
    }

    @Test
    fun routesResolveAsTheKdocSays() {
        // A bare tab id resolves to that tab's first screen.
        assertEquals(NavRoute("tools", "k8s"), graph.resolveRoute("tools"))
        assertEquals(NavRoute("tools", "git"), graph.resolveRoute("tools/git"))
        assertNull(graph.resolveRoute("tools/none"))
        // A tab with no screens cannot resolve to anything.
        assertNull(graph.resolveRoute("empty"))
        // A third segment would have to name a content tab, and git has none, so this fails.
        assertNull(graph.resolveRoute("tools/git/x"))
        // An invalid initial route falls back to the first enabled tab with screens.
        assertEquals(NavRoute("tools", "k8s"), graph.resolveInitialRoute(NavRoute("tools", "none")))
        // An explicit route into the disabled tab is kept as given.
        assertEquals(NavRoute("off", "a"), graph.resolveInitialRoute(NavRoute("off", "a")))
        assertEquals(NavRoute("tools", "k8s"), graph.defaultRoute)
        assertEquals(NavRoute("a", "b", "c"), NavRoute.parse("a/b/c"))
        // With no tabs there is nothing to fall back to, so the result is null.
        assertNull(navGraph { }.resolveInitialRoute(null))
    }

    @Test
    fun navigationPushesAndBackPops() = runTest {
        val machine = NavStateMachine(graph)
        val states = mutableListOf<NavState>()
        // Records every emitted state at once; toList never completes, so the job is cancelled at
        // the end.
        val job = launch(UnconfinedTestDispatcher(testScheduler)) { machine.state.toList(states) }
        // Each successful move pushes the previous route, so after these two moves the stack is
        // tools/k8s, then tools/git.
        machine.dispatch(NavAction.Navigate(NavRoute("tools", "git")))
        machine.dispatch(NavAction.NavigateTo("off/a"))
        // Unknown routes change nothing.
        machine.dispatch(NavAction.Navigate(NavRoute("tools", "none")))
        machine.dispatch(NavAction.NavigateTo("nowhere"))
        assertEquals(NavRoute("off", "a"), states.last().currentRoute)
        assertEquals(listOf(NavRoute("tools", "k8s"), NavRoute("tools", "git")), states.last().backStack)

        machine.dispatch(NavAction.Back)
        assertEquals(NavRoute("tools", "git"), states.last().currentRoute)
        // The second Back returns to tools/k8s; the third finds an empty stack and changes
        // nothing.
        machine.dispatch(NavAction.Back)
        machine.dispatch(NavAction.Back)
        assertEquals(NavRoute("tools", "k8s"), states.last().currentRoute)
        assertEquals(false, states.last().canGoBack)

        machine.dispatch(NavAction.ToggleSidebar)
        assertEquals(true, states.last().sidebarExpanded)
        machine.dispatch(NavAction.SetSidebarExpanded(false))
        assertEquals(false, states.last().sidebarExpanded)
        job.cancel()
    }
}
