/*
 * Compose modifiers that paint a translucent glass surface from the theme tokens and the Material
 * background colour. glassEffect picks light or dark variants by checking whether the background
 * counts as light. It keeps hover and pointer position in remembered state, which
 * trackPointerState updates from pointer events. Composition reads that state to animate the
 * border colour and width, and the draw phase reads it for a radial glow painted over the content
 * by drawPointerGlow. glassBackground is the static form, with the same clip, fill and thin border
 * but no pointer tracking or animation.
 */
package dev.all4.theme.components.effects

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import dev.all4.theme.tokens.LocalGlassEffects
import dev.all4.theme.tokens.LocalThemeTokens
import dev.all4.theme.utils.AnimationDurations

/**
 * Glass-like modifier for surfaces.
 *
 * Draws a translucent tinted background clipped to the shape, a border that animates
 * its color and width on focus and hover, and a radial glow that follows the pointer.
 */
fun Modifier.glassEffect(
    isFocused: Boolean = false,
    accentColor: Color? = null,
    shape: Shape? = null,
    blur: Dp? = null,
    alpha: Float? = null
): Modifier = composed {
    // composed is needed because the modifier reads CompositionLocals and keeps remembered state
    // for each element it is applied to.
    val tokens = LocalThemeTokens.current
    val glassEffects = LocalGlassEffects.current
    val colors = tokens.colors
    val colorScheme = MaterialTheme.colorScheme

    // Determine mode based on current background luminance
    val isLight = colorScheme.background.isPerceivedLight()

    // Defaults
    val appliedShape = shape ?: RoundedCornerShape(tokens.shapes.lg)
    val glowColor = accentColor ?: colors.accentPrimary
    // In light mode the fill is black at low alpha, which slightly darkens the area. In dark mode
    // it is surface1 at alphaMedium. An explicit alpha overrides both.
    val surfaceColor = if (isLight) Color.Black else colors.surface1
    val appliedAlpha = alpha ?: (if (isLight) 0.05f else glassEffects.alphaMedium)
    val borderColor = colors.borderSubtle
    // The blur is used only to scale the glow radius. A blur equal to blurStandard gives a ratio
    // of 1 and a radius of 0.6 times the larger side, and twice the standard gives 1.2.
    val currentBlur = blur ?: glassEffects.blurStandard
    
    // Blur relative to the standard blur; scales the pointer glow radius
    val blurRatio = currentBlur / glassEffects.blurStandard

    // Written only by the pointer callbacks below. isHovered is read during composition and in the
    // draw lambda, and pointerOffset is read only while drawing.
    var isHovered by remember { mutableStateOf(false) }
    var pointerOffset by remember { mutableStateOf(Offset.Unspecified) }

    // Animate Border Color
    val targetBorder = glassBorderColor(
        focused = isFocused,
        hovered = isHovered,
        light = isLight,
        accent = glowColor,
        base = borderColor
    )
    val animatedBorderColor by animateColorAsState(
        targetValue = targetBorder,
        animationSpec = tween(AnimationDurations.normal)
    )

    // Animate Border Width
    val targetWidth = if (isFocused || isHovered) {
        glassEffects.borderThick
    } else {
        glassEffects.borderThin
    }
    val animatedBorderWidth by animateDpAsState(
        targetValue = targetWidth,
        animationSpec = tween(AnimationDurations.normal)
    )

    // pointerInput is keyed on Unit, so its loop keeps the first lambdas it receives. Because
    // these lambdas write through the remembered state, they still update the current values.
    val onHoverChanged = remember {
        { hovered: Boolean -> isHovered = hovered }
    }
    val onPointerMoved = remember {
        { offset: Offset -> pointerOffset = offset }
    }
    val onPointerReset = remember {
        { pointerOffset = Offset.Unspecified }
    }
    // Rebuilt only when colour, mode or blur ratio change. pointerOffset and isHovered are read at
    // draw time, so pointer movement triggers a redraw rather than a new lambda.
    val drawPointerGlow = remember(glowColor, isLight, blurRatio) {
        { scope: ContentDrawScope ->
            scope.drawContent()
            scope.drawPointerGlow(
                pointerOffset = pointerOffset,
                accent = glowColor,
                hovered = isHovered,
                light = isLight,
                radiusMultiplier = 0.6f * blurRatio
            )
        }
    }

    // Order matters here. The clip precedes the fill and the glow so both follow the shape, and
    // the glow is drawn after the content so it overlays the children.
    this
        .trackPointerState(onHoverChanged, onPointerMoved, onPointerReset)
        .clip(appliedShape)
        .background(surfaceColor.copy(alpha = appliedAlpha))
        .border(animatedBorderWidth, animatedBorderColor, appliedShape)
        .drawWithContent(drawPointerGlow)
}

/**
 * Simplified Glass effect for static background elements.
 */
fun Modifier.glassBackground(
    shape: Shape? = null,
    alpha: Float? = null
): Modifier = composed {
    val tokens = LocalThemeTokens.current
    val glassEffects = LocalGlassEffects.current
    val colors = tokens.colors
    val colorScheme = MaterialTheme.colorScheme
    
    // Uses the same weighted channel sum as isPerceivedLight, written inline.
    val isLight = 0.299f * colorScheme.background.red + 
                  0.587f * colorScheme.background.green + 
                  0.114f * colorScheme.background.blue > 0.5f

    val appliedShape = shape ?: RoundedCornerShape(tokens.shapes.lg)
    val appliedAlpha = alpha ?: glassEffects.alphaMedium
    val surfaceColor = if (isLight) Color.Black else colors.surface1
    val borderColor = colors.borderSubtle

    this.clip(appliedShape)
        .background(surfaceColor.copy(alpha = appliedAlpha))
        .border(glassEffects.borderThin, borderColor, appliedShape)
}

/**
 * The channels lie in 0..1 and are weighted 0.299, 0.587 and 0.114. Because the comparison is
 * strict, mid grey at 0.5 sums to exactly 0.5 and is not light, while white sums to 1.0 and is.
 */
fun Color.isPerceivedLight(): Boolean {
    val luminance = 0.299f * red + 
                  0.587f * green + 
                  0.114f * blue
    return luminance > 0.5f
}

private fun glassBorderColor(
    focused: Boolean,
    hovered: Boolean,
    light: Boolean,
    accent: Color,
    base: Color
): Color = when {
    // Focus takes precedence over hover. Hover uses a stronger accent alpha in light mode than in
    // dark mode.
    focused -> accent
    hovered && light -> accent.copy(alpha = 0.8f)
    hovered -> accent.copy(alpha = 0.6f)
    else -> base
}

private fun Modifier.trackPointerState(
    onHoverChanged: (Boolean) -> Unit,
    onPointerMoved: (Offset) -> Unit,
    onPointerReset: () -> Unit
): Modifier = pointerInput(Unit) {
    awaitPointerEventScope {
        while (true) {
            val event = awaitPointerEvent()
            when (event.type) {
                // Uses the first change's position in the element's local coordinates. Press and
                // release events fall through unhandled.
                PointerEventType.Move -> onPointerMoved(event.changes.first().position)
                PointerEventType.Enter -> onHoverChanged(true)
                PointerEventType.Exit -> {
                    // Clearing the offset on exit makes drawPointerGlow skip drawing until the
                    // next move.
                    onHoverChanged(false)
                    onPointerReset()
                }
            }
        }
    }
}

private fun DrawScope.drawPointerGlow(
    pointerOffset: Offset,
    accent: Color,
    hovered: Boolean,
    light: Boolean,
    radiusMultiplier: Float
) {
    // The offset is unspecified until the first move and again after an exit.
    if (pointerOffset == Offset.Unspecified) return

    val glowAlphaCenter = if (light) 0.2f else 0.4f
    val blendMode = if (light) BlendMode.SrcOver else BlendMode.Screen
    // For example, a 200 by 100 element with multiplier 0.6 gets a radius of 120.
    val glowRadius = size.maxDimension * radiusMultiplier

    drawCircle(
        brush = Brush.radialGradient(
            colors = listOf(
                accent.copy(alpha = if (hovered) glowAlphaCenter else 0f),
                Color.Transparent
            ),
            center = pointerOffset,
            radius = glowRadius
        ),
        radius = glowRadius,
        center = pointerOffset,
        blendMode = blendMode
    )
}
