@file:JvmName("SpacingValuesKt")

package dev.all4.theme.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

/**
 * Default spacing values.
 */
val DefaultSpacing = SpacingValues()

/**
 * Compact spacing values for dense UIs.
 */
val CompactSpacing = SpacingValues(
    xxs = 1.dp,
    xs = 2.dp,
    sm = 4.dp,
    md = 8.dp,
    lg = 12.dp,
    xl = 16.dp,
    xxl = 24.dp,
    xxxl = 32.dp,
)

/**
 * Falls back to DefaultSpacing when nothing is provided. Being static, a new provided value
 * recomposes the whole subtree, so it suits values that rarely change.
 */
val LocalSpacing = staticCompositionLocalOf { DefaultSpacing }

/**
 * Current spacing values.
 */
val spacing: SpacingValues
    @Composable get() = LocalSpacing.current
