package dev.all4.theme.navigation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier

/**
 * CompositionLocal carrying the [ContainerController] so leaf containers anywhere under the
 * shell can reach it without threading the controller through the whole container tree by hand.
 *
 * Null when the tree isn't inside a [ContainerAppShell].
 */
val LocalContainerController: ProvidableCompositionLocal<ContainerController?> =
    staticCompositionLocalOf { null }

/**
 * Root composable that owns a [ContainerStateMachine] and wires its state to the
 * existing [NavigableAppShell]'s scaffold via an internal `NavGraph` adapter.
 *
 * Shows [InitScreen] when [graph] has no roots.
 *
 * The container state machine is the source of truth — the flat `NavGraph`
 * derived from [graph] is just a rendering detail consumed by [NavigableAppShell].
 * The live [ContainerController] is also exposed via [LocalContainerController]
 * so any leaf composable can drive the same state machine.
 */
@Composable
fun ContainerAppShell(
    graph: ContainerGraph,
    modifier: Modifier = Modifier,
    initialRoute: String? = null,
    onRouteChange: ((ContainerRoute) -> Unit)? = null,
    onEffect: ((ContainerEffect) -> Unit)? = null,
    footer: (@Composable BoxScope.() -> Unit)? = null,
) {
    // Returns before any remember call, so no state machine exists for an empty graph.
    if (graph.roots.isEmpty()) {
        InitScreen()
        return
    }
    val scope = rememberCoroutineScope()
    val initialContainerRoute = initialRoute?.let { ContainerRoute.parse(it) }
    // Keyed on graph only, so a changed initialRoute after first composition is ignored until the
    // graph itself changes.
    val stateMachine = remember(graph) { ContainerStateMachine(graph, initialContainerRoute) }
    val controller = remember(stateMachine) {
        ContainerController(
            stateMachine = stateMachine,
            scope = scope,
            graph = graph,
        )
    }
    // The controller's shared flow, which leaves may collect too. Shows the graph's default route
    // until the flow emits its first state.
    val state by controller.stateFlow.collectAsState(
        initial = ContainerState(currentRoute = graph.defaultRoute),
    )

    // True while a move asked by the shell's own click is pending. Its refusal bumps shellRebuilds,
    // which rebuilds the shell at the container state's route, since the shell's view had moved.
    var shellAsked by remember(stateMachine) { mutableStateOf(false) }
    var shellRebuilds by remember(stateMachine) { mutableIntStateOf(0) }

    // Notify consumer of route changes
    LaunchedEffect(state.currentRoute) {
        // Also fires on first composition, and again only when the route differs from the previous
        // one.
        onRouteChange?.invoke(state.currentRoute)
    }

    // Drive lifecycle callbacks + consumer effect broadcast, to the latest onEffect passed in
    val currentOnEffect by rememberUpdatedState(onEffect)
    LaunchedEffect(stateMachine) {
        // Keyed on the state machine, so collection restarts only when a new graph creates a new
        // machine.
        stateMachine.effects.collect { effect ->
            currentOnEffect?.invoke(effect)
            when (effect) {
                is ContainerEffect.ContainerEntered -> {
                    if (effect.container is StatefulNavContainer) effect.container.onEnter(effect.context)
                }
                is ContainerEffect.ContainerExited -> {
                    if (effect.container is StatefulNavContainer) effect.container.onExit(effect.context)
                }
                is ContainerEffect.Refreshed -> {
                    if (effect.container is StatefulNavContainer) {
                        // Builds the context from the latest collected route at the moment the
                        // effect is handled, not from anything carried on the effect.
                        effect.container.onRefresh(NavContext(state.currentRoute))
                    }
                }
                is ContainerEffect.RouteChanged -> shellAsked = false
                is ContainerEffect.NavigationBlocked -> if (shellAsked) {
                    shellAsked = false
                    shellRebuilds++
                }
            }
        }
    }

    // Internal adapter: derive a NavGraph from the ContainerGraph
    val legacyNavGraph = remember(graph) { graph.toLegacyNavGraphInternal() }

    // Static local: providing a new controller recomposes the whole shell subtree.
    CompositionLocalProvider(LocalContainerController provides controller) {
        // The shell is rebuilt at the container state's first two segments (tab/screen), so a
        // container navigation shows its screen; the shell's own clicks go back through the
        // controller, except the report of the route it was built at; a refused click rebuilds it
        // at the same route. The sidebar shows the container state's sidebarExpanded, and its
        // toggle goes through the controller too.
        val shellRoute = state.currentRoute.segments.take(2).joinToString("/")
        key(shellRoute, shellRebuilds) {
            val shellState = rememberNavigableAppShellCoreState(
                navGraph = legacyNavGraph,
                initialRoute = shellRoute,
                onRouteChange = { route ->
                    val target = route.copy(contentTabId = null)
                    if (target != legacyNavGraph.resolveRoute(shellRoute)) {
                        shellAsked = true
                        controller.navigate(target.toString())
                    }
                },
            )
            NavigableAppShellScaffold(
                navGraph = legacyNavGraph,
                state = shellState,
                footer = footer,
                modifier = modifier,
                sidebarExpanded = state.sidebarExpanded,
                onSidebarToggle = controller::toggleSidebar,
                content = navigableAppShellContent,
            )
        }
    }
}

internal fun ContainerGraph.toLegacyNavGraphInternal(): NavGraph {
    val tabs = roots.map { root ->
        val screens = if (root.hasChildren) {
            root.children.map { child ->
                NavScreen(
                    id = child.slug,
                    title = child.container.title,
                    icon = child.container.icon,
                ) { child.container.Content() }
            }
        } else {
            // A root without children becomes a one-screen tab reusing the root's slug, so every
            // tab has at least one screen.
            listOf(
                NavScreen(
                    id = root.slug,
                    title = root.container.title,
                    icon = root.container.icon,
                ) { root.container.Content() },
            )
        }
        NavTab(
            id = root.slug,
            title = root.container.title,
            icon = root.container.icon,
            enabled = root.container.enabled,
            screens = screens,
        )
    }
    return NavGraph(tabs = tabs)
}
