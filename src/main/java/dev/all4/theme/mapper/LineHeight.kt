/*
 * Groups five Compose TextUnit line heights, xs through xl, as one immutable value.
 */
package dev.all4.theme.mapper

import androidx.compose.ui.unit.TextUnit

data class LineHeight(val xs: TextUnit, val sm: TextUnit, val md: TextUnit, val lg: TextUnit, val xl: TextUnit)
