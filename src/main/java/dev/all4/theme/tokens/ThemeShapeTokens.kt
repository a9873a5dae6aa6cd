package dev.all4.theme.tokens

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

/**
 * Shape tokens — border radius values for component rendering.
 */
@Immutable
data class ThemeShapeTokens(
    /** Extra small corner radius */
    val xs: Dp,
    /** Small corner radius */
    val sm: Dp,
    /** Medium corner radius */
    val md: Dp,
    /** Large corner radius */
    val lg: Dp,
)
