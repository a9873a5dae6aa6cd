package dev.all4.theme.components.menu

/**
 * A single segment.
 *
 * @param key Stable identifier for the segment.
 * @param label Display label text.
 * @param enabled Whether interaction is enabled.
 */
public data class SegmentItem(
    val key: String,
    val label: String,
    val enabled: Boolean = true,
)
