package dev.all4.theme.styling

import androidx.compose.runtime.Composable

/**
 * Возвращает [explicitStyle], если он задан, иначе стиль из [defaultBuilder].
 */
@Composable
fun resolveStyleWithOverride(
  explicitStyle: SurfaceStyle? = null,
  useGlobalGlass: Boolean = true,
  defaultBuilder: @Composable () -> SurfaceStyle,
): SurfaceStyle = explicitStyle ?: defaultBuilder()
