package dev.all4.theme.components.common.feedback

import androidx.compose.ui.graphics.Color

/**
 * Private at top level, so usable only within this file.
 */
private data class BannerVisualStyle(
    val backgroundColor: Color,
    val contentColor: Color,
    val symbol: String
)
