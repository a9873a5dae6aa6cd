/*
 * Two overloads of one composable draw an icon through Compose's Image, one loading a drawable
 * resource via painterResource and one taking an ImageVector directly, and both tint it through a
 * color filter.
 */
package dev.all4.theme.components.common.icon

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import dev.all4.theme.tokens.ThemeColors
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/**
 * Icon drawn from a drawable resource or an image vector.
 * Tinted with the theme's primary text color unless another tint is given.
 */
@Composable
fun Icon(
    drawable: DrawableResource,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = ThemeColors.textPrimary
) {
    // ColorFilter.tint keeps the image's alpha but paints every visible pixel in the tint, so
    // multicolored drawables render in a single color.
    Image(
        painter = painterResource(drawable),
        contentDescription = contentDescription,
        modifier = modifier,
        colorFilter = ColorFilter.tint(tint)
    )
}

/**
 * The vector overload has the same defaults and tinting.
 */
@Composable
fun Icon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = ThemeColors.textPrimary
) {
    Image(
        imageVector = imageVector,
        contentDescription = contentDescription,
        modifier = modifier,
        colorFilter = ColorFilter.tint(tint)
    )
}
