package dev.all4.theme.components.common.input

/**
 * Validation state of a [TextInputCore]: picks its border and helper-text colour.
 */
enum class TextFieldState {
    NORMAL,
    ERROR,
    SUCCESS,
    WARNING,
}
