/*
 * Groups seven spacing sizes in Dp, one for each step from xxs to xxl.
 */
package dev.all4.theme.mapper

import androidx.compose.ui.unit.Dp

data class Spacing(
    val xxs: Dp,
    val xs: Dp,
    val sm: Dp,
    val md: Dp,
    val lg: Dp,
    val xl: Dp,
    val xxl: Dp,
)
