package dev.all4.theme.navigation

/**
 * NavEffect — Efeitos colaterais de navegação.
 */
sealed class NavEffect {
    /**
     * Data classes, so equal routes give equal effects.
     */
    data class RouteChanged(val route: NavRoute) : NavEffect()
    data class DeepLinkHandled(val path: String) : NavEffect()
}
