package dev.all4.theme.navigation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

/**
 * Controller for dispatching navigation state actions.
 */
class ContainerController(
    private val stateMachine: ContainerStateMachine,
    private val scope: CoroutineScope,
    val graph: ContainerGraph
) {
    /**
     * Shared in scope from the start and replaying the latest state, so the shell and any leaf can
     * collect it at the same time; the machine's own flow takes one collector only.
     */
    val stateFlow: Flow<ContainerState> = stateMachine.state.shareIn(scope, SharingStarted.Eagerly, replay = 1)
    val effects: Flow<ContainerEffect> = stateMachine.effects

    /**
     * Each method launches in scope and may return before the action is applied, so read results
     * from stateFlow. Once scope is cancelled, launched dispatches never run and actions are
     * dropped.
     */
    fun navigate(path: String) {
        scope.launch { stateMachine.dispatch(ContainerAction.NavigateTo(path)) }
    }

    fun navigate(route: ContainerRoute) {
        scope.launch { stateMachine.dispatch(ContainerAction.Navigate(route)) }
    }

    fun back() {
        scope.launch { stateMachine.dispatch(ContainerAction.Back) }
    }

    fun home() {
        scope.launch { stateMachine.dispatch(ContainerAction.Home) }
    }

    fun refresh() {
        scope.launch { stateMachine.dispatch(ContainerAction.Refresh) }
    }

    fun toggleSidebar() {
        scope.launch { stateMachine.dispatch(ContainerAction.ToggleSidebar) }
    }
}
