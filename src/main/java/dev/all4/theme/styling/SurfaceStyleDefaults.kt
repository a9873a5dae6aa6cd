package dev.all4.theme.styling

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * ════════════════════════════════════════════════════════════════════════════════
 *  SurfaceStyleDefaults — Ролевые дефолты для типизированных слотов компонентов
 * ════════════════════════════════════════════════════════════════════════════════
 *
 * Помогает компонентам получить единый дефолтный стиль по роли,
 * не предопределяя собственных.
 *
 * ── РОЛИ ─────────────────────────────────────────────────────────────────────
 *
 *     card          → Plain
 *     panel         → Plain
 *     button        → Plain
 *     iconButton    → Plain
 *     chip          → Plain
 *     fab           → Elevated(6, Circle)
 *     dialog        → Elevated(16)
 *     tooltip       → Elevated(4)
 *     menu          → Elevated(8)
 *     navigationBar → Plain
 *     header        → Plain
 *     sidebar       → Plain
 *     sheet         → Elevated(16)
 *
 * ── ПРИМЕР ───────────────────────────────────────────────────────────────────
 *
 *     @Composable
 *     fun MyCard(
 *         style: SurfaceStyle? = null,
 *         content: @Composable () -> Unit,
 *     ) {
 *         val resolved = style ?: SurfaceStyleDefaults.card()
 *         Surface(modifier = Modifier.surfaceStyle(resolved), content = content)
 *     }
 */
object SurfaceStyleDefaults {

    /** card → Plain (без тени). */
    fun card(): SurfaceStyle = SurfaceStyle.Plain

    /** panel → Plain. */
    fun panel(): SurfaceStyle = SurfaceStyle.Plain

    /** button → Plain (плоская поверхность). */
    fun button(): SurfaceStyle = SurfaceStyle.Plain

    /** iconButton → Plain (плоская поверхность). */
    fun iconButton(): SurfaceStyle = SurfaceStyle.Plain

    /** chip → Plain (без тени). */
    fun chip(): SurfaceStyle = SurfaceStyle.Plain

    /** fab → Elevated(6dp, Circle). */
    fun fab(): SurfaceStyle = SurfaceStyle.Elevated(
        elevation = 6.dp,
        shape     = androidx.compose.foundation.shape.CircleShape,
    )

    /** dialog → Elevated(16dp, rounded). */
    fun dialog(radius: Dp = 16.dp): SurfaceStyle = SurfaceStyle.Elevated(
        elevation = 16.dp,
        shape     = androidx.compose.foundation.shape.RoundedCornerShape(radius),
    )

    /** tooltip → Elevated(4dp, small). */
    fun tooltip(): SurfaceStyle = SurfaceStyle.Elevated(
        elevation = 4.dp,
        shape     = androidx.compose.foundation.shape.RoundedCornerShape(4.dp),
    )

    /** menu → Elevated(8dp, rounded). */
    fun menu(radius: Dp = 8.dp): SurfaceStyle = SurfaceStyle.Elevated(
        elevation = 8.dp,
        shape     = androidx.compose.foundation.shape.RoundedCornerShape(radius),
    )

    /** navigationBar → Plain. */
    fun navigationBar(): SurfaceStyle = SurfaceStyle.Plain

    /** header → Plain. */
    fun header(): SurfaceStyle = SurfaceStyle.Plain

    /** sidebar → Plain. */
    fun sidebar(): SurfaceStyle = SurfaceStyle.Plain

    /** sheet → Elevated(16dp top rounded). */
    fun sheet(radius: Dp = 16.dp): SurfaceStyle = SurfaceStyle.Elevated(
        elevation = 16.dp,
        shape     = androidx.compose.foundation.shape.RoundedCornerShape(
            topStart    = radius,
            topEnd      = radius,
        ),
    )
}
