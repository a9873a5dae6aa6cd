package dev.all4.theme.tokens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp

/**
 * Reusable Modifier builders that read theme tokens.
 */
object ThemeModifiers {
    /**
     * Card shell: surface1 fill, border from [ThemeDimensions.Components.borderWidth],
     * outer corner radius from [ThemeDimensions.CornerRadius.sm], inner padding from
     * [ThemeDimensions.Spacing.lg].
     */
    @Composable
    fun card(
        radius: Dp = ThemeDimensions.CornerRadius.sm,
        padding: Dp = ThemeDimensions.Spacing.lg,
    ): Modifier {
        // One shape instance feeds both clip and border, so the outline matches the clipped
        // corners.
        val shape = RoundedCornerShape(radius)
        // Order matters: clip first rounds the fill, the border draws over the fill, and padding
        // last keeps content inside the border.
        return Modifier
            .clip(shape)
            .background(ThemeColors.surface1)
            .border(
                width = ThemeDimensions.Components.borderWidth,
                color = ThemeColors.borderSubtle,
                shape = shape,
            )
            .padding(padding)
    }

    /**
     * Surface: surface0 fill, border only when [withBorder] is set.
     */
    @Composable
    fun surface(
        radius: Dp = ThemeDimensions.CornerRadius.sm,
        withBorder: Boolean = false,
    ): Modifier {
        val shape = RoundedCornerShape(radius)
        // Kept as a var so the border is added only on request; no padding is applied, so callers
        // add their own.
        var m: Modifier = Modifier.clip(shape).background(ThemeColors.surface0)
        if (withBorder) {
            m = m.border(
                width = ThemeDimensions.Components.borderWidth,
                color = ThemeColors.borderSubtle,
                shape = shape,
            )
        }
        return m
    }

    /**
     * Panel container: surface1 fill, no border, radius and padding from the md tokens.
     */
    @Composable
    fun panel(
        radius: Dp = ThemeDimensions.CornerRadius.md,
        padding: Dp = ThemeDimensions.Spacing.md,
    ): Modifier {
        val shape = RoundedCornerShape(radius)
        // Padding follows the fill, so surface1 also covers the padded area.
        return Modifier
            .clip(shape)
            .background(ThemeColors.surface1)
            .padding(padding)
    }

    /**
     * Text-input surface: surface0 fill + subtle border, no padding.
     */
    @Composable
    fun inputField(
        radius: Dp = ThemeDimensions.CornerRadius.sm,
    ): Modifier {
        val shape = RoundedCornerShape(radius)
        // No padding; the input content sets its own insets.
        return Modifier
            .clip(shape)
            .background(ThemeColors.surface0)
            .border(
                width = ThemeDimensions.Components.borderWidth,
                color = ThemeColors.borderSubtle,
                shape = shape,
            )
    }
}
