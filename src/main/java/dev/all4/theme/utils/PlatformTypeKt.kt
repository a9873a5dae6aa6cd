@file:JvmName("PlatformTypeKt")

package dev.all4.theme.utils

/**
 * Check if the current platform is a mobile platform (Android or iOS).
 */
val isMobile: Boolean
    get() = currentPlatform == PlatformType.Android || currentPlatform == PlatformType.IOS

/**
 * Check if the current platform is Desktop.
 */
val isDesktop: Boolean
    get() = currentPlatform == PlatformType.Desktop

/**
 * Check if the current platform is Web.
 */
val isWeb: Boolean
    get() = currentPlatform == PlatformType.Web
