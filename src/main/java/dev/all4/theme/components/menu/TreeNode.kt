package dev.all4.theme.components.menu

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Tree node. Pure data.
 */
data class TreeNode(
    val id: String,
    val label: String,
    val icon: ImageVector? = null,
    val children: List<TreeNode> = emptyList(),
    val enabled: Boolean = true,
)
