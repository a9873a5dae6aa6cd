package dev.all4.theme.components.menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

import dev.all4.theme.components.common.icon.Icon
import dev.all4.theme.tokens.Alpha
import dev.all4.theme.tokens.ThemeColors
import dev.all4.theme.tokens.ThemeDimensions
import dev.all4.theme.tokens.ThemeTypography

/**
 * Hierarchical tree view composable.
 *
 * Renders a nested tree of expandable/collapsible nodes. Each node can have icons and respond
 * to interactions. Each node keeps its own expansion state internally.
 *
 * @param nodes The root nodes of the tree.
 * @param onNodeClick Callback when a node is clicked (allows toggle and custom handling).
 * @param modifier Modifier applied to the root tree container.
 * @param selectedNodeId The currently selected node ID (highlighted with accentPrimary color).
 * @param expandedIcon Custom composable for expanded nodes (default: "▼").
 * @param collapsedIcon Custom composable for collapsed nodes (default: "▶").
 *
 * Example:
 * ```
 * val nodes = listOf(
 *   TreeNode(id = "1", label = "Documents", children = listOf(
 *     TreeNode(id = "1a", label = "Work"),
 *     TreeNode(id = "1b", label = "Personal")
 *   )),
 *   TreeNode(id = "2", label = "Downloads")
 * )
 * Tree(
 *   nodes = nodes,
 *   onNodeClick = { node ->
 *     println("Clicked: ${node.label}")
 *     if (node.children.isEmpty()) {
 *       // Leaf node handling
 *     }
 *   },
 *   selectedNodeId = "1a"
 * )
 * ```
 */
@Composable
fun Tree(
    nodes: List<TreeNode>,
    onNodeClick: (TreeNode) -> Unit,
    modifier: Modifier = Modifier,
    selectedNodeId: String? = null,
    expandedIcon: (@Composable () -> Unit)? = null,
    collapsedIcon: (@Composable () -> Unit)? = null,
) {
    Column(modifier = modifier) {
        // Root nodes start at depth 0 with no indent.
        nodes.forEach { node ->
            TreeNodeItem(
                node = node,
                depth = 0,
                selectedNodeId = selectedNodeId,
                onNodeClick = onNodeClick,
                expandedIcon = expandedIcon,
                collapsedIcon = collapsedIcon
            )
        }
    }
}

@Composable
private fun TreeNodeItem(
    node: TreeNode,
    depth: Int,
    selectedNodeId: String?,
    onNodeClick: (TreeNode) -> Unit,
    expandedIcon: (@Composable () -> Unit)?,
    collapsedIcon: (@Composable () -> Unit)?
) {
    // Expansion state is remembered by position in the composition, not by node id, so reordering
    // nodes moves it to whichever node now sits there. Collapsing a parent removes its children
    // from composition, so their own expansion state resets to collapsed.
    var expanded by remember { mutableStateOf(false) }
    val hasChildren = node.children.isNotEmpty()
    // Every node whose id equals selectedNodeId is highlighted, so duplicate ids highlight more
    // than one row.
    val isSelected = node.id == selectedNodeId

    val textColor = when {
        // A disabled node is muted even when it is the selected one.
        !node.enabled -> ThemeColors.textMuted.copy(alpha = Alpha.Disabled)
        isSelected -> ThemeColors.accentPrimary
        else -> ThemeColors.textPrimary
    }

    val interactionSource = remember { MutableInteractionSource() }

    // A node with children toggles before the callback runs. The callback fires for leaves and
    // parents alike, but never for disabled nodes, because clickable is turned off for them.
    val handleClick = {
        if (hasChildren) {
            expanded = !expanded
        }
        onNodeClick(node)
    }

    // Indentation goes outside clickable, so the indent area takes no clicks or ripple. For
    // example, depth 2 indents by 2 × Spacing.md.
    Row(
        modifier = Modifier
            .padding(start = ThemeDimensions.Spacing.md * depth)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                enabled = node.enabled,
                role = Role.Button,
                onClick = handleClick
            )
            .padding(horizontal = ThemeDimensions.Spacing.sm, vertical = ThemeDimensions.Spacing.xs),
        horizontalArrangement = Arrangement.spacedBy(ThemeDimensions.Spacing.xs),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Expand/collapse indicator
        if (hasChildren) {
            if (expanded) {
                // invoke() returns Unit, never null, so the text arrow appears only when no custom
                // icon is passed.
                expandedIcon?.invoke() ?: Text("▼", color = textColor)
            } else {
                collapsedIcon?.invoke() ?: Text("▶", color = textColor)
            }
        } else {
            // Spacer for alignment when no children
            Spacer(modifier = Modifier.size(ThemeDimensions.Components.iconSize))
        }

        // Node icon
        node.icon?.let { icon ->
            Icon(
                icon,
                null,
                modifier = Modifier.size(ThemeDimensions.Components.iconSize),
                tint = textColor
            )
        }

        // Node label
        Text(
            text = node.label,
            color = textColor,
            style = ThemeTypography.body
        )
    }

    // Render children if expanded
    if (expanded && hasChildren) {
        // Children are composed only while expanded, one indent level deeper.
        node.children.forEach { child ->
            TreeNodeItem(
                node = child,
                depth = depth + 1,
                selectedNodeId = selectedNodeId,
                onNodeClick = onNodeClick,
                expandedIcon = expandedIcon,
                collapsedIcon = collapsedIcon
            )
        }
    }
}
