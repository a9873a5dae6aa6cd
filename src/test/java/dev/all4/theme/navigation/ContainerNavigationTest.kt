/*
 * Tests the container navigation layer. It covers a graph of nested containers built with
 * containerGraph, the ContainerStateMachine that turns actions into states and effects, and the
 * ContainerAppShell composable that puts both on screen. Leaf is the only container type used; it
 * records every enter, exit and refresh hook in the shared hooks list. A Leaf refuses to be left
 * when its slug equals refusesExit, so a guard can be switched on and off partway through a test.
 * The state machine test collects on an unconfined dispatcher, so each dispatch's output is
 * recorded before the next assertion runs.
 */
package dev.all4.theme.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.v2.runComposeUiTest
import dev.all4.theme.KoreTheme
import dev.all4.theme.components.menu.Link
import dev.all4.theme.tokens.ThemedIcons
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import org.jetbrains.compose.resources.DrawableResource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

@OptIn(ExperimentalTestApi::class, ExperimentalCoroutinesApi::class)
class ContainerNavigationTest {
    /**
     * Hook log shared by every Leaf in the graph; the shell test asserts its exact order.
     */
    private val hooks = mutableListOf<String>()
    /**
     * Slug of the one container whose canExit returns false; null lets every container be left.
     */
    private var refusesExit: String? = null

    private open inner class Leaf(
        override val slug: String,
        override val icon: DrawableResource = ThemedIcons.Container,
    ) : StatefulNavContainer {
        /**
         * The sidebar shows this upper-cased slug, which is why the shell test looks for DASH, GIT
         * and K8S.
         */
        override val title: String get() = slug.uppercase()

        @Composable
        override fun Content() {
            // The shell is expected to supply the controller through LocalContainerController; !!
            // fails loudly if a Leaf is ever composed without one.
            val controller = LocalContainerController.current!!
            Column {
                Text("Leaf $slug")
                // collectAsState(null) yields null until the flow emits, so the shell test waits
                // for idle before matching the route text.
                Text("At ${controller.stateFlow.collectAsState(null).value?.currentRoute}")
                // The target names only tools/k8s; resolution extends it through first children,
                // so the move lands on tools/k8s/pods/logs.
                Link("go k8s", onClick = { controller.navigate("tools/k8s") })
                Link("sidebar", onClick = { controller.toggleSidebar() })
                Link("refresh", onClick = { controller.refresh() })
            }
        }

        override suspend fun onEnter(context: NavContext) { hooks += "enter ${context.route}" }
        override suspend fun onExit(context: NavContext) { hooks += "exit ${context.route}" }
        override suspend fun onRefresh(context: NavContext) { hooks += "refresh ${context.route}" }
        /**
         * Checked on every exit attempt, so changing refusesExit affects the next navigation
         * without rebuilding the graph.
         */
        override suspend fun canExit(context: NavContext) = slug != refusesExit
    }

    /**
     * Depths come from nesting: home and tools are 0, dash, git and k8s are 1, pods is 2, and logs
     * is 3, the one that validate reports.
     */
    private val graph = containerGraph {
        container(Leaf("home")) { container(Leaf("dash")) }
        container(Leaf("tools")) {
            container(Leaf("git"))
            container(Leaf("k8s")) { container(Leaf("pods")) { container(Leaf("logs")) } }
        }
    }

    @Test
    fun graphRecordsDepthsResolvesAndWarnsPastThree() {
        // Depth-1 nodes are listed in declaration order across both roots.
        assertEquals(listOf("dash", "git", "k8s"), graph.containersAtDepth(1).map { it.slug })
        // Only logs sits at depth 3, so single() passes.
        assertEquals(3, graph.containersAtDepth(3).single().depth)
        // A negative depth gives an empty list rather than an error.
        assertTrue(graph.containersAtDepth(-1).isEmpty())
        // The default route follows first children from the first root: home, then dash.
        assertEquals("home/dash", graph.defaultRoute.toString())
        // parse drops the leading, trailing and doubled slashes; resolution then extends tools/k8s
        // through first children down to logs.
        assertEquals("tools/k8s/pods/logs", graph.resolveRoute(ContainerRoute.parse("/tools//k8s/")).toString())
        // Resolution keeps the longest known prefix, tools, drops the unknown nope and x, then
        // descends to the first child, git.
        assertEquals("tools/git", graph.resolveRoute(ContainerRoute.of("tools", "nope", "x")).toString())
        assertEquals("pods", graph.findNode("tools/k8s/pods")?.slug)
        // findNode needs the full path from a root, and pods is not a direct child of tools.
        assertEquals(null, graph.findNode("tools/pods"))
        // Only the node deeper than the allowed three levels produces a warning.
        assertEquals(1, graph.validate().size)
        assertTrue(graph.validate().single().contains("'logs' is at depth 3"))
    }

    @Test
    fun stateMachineEmitsEffectsInOrderAndKeepsHistory() = runTest {
        val machine = ContainerStateMachine(graph)
        val states = mutableListOf<ContainerState>()
        val effects = mutableListOf<String>()
        // With an unconfined dispatcher each collector runs as soon as something is emitted, so
        // states and effects are already filled when the assertions read them.
        val d = UnconfinedTestDispatcher(testScheduler)
        val jobs = listOf(
            launch(d) { machine.state.toList(states) },
            launch(d) {
                machine.effects.collect { e ->
                    effects += when (e) {
                        is ContainerEffect.RouteChanged -> "changed ${e.from}->${e.to}"
                        is ContainerEffect.ContainerEntered -> "enter ${e.context.route}"
                        is ContainerEffect.ContainerExited -> "exit ${e.context.route}"
                        is ContainerEffect.Refreshed -> "refreshed ${e.container.slug}"
                        is ContainerEffect.NavigationBlocked -> "blocked ${e.route}: ${e.reason}"
                    }
                }
            },
        )
        // A move emits one RouteChanged, then exits from the deepest old container upward, then
        // enters from the top down. home/dash and tools/git share no ancestor, so both home levels
        // are exited and both tools levels entered.
        machine.dispatch(ContainerAction.NavigateTo("tools/git"))
        assertEquals(
            listOf("changed home/dash->tools/git", "exit home/dash", "exit home", "enter tools", "enter tools/git"),
            effects,
        )
        effects.clear()
        // Before any effect, the target tools/k8s is resolved to tools/k8s/pods/logs. tools is
        // common to both routes, so it is neither exited nor entered.
        machine.dispatch(ContainerAction.Navigate(ContainerRoute.of("tools", "k8s")))
        assertEquals(
            listOf("changed tools/git->tools/k8s/pods/logs", "exit tools/git", "enter tools/k8s",
                "enter tools/k8s/pods", "enter tools/k8s/pods/logs"),
            effects,
        )
        // Unknown routes and Refresh leave the state alone; only Refresh emits.
        effects.clear()
        // The back stack now holds home/dash and tools/git, which the size check below confirms.
        val before = states.last()
        machine.dispatch(ContainerAction.NavigateTo("nowhere"))
        machine.dispatch(ContainerAction.Refresh)
        // Refresh reports the deepest current container, logs.
        assertEquals(listOf("refreshed logs"), effects)
        assertEquals(before, states.last())
        assertEquals(2, before.backStack.size)

        // A container that refuses to be left keeps the state and blocks the whole move.
        refusesExit = "pods"
        // Home targets home/dash. The guard on pods fails during the exit checks, so a single
        // NavigationBlocked carrying the refusal reason is emitted, with no RouteChanged and no
        // hooks.
        machine.dispatch(ContainerAction.Home)
        assertEquals(listOf("refreshed logs", "blocked home/dash: 'pods' cannot be exited"), effects)
        assertEquals(before, states.last())
        refusesExit = null

        // Back pops tools/git off the stack.
        machine.dispatch(ContainerAction.Back)
        assertEquals("tools/git", states.last().currentRoute.toString())
        machine.dispatch(ContainerAction.Home)
        // Equal to a ContainerState built from the route alone, so Home clears the back stack and
        // leaves every other field at its default.
        assertEquals(ContainerState(ContainerRoute.parse("home/dash")), states.last())
        effects.clear()
        // Home while already at home/dash, and Back with an empty stack, are both expected to emit
        // nothing.
        machine.dispatch(ContainerAction.Home)
        machine.dispatch(ContainerAction.Back)
        assertTrue(effects.isEmpty())

        machine.dispatch(ContainerAction.ToggleSidebar)
        assertTrue(states.last().sidebarExpanded)
        machine.dispatch(ContainerAction.SetSidebarExpanded(false))
        assertEquals(false, states.last().sidebarExpanded)
        // Both collectors never finish on their own; they are cancelled here so runTest can
        // complete.
        jobs.forEach { it.cancel() }
        // An initial route that names no container starts at the default route.
        assertEquals(graph.defaultRoute, ContainerStateMachine(graph, ContainerRoute.of("nowhere")).state.first().currentRoute)
    }

    @Test
    fun shellProvidesTheControllerAndRunsTheHooks() = runComposeUiTest {
        // Receives every route reported by the shell, including the initial home/dash, as the
        // later list shows.
        val routes = mutableListOf<String>()
        val effects = mutableListOf<ContainerEffect>()
        // Held in Compose state, so assigning a new list recomposes the shell with a new onEffect
        // lambda; the end of the test relies on this.
        var effectSink by mutableStateOf(effects)
        setContent {
            val sink = effectSink
            KoreTheme {
                ContainerAppShell(graph, onRouteChange = { routes += it.toString() }, onEffect = { sink += it })
            }
        }
        // The start route is home/dash, and the collapsed sidebar shows no item labels.
        onNodeWithText("Leaf dash").assertExists()
        onNodeWithText("DASH").assertDoesNotExist()
        onNodeWithText("sidebar").performClick()
        waitForIdle()
        // The expanded sidebar labels its items, and stays expanded after a move.
        onNodeWithText("DASH").assertExists()
        onNodeWithText("go k8s").performClick()
        waitForIdle()
        onNodeWithText("At tools/k8s/pods/logs").assertExists()
        onNodeWithText("GIT").assertExists()
        // The shell's own toggle button collapses the sidebar again, hiding the labels.
        onNodeWithContentDescription("Toggle Sidebar").performClick()
        waitForIdle()
        onNodeWithText("GIT").assertDoesNotExist()
        assertEquals(listOf("home/dash", "tools/k8s/pods/logs"), routes)
        // The first effect seen is the move away from the default route, so placing the initial
        // route emits nothing to onEffect.
        assertEquals(ContainerEffect.RouteChanged(graph.defaultRoute, ContainerRoute.parse("tools/k8s/pods/logs")), effects.first())
        onNodeWithText("Leaf k8s").assertExists()
        onNodeWithText("refresh").performClick()
        waitForIdle()
        // The log starts with exits, so the initial route ran no onEnter; each move's hooks follow
        // the same deepest-first exit and top-down enter order as the effects.
        assertEquals(
            listOf("exit home/dash", "exit home", "enter tools", "enter tools/k8s", "enter tools/k8s/pods",
                "enter tools/k8s/pods/logs", "refresh tools/k8s/pods/logs"),
            hooks,
        )
        // The shell's own side menu navigates the container too.
        onNodeWithContentDescription("GIT").performClick()
        // Side menu items are found by content description, which is the upper-cased title.
        onNodeWithText("Leaf git").assertExists()
        assertEquals(listOf("home/dash", "tools/k8s/pods/logs", "tools/git"), routes)
        // A click that a guard refuses leaves the current screen shown.
        refusesExit = "git"
        onNodeWithContentDescription("K8S").performClick()
        waitForIdle()
        onNodeWithText("Leaf git").assertExists()
        onNodeWithText("Leaf k8s").assertDoesNotExist()
        // A new onEffect passed in later gets the effects from then on.
        effectSink = mutableListOf()
        waitForIdle()
        onNodeWithText("refresh").performClick()
        waitForIdle()
        assertTrue(effectSink.single() is ContainerEffect.Refreshed)
    }

    @Test
    fun emptyContainerGraphShowsInitScreen() = runComposeUiTest {
        // An empty graph has no route to show, so the shell shows its welcome screen instead of a
        // container.
        setContent { KoreTheme { ContainerAppShell(containerGraph { }) } }
        onNodeWithText("Welcome to Kore Theme").assertExists()
    }
}
