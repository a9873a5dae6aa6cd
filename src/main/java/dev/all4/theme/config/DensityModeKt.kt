/*
 * Composition local for the density mode; reads yield Standard unless an ancestor provides one.
 */
@file:JvmName("DensityModeKt")

package dev.all4.theme.config

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalDensityMode: ProvidableCompositionLocal<DensityMode?> = staticCompositionLocalOf { DensityMode.Standard }
