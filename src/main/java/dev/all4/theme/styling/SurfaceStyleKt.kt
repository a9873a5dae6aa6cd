@file:JvmName("SurfaceStyleKt")

package dev.all4.theme.styling

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Возвращает Shape из стиля со вшитым запасным значением по умолчанию.
 *
 *   • Elevated → shape поля
 *   • Plain    → default          (по умолчанию RoundedCornerShape(12dp))
 */
fun SurfaceStyle.shapeOrDefault(
  default: Shape = androidx.compose.foundation.shape.RoundedCornerShape(12.dp)
): Shape = when (this) {
  is SurfaceStyle.Elevated -> shape
  // Plain carries no shape, so the caller's default is used, which is 12dp corners, matching
  // Elevated's default. The when has no else branch, so adding a variant fails to compile here
  // until handled.
  SurfaceStyle.Plain    -> default
}

/**
 * true, если стиль Elevated с положительной высотой тени.
 */
val SurfaceStyle.hasElevation: Boolean
  get() = this is SurfaceStyle.Elevated && elevation > 0.dp

/**
 * Конвертирует [SurfaceStyle] в [Modifier].
 *
 *   • Plain      → Modifier (без эффектов)
 *   • Elevated   → Modifier.shadow(elevation = .elevation, shape = .shape, clip = false)
 */
fun SurfaceStyle.toModifier(): Modifier = when (this) {
  is SurfaceStyle.Plain    -> Modifier
  is SurfaceStyle.Elevated -> Modifier.shadow(
    elevation = elevation,
    shape     = shape,
    clip      = false,
  )
}
