package dev.all4.theme.styling

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

/**
 * ════════════════════════════════════════════════════════════════════════════════
 *  Modifier.surfaceStyle — Применение стиля (universal extension)
 * ════════════════════════════════════════════════════════════════════════════════
 *
 * Конвертирует декларативный [SurfaceStyle] в конкретный Compose [Modifier].
 * Работает для ЛЮБОЙ роли (карточка, панель, диалог, FAB).
 *
 * Для двух типов:
 *
 * 1. Plain → Modifier без изменений
 *
 * 2. Elevated(elevation, shape) → shadow(elevation, shape, clip = true)
 *      При elevation <= 0.dp тень не применяется.
 *
 *
 * ── USAGE ───────────────────────────────────────────────────────────────────
 *
 *     val style = SurfaceStyle.elevated(8.dp)
 *
 *     Surface(modifier = Modifier.surfaceStyle(style)) { ... }
 *
 * ──────────────────────────────────────────────────────────
 */
@Stable
@Composable
fun Modifier.surfaceStyle(style: SurfaceStyle): Modifier = when (style) {
  is SurfaceStyle.Plain -> this

  is SurfaceStyle.Elevated -> applyElevated(style)
}



/** Вспомогательная функция для Elevated стиля. */
@Composable
private fun Modifier.applyElevated(style: SurfaceStyle.Elevated): Modifier {
  // elevation = 0.dp → эквивалентно Plain (без тени)
  if (style.elevation <= 0.dp) return this

  // clip=true обрезает содержимое по shape.
  return this.shadow(
    elevation = style.elevation,
    shape     = style.shape,
    clip      = true,
  )
}


/**
 * Условное применение [surfaceStyle].
 *
 * Когда enabled=true → применяет style как обычно.
 * Когда enabled=false → возвращает Modifier без изменений.
 */
@Composable
fun Modifier.surfaceStyleIf(
  enabled: Boolean,
  style: SurfaceStyle,
): Modifier =
  if (enabled) surfaceStyle(style) else this
