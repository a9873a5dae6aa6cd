/*
 * Renders a themed dropdown menu from a list of MenuItem entries, drawing dividers and action rows
 * in list order. The caller owns the expanded flag and supplies onDismissRequest, which the menu
 * calls after any action's onClick. Each action's label and icon share one color, chosen from its
 * enabled and destructive flags.
 */
package dev.all4.theme.components.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import dev.all4.theme.components.common.icon.Icon
import dev.all4.theme.tokens.Alpha
import dev.all4.theme.tokens.ThemeColors
import dev.all4.theme.tokens.ThemeDimensions

/**
 * Dropdown menu — M3 [DropdownMenu] re-skinned through the
 * [dev.all4.theme.tokens.ThemeColors]. Open state lives at the call site; selecting an
 * action runs its [MenuItem.Action.onClick] and then dismisses the menu.
 */
@Composable
public fun Menu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    items: List<MenuItem>,
    modifier: Modifier = Modifier,
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = modifier.background(ThemeColors.surface),
    ) {
        // Items render in list order; an empty list gives an open menu with no rows.
        items.forEach { item ->
            when (item) {
                is MenuItem.Divider -> {
                    HorizontalDivider(color = ThemeColors.border.copy(alpha = Alpha.Divider))
                }
                is MenuItem.Action -> {
                    // Disabled wins over destructive: an action with enabled false and destructive
                    // true gets the muted color, not the error color.
                    val textColor =
                        when {
                            !item.enabled -> ThemeColors.textMuted.copy(alpha = Alpha.Disabled)
                            item.destructive -> ThemeColors.error
                            else -> ThemeColors.textPrimary
                        }
                    // The click lambda is remembered by item and onDismissRequest, so it is
                    // rebuilt only when one of them changes.
                    DropdownMenuItem(
                        text = { Text(item.label) },
                        onClick =
                            remember(item, onDismissRequest) {
                                {
                                    // The item's handler runs first, then the menu asks to be
                                    // dismissed.
                                    item.onClick()
                                    onDismissRequest()
                                }
                            },
                        enabled = item.enabled,
                        leadingIcon = item.icon?.let { icon -> {
                            // The icon uses the same textColor as the label, so a disabled or
                            // destructive action tints both alike.
                            Icon(icon, contentDescription = null, modifier = Modifier.size(ThemeDimensions.Components.iconSize), tint = textColor)
                        } },
                        colors = MenuDefaults.itemColors(
                            textColor = textColor,
                            disabledTextColor = ThemeColors.textMuted.copy(alpha = Alpha.Disabled),
                        ),
                    )
                }
            }
        }
    }
}
