/*
 * Builds a graph from the DSL and picks a start route: a requested route is kept only when its tab
 * and screen exist.
 */
@file:JvmName("NavGraphKt")

package dev.all4.theme.navigation

fun navGraph(builder: NavGraphBuilder.() -> Unit): NavGraph {
    return NavGraphBuilder().apply(builder).build()
}

fun NavGraph.resolveInitialRoute(initialRoute: NavRoute?): NavRoute? {
    return when {
        // Only tabId and screenId are checked, so any contentTabId passes through unchanged.
        initialRoute != null && findScreen(initialRoute.tabId, initialRoute.screenId) != null -> initialRoute
        else -> firstValidRoute()
    }
}

internal fun NavGraph.firstValidRoute(): NavRoute? {
    // A disabled tab is used only when no enabled tab has a screen.
    val tab = tabs.firstOrNull { it.enabled && it.screens.isNotEmpty() }
        ?: tabs.firstOrNull { it.screens.isNotEmpty() }
        ?: return null

    val screen = tab.screens.firstOrNull() ?: return null

    return NavRoute(tabId = tab.id, screenId = screen.id)
}
