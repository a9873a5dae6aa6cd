package dev.all4.theme.components.menu

/** Self-contained tab spec — no theme dependency, no data dependency. */
data class TabItem(
    val key: String,
    val label: String,
    val enabled: Boolean = true,
)
