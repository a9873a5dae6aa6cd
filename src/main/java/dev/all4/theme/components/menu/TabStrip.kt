/*
 * Draws a horizontal row of selectable tabs and a padded, full-width box for tab content. TabStrip
 * keeps no selection state of its own. The caller passes the selected key, and each tab compares
 * its own key with it. A click only reports that tab's key through onTabSelected, so the highlight
 * moves only after the caller recomposes with the new key. SimpleTabContent does not depend on
 * TabStrip.
 */
package dev.all4.theme.components.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import dev.all4.theme.tokens.Alpha
import dev.all4.theme.tokens.ThemeColors
import dev.all4.theme.tokens.ThemeDimensions

/**
 * Horizontal tab strip.
 * Selected tab uses the primary accent color and an underline indicator.
 *
 * @param tabs List of tab items with labels
 * @param selectedTabKey Key of currently selected tab
 * @param onTabSelected Callback when tab is selected
 * @param modifier Modifier
 */
@Composable
fun TabStrip(
    tabs: List<TabItem>,
    selectedTabKey: String,
    onTabSelected: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The row's children are aligned to the top, so the labels stay level even though only the
    // selected column is made taller by its indicator.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(ThemeColors.surface),
        horizontalArrangement = Arrangement.spacedBy(ThemeDimensions.Spacing.xs),
        verticalAlignment = Alignment.Top
    ) {
        // Selection is decided by key equality. If no key matches, no tab is highlighted, and if
        // two tabs share a key, both show as selected. An empty list draws only the
        // surface-colored row.
        tabs.forEach { tab ->
            val isSelected = tab.key == selectedTabKey
            
            // The clip comes before clickable, so the ripple stays inside the shape. The
            // two-argument RoundedCornerShape rounds only the top-start and top-end corners. When
            // enabled is false, the tab ignores clicks and shows no ripple.
            Column(
                modifier = Modifier
                    .clip(androidx.compose.foundation.shape.RoundedCornerShape(ThemeDimensions.CornerRadius.sm, ThemeDimensions.CornerRadius.sm))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        enabled = tab.enabled,
                        role = Role.Tab,
                        onClick = { onTabSelected(tab.key) }
                    )
                    .padding(
                        horizontal = ThemeDimensions.Spacing.md,
                        vertical = ThemeDimensions.Spacing.sm
                    )
                    // As wide as the label, so the indicator's fillMaxWidth spans this tab only.
                    .width(IntrinsicSize.Max),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The disabled check is tested first, so a disabled tab whose key matches gets
                // muted text, yet it still draws the indicator, because that depends only on
                // isSelected.
                Text(
                    text = tab.label,
                    color = if (!tab.enabled) {
                        ThemeColors.textMuted.copy(alpha = Alpha.Disabled)
                    } else if (isSelected) {
                        ThemeColors.accentPrimary
                    } else {
                        ThemeColors.textSecondary
                    }
                )
                
                // Underline indicator for selected tab
                if (isSelected) {
                    // The top padding separates the indicator from the label, and the full corner
                    // radius gives the bar rounded ends.
                    Box(
                        modifier = Modifier
                            .padding(top = ThemeDimensions.Spacing.xs)
                            .fillMaxWidth()
                            .height(ThemeDimensions.Navigation.tabStripIndicatorHeight)
                            .background(
                                ThemeColors.accentPrimary,
                                androidx.compose.foundation.shape.RoundedCornerShape(ThemeDimensions.CornerRadius.full)
                            )
                    )
                }
            }
        }
    }
}

/**
 * Full-width padded container for tab content.
 *
 * @param modifier Modifier
 * @param content Content to show
 */
@Composable
fun SimpleTabContent(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // The caller's modifier is applied before the full width and padding, so any size or padding
    // it sets sits outside this container's own padding.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(ThemeDimensions.Spacing.md)
    ) {
        // The Box uses its default top-start alignment, and several children emitted here would
        // overlap rather than stack.
        content()
    }
}
