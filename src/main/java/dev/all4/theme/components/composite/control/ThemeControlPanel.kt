/*
 * Draws a theme settings panel that reads the current theme, font scale, padding level and corner
 * level from LocalThemeRuntime and sends user choices back through the runtime's setters and its
 * increase and decrease methods. ThemeControlPanel reads these values and passes them down, so
 * each option's selected look comes from comparing it with the value it was given. The child
 * composables keep no state of their own. The two level rows assume levels from 1 to 5: the minus
 * button is disabled at 1, the plus button at 5, and the indicator always draws five dots.
 */
package dev.all4.theme.components.composite.control

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import dev.all4.theme.config.FontScale
import dev.all4.theme.config.KoreThemeId
import dev.all4.theme.config.LocalThemeRuntime
import dev.all4.theme.tokens.ThemeColors
import dev.all4.theme.tokens.ThemeDimensions
import dev.all4.theme.tokens.ThemeTypography

@Composable
fun ThemeControlPanel(modifier: Modifier = Modifier) {
    // The runtime comes from the composition local, so this panel must be placed inside whatever
    // provides LocalThemeRuntime. The values below are read from it and handed to the child rows
    // as plain parameters.
    val themeRuntime = LocalThemeRuntime.current
    val currentTheme = themeRuntime.currentThemeId
    val currentFontScale = themeRuntime.fontScale
    val paddingLevel = themeRuntime.paddingLevel
    val cornerLevel = themeRuntime.cornerRadiusLevel

    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(ThemeDimensions.ControlPanel.panelCornerRadius),
        color = ThemeColors.surface,
        shadowElevation = ThemeDimensions.Elevation.lg
    ) {
        Column(
            modifier = Modifier.padding(ThemeDimensions.ControlPanel.panelPadding),
            verticalArrangement = Arrangement.spacedBy(ThemeDimensions.ControlPanel.sectionSpacing),
            horizontalAlignment = Alignment.Start
        ) {
            // The theme row gets its change action as a lambda. FontScaleSelector instead looks up
            // the runtime itself and receives only the current value.
            ThemeSelector(
                currentTheme = currentTheme,
                onThemeSelected = { themeRuntime.setTheme(it) }
            )

            // This spacer adds its height on top of the Column's spacedBy gap, so the sections are
            // separated by sectionSpacing plus sectionSpacer plus sectionSpacing.
            Spacer(modifier = Modifier.height(ThemeDimensions.ControlPanel.sectionSpacer))

            FontScaleSelector(currentScale = currentFontScale)

            Spacer(modifier = Modifier.height(ThemeDimensions.ControlPanel.sectionSpacer))

            // The two level rows have no spacer between them, so only the Column's sectionSpacing
            // separates them.
            LevelControl(
                label = "Padding",
                level = paddingLevel,
                onIncrease = { themeRuntime.increasePadding() },
                onDecrease = { themeRuntime.decreasePadding() },
            )

            LevelControl(
                label = "Corners",
                level = cornerLevel,
                onIncrease = { themeRuntime.increaseCornerRadius() },
                onDecrease = { themeRuntime.decreaseCornerRadius() },
            )
        }
    }
}

@Composable
private fun ThemeSelector(
    currentTheme: KoreThemeId,
    onThemeSelected: (KoreThemeId) -> Unit
) {
    // Only these four ids are offered, in this order. If currentTheme is any other id, no swatch
    // is drawn as selected.
    val themes = listOf(
        KoreThemeId.LIGHT,
        KoreThemeId.DARK,
        KoreThemeId.MONOKAI,
        KoreThemeId.PASTEL
    )

    Row(
        horizontalArrangement = Arrangement.spacedBy(ThemeDimensions.Spacing.sm),
        verticalAlignment = Alignment.CenterVertically
    ) {
        themes.forEach { theme ->
            ThemeToggle(
                previewColor = theme.accentColor,
                isSelected = currentTheme == theme,
                onClick = { onThemeSelected(theme) }
            )
        }
    }
}

@Composable
private fun ThemeToggle(
    previewColor: Color,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // Selection is shown only by the border: a thicker accent-coloured ring when selected, a thin
    // border-coloured ring otherwise.
    val borderColor = if (isSelected) ThemeColors.accentPrimary else ThemeColors.border
    val borderWidth = if (isSelected) ThemeDimensions.Borders.widthThick else ThemeDimensions.Borders.width

    // Clipping before background keeps the fill circular, and the border uses the same CircleShape
    // so it follows that outline. The content block is empty because the swatch is only a coloured
    // dot.
    Box(
        modifier = Modifier
            .size(ThemeDimensions.ControlPanel.optionSize)
            .clip(CircleShape)
            .background(previewColor)
            .border(
                width = borderWidth,
                color = borderColor,
                shape = CircleShape
            )
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) { }
}

@Composable
private fun FontScaleSelector(currentScale: FontScale) {
    val themeRuntime = LocalThemeRuntime.current
    Row(
        horizontalArrangement = Arrangement.spacedBy(ThemeDimensions.Spacing.xs),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // There is one button per FontScale constant, in the enum's declaration order, so a new
        // constant shows up here without edits to this row.
        FontScale.entries.forEach { scale ->
            FontScaleButton(
                scale = scale,
                isSelected = currentScale == scale,
                onClick = { themeRuntime.setFontScale(scale) }
            )
        }
    }
}

@Composable
private fun FontScaleButton(
    scale: FontScale,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // This when is used as a value over the enum, so it must cover every constant. Adding a
    // FontScale constant will not compile until a branch for it is added here.
    val textStyle = when (scale) {
        FontScale.SMALL -> ThemeTypography.caption
        FontScale.MEDIUM -> ThemeTypography.label
        FontScale.LARGE -> ThemeTypography.title
    }
    val backgroundColor = if (isSelected) {
        ThemeColors.accentPrimary
    } else {
        Color.Transparent
    }
    val textColor = if (isSelected) {
        ThemeColors.onPrimary
    } else {
        ThemeColors.textPrimary
    }
    val borderColor = if (isSelected) ThemeColors.accentPrimary else ThemeColors.border

    Box(
        modifier = Modifier
            .size(ThemeDimensions.ControlPanel.optionSize)
            .clip(RoundedCornerShape(ThemeDimensions.ControlPanel.optionCornerRadius))
            .background(backgroundColor)
            .border(
                width = ThemeDimensions.Borders.width,
                color = borderColor,
                shape = RoundedCornerShape(ThemeDimensions.ControlPanel.optionCornerRadius)
            )
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // Every button shows the same letter, so the only difference between them is the text
        // style chosen for that scale.
        Text(
            text = "A",
            style = textStyle,
            fontWeight = FontWeight.Bold,
            color = textColor
        )
    }
}

@Composable
private fun LevelControl(
    label: String,
    level: Int,
    onIncrease: () -> Unit,
    onDecrease: () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(ThemeDimensions.Spacing.sm),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            style = ThemeTypography.caption,
            color = ThemeColors.textSecondary,
            modifier = Modifier.width(ThemeDimensions.ControlPanel.levelLabelWidth)
        )

        // Disabled at level 1. For example, level 1 gives 1 > 1, which is false, so the minus
        // button does nothing. This only gates the button; the runtime's decrease method is not
        // checked here.
        ControlButton(
            text = "\u2212",
            enabled = level > 1,
            onClick = onDecrease
        )

        LevelIndicator(level = level)

        // The upper bound of 5 matches the five dots drawn by LevelIndicator. At level 5 the plus
        // button stops responding.
        ControlButton(
            text = "+",
            enabled = level < 5,
            onClick = onIncrease
        )
    }
}

@Composable
private fun ControlButton(
    text: String,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // A disabled button is shown only through muted text. Its background and border stay the same
    // as when enabled.
    val textColor = if (enabled) ThemeColors.textPrimary else ThemeColors.textMuted

    // clickable is attached only when the button is enabled, so a tap on a disabled button reaches
    // no handler.
    Box(
        modifier = Modifier
            .size(ThemeDimensions.ControlPanel.controlButtonSize)
            .clip(RoundedCornerShape(ThemeDimensions.ControlPanel.controlButtonCornerRadius))
            .background(ThemeColors.surface)
            .border(
                width = ThemeDimensions.Borders.width,
                color = ThemeColors.border,
                shape = RoundedCornerShape(ThemeDimensions.ControlPanel.controlButtonCornerRadius)
            )
            .then(if (enabled) Modifier.clickable(onClick = onClick) else Modifier),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            style = ThemeTypography.body,
            fontWeight = FontWeight.Bold,
            color = textColor
        )
    }
}

@Composable
private fun LevelIndicator(level: Int) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(ThemeDimensions.Spacing.xxs),
        verticalAlignment = Alignment.Top
    ) {
        // One dot per level; dots up to the current level are highlighted.
        repeat(5) { index ->
            val isActive = index < level
            // A dot is active when its index is below level. For example, level 3 lights indices
            // 0, 1 and 2 and leaves 3 and 4 in the border colour. Any level above 5 lights all
            // five dots, and a level of 0 or less lights none.
            Box(
                modifier = Modifier
                    .size(
                        width = ThemeDimensions.ControlPanel.indicatorDotWidth,
                        height = ThemeDimensions.ControlPanel.indicatorDotHeight
                    )
                    .clip(RoundedCornerShape(ThemeDimensions.CornerRadius.xs))
                    .background(
                        if (isActive) ThemeColors.accentPrimary else ThemeColors.border
                    )
            )
        }
    }
}
