/*
 * Draws a full-height vertical menu of clickable icon entries and highlights the entry whose id
 * equals selectedId. SideMenu lays out the column and gives each entry a click lambda that passes
 * that item's id to onItemClick. SideMenuIcon draws one entry and tracks hover through an
 * interaction source shared by hoverable and clickable. In expanded mode an entry shows its icon
 * and label; when collapsed it shows only the icon, plus a popup tooltip while hovered. All sizes,
 * colors and text styles come from the theme token objects.
 */
package dev.all4.theme.components.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

import dev.all4.theme.components.common.icon.Icon
import dev.all4.theme.tokens.ThemeColors
import dev.all4.theme.tokens.ThemeDimensions
import dev.all4.theme.tokens.ThemeTypography

/**
 * Generic vertical icon menu for collapsed sidebars and expanded menus.
 *
 * @param expanded When true, always show icon + label. No tooltips. When false, icon-only with tooltips on hover.
 */
@Composable
fun SideMenu(
    items: List<SideMenuItem>,
    selectedId: String?,
    onItemClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    expanded: Boolean = false,
) {
    // The same horizontal-padding token is used here as the column's vertical padding and again in
    // SideMenuIcon as the row's side padding and icon-to-label gap.
    val spacing = ThemeDimensions.Navigation.globalTabSpacing
    val padding = ThemeDimensions.Navigation.sideMenuItemHorizontalPadding
    Surface(
        modifier = modifier.fillMaxHeight(),
        color = ThemeColors.surface,
    ) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(vertical = padding),
            verticalArrangement = Arrangement.spacedBy(spacing),
            horizontalAlignment = if (expanded) Alignment.Start else Alignment.CenterHorizontally,
        ) {
            items.forEach { item ->
                val onClick = remember(onItemClick, item) { { onItemClick(item.id) } }
                // A null selectedId highlights nothing, and several items sharing an id would all
                // be highlighted together.
                SideMenuIcon(
                    item = item,
                    isSelected = item.id == selectedId,
                    expanded = expanded,
                    onClick = onClick,
                )
            }
        }
    }
}

@Composable
private fun SideMenuIcon(
    item: SideMenuItem,
    isSelected: Boolean,
    expanded: Boolean,
    onClick: () -> Unit,
) {
    // One remembered source feeds both hoverable and clickable, so the hover state read below
    // reflects pointer events on the whole row.
    val interactionSource = remember { MutableInteractionSource() }
    val density = LocalDensity.current
    val isHovered by interactionSource.collectIsHoveredAsState()
    // Tooltips exist only in collapsed mode, where the label text is not drawn.
    val showTooltip = !expanded && isHovered

    val size = ThemeDimensions.Navigation.sideMenuItemSize
    val iconSize = ThemeDimensions.Navigation.sideMenuIconSize
    val rowPadding = ThemeDimensions.Navigation.sideMenuItemHorizontalPadding
    val sidebarWidth = ThemeDimensions.Navigation.sidebarWidthCollapsed
    val tooltipSpacing = ThemeDimensions.Navigation.sideMenuTooltipGap
    // IntOffset needs pixels, so the dp sum is converted at the current density. For example, 56dp
    // width plus an 8dp gap at density 2 gives 128px.
    val tooltipOffsetX = with(density) { (sidebarWidth + tooltipSpacing).roundToPx() }

    // Selection is checked first, so a selected entry keeps the accent tint even while hovered.
    val iconTint = when {
        isSelected -> ThemeColors.accentPrimary
        isHovered -> ThemeColors.textPrimary
        else -> ThemeColors.textSecondary
    }
    // Same priority as the tint: 15% accent when selected, 8% when hovered, otherwise no fill.
    val rowBackground = when {
        isSelected -> ThemeColors.accentPrimary.copy(alpha = 0.15f)
        isHovered -> ThemeColors.accentPrimary.copy(alpha = 0.08f)
        else -> Color.Transparent
    }

    Box {
        // Clip comes before background so the fill follows the rounded corners. Indication is
        // null, so the background change is the only hover or press feedback.
        Row(
            modifier = Modifier
                .then(
                    if (expanded) Modifier.fillMaxWidth().padding(horizontal = rowPadding)
                    else Modifier.size(size)
                )
                .height(size)
                .clip(RoundedCornerShape(ThemeDimensions.CornerRadius.sm))
                .background(rowBackground)
                .hoverable(interactionSource)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick,
                ),
            horizontalArrangement = if (expanded) Arrangement.Start else Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon sits in a fixed square in both modes, so its position is the same whether
            // or not a label follows.
            Box(modifier = Modifier.size(size), contentAlignment = Alignment.Center) {
                Icon(
                    drawable = item.icon,
                    contentDescription = item.tooltip,
                    modifier = Modifier.size(iconSize),
                    tint = iconTint,
                )
            }
            // The label is limited to one line, so long text cannot make the row taller than its
            // fixed height.
            if (expanded) {
                Spacer(Modifier.width(rowPadding))
                Text(
                    text = item.tooltip,
                    color = if (isSelected) ThemeColors.accentPrimary else ThemeColors.textPrimary,
                    maxLines = 1,
                    style = ThemeTypography.bodySmall,
                )
            }
        }

        // The popup's offset is measured from this entry's Box, not from the sidebar edge. It is
        // non-focusable so it does not take focus, and it disappears as soon as hover ends.
        if (showTooltip) {
            Popup(
                alignment = Alignment.CenterStart,
                offset = IntOffset(tooltipOffsetX, 0),
                properties = PopupProperties(focusable = false),
            ) {
                // Uses its own corner-radius token rather than the row's small radius.
                val tooltipShape = RoundedCornerShape(ThemeDimensions.Navigation.sideMenuTooltipCornerRadius)
                Surface(
                    shape = tooltipShape,
                    color = ThemeColors.surface,
                    tonalElevation = ThemeDimensions.Elevation.sm,
                    shadowElevation = ThemeDimensions.Elevation.lg,
                ) {
                    Text(
                        text = item.tooltip,
                        modifier = Modifier.padding(
                            horizontal = ThemeDimensions.Navigation.sideMenuTooltipHorizontalPadding,
                            vertical = ThemeDimensions.Navigation.sideMenuTooltipVerticalPadding,
                        ),
                        color = ThemeColors.textPrimary,
                        style = ThemeTypography.caption,
                    )
                }
            }
        }
    }
}
