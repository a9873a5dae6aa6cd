package dev.all4.theme.components.effects

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dev.all4.theme.tokens.LocalThemeTokens
import dev.all4.theme.utils.AnimationDurations

/**
 * Proximity glow border.
 * The pointer position is tracked in a pointer event loop, and the border plus a radial
 * glow around the pointer are drawn on top of the content.
 */
fun Modifier.proximityGlassEffect(
    isFocused: Boolean = false,
    accentColor: Color? = null,
    shape: Shape? = null,
    borderWidth: Dp = 1.dp,
    influenceRadius: Dp = 80.dp
) = composed {
    val tokens = LocalThemeTokens.current
    val colors = tokens.colors
    val shapes = tokens.shapes

    val actualShape = shape ?: RoundedCornerShape(shapes.md)
    val accent = accentColor ?: colors.accentPrimary

    val isLight = MaterialTheme.colorScheme.background.isPerceivedLight()

    val baseBorderColor = if (isLight) Color.Black.copy(alpha = 0.1f) else Color.White.copy(alpha = 0.1f)
    val glowColor = if (isLight) Color(0xFF808080) else Color.White

    // Offset.Unspecified means no pointer is over the element and the glow is skipped. The state
    // is read inside onDrawWithContent, so a pointer move only redraws and does not recompose.
    var pointerOffset by remember { mutableStateOf(Offset.Unspecified) }

    val animatedBorderWidth by animateDpAsState(
        targetValue = if (isFocused) borderWidth + 1.dp else borderWidth,
        animationSpec = tween(AnimationDurations.normal),
        label = "BorderWidth"
    )

    // Track the pointer position while it hovers the element
    this
        .pointerInput(Unit) {
            // The Unit key means this loop is never restarted on recomposition. It runs until the
            // modifier leaves the tree.
            awaitPointerEventScope {
                // Move updates the glow center, Exit (or a lifted finger) hides the glow
                while (true) {
                    val event = awaitPointerEvent()
                    // Only Move, Exit and a touch Release are handled, so the glow first appears on
                    // the first move, not on Enter.
                    when (event.type) {
                        PointerEventType.Move -> {
                            // The position is local to this element in pixels, the same space as
                            // the outline and gradient center.
                            pointerOffset = event.changes.first().position
                        }
                        PointerEventType.Exit -> {
                            pointerOffset = Offset.Unspecified
                        }
                        // A touch sends no Exit when the finger lifts.
                        PointerEventType.Release -> if (event.changes.first().type == PointerType.Touch) {
                            pointerOffset = Offset.Unspecified
                        }
                    }
                }
            }
        }

        .drawWithCache {
            // Reading animatedBorderWidth here means the cache is rebuilt on every frame of the
            // width animation, as well as on size changes.
            val outline = actualShape.createOutline(size, layoutDirection, this)
            // With the default 1.dp, the base stroke is 1dp and the glow stroke is 3.5dp. When
            // focused, they are 2dp and 7dp.
            val baseStroke = Stroke(width = animatedBorderWidth.toPx())
            // The glow stroke is thicker than the base border
            val glowStroke = Stroke(width = animatedBorderWidth.toPx() * 3.5f, cap = StrokeCap.Round)
            val radiusPx = influenceRadius.toPx()

            onDrawWithContent {
                // Draw the content first
                drawContent()

                // 1. Structural Base Border
                val structuralColor = if (isFocused) accent else baseBorderColor
                drawOutline(outline = outline, color = structuralColor, style = baseStroke)

                // 2. Edge glow around the pointer, tracing the border outline
                if (pointerOffset != Offset.Unspecified) {
                    // At 80.dp and density 2, the radius is 160px. Alpha falls to 0.3 at 80px and
                    // reaches 0 at 160px. Clamp keeps the transparent last stop beyond the radius.
                    val proximityBrush = Brush.radialGradient(
                        colorStops = arrayOf(
                            0.0f to glowColor.copy(alpha = if (isLight) 0.6f else 1.0f),
                            0.5f to glowColor.copy(alpha = 0.3f),
                            1.0f to Color.Transparent
                        ),
                        center = pointerOffset,
                        radius = radiusPx,
                        tileMode = TileMode.Clamp
                    )

                    drawOutline(
                        outline = outline,
                        brush = proximityBrush,
                        style = glowStroke,
                        // SrcAtop on light backgrounds keeps the glow on already drawn pixels; Screen otherwise
                        blendMode = if (isLight) BlendMode.SrcAtop else BlendMode.Screen
                    )
                }
            }
        }
}
