package dev.all4.theme.navigation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * NavController — Controlador de navegação para Compose.
 *
 * Converte callbacks Compose → NavAction, despachadas ao NavStateMachine.
 *   - next()/previous() → navegação sequencial entre screens
 */
class NavController(
    private val stateMachine: NavStateMachine,
    private val scope: CoroutineScope,
    val navGraph: NavGraph,
    val stateFlow: Flow<NavState>,
) {
    /**
     * The call returns at once, because the dispatch runs in a coroutine launched on scope.
     */
    fun navigate(route: String) {
        scope.launch { stateMachine.dispatch(NavAction.NavigateTo(route)) }
    }

    fun navigate(route: NavRoute) {
        scope.launch { stateMachine.dispatch(NavAction.Navigate(route)) }
    }

    fun back() {
        scope.launch { stateMachine.dispatch(NavAction.Back) }
    }

    /**
     * Avança para a próxima screen na mesma tab.
     * Lê o estado atual via stateFlow.first().
     */
    fun next() {
        // Only the first state emitted by stateFlow is read, and the dispatch uses that same
        // snapshot.
        scope.launch {
            val currentState = stateFlow.first()
            // An unknown tab ends the coroutine silently.
            val currentTab = navGraph.findTab(currentState.currentRoute.tabId) ?: return@launch
            val screens = currentTab.screens
            val currentIndex = screens.indexOfFirst { it.id == currentState.currentRoute.screenId }
            // There is no wrap-around: on the last screen (index 2 of 3) or an unknown screen
            // (-1), nothing is dispatched.
            if (currentIndex >= 0 && currentIndex < screens.size - 1) {
                val nextScreen = screens[currentIndex + 1]
                stateMachine.dispatch(
                    NavAction.Navigate(NavRoute(currentState.currentRoute.tabId, nextScreen.id))
                )
            }
        }
    }

    /**
     * Volta para a screen anterior na mesma tab.
     */
    fun previous() {
        scope.launch {
            val currentState = stateFlow.first()
            val currentTab = navGraph.findTab(currentState.currentRoute.tabId) ?: return@launch
            val screens = currentTab.screens
            val currentIndex = screens.indexOfFirst { it.id == currentState.currentRoute.screenId }
            // Index 0 (first screen) and -1 (screen not in the tab) both dispatch nothing.
            if (currentIndex > 0) {
                val prevScreen = screens[currentIndex - 1]
                stateMachine.dispatch(
                    NavAction.Navigate(NavRoute(currentState.currentRoute.tabId, prevScreen.id))
                )
            }
        }
    }

    fun toggleSidebar() {
        scope.launch { stateMachine.dispatch(NavAction.ToggleSidebar) }
    }
}
