/*
 * Three font-size multipliers, 0.85 to 1.2, each with the same displayName.
 */
package dev.all4.theme.config

/** Font-scale multiplier options. */
enum class FontScale(val displayName: String, val multiplier: Float) {
    SMALL("A", 0.85f),
    MEDIUM("A", 1.0f),
    LARGE("A", 1.2f),
}
