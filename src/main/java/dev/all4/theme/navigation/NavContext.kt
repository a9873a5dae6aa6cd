package dev.all4.theme.navigation

/**
 * Navigation context
 */
data class NavContext(
    val route: ContainerRoute,
    val params: Map<String, String> = emptyMap(),
    val previousRoute: ContainerRoute? = null,
)
