package dev.all4.theme.utils

/**
 * Platform types supported by this library.
 */
enum class PlatformType {
    /**
     * isMobile counts Android and IOS as mobile; Desktop and Web are not.
     */
    Android,
    IOS,
    Desktop,
    Web,
}
