package dev.all4.theme.components.common.feedback

/**
 * Enum defining different banner variants.
 */
enum class BannerVariant {
    /**
     * Same status names as BadgeVariant, but without DEFAULT or PRIMARY.
     */
    INFO, SUCCESS, WARNING, ERROR
}
