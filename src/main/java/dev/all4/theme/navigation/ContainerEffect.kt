/*
 * Closed set of outcomes a navigation step can report, so a `when` over them can be exhaustive
 * without an else branch.
 */
package dev.all4.theme.navigation

sealed class ContainerEffect {

    data class RouteChanged(
        val from: ContainerRoute,
        val to: ContainerRoute
    ) : ContainerEffect()

    data class ContainerEntered(
        val container: NavContainer,
        val context: NavContext
    ) : ContainerEffect()

    data class ContainerExited(
        val container: NavContainer,
        val context: NavContext
    ) : ContainerEffect()

    /**
     * Carries the refused route along with a free-text reason.
     */
    data class NavigationBlocked(
        val route: ContainerRoute,
        val reason: String
    ) : ContainerEffect()

    data class Refreshed(
        val container: NavContainer
    ) : ContainerEffect()
}
