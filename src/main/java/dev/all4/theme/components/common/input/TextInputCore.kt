/*
 * Renders a themed outlined text input by wrapping a BasicTextField in the Material 3 outlined
 * decoration box and container. The caller's TextFieldState selects the border and focused-label
 * colors, through textInputColors and its two border-color helpers. Label, placeholder and helper
 * text each become a decoration slot only when they are non-null. One remembered interaction
 * source links the editable field to its decoration, so focus changes restyle the border and
 * label.
 */
package dev.all4.theme.components.common.input

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.VisualTransformation
import dev.all4.theme.tokens.Alpha
import dev.all4.theme.tokens.ThemeColors
import dev.all4.theme.tokens.ThemeDimensions
import dev.all4.theme.tokens.ThemeTypography

/**
 * Shared text input renderer.
 */
@Composable
fun TextInputCore(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    label: String? = null,
    placeholder: String? = null,
    helperText: String? = null,
    state: TextFieldState = TextFieldState.NORMAL,
    singleLine: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE
) {
    // The same source goes to BasicTextField, DecorationBox and Container, so the decoration sees
    // the field's focus; separate sources would leave the border and label stuck in their
    // unfocused look.
    val interactionSource = remember { MutableInteractionSource() }
    // The typed text gets its color from this style, not from the colors object, so the enabled
    // and disabled values here repeat the text colors set in textInputColors.
    val textColor =
        if (enabled) {
            ThemeColors.textPrimary
        } else {
            ThemeColors.textMuted.copy(alpha = Alpha.Disabled)
        }
    val textStyle = ThemeTypography.body.copy(color = textColor)
    // This one colors object is passed to both the decoration box and the container, so the label
    // and the outline read the same state-based palette.
    val colors = textInputColors(state = state)

    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(ThemeColors.accentPrimary)
    ) { innerTextField ->
        OutlinedTextFieldDefaults.DecorationBox(
            value = value,
            innerTextField = innerTextField,
            enabled = enabled,
            singleLine = singleLine,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            isError = false,
            label = label?.let {
                {
                    // For a null label, let yields null and no label slot is passed, so the box
                    // reserves no label space; placeholder and helper text follow the same rule.
                    Text(
                        text = it,
                        style = ThemeTypography.label
                    )
                }
            },
            placeholder = placeholder?.let {
                {
                    Text(
                        text = it,
                        color = ThemeColors.textMuted,
                        style = ThemeTypography.bodySmall
                    )
                }
            },
            supportingText = helperText?.let {
                {
                    Text(
                        text = it,
                        color = ThemeColors.textSecondary,
                        style = ThemeTypography.bodySmall
                    )
                }
            },
            colors = colors,
            contentPadding =
                PaddingValues(
                    horizontal = ThemeDimensions.Components.inputPaddingHorizontal,
                    vertical = ThemeDimensions.Components.inputPaddingVertical
                ),
            container = {
                OutlinedTextFieldDefaults.Container(
                    enabled = enabled,
                    isError = state == TextFieldState.ERROR,
                    interactionSource = interactionSource,
                    colors = colors,
                    shape = RoundedCornerShape(ThemeDimensions.CornerRadius.md)
                )
            }
        )
    }
}

/**
 * All three container colors are transparent, so only the outline shows against the background.
 * The focused label reuses the focused border color, so for ERROR, focusing turns both the outline
 * and the label to ThemeColors.error.
 */
@Composable
private fun textInputColors(state: TextFieldState): TextFieldColors =
    OutlinedTextFieldDefaults.colors(
        focusedTextColor = ThemeColors.textPrimary,
        unfocusedTextColor = ThemeColors.textPrimary,
        disabledTextColor = ThemeColors.textMuted.copy(alpha = Alpha.Disabled),
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent,
        focusedBorderColor = focusedBorderColorFor(state),
        unfocusedBorderColor = borderColorFor(state),
        disabledBorderColor = ThemeColors.border.copy(alpha = Alpha.Disabled),
        focusedLabelColor = focusedBorderColorFor(state),
        unfocusedLabelColor = ThemeColors.textSecondary,
        disabledLabelColor = ThemeColors.textMuted.copy(alpha = Alpha.Disabled)
    )

/**
 * Because this when is used as an expression over the enum, adding a TextFieldState value fails to
 * compile until it has a branch here and in focusedBorderColorFor.
 */
@Composable
private fun borderColorFor(state: TextFieldState): Color =
    when (state) {
        TextFieldState.NORMAL -> ThemeColors.border
        TextFieldState.ERROR -> ThemeColors.error
        TextFieldState.SUCCESS -> ThemeColors.success
        TextFieldState.WARNING -> ThemeColors.warning
    }

/**
 * Only NORMAL differs from borderColorFor, switching to borderFocus when focused; ERROR, SUCCESS
 * and WARNING keep the same color whether focused or not.
 */
@Composable
private fun focusedBorderColorFor(state: TextFieldState): Color =
    when (state) {
        TextFieldState.NORMAL -> ThemeColors.borderFocus
        TextFieldState.ERROR -> ThemeColors.error
        TextFieldState.SUCCESS -> ThemeColors.success
        TextFieldState.WARNING -> ThemeColors.warning
    }
