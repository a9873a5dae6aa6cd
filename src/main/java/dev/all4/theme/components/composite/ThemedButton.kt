/*
 * Draws two button styles: a filled accent button and a transparent secondary one, each with a
 * slot-based composable and a text overload that delegates to it. Each slot variant turns null
 * size arguments into ThemeDimensions.Button defaults, remembers one MutableInteractionSource, and
 * reads hover and press state from it to pick a background color. The content color is published
 * through LocalContentColor around a centered Row, whose modifier chain sizes, clips, paints,
 * makes it clickable, pads and marks it as a button. The text overloads share
 * themedButtonTextStyle, and the private darken extension produces the filled variant's hover and
 * pressed shades.
 */
package dev.all4.theme.components.composite

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import dev.all4.theme.tokens.ThemeColors
import dev.all4.theme.tokens.ThemeDimensions

/**
 * A themed button with hover and pressed states.
 *
 * @param onClick Click handler.
 * @param modifier Modifier applied to the root.
 * @param enabled Whether the button is interactive.
 * @param contentPadding Inner padding. Defaults to [ThemeDimensions.Button].
 * @param minHeight Minimum height. Defaults to [ThemeDimensions.Button.minHeight].
 * @param cornerRadius Corner radius. Defaults to [ThemeDimensions.Button.cornerRadius].
 * @param content Content composable slot.
 */
@Composable
public fun ThemedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues? = null,
    minHeight: Dp? = null,
    cornerRadius: Dp? = null,
    content: @Composable RowScope.() -> Unit
) {
    // Null means "use the theme default"; a caller passing PaddingValues(0.dp) gets zero padding,
    // not the default.
    val resolvedPadding = contentPadding ?: PaddingValues(
        horizontal = ThemeDimensions.Button.contentPaddingHorizontal,
        vertical = ThemeDimensions.Button.contentPaddingVertical
    )
    val resolvedMinHeight = minHeight ?: ThemeDimensions.Button.minHeight
    val resolvedCornerRadius = cornerRadius ?: ThemeDimensions.Button.cornerRadius

    // Remembered so the same source, and with it the hover and press state, survives
    // recomposition; a fresh source on each pass would reset both to false. It only receives
    // events through clickable, so while disabled it receives none.
    val interactionSource = remember { MutableInteractionSource() }
    val isHovered by interactionSource.collectIsHoveredAsState()
    val isPressed by interactionSource.collectIsPressedAsState()

    // Branch order sets precedence: disabled wins over pressed, and pressed over hovered, so a
    // hovered button held down shows the pressed shade.
    val bgColor = when {
        !enabled -> ThemeColors.accent.copy(alpha = 0.4f)
        // darken multiplies each RGB channel by 1 - factor and keeps alpha, so a channel of 0.8
        // becomes 0.68 here and 0.736 on hover.
        isPressed -> ThemeColors.accent.darken(0.15f)
        isHovered -> ThemeColors.accent.darken(0.08f)
        else -> ThemeColors.accent
    }

    // Disabled content keeps the onPrimary hue at 60% alpha rather than switching to a muted
    // color.
    val contentColor = if (enabled) ThemeColors.onPrimary else ThemeColors.onPrimary.copy(alpha = 0.6f)

    // Slot content such as icons reads LocalContentColor, so it follows the enabled state without
    // being passed a color.
    CompositionLocalProvider(LocalContentColor provides contentColor) {
        // Modifier order matters: clip comes before background so the fill gets rounded corners,
        // and clickable comes before padding so the padded area also responds to clicks. When
        // disabled, no clickable is attached at all, so the Row ignores input while still
        // announcing Role.Button.
        Row(
            modifier = modifier
                .defaultMinSize(minHeight = resolvedMinHeight)
                .clip(RoundedCornerShape(resolvedCornerRadius))
                .background(bgColor)
                .then(
                    if (enabled) Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = null, // disabled default Material ripple
                        onClick = onClick
                    ) else Modifier
                )
                .padding(resolvedPadding)
                .semantics { role = Role.Button },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            content = content
        )
    }
}

/**
 * Convenience overload of [ThemedButton] that renders [text] with a themed
 * `labelLarge` style.
 */
@Composable
public fun ThemedButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // Only onClick, modifier and enabled are forwarded; padding, height and corner radius always
    // take the theme defaults.
    ThemedButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        // The color is also set explicitly, matching the contentColor the slot variant provides
        // for the same enabled state.
        Text(
            text = text,
            color = if (enabled) ThemeColors.onPrimary else ThemeColors.onPrimary.copy(alpha = 0.6f),
            style = themedButtonTextStyle()
        )
    }
}

/** The `labelLarge` typography with medium weight, used for button labels. */
@Composable
public fun themedButtonTextStyle(): TextStyle = MaterialTheme.typography.labelLarge.copy(
    fontWeight = FontWeight.Medium
)

/**
 * A themed outlined button (secondary action).
 * Transparent background, tinted with the accent color on hover and press.
 */
@Composable
public fun ThemedOutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues? = null,
    minHeight: Dp? = null,
    cornerRadius: Dp? = null,
    content: @Composable RowScope.() -> Unit
) {
    val resolvedPadding = contentPadding ?: PaddingValues(
        horizontal = ThemeDimensions.Button.contentPaddingHorizontal,
        vertical = ThemeDimensions.Button.contentPaddingVertical
    )
    val resolvedMinHeight = minHeight ?: ThemeDimensions.Button.minHeight
    val resolvedCornerRadius = cornerRadius ?: ThemeDimensions.Button.cornerRadius

    val interactionSource = remember { MutableInteractionSource() }
    val isHovered by interactionSource.collectIsHoveredAsState()
    val isPressed by interactionSource.collectIsPressedAsState()

    // Enabled at rest and disabled both render transparent; only pressed and hovered tint with the
    // accent, at 15% and 8% alpha.
    val bgColor = when {
        !enabled -> Color.Transparent
        isPressed -> ThemeColors.accent.copy(alpha = 0.15f)
        isHovered -> ThemeColors.accent.copy(alpha = 0.08f)
        else -> Color.Transparent
    }

    // Unlike the filled variant, the disabled state switches to a separate textMuted color instead
    // of fading textPrimary.
    val contentColor = if (enabled) ThemeColors.textPrimary else ThemeColors.textMuted

    CompositionLocalProvider(LocalContentColor provides contentColor) {
        // Same modifier chain as the filled button, so size, shape, click area and semantics
        // match; only the colors differ.
        Row(
            modifier = modifier
                .defaultMinSize(minHeight = resolvedMinHeight)
                .clip(RoundedCornerShape(resolvedCornerRadius))
                .background(bgColor)
                .then(
                    if (enabled) Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onClick
                    ) else Modifier
                )
                .padding(resolvedPadding)
                .semantics { role = Role.Button },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            content = content
        )
    }
}

/** Convenience overload of [ThemedOutlinedButton] that renders [text]. */
@Composable
public fun ThemedOutlinedButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // Like the filled overload, this forwards no size arguments, so the theme defaults apply.
    ThemedOutlinedButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        Text(
            text = text,
            color = if (enabled) ThemeColors.textPrimary else ThemeColors.textMuted,
            style = themedButtonTextStyle()
        )
    }
}

/** Darken a Compose [Color] by multiplying each channel by (1 - [factor]). */
private fun Color.darken(factor: Float): Color = Color(
    red = (red * (1f - factor)).coerceIn(0f, 1f),
    green = (green * (1f - factor)).coerceIn(0f, 1f),
    blue = (blue * (1f - factor)).coerceIn(0f, 1f),
    alpha = alpha
)
