package dev.all4.theme.utils

import androidx.compose.runtime.Immutable

/**
 * Size classes for responsive design.
 */
@Immutable
enum class WindowSizeClass {
    /** < 600.dp - Phone portrait */
    Compact,

    /** 600.dp - 840.dp - Tablet portrait, Phone landscape */
    Medium,

    /** >= 840.dp - Tablet landscape, Desktop */
    Expanded,
}
