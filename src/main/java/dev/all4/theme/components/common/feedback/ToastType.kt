package dev.all4.theme.components.common.feedback

/**
 * Toast type for different notification styles.
 */
enum class ToastType {
    /**
     * INFO is the type ToastData uses when none is given.
     */
    INFO,
    SUCCESS,
    WARNING,
    ERROR
}
