/*
 * Lists the four style variants a Kore button can take.
 */
package dev.all4.theme.components.common.button

/**
 * Kore 按钮样式变体
 */
enum class ButtonVariant {
    PRIMARY,
    SECONDARY,
    OUTLINED,
    TEXT
}
