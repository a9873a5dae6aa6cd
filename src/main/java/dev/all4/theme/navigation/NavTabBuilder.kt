/*
 * Collects one tab's screens through screen() calls, and build() then returns them as a list.
 */
package dev.all4.theme.navigation

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.DrawableResource

class NavTabBuilder {
    private val screens = mutableListOf<NavScreen>()

    fun screen(
        id: String,
        title: String? = null,
        icon: DrawableResource? = null,
        contentTabs: List<NavContentTab>? = null,
        content: @Composable () -> Unit,
    ) {
        // Screens keep their call order, and a repeated id is added again without any check.
        screens.add(
            NavScreen(
                id = id,
                title = title,
                icon = icon,
                contentTabs = contentTabs,
                content = content,
            ),
        )
    }

    /**
     * The result is a copy, so later screen() calls don't change a list that was already returned.
     */
    fun build(): List<NavScreen> = screens.toList()
}
