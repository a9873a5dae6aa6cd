package dev.all4.theme.navigation

/**
 * Immutable state for container-based navigation.
 *
 * The current depth is the number of segments in the current route.
 */
data class ContainerState(
    val currentRoute: ContainerRoute,
    val backStack: List<ContainerRoute> = emptyList(),
    val sidebarExpanded: Boolean = false,
    val isNavigating: Boolean = false,
) {
    /**
     * Depends only on backStack, so an empty stack means no back step is possible.
     */
    val canGoBack: Boolean get() = backStack.isNotEmpty()
    val currentDepth: Int get() = currentRoute.depth
}
