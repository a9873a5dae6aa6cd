/*
 * Builds the navigation state for an app shell and renders it through KoreScaffold.
 * rememberNavigableAppShellCoreState resolves a start route, creates a NavStateMachine, shares its
 * state through rememberSharedNavStateFlow, and derives the global tab, sidebar and content-tab
 * item lists from the current route. NavigableAppShellScaffold turns clicks into NavAction
 * dispatches launched on the same remembered scope. The screen follows those dispatches through
 * the shared flow that the core state collects.
 */
package dev.all4.theme.navigation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier

import dev.all4.theme.components.menu.GlobalTabItem
import dev.all4.theme.components.menu.KoreScaffold
import dev.all4.theme.components.menu.SideMenuItem
import dev.all4.theme.components.menu.TabItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

@Composable
internal fun rememberNavigableAppShellCoreState(
    navGraph: NavGraph,
    initialRoute: String?,
    onRouteChange: ((NavRoute) -> Unit)?
): NavigableAppShellCoreState {
    // An initialRoute that does not resolve becomes null and is passed on as null. The error below
    // is thrown only when resolveInitialRoute also returns null.
    val startRoute = initialRoute?.let { navGraph.resolveRoute(it) }
    val initialNavRoute = navGraph.resolveInitialRoute(startRoute)
        ?: error("NavGraph must contain at least one tab with at least one screen.")

    // Remembered without keys, so the machine keeps the first navGraph and initialNavRoute for the
    // life of this composition, and later values are not picked up.
    val machine = remember { NavStateMachine(navGraph, initialNavRoute) }
    val scope = rememberCoroutineScope()
    val sharedState = rememberSharedNavStateFlow(machine, scope)
    // The initial value covers the frames before the shared flow delivers its first state.
    val state by sharedState.collectAsState(initial = NavState(initialNavRoute))
    val navController = remember { NavController(machine, scope, navGraph, sharedState) }

    // Keyed on the route, so the callback runs once per distinct route, including the starting
    // one.
    LaunchedEffect(state.currentRoute) {
        onRouteChange?.invoke(state.currentRoute)
    }

    // Both lookups may return null, and the item lists below then become null too.
    val currentTab = navGraph.findTab(state.currentRoute.tabId)
    val currentScreen = navGraph.findScreen(state.currentRoute.tabId, state.currentRoute.screenId)

    val globalTabs: List<GlobalTabItem> = remember(navGraph) {
        navGraph.tabs.map { tab ->
            GlobalTabItem(tab.id, tab.title, tab.icon, tab.enabled)
        }
    }
    // A screen without an icon uses its tab's icon, and a screen without a title shows its id.
    val sidebarItems: List<SideMenuItem>? = remember(currentTab) {
        currentTab?.screens?.map { screen ->
            SideMenuItem(screen.id, screen.icon ?: currentTab.icon, screen.title ?: screen.id)
        }
    }
    val contentTabs: List<TabItem>? = remember(currentScreen) {
        currentScreen?.contentTabs?.map { tab -> TabItem(tab.id, tab.title) }
    }
    return NavigableAppShellCoreState(
        stateMachine = machine,
        scope = scope,
        state = state,
        navController = navController,
        currentScreen = currentScreen,
        globalTabs = globalTabs,
        sidebarItems = sidebarItems,
        contentTabs = contentTabs
    )
}

@Composable
internal fun NavigableAppShellScaffold(
    navGraph: NavGraph,
    state: NavigableAppShellCoreState,
    modifier: Modifier,
    footer: (@Composable BoxScope.() -> Unit)?,
    // ContainerAppShell drives the sidebar from its own state and controller.
    sidebarExpanded: Boolean = state.state.sidebarExpanded,
    onSidebarToggle: (() -> Unit)? = null,
    content: @Composable BoxScope.(NavController, NavScreen?) -> Unit
) {
    KoreScaffold(
        globalTabs = state.globalTabs,
        selectedGlobalTabId = state.state.currentRoute.tabId,
        onGlobalTabSelected = remember(navGraph, state) {
            { tabId: String ->
                val tab = navGraph.findTab(tabId)
                // Tabs with no screens ignore the click. Selecting a tab always goes to its first
                // screen.
                val firstScreen = tab?.screens?.firstOrNull()
                if (tab != null && firstScreen != null) {
                    state.scope.launch {
                        state.stateMachine.dispatch(
                            NavAction.Navigate(NavRoute(tabId, firstScreen.id))
                        )
                    }
                }
            }
        },
        modifier = modifier,
        sidebarItems = state.sidebarItems,
        selectedSidebarId = state.state.currentRoute.screenId,
        onSidebarItemClick = remember(state) {
            { screenId: String ->
                state.scope.launch {
                    // The tab id is read from the state snapshot held when the click happens, so
                    // the screen is opened within the current tab.
                    state.stateMachine.dispatch(
                        NavAction.Navigate(NavRoute(state.state.currentRoute.tabId, screenId))
                    )
                }
            }
        },
        sidebarExpanded = sidebarExpanded,
        onSidebarToggle = onSidebarToggle ?: remember(state) {
            {
                state.scope.launch {
                    // Used only when the caller passes no onSidebarToggle of its own.
                    state.stateMachine.dispatch(NavAction.ToggleSidebar)
                }
            }
        },
        contentTabs = state.contentTabs,
        selectedContentTabKey = state.state.currentRoute.contentTabId
            ?: state.contentTabs?.firstOrNull()?.key,
        onContentTabSelected = remember(state) {
            { contentTabId: String ->
                state.scope.launch {
                    // copy keeps the tab and screen and replaces only the content tab.
                    state.stateMachine.dispatch(
                        NavAction.Navigate(state.state.currentRoute.copy(contentTabId = contentTabId))
                    )
                }
            }
        }
    ) {
        // The footer is drawn after the content in the same BoxScope.
        content(state.navController, state.currentScreen)
        footer?.invoke(this)
    }
}

@Composable
internal fun rememberSharedNavStateFlow(
    stateMachine: NavStateMachine,
    scope: CoroutineScope
): Flow<NavState> = remember(stateMachine, scope) {
    // Eagerly starts collecting at once on the composition scope, and replay = 1 hands the latest
    // state to each new collector, such as the NavController and collectAsState. Sharing stops
    // when that scope is cancelled.
    stateMachine.state.shareIn(scope, SharingStarted.Eagerly, replay = 1)
}
