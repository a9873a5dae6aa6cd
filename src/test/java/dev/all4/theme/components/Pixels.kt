package dev.all4.theme.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toPixelMap
import kotlin.math.abs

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
