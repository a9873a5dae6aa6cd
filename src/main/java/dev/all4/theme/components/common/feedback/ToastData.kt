package dev.all4.theme.components.common.feedback

/**
 * Toast data model.
 */
data class ToastData(
    val id: String,
    val title: String,
    val message: String,
    val type: ToastType = ToastType.INFO,
    val durationMs: Long = 5000
)
