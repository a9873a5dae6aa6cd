package dev.all4.theme.navigation

data class NavGraph(
    val tabs: List<NavTab>,
) {
    /**
     * Recomputed on every read: first enabled tab with screens, else any tab with screens; throws
     * when no tab has a screen.
     */
    val defaultRoute: NavRoute
        get() = firstValidRoute()
            ?: throw IllegalStateException("NavGraph must contain at least one tab with at least one screen.")

    fun findTab(tabId: String): NavTab? = tabs.firstOrNull { it.id == tabId }

    fun findScreen(tabId: String, screenId: String): NavScreen? {
        val tab = findTab(tabId) ?: return null
        return tab.screens.firstOrNull { it.id == screenId }
    }

    /**
     * Also true when there are no tabs at all.
     */
    fun isEmpty(): Boolean = tabs.all { it.screens.isEmpty() }

    /**
     * Resolves route strings to a valid NavRoute.
     *
     * Formats:
     * - "tabId" — navigates to the first screen of that tab
     * - "tabId/screenId" — navigates to a specific screen
     *
     * Returns null if the tab or screen does not exist in the graph.
     */
    fun resolveRoute(route: String): NavRoute? {
        val parts = route.split("/")
        // Enabled flags are ignored here. Three parts such as "a/b/c" give null, unlike
        // NavRoute.parse.
        return when (parts.size) {
            1 -> {
                // "tabId" -> first screen of that tab
                val tab = findTab(parts[0]) ?: return null
                // A tab without screens resolves to null rather than throwing.
                val screen = tab.screens.firstOrNull() ?: return null
                NavRoute(tabId = tab.id, screenId = screen.id)
            }
            2 -> {
                // "tabId/screenId" -> specific screen in that tab
                val tab = findTab(parts[0]) ?: return null
                val screen = tab.screens.firstOrNull { it.id == parts[1] } ?: return null
                NavRoute(tabId = tab.id, screenId = screen.id)
            }
            else -> null
        }
    }
}
