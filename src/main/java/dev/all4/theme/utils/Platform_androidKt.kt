@file:JvmName("Platform_androidKt")

package dev.all4.theme.utils

/**
 * Current platform type.
 */
val currentPlatform: PlatformType = PlatformType.Android
