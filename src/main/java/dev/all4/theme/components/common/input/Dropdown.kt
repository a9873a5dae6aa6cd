/*
 * Renders a themed select field: a clickable row shows the selected item's label or the
 * placeholder, and a menu lists every item beneath it. Whether the menu is open is held here, but
 * the selection belongs to the caller. Picking an item calls onItemSelected and closes the menu,
 * and the row only changes once the caller passes a new selectedItem back in. The row's measured
 * pixel width is recorded on each layout and converted to dp so the menu matches the field. When
 * enabled is false, the border and text are dimmed and clicks cannot open the menu.
 */
package dev.all4.theme.components.common.input

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import dev.all4.theme.components.common.text.TextVariant
import dev.all4.theme.components.common.text.ThemedText
import dev.all4.theme.tokens.Alpha
import dev.all4.theme.tokens.ThemeColors
import dev.all4.theme.tokens.ThemeDimensions

/**
 * Dropdown - Themed dropdown select component.
 * Accepts any type T with itemLabel lambda to display items.
 * Use for selecting from a list of options.
 */
@Composable
fun <T> Dropdown(
    items: List<T>,
    selectedItem: T?,
    onItemSelected: (T) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    placeholder: String = "Select...",
    itemLabel: (T) -> String = { it.toString() },
    dropdownIcon: @Composable (() -> Unit)? = null
) {
    // Set to true only by the row's click, which is disabled when enabled is false; set back to
    // false on dismiss or after a pick.
    var expanded by remember { mutableStateOf(false) }
    // Holds the row's width in pixels, updated by onGloballyPositioned after layout. It starts at
    // 0, but the menu is closed until the row has been laid out and clicked.
    var dropdownWidth by remember { mutableStateOf(0) }
    // Used to turn the pixel width into dp; for example, 1080 px at density 2.75 gives about 392.7
    // dp.
    val density = LocalDensity.current

    val shape = RoundedCornerShape(ThemeDimensions.CornerRadius.md)

    // When disabled, the same border color is kept but made fainter with the Disabled alpha.
    val borderColor = if (enabled) {
        ThemeColors.border
    } else {
        ThemeColors.border.copy(alpha = Alpha.Disabled)
    }

    // Applies only to a real selection and the default arrow; the placeholder always uses
    // textMuted, whether or not the field is enabled.
    val textColor = if (enabled) {
        ThemeColors.textPrimary
    } else {
        // When disabled, the text uses textMuted instead of textPrimary and is faded further with
        // the Disabled alpha.
        ThemeColors.textMuted.copy(alpha = Alpha.Disabled)
    }

    // The menu is declared inside this Box, so it anchors to the field and opens from its
    // top-start corner.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Input display
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    dropdownWidth = coordinates.size.width
                }
                .clip(shape)
                .background(ThemeColors.surface)
                .border(ThemeDimensions.Components.borderWidth, borderColor, shape)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    enabled = enabled,
                    role = Role.DropdownList,
                    onClick = { expanded = true }
                )
                .padding(
                    horizontal = ThemeDimensions.Components.inputPaddingHorizontal,
                    vertical = ThemeDimensions.Components.inputPaddingVertical
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Selected value or placeholder
            Text(
                text = selectedItem?.let { itemLabel(it) } ?: placeholder,
                modifier = Modifier.weight(1f),
                color = if (selectedItem != null) textColor else ThemeColors.textMuted
            )

            // Dropdown icon - custom or default arrow
            if (dropdownIcon != null) {
                // A custom icon is drawn as given, with no access to the enabled state or to
                // textColor.
                dropdownIcon()
            } else {
                // The default arrow uses textColor, so it dims along with the label when the field
                // is disabled.
                ThemedText(
                    text = "▼",
                    variant = TextVariant.CAPTION,
                    color = textColor
                )
            }
        }

        // Dropdown menu - match width of input
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier
                .width(with(density) { dropdownWidth.toDp() })
                .background(ThemeColors.surface),
        ) {
            // An empty list opens an empty menu. The current selection is not marked, and a
            // duplicate entry passes its own element to onItemSelected.
            items.forEach { item ->
                DropdownMenuItem(
                    text = { 
                        Text(itemLabel(item))
                    },
                    onClick = {
                        onItemSelected(item)
                        expanded = false
                    },
                    colors = MenuDefaults.itemColors(
                        textColor = ThemeColors.textPrimary
                    )
                )
            }
        }
    }
}
