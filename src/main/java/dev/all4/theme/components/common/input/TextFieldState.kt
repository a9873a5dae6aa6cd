package dev.all4.theme.components.common.input

/**
 * Validation state of a [TextInputCore]: picks its border colour only; the helper text stays
 * textSecondary in every state.
 */
enum class TextFieldState {
    NORMAL,
    ERROR,
    SUCCESS,
    WARNING,
}
