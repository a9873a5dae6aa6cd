package dev.all4.theme.navigation

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.DrawableResource

/**
 * Advisory only: ContainerRoute.parse does not check it, so deeper routes are still accepted.
 */
const val NAV_RECOMMENDED_MAX_DEPTH = 3

/**
 * Interface for navigation content containers.
 *
 * @property slug           Container slug (e.g. "home", "tools")
 * @property title          Display title
 * @property icon           Drawable resource
 * @property enabled        Whether the container is enabled
 */
interface NavContainer {
    val slug: String
    val title: String
    val icon: DrawableResource
    /**
     * Defaults to true, so implementers override only to disable.
     */
    val enabled: Boolean get() = true

    @Composable
    fun Content()
}
