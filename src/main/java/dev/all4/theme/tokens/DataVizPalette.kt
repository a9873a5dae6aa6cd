/*
 * Builds a chart palette of eight series colors plus muted copies and exposes it through a static
 * composition local, so charts read this default unless a caller provides another palette.
 */
package dev.all4.theme.tokens

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

data class DataVizPalette(
    val series: List<Color>,
    val seriesMuted: List<Color>,
)

fun defaultDataVizPalette(): DataVizPalette {
    val base = listOf(
        Color(0xFFE69F00),
        Color(0xFF56B4E9), Color(0xFF009E73), Color(0xFFF0E442),
        Color(0xFF0072B2), Color(0xFFD55E00), Color(0xFFCC79A7), Color(0xFF999999),
    )
    /**
     * Each muted color is its base color at 0.6 alpha, in the same order, so index i names one
     * series in both lists.
     */
    return DataVizPalette(base, base.map { it.copy(alpha = 0.6f) })
}

/** Custom DataViz theme extensions — provides chart colors via CompositionLocal. */
val LocalDataVizPalette: ProvidableCompositionLocal<DataVizPalette> = staticCompositionLocalOf { defaultDataVizPalette() }
