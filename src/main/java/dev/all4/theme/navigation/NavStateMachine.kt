/*
 * Keeps navigation state as a FlowRedux state machine: the current route, a back stack of earlier
 * routes and a sidebar-expanded flag. Navigate and NavigateTo push the old current route onto the
 * back stack only when the graph accepts the target. Back pops the back stack. The sidebar actions
 * only change the flag. Every handler uses CANCEL_PREVIOUS, so a new action of the same type
 * cancels a still-running handler for that type.
 */
package dev.all4.theme.navigation

import com.freeletics.flowredux.dsl.ExecutionPolicy.CANCEL_PREVIOUS
import com.freeletics.flowredux.dsl.FlowReduxStateMachine

/**
 * If navGraph.resolveInitialRoute returns null for the given route, construction throws an
 * IllegalStateException through error().
 */
class NavStateMachine(
    private val navGraph: NavGraph,
    initialRoute: NavRoute? = null,
) : FlowReduxStateMachine<NavState, NavAction>(
    initialState = NavState(
        currentRoute = navGraph.resolveInitialRoute(initialRoute)
            ?: error("Invalid initial route"),
    ),
) {
    init {
        spec {
            inState<NavState> {
                // A route is accepted only if the graph finds a screen for its tabId and screenId
                // pair.
                on<NavAction.Navigate>(executionPolicy = CANCEL_PREVIOUS) { action, state ->
                    val newRoute = action.route
                    // Validate the route exists in the nav graph
                    if (navGraph.findScreen(newRoute.tabId, newRoute.screenId) != null) {
                        // Inside copy, currentRoute is still the old route. For example, current A
                        // with back stack [] navigating to B gives current B with back stack [A].
                        // Navigating to the route already shown still pushes it.
                        state.override {
                            copy(
                                currentRoute = newRoute,
                                backStack = backStack + currentRoute,
                            )
                        }
                    } else {
                        // An unknown tab and screen pair leaves both the route and the back stack
                        // as they were.
                        state.noChange()
                    }
                }

                on<NavAction.NavigateTo>(executionPolicy = CANCEL_PREVIOUS) { action, state ->
                    val route = navGraph.resolveRoute(action.path)
                    // A path that resolveRoute cannot map gives null and is ignored.
                    if (route != null) {
                        state.override {
                            copy(
                                currentRoute = route,
                                backStack = backStack + currentRoute,
                            )
                        }
                    } else {
                        state.noChange()
                    }
                }

                on<NavAction.Back>(executionPolicy = CANCEL_PREVIOUS) { _, state ->
                    if (state.snapshot.backStack.isNotEmpty()) {
                        // Back stack [A, B] with current C becomes current B with back stack [A].
                        val previousRoute = state.snapshot.backStack.last()
                        state.override {
                            copy(
                                currentRoute = previousRoute,
                                backStack = backStack.dropLast(1),
                            )
                        }
                    } else {
                        // Back with an empty back stack does nothing, so the first route can never
                        // be popped.
                        state.noChange()
                    }
                }

                on<NavAction.ToggleSidebar>(executionPolicy = CANCEL_PREVIOUS) { _, state ->
                    state.override {
                        // This flips whatever value the state holds when the handler runs.
                        copy(sidebarExpanded = !sidebarExpanded)
                    }
                }

                on<NavAction.SetSidebarExpanded>(executionPolicy = CANCEL_PREVIOUS) { action, state ->
                    state.override {
                        copy(sidebarExpanded = action.expanded)
                    }
                }
            }
        }
    }
}
