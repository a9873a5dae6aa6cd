/*
 * Groups seven Compose TextUnit font sizes, xs through xxxl, as one immutable value.
 */
package dev.all4.theme.mapper

import androidx.compose.ui.unit.TextUnit

data class FontSize(val xs: TextUnit, val sm: TextUnit, val md: TextUnit, val lg: TextUnit, val xl: TextUnit, val xxl: TextUnit, val xxxl: TextUnit)
