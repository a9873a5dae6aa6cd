package dev.all4.theme.components.menu

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A node in a nested menu tree.
 *
 * @param id Stable identifier.
 * @param label Display label.
 * @param icon Optional leading icon.
 * @param children Sub-nodes; empty for leaf items.
 * @param enabled Whether interaction is enabled.
 */
public data class NestedMenuNode(
    val id: String,
    val label: String,
    val icon: ImageVector? = null,
    val children: List<NestedMenuNode> = emptyList(),
    val enabled: Boolean = true,
)
