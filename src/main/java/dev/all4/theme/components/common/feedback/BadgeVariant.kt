package dev.all4.theme.components.common.feedback

/**
 * Enum defining different badge variants.
 */
enum class BadgeVariant {
    /**
     * Every constant needs a branch in Badge; DEFAULT is Badge's default argument.
     */
    DEFAULT, PRIMARY, SUCCESS, WARNING, ERROR, INFO
}
