/*
 * Closed set of actions dispatched to the container state machine, covering navigation and sidebar
 * changes.
 */
package dev.all4.theme.navigation

sealed class ContainerAction {
    data class Navigate(val route: ContainerRoute) : ContainerAction()
    /**
     * Carries a raw path string, unlike Navigate's typed route.
     */
    data class NavigateTo(val path: String) : ContainerAction()
    data object Back : ContainerAction()
    data object Home : ContainerAction()
    data object Refresh : ContainerAction()
    data object ToggleSidebar : ContainerAction()
    data class SetSidebarExpanded(val expanded: Boolean) : ContainerAction()
}
