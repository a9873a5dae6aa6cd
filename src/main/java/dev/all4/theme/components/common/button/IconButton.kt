package dev.all4.theme.components.common.button

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import dev.all4.theme.components.common.icon.Icon
import dev.all4.theme.tokens.Alpha
import dev.all4.theme.tokens.ThemeColors
import dev.all4.theme.tokens.ThemeDimensions
import org.jetbrains.compose.resources.DrawableResource

// ---------------------------------------------------------------------------
// IconButton — Styled Compose Multiplatform component
//
// Three variants: fixed icon button, selectable (radio-like) button,
// and toggleable (on/off state) button. All use minimum touch targets
// and theme design tokens.
// ---------------------------------------------------------------------------

/**
 * A styled icon-only button sized to the minimum touch target.
 *
 * Uses [Box] with [clickable] for full control over styling and behaviour.
 *
 * @param onClick              invoked on tap.
 * @param icon                 the [DrawableResource] to display.
 * @param contentDescription   accessibility label for the icon.
 * @param modifier             applied to the root composable.
 * @param enabled              when false the button is non-interactive.
 * @param outlined             when true renders an outlined (transparent bg + border) variant.
 * @param tint                 icon tint colour.
 */
@Composable
fun IconButton(
    onClick: () -> Unit,
    icon: DrawableResource,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    outlined: Boolean = false,
    tint: Color = ThemeColors.textPrimary,
) {
    val shape = RoundedCornerShape(ThemeDimensions.CornerRadius.md)

    // Copy sets alpha outright rather than scaling it, so a disabled tint is always 38% opaque
    // whatever alpha it had; for example, 1.0 becomes 0.38 and 0.5 also becomes 0.38.
    val resolvedTint = if (enabled) tint else tint.copy(alpha = Alpha.Disabled)
    val bgColor = if (outlined) Color.Transparent else ThemeColors.surface1
    val borderColor = if (outlined) ThemeColors.border else Color.Transparent

    // The caller's modifier comes first and wraps the fixed touch-target size. Clip precedes
    // background so the fill takes the rounded corners, and the border is drawn on top of the
    // fill.
    val baseModifier = modifier
        .size(ThemeDimensions.Components.minTouchTarget)
        .clip(shape)
        .background(if (enabled) bgColor else bgColor.copy(alpha = Alpha.Disabled))
        .then(
            if (outlined && enabled) {
                Modifier.border(
                    width = ThemeDimensions.Components.borderWidth,
                    color = borderColor,
                    shape = shape,
                )
            } else {
                Modifier
            }
        )

    // Remembered so pressed and ripple state survive recomposition instead of resetting on every
    // frame.
    val interactionSource = remember { MutableInteractionSource() }
    // Clickable is chained after clip, so the ripple and the touch area follow the rounded shape
    // rather than the square bounds.
    val clickableModifier = baseModifier.clickable(
        interactionSource = interactionSource,
        indication = ripple(),
        enabled = enabled,
        role = Role.Button,
        onClick = onClick,
    )

    Box(
        modifier = clickableModifier,
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            icon,
            contentDescription,
            Modifier.size(ThemeDimensions.Components.iconSize),
            resolvedTint,
        )
    }
}

/**
 * A styled icon button that behaves like a radio-button option.
 *
 * When [selected] the button is rendered with accentPrimary background
 * and onPrimary tint.
 *
 * @param selected             whether this option is currently selected.
 * @param onClick              invoked on tap.
 * @param icon                 the [DrawableResource] to display.
 * @param contentDescription   accessibility label.
 * @param modifier             applied to the root composable.
 * @param enabled              when false the button is non-interactive.
 */
@Composable
fun SelectableIconButton(
    selected: Boolean,
    onClick: () -> Unit,
    icon: DrawableResource,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val shape = RoundedCornerShape(ThemeDimensions.CornerRadius.md)

    // Selection swaps both the fill and the tint together, so the icon stays legible on the accent
    // background.
    val bgColor = if (selected) ThemeColors.accentPrimary else ThemeColors.surface1
    val iconTint = if (selected) ThemeColors.onPrimary else ThemeColors.textPrimary
    val resolvedTint = if (enabled) iconTint else iconTint.copy(alpha = Alpha.Disabled)

    val baseModifier = modifier
        .size(ThemeDimensions.Components.minTouchTarget)
        .clip(shape)
        .background(if (enabled) bgColor else bgColor.copy(alpha = Alpha.Disabled))

    val interactionSource = remember { MutableInteractionSource() }
    val clickableModifier = baseModifier.clickable(
        interactionSource = interactionSource,
        indication = ripple(),
        enabled = enabled,
        role = Role.Button,
        onClick = onClick,
    )

    Box(
        modifier = clickableModifier,
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            icon,
            contentDescription,
            Modifier.size(ThemeDimensions.Components.iconSize),
            resolvedTint,
        )
    }
}

/**
 * A styled icon button that toggles between two icon states.
 *
 * Displays [iconChecked] when [checked] is true, otherwise
 * [iconUnchecked]. The background/tint changes with the state.
 *
 * @param checked             current toggle state.
 * @param onCheckedChange     state-change callback; receives the NEW state.
 * @param iconChecked         icon shown when checked.
 * @param iconUnchecked       icon shown when unchecked.
 * @param contentDescription  accessibility label.
 * @param modifier            applied to the root composable.
 * @param enabled             when false the button is non-interactive.
 */
@Composable
fun ToggleableIconButton(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    iconChecked: DrawableResource,
    iconUnchecked: DrawableResource,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val shape = RoundedCornerShape(ThemeDimensions.CornerRadius.md)

    val bgColor = if (checked) {
        // When checked, the background is a faint 12% wash of the accent colour, while the tint
        // uses the full accent.
        ThemeColors.accentPrimary.copy(alpha = 0.12f)
    } else {
        Color.Transparent
    }
    val iconTint = if (checked) ThemeColors.accentPrimary else ThemeColors.textSecondary
    val resolvedTint = if (enabled) iconTint else iconTint.copy(alpha = Alpha.Disabled)

    // Exactly one of the two icons is shown, chosen from checked alone.
    val icon = if (checked) iconChecked else iconUnchecked

    // Unlike the other two variants, a disabled toggle dims only the tint; the background keeps
    // its alpha.
    val baseModifier = modifier
        .size(ThemeDimensions.Components.minTouchTarget)
        .clip(shape)
        .background(bgColor)

    val interactionSource = remember { MutableInteractionSource() }
    // The callback always receives the negation of the current checked value, so the caller owns
    // the state, and the icon only flips once the caller passes the new value back. The lambda is
    // remembered keyed on both inputs, so it is rebuilt whenever checked changes and never reports
    // a stale value.
    val clickableModifier = baseModifier.clickable(
        interactionSource = interactionSource,
        indication = ripple(),
        enabled = enabled,
        role = Role.Checkbox,
        onClick = remember(onCheckedChange, checked) {
            { onCheckedChange(!checked) }
        },
    )

    Box(
        modifier = clickableModifier,
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            icon,
            contentDescription,
            Modifier.size(ThemeDimensions.Components.iconSize),
            resolvedTint,
        )
    }
}
