/*
 * Menu entries form a closed set of clickable actions, with an optional icon and flags, and
 * dividers.
 */
package dev.all4.theme.components.menu

import androidx.compose.ui.graphics.vector.ImageVector

sealed class MenuItem {
    data class Action(
        val label: String,
        val icon: ImageVector? = null,
        val enabled: Boolean = true,
        val destructive: Boolean = false,
        val onClick: () -> Unit,
    ) : MenuItem()

    /**
     * A single shared instance that carries no data.
     */
    data object Divider : MenuItem()
}
