@file:JvmName("WindowSizeKt")

package dev.all4.theme.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * Determines the window size class based on available width.
 *
 * Example:
 * ```kotlin
 * val sizeClass = calculateWindowSizeClass(width = 720.dp)
 * ```
 */
fun calculateWindowSizeClass(width: Dp): WindowSizeClass = when {
    // Upper bounds are exclusive: 600.dp gives Medium, 840.dp gives Expanded, and 720.dp gives
    // Medium.
    width < WindowBreakpoints.medium -> WindowSizeClass.Compact
    width < WindowBreakpoints.expanded -> WindowSizeClass.Medium
    else -> WindowSizeClass.Expanded
}

/**
 * Returns a value based on the current window size class.
 *
 * Example:
 * ```kotlin
 * val columns = windowSizeClass.select(
 *     compact = 1,
 *     medium = 2,
 *     expanded = 3
 * )
 * ```
 */
@Composable
fun <T> WindowSizeClass.select(
    compact: T,
    medium: T = compact,
    expanded: T = medium,
): T = when (this) {
    // Defaults cascade: select(compact = 1, medium = 2) returns 2 for Expanded, and select(compact
    // = 1) returns 1 for every class.
    WindowSizeClass.Compact -> compact
    WindowSizeClass.Medium -> medium
    WindowSizeClass.Expanded -> expanded
}
