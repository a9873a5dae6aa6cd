/*
 * Groups three Compose TextUnit letter-spacing values, tight, normal and wide, immutably.
 */
package dev.all4.theme.mapper

import androidx.compose.ui.unit.TextUnit

data class LetterSpacing(val tight: TextUnit, val normal: TextUnit, val wide: TextUnit)
