package dev.all4.theme.utils

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Common breakpoint values for responsive design.
 */
object WindowBreakpoints {
    val compact: Dp = 0.dp
    /**
     * Lower bounds: widths below medium are Compact, and widths from medium up to expanded are
     * Medium.
     */
    val medium: Dp = 600.dp
    val expanded: Dp = 840.dp
}
