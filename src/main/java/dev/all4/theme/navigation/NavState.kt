/*
 * Holds the current route, the routes behind it and whether the sidebar is open.
 */
package dev.all4.theme.navigation

data class NavState(
    val currentRoute: NavRoute,
    val backStack: List<NavRoute> = emptyList(),
    val sidebarExpanded: Boolean = false,
) {
    val canGoBack: Boolean get() = backStack.isNotEmpty()
}
