package dev.all4.theme.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.unit.dp
import kotlin.math.abs

/** A 24dp vector filled edge to edge, for components that take an [ImageVector]. */
val square: ImageVector = ImageVector.Builder("square", 24.dp, 24.dp, 24f, 24f)
    .addPath(PathData { moveTo(0f, 0f); lineTo(24f, 0f); lineTo(24f, 24f); lineTo(0f, 24f); close() }, fill = SolidColor(Color.Black))
    .build()

/** Share of the pixels of row [y] (default: the middle row) that are [color], within a small tolerance. */
fun ImageBitmap.shareOf(color: Color, y: Int = height / 2): Float {
    val pixels = toPixelMap()
    val hits = (0 until width).count { x -> pixels[x, y].near(color) }
    return hits.toFloat() / width
}

/** True when any pixel of the image is [color], within a small tolerance. */
fun ImageBitmap.contains(color: Color): Boolean {
    val pixels = toPixelMap()
    return (0 until height).any { y -> (0 until width).any { x -> pixels[x, y].near(color) } }
}

private fun Color.near(other: Color) =
    abs(red - other.red) < 0.02f && abs(green - other.green) < 0.02f && abs(blue - other.blue) < 0.02f
