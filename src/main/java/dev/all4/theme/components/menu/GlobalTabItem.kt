/*
 * Holds one tab's id, title, drawable icon and enabled flag, which defaults to true.
 */
package dev.all4.theme.components.menu

import org.jetbrains.compose.resources.DrawableResource

data class GlobalTabItem(
    val id: String,
    val title: String,
    val icon: DrawableResource,
    val enabled: Boolean = true,
)
