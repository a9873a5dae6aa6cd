/*
 * Lays out composables in wrapping rows on top of Compose's FlowRow, with gaps of
 * ThemeDimensions.Spacing.sm by default. FlowRow puts the layout inside a KoreSurface and passes
 * the panel style as its default style builder. CenteredFlowRow draws no surface and centers the
 * items on each line.
 */
package dev.all4.theme.components.container

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import dev.all4.theme.components.KoreSurface
import dev.all4.theme.styling.SurfaceStyle
import dev.all4.theme.styling.SurfaceStyleDefaults
import dev.all4.theme.tokens.ThemeDimensions

/**
 * A flow layout that wraps content to new lines when needed, placed inside a surface.
 */
@Composable
fun FlowRow(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(ThemeDimensions.Spacing.sm),
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(ThemeDimensions.Spacing.sm),
    maxItemsInEachRow: Int = Int.MAX_VALUE,
    style: SurfaceStyle? = null,
    content: @Composable androidx.compose.foundation.layout.FlowRowScope.() -> Unit
) {
    // The caller's modifier goes to the surface, not to the inner layout, so any size or padding
    // it sets applies around the whole panel.
    KoreSurface(
        modifier = modifier,
        style = style,
        defaultStyleBuilder = { SurfaceStyleDefaults.panel() }
    ) {
        // This name is fully qualified because an unqualified FlowRow would resolve to this
        // package's own FlowRow.
        androidx.compose.foundation.layout.FlowRow(
            horizontalArrangement = horizontalArrangement,
            verticalArrangement = verticalArrangement,
            maxItemsInEachRow = maxItemsInEachRow,
            content = content
        )
    }
}

/**
 * A flow row whose items are centered horizontally.
 */
@Composable
fun CenteredFlowRow(
    modifier: Modifier = Modifier,
    maxItemsInEachRow: Int = Int.MAX_VALUE,
    content: @Composable androidx.compose.foundation.layout.FlowRowScope.() -> Unit
) {
    // Here the modifier goes straight to the layout. With the default Int.MAX_VALUE, only the
    // available width decides where lines break.
    androidx.compose.foundation.layout.FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(ThemeDimensions.Spacing.sm, Alignment.CenterHorizontally),
        verticalArrangement = Arrangement.spacedBy(ThemeDimensions.Spacing.sm),
        maxItemsInEachRow = maxItemsInEachRow,
        content = content
    )
}
