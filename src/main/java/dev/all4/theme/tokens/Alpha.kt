package dev.all4.theme.tokens

/**
 * Standardized alpha (opacity) values.
 * Use these instead of magic numbers like 0.12f, 0.54f, 0.87f etc.
 *
 * - Disabled elements: 0.38f
 * - Medium emphasis: 0.54f
 * - High emphasis: 0.87f
 * - Dividers: 0.12f
 */
object Alpha {
    // Base opacity levels
    const val Disabled = 0.38f
    const val Medium = 0.54f
    const val High = 0.87f
    /**
     * Divider is lower than Disabled, so dividers draw fainter than disabled content.
     */
    const val Divider = 0.12f
}
