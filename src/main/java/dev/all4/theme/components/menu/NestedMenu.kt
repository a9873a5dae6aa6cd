/*
 * Renders a tree of NestedMenuNode either as an accordion built here by recursion or by converting
 * it to TreeNode copies for Tree. In accordion mode each row holds its own expanded flag, indents
 * by depth, and emits its children only while open. In tree mode clicks arrive as TreeNode, so the
 * matching NestedMenuNode is found by a depth-first id search over the input list before
 * onNodeClick runs. Selection comes in only as an id and is compared per row; no selection state
 * is kept here.
 */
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
 * Вложенное меню с двумя режимами отображения.
 *
 * **Accordion** (по умолчанию) — простой вертикальный список, где нажатие на строку с
 * дочерними элементами разворачивает или сворачивает секцию.
 *
 * **Tree** — использует composite [Tree] для отображения дерева.
 *
 * @param nodes Корневые узлы (уровень 0 для отступа в Accordion).
 * @param selectedId Идентификатор выбранного узла.
 * @param onNodeClick Вызывается при нажатии на узел.
 * @param style Режим отображения (по умолчанию [NestedMenuStyle.Accordion]).
 */
@Composable
fun NestedMenu(
    nodes: List<NestedMenuNode>,
    selectedId: String?,
    onNodeClick: (NestedMenuNode) -> Unit,
    modifier: Modifier = Modifier,
    style: NestedMenuStyle = NestedMenuStyle.Accordion,
) {
    when (style) {
        NestedMenuStyle.Accordion -> {
            Column(
                modifier = modifier,
            ) {
                // Roots start at depth 0, so they get no start indent.
                nodes.forEach { node ->
                    NestedMenuAccordionItem(
                        node = node,
                        depth = 0,
                        selectedId = selectedId,
                        onNodeClick = onNodeClick,
                    )
                }
            }
        }
        NestedMenuStyle.Tree -> {
            // The recursive conversion copies the whole tree on each recomposition of this branch.
            val treeNodes = nodes.map { it.toTreeNode() }
            // If the clicked id matches no node in nodes, the click is ignored and onNodeClick is
            // not called.
            Tree(
                treeNodes,
                { treeNode: TreeNode ->
                    nodes.findNodeById(treeNode.id)?.let { onNodeClick(it) }
                },
                modifier,
                selectedId,
            )
        }
    }
}

/** Строка аккордеона с управляемым состоянием развёрнутости. */
@Composable
private fun NestedMenuAccordionItem(
    node: NestedMenuNode,
    depth: Int,
    selectedId: String?,
    onNodeClick: (NestedMenuNode) -> Unit,
) {
    // Each row remembers its own flag. Collapsing a parent removes its children from composition,
    // so their flags are lost and they reopen collapsed.
    var expanded by remember { mutableStateOf(false) }
    val hasChildren = node.children.isNotEmpty()
    val isSelected = node.id == selectedId
    // Disabled is checked first, so a disabled node that is also selected is drawn muted rather
    // than in the accent color.
    val textColor = when {
        !node.enabled -> ThemeColors.textMuted.copy(alpha = Alpha.Disabled)
        isSelected -> ThemeColors.accentPrimary
        else -> ThemeColors.textPrimary
    }
    val indent = ThemeDimensions.Spacing.md

    // The depth indent sits outside clickable, so the ripple and hit area begin at the indented
    // edge. For example, depth 2 shifts the row by twice Spacing.md. A click on a parent both
    // toggles it and reports the node.
    Row(
        modifier = Modifier
            .padding(start = indent * depth)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                enabled = node.enabled,
                role = Role.Button,
                onClick = {
                    if (hasChildren) expanded = !expanded
                    onNodeClick(node)
                },
            )
            .padding(
                horizontal = ThemeDimensions.Spacing.sm,
                vertical = ThemeDimensions.Spacing.xs,
            ),
        horizontalArrangement = Arrangement.spacedBy(ThemeDimensions.Spacing.xs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Leaf rows get a spacer so their icons and labels start in a column close to that of
        // parent rows, which show the arrow glyph.
        if (hasChildren) {
            Text(
                text = if (expanded) "▼" else "▶",
                color = textColor,
            )
        } else {
            Spacer(Modifier.size(ThemeDimensions.Components.iconSize))
        }
        // A node without an icon shows only the arrow or spacer and the label.
        node.icon?.let {
            Icon(
                imageVector = it,
                contentDescription = null,
                modifier = Modifier.size(ThemeDimensions.Components.iconSize),
                tint = textColor,
            )
        }
        Text(
            text = node.label,
            color = textColor,
            style = ThemeTypography.body,
        )
    }

    // Children are emitted after the Row rather than inside it, so they land in the enclosing
    // Column one indent step deeper.
    if (expanded && hasChildren) {
        node.children.forEach { child ->
            NestedMenuAccordionItem(
                node = child,
                depth = depth + 1,
                selectedId = selectedId,
                onNodeClick = onNodeClick,
            )
        }
    }
}

/** Конвертирует [NestedMenuNode] в [TreeNode] для режима Tree. */
private fun NestedMenuNode.toTreeNode(): TreeNode = TreeNode(
    id,
    label,
    icon,
    children.map { it.toTreeNode() },
    enabled,
)

/** Рекурсивный поиск узла по идентификатору в глубину. */
private fun List<NestedMenuNode>.findNodeById(id: String): NestedMenuNode? {
    for (node in this) {
        // Each node is checked before its subtree, so with duplicate ids the first match in
        // pre-order wins.
        val match = if (node.id == id) node else node.children.findNodeById(id)
        if (match != null) return match
    }
    // An empty list, or one with no match at any depth, yields null.
    return null
}
