package dev.all4.theme.navigation

/**
 * Navigation action
 */
sealed class NavAction {
    /**
     * Takes a typed NavRoute; NavigateTo below takes a raw path string instead.
     */
    data class Navigate(val route: NavRoute) : NavAction()
    data object Back : NavAction()
    data object ToggleSidebar : NavAction()
    data class SetSidebarExpanded(val expanded: Boolean) : NavAction()
    /** Compact path-based navigation, e.g. "home", "tools/k8s" */
    data class NavigateTo(val path: String) : NavAction()
}
