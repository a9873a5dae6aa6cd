package dev.all4.theme.styling

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * ════════════════════════════════════════════════════════════════════════════════
 *  SurfaceStyle — Декларативные стили поверхностей
 * ════════════════════════════════════════════════════════════════════════════════
 *
 * Sealed type для стилей карточек, панелей, диалогов и прочих surface-компонентов.
 * Управляет только: elevation (тень), shape (форма).
 *
 * ── СТИЛИ ────────────────────────────────────────────────────────────────────
 *
 *   Plain
 *     → Сплошная поверхность БЕЗ тени.
 *
 *   Elevated(elevation, shape)
 *     → Поверхность с тенью заданной высоты и формы.
 *
 * ──────────────────────────────────────────────────────────────────────────────
 */
@Stable
sealed interface SurfaceStyle {

    /** Без эффектов — поверхность без тени. */
    @Immutable
    data object Plain : SurfaceStyle

    /** С тенью высоты [elevation] и формой [shape]. */
    @Immutable
    data class Elevated(
        val elevation: Dp = 4.dp,
        val shape: Shape  = androidx.compose.foundation.shape.RoundedCornerShape(12.dp),
    ) : SurfaceStyle

    /**
     * Factories return the sealed SurfaceStyle type rather than a subtype, so inferred variables
     * can later hold either variant.
     */
    companion object {
        val plain: SurfaceStyle = Plain
        /**
         * Defaults match the Elevated constructor (4dp, 12dp corners); keep both in sync, or the
         * two ways of building a style will differ.
         */
        fun elevated(elevation: Dp = 4.dp, shape: Shape = androidx.compose.foundation.shape.RoundedCornerShape(12.dp)): SurfaceStyle =
            Elevated(elevation, shape)
    }
}
