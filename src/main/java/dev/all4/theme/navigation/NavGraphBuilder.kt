/*
 * Collects tabs in declaration order through the tab DSL and wraps them in a NavGraph.
 */
package dev.all4.theme.navigation

import org.jetbrains.compose.resources.DrawableResource

class NavGraphBuilder {
    private val tabs = mutableListOf<NavTab>()

    fun tab(
        id: String,
        title: String,
        icon: DrawableResource,
        enabled: Boolean = true,
        builder: NavTabBuilder.() -> Unit,
    ) {
        // The screen block runs on a fresh NavTabBuilder before the tab is appended.
        val tabBuilder = NavTabBuilder().apply(builder)
        tabs.add(NavTab(id = id, title = title, icon = icon, enabled = enabled, screens = tabBuilder.build()))
    }

    fun build(): NavGraph = NavGraph(tabs = tabs)
}
