/*
 * Draws a content slot on a card surface. The surface style's modifier is applied first. The box
 * is then clipped to the resolved shape, filled with surface1 and bordered in that same shape, so
 * the fill and the outline always match.
 */
package dev.all4.theme.components.container

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import dev.all4.theme.styling.SurfaceStyle
import dev.all4.theme.styling.SurfaceStyleDefaults
import dev.all4.theme.styling.shapeOrDefault
import dev.all4.theme.styling.surfaceStyle
import dev.all4.theme.tokens.ThemeColors
import dev.all4.theme.tokens.ThemeDimensions

/**
 * Card: surface1 fill and subtle border in the shape of [surface], with its shadow when it is
 * Elevated.
 */
@Composable
fun Card(
    modifier: Modifier = Modifier,
    surface: SurfaceStyle = SurfaceStyleDefaults.card(),
    content: @Composable () -> Unit,
) {
    // A surface that supplies no shape falls back to a rounded rectangle with the medium corner
    // radius.
    val shape = surface.shapeOrDefault(RoundedCornerShape(ThemeDimensions.CornerRadius.md))
    // surfaceStyle comes before clip, so whatever it adds is not cut by the clip. The background
    // and border come after the clip and share its shape.
    Box(
        modifier = modifier
            .surfaceStyle(surface)
            .clip(shape)
            .background(ThemeColors.surface1)
            .border(ThemeDimensions.Components.borderWidth, ThemeColors.border, shape),
    ) {
        content()
    }
}
