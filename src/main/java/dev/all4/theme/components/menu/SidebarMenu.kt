package dev.all4.theme.components.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider
import dev.all4.theme.tokens.ThemeColors
import dev.all4.theme.tokens.ThemeDimensions

// =========================================================================
// ICON RAIL MENU
// =========================================================================

/**
 * A narrow vertical sidebar (icon-only rail) with a solid background,
 * optional border, selection highlight, and optional tooltips.
 *
 * Supports any item type [T] via [itemKey] and [iconContent] lambdas.
 *
 * - **Generic**: Works with enums, strings, data classes, or any type.
 * - **Semantic Testing**: Adds `testTag("sidebar-item-<key>")` to each button.
 * - **Tooltips**: Shown only when [tooltipProvider] is set.
 * - **Layout**: Includes required padding, spacing, and centered alignment.
 *
 * ### Example: Enum items with vector icons
 * ```kotlin
 * enum class Nav { Home, Settings }
 *
 * IconRailMenu(
 *     items = Nav.entries,
 *     selectedItem = selected,
 *     onItemSelected = { selected = it },
 *     itemKey = { it.name },
 *     iconContent = { item, tint ->
 *         when (item) {
 *             Nav.Home -> Icon(Icons.Default.Home, null, Modifier.fillMaxSize(), tint)
 *             Nav.Settings -> Icon(Icons.Default.Settings, null, Modifier.fillMaxSize(), tint)
 *         }
 *     }
 * )
 * ```
 *
 * ### Example: Interactive Designer Selector
 * ```kotlin
 * IconRailMenu(
 *     items = themeDesignInfos,
 *     selectedItem = selectedDesigner,
 *     onItemSelected = { selectedDesigner = it },
 *     itemKey = { it.name },
 *     tooltipProvider = { it.name },
 *     iconContent = { dsInfo, tint ->
 *         Icon(
 *             imageVector = dsInfo.selectorImageVector,
 *             contentDescription = null,
 *             tint = tint,
 *             modifier = Modifier.size(dsInfo.selectorDrawableSize)
 *         )
 *     }
 * )
 * ```
 *
 * @param items All items to display in the rail.
 * @param selectedItem Currently selected item (highlighted with accent color).
 * @param onItemSelected Called when an item is clicked.
 * @param itemKey Unique key for each item (used for test tags).
 * @param iconContent Renders the icon for each item. Receives (item, tintColor).
 * @param modifier Modifier applied to the rail.
 * @param itemSize Size of each button. Defaults to [ThemeDimensions.Navigation.sideMenuItemSize].
 * @param iconSize Size of the icon inside each button. Defaults to [ThemeDimensions.Navigation.sideMenuIconSize].
 * @param cornerRadius Rounded corners for each button. Defaults to [ThemeDimensions.CornerRadius.sm].
 *   Set to [ThemeDimensions.CornerRadius.none] for fully sharp corners.
 * @param showBorder Whether to draw a border around the rail. Defaults to true.
 * @param scrollable Whether the rail content can be scrolled if it exceeds the available height.
 *   Defaults to false.
 * @param tooltipProvider Optional. Provides a tooltip label for an item.
 *   When provided, rendered as a `PlainTooltip`.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> IconRailMenu(
    items: List<T>,
    selectedItem: T,
    onItemSelected: (T) -> Unit,
    itemKey: (T) -> String,
    iconContent: @Composable (item: T, tint: Color) -> Unit,
    modifier: Modifier = Modifier,
    itemSize: Dp? = null,
    iconSize: Dp? = null,
    cornerRadius: Dp? = null,
    showBorder: Boolean = true,
    scrollable: Boolean = false,
    tooltipProvider: ((item: T) -> String)? = null,
) {
    // A null size or radius falls back to the theme token, read on each composition.
    val effectiveItemSize = itemSize ?: ThemeDimensions.Navigation.sideMenuItemSize
    val effectiveIconSize = iconSize ?: ThemeDimensions.Navigation.sideMenuIconSize
    val effectiveCornerRadius = cornerRadius ?: ThemeDimensions.CornerRadius.sm
    val backgroundColor = ThemeColors.surface
    val selectedColor = MaterialTheme.colorScheme.primary
    val tooltipPositionProvider = rememberSidebarTooltipPositionProvider()
    val borderColor = ThemeColors.border.copy(alpha = 0.4f)

    // Modifier order matters. The background and border are applied before verticalScroll, so they
    // stay fixed to the rail. The vertical padding comes after, so it scrolls with the items.
    Column(
        modifier = modifier
            .width(effectiveItemSize + ThemeDimensions.Navigation.iconRailWidthExtra)
            .fillMaxHeight()
            .background(backgroundColor)
            .then(
                if (showBorder) Modifier.border(ThemeDimensions.Navigation.iconRailBorderWidth, borderColor, RoundedCornerShape(ThemeDimensions.CornerRadius.none))
                else Modifier
            )
            .then(
                if (scrollable) Modifier.verticalScroll(rememberScrollState())
                else Modifier
            )
            .padding(vertical = ThemeDimensions.Navigation.iconRailVerticalPadding),
        verticalArrangement = Arrangement.spacedBy(ThemeDimensions.Navigation.iconRailItemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An empty list still renders the rail with its width, background, border and padding.
        for (item in items) {
            // The key is used only for the test tag. Duplicate keys give duplicate tags.
            val key = itemKey(item)
            // Selection uses equals, so every item equal to selectedItem is highlighted, including
            // duplicates or equal data class instances.
            val isSelected = item == selectedItem
            val tint = if (isSelected) selectedColor else ThemeColors.textPrimary

            // The button is built once as a lambda so the same content renders with or without the
            // tooltip wrapper.
            val button: @Composable () -> Unit = {
                Box(
                    modifier = Modifier
                        .testTag("sidebar-item-$key")
                        .size(effectiveItemSize)
                        .clip(RoundedCornerShape(effectiveCornerRadius))
                        .background(if (isSelected) selectedColor.copy(alpha = 0.25f) else Color.Transparent)
                        .clickable { onItemSelected(item) },
                    contentAlignment = Alignment.Center
                ) {
                    // The inner box bounds the icon to iconSize, so icons using fillMaxSize fill
                    // the icon area rather than the whole button.
                    Box(
                        modifier = Modifier.size(effectiveIconSize),
                        contentAlignment = Alignment.Center
                    ) {
                        iconContent(item, tint)
                    }
                }
            }

            // Each tooltip state is remembered by position in the loop, so reordering items moves
            // the states with the positions, not with the items.
            if (tooltipProvider != null) {
                TooltipBox(
                    positionProvider = tooltipPositionProvider,
                    tooltip = { PlainTooltip { Text(tooltipProvider(item)) } },
                    state = rememberTooltipState()
                ) { button() }
            } else {
                button()
            }
        }
    }
}

/**
 * Convenience overload for string items with icon vectors.
 *
 * Use the full `iconContent` lambda overload above for richer icon rendering.
 *
 * @param items All string items to display.
 * @param selectedItem Currently selected item string.
 * @param onItemSelected Called when an item is clicked with its string key.
 * @param iconProvider Provides the appropriate vector for a given string key.
 */
@Composable
fun IconRailMenu(
    items: List<String>,
    selectedItem: String,
    onItemSelected: (String) -> Unit,
    iconProvider: (String) -> ImageVector
) {
    // In this overload each string is its own key and its own content description.
    IconRailMenu(
        items = items,
        selectedItem = selectedItem,
        onItemSelected = onItemSelected,
        itemKey = { it },
        iconContent = { item, tint ->
            Icon(
                imageVector = iconProvider(item),
                contentDescription = item,
                modifier = Modifier.fillMaxSize(),
                tint = tint
            )
        }
    )
}

@Composable
private fun rememberSidebarTooltipPositionProvider(
    spacingBetweenTooltipAndAnchor: Dp = ThemeDimensions.Navigation.iconRailTooltipGap
): PopupPositionProvider {
    val spacingPx = with(LocalDensity.current) {
        spacingBetweenTooltipAndAnchor.roundToPx()
    }

    // Keyed on the pixel gap, so a density change builds a new provider while recompositions reuse
    // the same instance.
    return remember(spacingPx) {
        object : PopupPositionProvider {
            override fun calculatePosition(
                anchorBounds: IntRect,
                windowSize: IntSize,
                layoutDirection: LayoutDirection,
                popupContentSize: IntSize
            ): IntOffset {
                // Prefer placing the tooltip above the anchor; fall back to below it.
                val aboveY = anchorBounds.top - popupContentSize.height - spacingPx
                val belowY = anchorBounds.bottom + spacingPx
                // Flooring at zero keeps the range valid when the popup is taller than the window,
                // because coerceIn throws if its maximum is below its minimum.
                val maxY = (windowSize.height - popupContentSize.height).coerceAtLeast(0)
                // Above is used whenever it fits from the top edge. Only the below position needs
                // clamping here.
                val y = if (aboveY >= 0) aboveY else belowY.coerceAtMost(maxY)

                // Integer division truncates toward zero, so an odd width difference shifts the
                // popup at most one pixel off centre.
                val centeredX = anchorBounds.left + (anchorBounds.width - popupContentSize.width) / 2
                val maxX = (windowSize.width - popupContentSize.width).coerceAtLeast(0)
                val x = centeredX.coerceIn(0, maxX)

                // The final clamp also covers an anchor that lies partly outside the window, where
                // even the above position could fall out of range. Example: window 800x600, anchor
                // (0,10)-(48,58), popup 120x30, gap 8 gives aboveY = -28, so y = belowY = 66;
                // centeredX = (48-120)/2 = -36, so x is clamped to 0.
                return IntOffset(x, y.coerceIn(0, maxY))
            }
        }
    }
}
