/*
 * Describes one screen: its id, optional title, icon and content tabs, and the composable that
 * draws it.
 */
package dev.all4.theme.navigation

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.DrawableResource

data class NavScreen(
    val id: String,
    val title: String? = null,
    val icon: DrawableResource? = null,
    val contentTabs: List<NavContentTab>? = null,
    val content: @Composable () -> Unit,
)
