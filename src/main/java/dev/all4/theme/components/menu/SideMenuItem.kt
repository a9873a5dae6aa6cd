package dev.all4.theme.components.menu

import org.jetbrains.compose.resources.DrawableResource

/**
 * One item in the side menu.
 *
 * @param id Stable identifier.
 * @param icon Icon resource.
 * @param tooltip Tooltip text.
 */
public data class SideMenuItem(
    val id: String,
    val icon: DrawableResource,
    val tooltip: String,
)
