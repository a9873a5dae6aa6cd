package dev.all4.theme.components.layout

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One selectable theme option.
 *
 * The icon may be given either as an `ImageVector` or as a `Painter`;
 * both are optional and default to null.
 */
data class ThemeOption(
    val id: String,
    val name: String,
    val icon: ImageVector? = null,
    val iconPainter: Painter? = null,
)
