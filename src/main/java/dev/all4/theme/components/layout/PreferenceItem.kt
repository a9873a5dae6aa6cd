package dev.all4.theme.components.layout

/**
 * The toggle state lives in checked, and onCheckedChange receives the requested new value.
 */
data class PreferenceItem(
    val id: String,
    val label: String,
    val checked: Boolean,
    val onCheckedChange: (Boolean) -> Unit,
    /** Optional description text; null when absent. */
    val description: String? = null,
)
