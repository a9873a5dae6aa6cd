/*
 * One navigation tab with its id, title, icon, enabled flag and screens.
 */
package dev.all4.theme.navigation

import org.jetbrains.compose.resources.DrawableResource

data class NavTab(
    val id: String,
    val title: String,
    val icon: DrawableResource,
    val enabled: Boolean = true,
    val screens: List<NavScreen>,
)
