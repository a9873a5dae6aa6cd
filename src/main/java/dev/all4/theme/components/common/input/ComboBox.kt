/*
 * Renders a generic type-ahead combobox: a single-line text field whose typed text filters the
 * items shown in a popup list under it. Local state holds the text, the open flag and the field's
 * measured size. The text is rebuilt from selectedItem whenever the caller passes a different
 * selection. Typing opens the popup, and emptying the text reports null through onItemSelected.
 * Picking a row reports that item, writes its label into the field and closes the popup.
 */
package dev.all4.theme.components.common.input

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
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
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.window.Popup
import dev.all4.theme.tokens.Alpha
import dev.all4.theme.tokens.ThemeColors
import dev.all4.theme.tokens.ThemeDimensions
import dev.all4.theme.tokens.ThemeTypography

/**
 * A type-ahead combobox: text field + dropdown with filtered items.
 *
 * User can type to filter items, select from dropdown, or clear.
 *
 * @param items Available items
 * @param selectedItem Currently selected item
 * @param onItemSelected Callback when an item is selected
 * @param placeholder Text shown when empty
 * @param itemLabel Function to get display string for an item
 * @param itemFilter Function to filter items by query string
 */
@Composable
fun <T> ComboBox(
    items: List<T>,
    selectedItem: T?,
    onItemSelected: (T?) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    placeholder: String = "Type or select...",
    itemLabel: (T) -> String = { it.toString() },
    itemFilter: (T, String) -> Boolean = { item, query ->
        itemLabel(item).contains(query, ignoreCase = true)
    },
) {
    // Keyed on selectedItem, so a new selection from the caller drops any typed text and shows
    // that item's label, or an empty string for null. While the selection stays the same, the
    // user's edits are kept.
    var textValue by remember(selectedItem) {
        mutableStateOf(selectedItem?.let(itemLabel) ?: "")
    }
    // Not keyed, so the open flag survives selection changes.
    var expanded by remember { mutableStateOf(false) }
    // The field's measured size places the dropdown right below it and at its width.
    var fieldSize by remember { mutableStateOf(IntSize.Zero) }

    val borderColor = if (enabled) ThemeColors.border else ThemeColors.border.copy(alpha = Alpha.Disabled)
    val shape = RoundedCornerShape(ThemeDimensions.CornerRadius.md)
    // Caps the list at six table-row heights; longer lists scroll inside the LazyColumn.
    val dropdownMaxHeight = ThemeDimensions.ComponentHeights.tableRow * 6

    // Empty text shows every item. With labels Apple, Grape and Banana, typing "ap" keeps Apple
    // and Grape under the default case-insensitive contains filter. The list is recomputed only
    // when the text or the items list changes.
    val filteredItems = remember(textValue, items) {
        if (textValue.isEmpty()) items
        else items.filter { itemFilter(it, textValue) }
    }

    Column(modifier = modifier) {
        // Input field
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged { fieldSize = it }
                .clip(shape)
                .background(ThemeColors.surface)
                .border(ThemeDimensions.Components.borderWidth, borderColor, shape)
                .padding(
                    horizontal = ThemeDimensions.Components.inputPaddingHorizontal,
                    vertical = ThemeDimensions.Components.inputPaddingVertical,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val textColor = if (enabled) ThemeColors.textPrimary else ThemeColors.textMuted.copy(alpha = Alpha.Disabled)
            // Every edit opens the popup. Only an empty field reports null. Text that matches
            // nothing leaves the caller's selection as it was, and the empty filtered list hides
            // the popup.
            BasicTextField(
                value = textValue,
                onValueChange = { newValue ->
                    textValue = newValue
                    expanded = true
                    if (newValue.isEmpty()) onItemSelected(null)
                },
                modifier = Modifier.weight(1f),
                enabled = enabled,
                textStyle = ThemeTypography.body.copy(color = textColor),
                singleLine = true,
                cursorBrush = SolidColor(ThemeColors.accentPrimary),
                decorationBox = { innerTextField ->
                    Box {
                        // The placeholder and the inner field share one Box, so the placeholder
                        // sits under the cursor and shows only while the text is empty.
                        if (textValue.isEmpty()) {
                            Text(
                                text = placeholder,
                                color = ThemeColors.textMuted,
                                style = ThemeTypography.bodySmall,
                            )
                        }
                        innerTextField()
                    }
                },
            )

            // Clear button
            if (textValue.isNotEmpty()) {
                // Clearing empties the text and reports null, but it leaves the open flag alone.
                // An open popup then lists all items again.
                Text(
                    text = "✕",
                    color = ThemeColors.textSecondary,
                    style = ThemeTypography.label,
                    modifier = Modifier.clickable(enabled = enabled) {
                        textValue = ""
                        onItemSelected(null)
                    },
                )
            }

            // Expand button
            Text(
                text = "▼",
                color = ThemeColors.textSecondary,
                style = ThemeTypography.label,
                modifier = Modifier.clickable(enabled = enabled) {
                    // Opening only sets the flag. The popup still appears only when the filtered
                    // list is not empty.
                    expanded = !expanded
                },
            )
        }

        // Dropdown list
        if (expanded && filteredItems.isNotEmpty()) {
            // The offset is the field's height in pixels, which puts the popup's top at the
            // field's bottom edge. It stays zero until the first size callback has run. A dismiss
            // request, such as a tap outside, closes the list.
            Popup(
                offset = IntOffset(0, fieldSize.height),
                onDismissRequest = { expanded = false },
            ) {
                // Converts the field's pixel width to dp with the current density, so the dropdown
                // is as wide as the field.
                Surface(
                    modifier = Modifier.width(with(LocalDensity.current) { fieldSize.width.toDp() }),
                    shape = shape,
                    color = ThemeColors.surface,
                    shadowElevation = ThemeDimensions.Spacing.xs,
                ) {
                    LazyColumn(
                        modifier = Modifier.heightIn(
                            max = dropdownMaxHeight,
                        ),
                    ) {
                        items(filteredItems) { item ->
                            val label = itemLabel(item)
                            // Remembered per list item, so each row keeps its own interaction
                            // source for the ripple.
                            val interactionSource = remember { MutableInteractionSource() }
                            Text(
                                text = label,
                                color = ThemeColors.textPrimary,
                                style = ThemeTypography.body,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable(
                                        interactionSource = interactionSource,
                                        indication = ripple(),
                                    ) {
                                        // The caller is told first, then the label is written into
                                        // the field. If the caller passes this item back as
                                        // selectedItem, the keyed state at the top is rebuilt with
                                        // the same label.
                                        onItemSelected(item)
                                        textValue = itemLabel(item)
                                        expanded = false
                                    }
                                    .padding(
                                        horizontal = ThemeDimensions.Components.inputPaddingHorizontal,
                                        vertical = ThemeDimensions.Spacing.sm,
                                    ),
                            )
                            // A divider follows every row, the last one included.
                            HorizontalDivider(
                                color = ThemeColors.border.copy(alpha = Alpha.Divider),
                            )
                        }
                    }
                }
            }
        }
    }
}
