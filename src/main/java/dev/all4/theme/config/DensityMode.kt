package dev.all4.theme.config

/** Layout density axis. */
enum class DensityMode {
    /**
     * Default for LocalDensityMode when no provider supplies a value.
     */
    Standard,
    Compact,
}
