package dev.all4.theme.mapper

/**
 * Density options for theme components
 */
enum class ThemeDensity {
    /**
     * Every value needs a branch in each ThemeDefaults *ForDensity function.
     */
    DEFAULT,
    COMPACT
}
