package dev.all4.theme.components.common.feedback

import androidx.compose.ui.graphics.Color

/**
 * Internal, so Banner and InlineAlert in this module can build it.
 */
internal data class BannerVisualStyle(
    val backgroundColor: Color,
    val contentColor: Color,
    val symbol: String
)
