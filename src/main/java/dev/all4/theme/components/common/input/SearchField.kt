package dev.all4.theme.components.common.input

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dev.all4.theme.components.common.icon.Icon
import dev.all4.theme.utils.LocalSpacing
import dev.all4.theme.tokens.ThemeColors
import dev.all4.theme.tokens.ThemeDimensions
import dev.all4.theme.tokens.ThemedIcons
import dev.all4.theme.tokens.ThemeTypography

/**
 * Styled search input with search icon and clear button.
 *
 * Features:
 * - Search icon on the left
 * - Clear button appears when text is entered
 * - Focus state with accent border
 * - Customizable placeholder text
 *
 * Example:
 * ```
 * val searchQuery = remember { mutableStateOf("") }
 * SearchField(
 *     value = searchQuery.value,
 *     onValueChange = { searchQuery.value = it },
 *     placeholder = "Search sessions..."
 * )
 * ```
 *
 * @param value Current search text
 * @param onValueChange Callback when text changes
 * @param modifier Modifier for the container
 * @param placeholder Placeholder text shown when empty
 * @param enabled Whether the field is enabled
 * @param height Height of the search field
 * @param showClearButton Whether to show clear button when text is present
 */
@Composable
fun SearchField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "Search...",
    enabled: Boolean = true,
    height: Dp = 36.dp,
    showClearButton: Boolean = true,
) {
    val spacing = LocalSpacing.current
    // Local to this call site and set only by the text field's onFocusChanged; it drives the
    // border colour and is not hoisted to the caller.
    var isFocused by remember { mutableStateOf(false) }

    // The border switches to the accent colour for exactly as long as the text field holds focus.
    val borderColor = when {
        isFocused -> ThemeColors.accentPrimary
        else -> ThemeColors.border
    }
    val shape = RoundedCornerShape(ThemeDimensions.CornerRadius.sm)

    // Clip comes before background so the fill follows the rounded shape. The border reuses the
    // same shape to match. Padding comes last so the content is inset inside the border.
    Row(
        modifier = modifier
            .height(height)
            .clip(shape)
            .background(ThemeColors.surface1)
            .border(1.dp, borderColor, shape)
            .padding(horizontal = spacing.sm),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(spacing.sm)
    ) {
        // Search icon
        Icon(
            drawable = ThemedIcons.General,
            contentDescription = "Search",
            modifier = Modifier.size(16.dp),
            tint = ThemeColors.textMuted
        )

        // Text field
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // Placeholder
            if (value.isEmpty()) {
                // The placeholder sits under the BasicTextField in the same TopStart box, so the
                // field, drawn later, stays on top and takes taps. The placeholder shows only
                // while value is empty, so it vanishes on the first character.
                Text(
                    text = placeholder,
                    color = ThemeColors.textMuted,
                    style = ThemeTypography.body
                )
            }

            // Input field
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged { isFocused = it.isFocused },
                singleLine = true,
                enabled = enabled,
                textStyle = ThemeTypography.body.copy(
                    color = ThemeColors.textPrimary
                ),
                cursorBrush = SolidColor(ThemeColors.accentPrimary)
            )
        }

        // Clear button
        if (showClearButton && value.isNotEmpty()) {
            // Clearing only asks the caller for an empty string; the text and this button go away
            // only if the caller writes that value back.
            Icon(
                drawable = ThemedIcons.ChevronLeft, // Using as close icon
                contentDescription = "Clear",
                modifier = Modifier
                    .size(16.dp)
                    .clickable(enabled = enabled) { onValueChange("") },
                tint = ThemeColors.textMuted
            )
        }
    }
}
