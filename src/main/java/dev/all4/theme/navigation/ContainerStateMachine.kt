/*
 * Keeps the current container route, a back stack of earlier routes and a sidebar flag, and
 * changes them in response to ContainerAction values through a FlowRedux spec. Navigate,
 * NavigateTo, Back and Home pick a target route, then call move, which asks each exited and
 * entered StatefulNavContainer for permission and publishes the resulting effects on a shared
 * flow. The state is overridden only after move returns true, so collectors of effects see
 * RouteChanged, Exited and Entered before the new state is applied. Refresh and the sidebar
 * actions skip the guards entirely.
 */
package dev.all4.theme.navigation

import com.freeletics.flowredux.dsl.ExecutionPolicy
import com.freeletics.flowredux.dsl.FlowReduxStateMachine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * State machine for container navigation.
 *
 * Manages the current route, history stack, and SideNav state.
 * No business logic - only routing decisions.
 */
class ContainerStateMachine(
    private val graph: ContainerGraph,
    initialRoute: ContainerRoute? = null,
) : FlowReduxStateMachine<ContainerState, ContainerAction>(
    ContainerState(
        // A route that names no container resolves to an empty route, which starts at the default.
        currentRoute = initialRoute?.let { graph.resolveRoute(it) }?.takeIf { it.depth > 0 }
            ?: graph.defaultRoute
    )
) {
    // tryEmit never suspends. With no replay, an effect emitted while nobody collects is lost, and
    // once 64 effects are waiting on a slow collector, tryEmit returns false and the effect is
    // dropped.
    private val _effects = MutableSharedFlow<ContainerEffect>(
        extraBufferCapacity = 64
    )
    // Read-only view; collectors receive only effects emitted after they subscribe.
    val effects: Flow<ContainerEffect> = _effects.asSharedFlow()

    init {
        spec {
            inState<ContainerState> {
                // move may suspend in a guard, so a newer Navigate cancels one still waiting on
                // canExit or canEnter.
                on<ContainerAction.Navigate>(ExecutionPolicy.CANCEL_PREVIOUS) { action, state ->
                    val resolvedRoute = graph.resolveRoute(action.route)
                    val targetNode = graph.findNode(resolvedRoute)
                    val oldRoute = state.snapshot.currentRoute
                    // Navigating to the route already shown still passes move, which emits
                    // RouteChanged, and pushes a duplicate entry onto the back stack.
                    if (targetNode != null && move(oldRoute, resolvedRoute)) {
                        // override applies to the state current at that moment; inside copy,
                        // currentRoute is still the old route, so the route being left is what
                        // gets pushed.
                        state.override {
                            copy(
                                currentRoute = resolvedRoute,
                                backStack = backStack + currentRoute
                            )
                        }
                    } else {
                        // A route with no graph node, or a move that a guard refused, is ignored:
                        // no history change, and no effects but NavigationBlocked.
                        state.noChange()
                    }
                }

                on<ContainerAction.NavigateTo>(ExecutionPolicy.CANCEL_PREVIOUS) { action, state ->
                    val route = ContainerRoute.parse(action.path)
                    // Same flow as Navigate, except that the route is first parsed from a path
                    // string.
                    val resolvedRoute = graph.resolveRoute(route)
                    val targetNode = graph.findNode(resolvedRoute)
                    val oldRoute = state.snapshot.currentRoute
                    if (targetNode != null && move(oldRoute, resolvedRoute)) {
                        state.override {
                            copy(
                                currentRoute = resolvedRoute,
                                backStack = backStack + currentRoute
                            )
                        }
                    } else {
                        state.noChange()
                    }
                }

                on<ContainerAction.Back>(ExecutionPolicy.CANCEL_PREVIOUS) { _, state ->
                    val previousRoute = state.snapshot.backStack.lastOrNull()
                    val oldRoute = state.snapshot.currentRoute
                    // Back uses the popped route directly, without resolving it again or checking
                    // that it has a graph node.
                    if (previousRoute != null && move(oldRoute, previousRoute)) {
                        state.override {
                            copy(
                                currentRoute = previousRoute,
                                backStack = backStack.dropLast(1)
                            )
                        }
                    } else {
                        // An empty back stack makes Back a no-op, with no effects; a refused
                        // move only emits NavigationBlocked.
                        state.noChange()
                    }
                }

                on<ContainerAction.Home>(ExecutionPolicy.CANCEL_PREVIOUS) { _, state ->
                    val homeRoute = graph.defaultRoute
                    val oldRoute = state.snapshot.currentRoute
                    // Being at home already is a no-op with no effects, even when the back stack
                    // is not empty.
                    if (oldRoute != homeRoute && move(oldRoute, homeRoute)) {
                        state.override {
                            copy(
                                currentRoute = homeRoute,
                                backStack = emptyList()
                            )
                        }
                    } else {
                        state.noChange()
                    }
                }

                on<ContainerAction.Refresh>(ExecutionPolicy.CANCEL_PREVIOUS) { _, state ->
                    val currentNode = graph.findNode(state.snapshot.currentRoute)
                    // A current route with no graph node refreshes nothing; Refresh never changes
                    // state.
                    if (currentNode != null) {
                        emitEffect(ContainerEffect.Refreshed(currentNode.container))
                    }
                    state.noChange()
                }

                on<ContainerAction.ToggleSidebar>(ExecutionPolicy.CANCEL_PREVIOUS) { _, state ->
                    state.override {
                        // Runs no guards and emits no effects.
                        copy(sidebarExpanded = !sidebarExpanded)
                    }
                }

                on<ContainerAction.SetSidebarExpanded>(ExecutionPolicy.CANCEL_PREVIOUS) { action, state ->
                    state.override {
                        copy(sidebarExpanded = action.expanded)
                    }
                }

            }
        }
    }

    private fun emitEffect(effect: ContainerEffect) {
        _effects.tryEmit(effect)
    }

    /**
     * Asks canExit of each [StatefulNavContainer] left and canEnter of each entered, with the
     * context of its effect. The first refusal emits NavigationBlocked and returns false; else the
     * move's RouteChanged, Exited and Entered effects go out and it returns true.
     */
    private suspend fun move(oldRoute: ContainerRoute, newRoute: ContainerRoute): Boolean {
        // All guards are checked before anything is emitted, so a refusal leaves out nothing but
        // NavigationBlocked.
        val effects = containerEffects(oldRoute, newRoute)
        for (effect in effects) {
            // Containers that are not StatefulNavContainer yield null here, so they can never
            // block a move.
            val refusal = when (effect) {
                is ContainerEffect.ContainerExited -> (effect.container as? StatefulNavContainer)
                    ?.takeUnless { it.canExit(effect.context) }?.let { "'${it.slug}' cannot be exited" }
                is ContainerEffect.ContainerEntered -> (effect.container as? StatefulNavContainer)
                    ?.takeUnless { it.canEnter(effect.context) }?.let { "'${it.slug}' cannot be entered" }
                else -> null
            }
            if (refusal != null) {
                emitEffect(ContainerEffect.NavigationBlocked(newRoute, refusal))
                return false
            }
        }
        // RouteChanged goes out first, then the exits from deepest to shallowest, then the entries
        // from shallowest to deepest.
        emitEffect(ContainerEffect.RouteChanged(oldRoute, newRoute))
        effects.forEach(::emitEffect)
        return true
    }

    private fun containerEffects(oldRoute: ContainerRoute, newRoute: ContainerRoute): List<ContainerEffect> {
        val effects = mutableListOf<ContainerEffect>()
        val oldSegments = oldRoute.segments
        val newSegments = newRoute.segments

        // Find the depth where routes diverge
        var divergeAt = 0
        // For example, old [a, b, c] and new [a, d] stop at divergeAt 1, giving exits [a, b, c]
        // and [a, b] and one entry [a, d]. Equal routes give no exits or entries.
        while (divergeAt < oldSegments.size &&
            divergeAt < newSegments.size &&
            oldSegments[divergeAt] == newSegments[divergeAt]) {
            divergeAt++
        }

        // Emit ContainerExited for segments that are being left (from most specific to least)
        for (i in (oldSegments.size - 1) downTo divergeAt) {
            // The prefix of length i + 1 is the container at that depth.
            val exitingSegments = oldSegments.take(i + 1)
            val exitingRoute = ContainerRoute(exitingSegments)
            val exitingNode = graph.findNode(exitingRoute)
            // A prefix with no graph node is skipped silently, with no effect.
            if (exitingNode != null) {
                // previousRoute is the full old route, not the prefix being left.
                val context = NavContext(
                    route = exitingRoute,
                    previousRoute = oldRoute,
                )
                effects += ContainerEffect.ContainerExited(exitingNode.container, context)
            }
        }

        // Emit ContainerEntered for segments that are being entered (from least specific to most)
        for (i in divergeAt until newSegments.size) {
            val enteringSegments = newSegments.take(i + 1)
            val enteringRoute = ContainerRoute(enteringSegments)
            val enteringNode = graph.findNode(enteringRoute)
            // Entered prefixes also get the full old route as previousRoute, so a guard can see
            // where the move started.
            if (enteringNode != null) {
                val context = NavContext(
                    route = enteringRoute,
                    previousRoute = oldRoute,
                )
                effects += ContainerEffect.ContainerEntered(enteringNode.container, context)
            }
        }
        return effects
    }
}
