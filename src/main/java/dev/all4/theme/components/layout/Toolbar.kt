/*
 * Two composable top bars built from theme tokens share one layout: leading content first, a
 * weighted middle slot that takes all leftover width, and actions last, so the actions sit at the
 * trailing edge whatever the leading content's size. Toolbar wraps a fixed-height surface row in a
 * column so an optional divider can sit beneath it. CompactToolbar is the row alone, with tighter
 * padding and spacing and no title or divider.
 */
package dev.all4.theme.components.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import dev.all4.theme.tokens.Alpha
import dev.all4.theme.tokens.ThemeColors
import dev.all4.theme.tokens.ThemeDimensions
import dev.all4.theme.tokens.ThemeTypography

/**
 * Toolbar - Barra de ferramentas superior
 *
 * Horizontal toolbar for actions, navigation, and metadata.
 *
 * @param modifier Modifier for customization
 * @param title Optional title text
 * @param leadingContent Leading content (back button, icon, etc)
 * @param actions Trailing action buttons
 * @param showDivider Whether to show bottom divider
 */
@Composable
fun Toolbar(
    modifier: Modifier = Modifier,
    title: String? = null,
    leadingContent: @Composable (() -> Unit)? = null,
    actions: @Composable (RowScope.() -> Unit)? = null,
    showDivider: Boolean = true
) {
    // The column exists only to stack the divider under the row, and it takes the caller's
    // modifier so any sizing applies to both.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The row height is the table-row height plus small spacing, and it fills the available
        // width so the weighted middle slot has room to push the actions right.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(ThemeDimensions.ComponentHeights.tableRow + ThemeDimensions.Spacing.sm)
                .background(ThemeColors.surface)
                .padding(horizontal = ThemeDimensions.Spacing.md),
            horizontalArrangement = Arrangement.spacedBy(ThemeDimensions.Spacing.sm),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Leading content
            leadingContent?.invoke()

            // Title (if provided)
            if (title != null) {
                // weight(1f) gives the title only the width left after the leading content and
                // actions are measured, so a long title cannot push the actions off the bar.
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    color = ThemeColors.textPrimary,
                    style = ThemeTypography.title
                )
            } else {
                // Without a title, this spacer fills the same weighted slot, so the actions still
                // sit at the trailing edge.
                Spacer(modifier = Modifier.weight(1f))
            }

            // Actions
            if (actions != null) {
                // The nested row gives the actions tighter xs spacing than the outer sm gap and
                // keeps them together as one item in the outer row.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(ThemeDimensions.Spacing.xs),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    actions()
                }
            }
        }

        // Optional divider
        if (showDivider) {
            // The divider uses the border color with its alpha replaced by Alpha.Divider.
            HorizontalDivider(color = ThemeColors.border.copy(alpha = Alpha.Divider))
        }
    }
}

/**
 * CompactToolbar - Toolbar compacta para espacos reduzidos
 *
 * Minimal toolbar with leading content and trailing actions.
 */
@Composable
fun CompactToolbar(
    modifier: Modifier = Modifier,
    leadingContent: @Composable (() -> Unit)? = null,
    actions: @Composable (RowScope.() -> Unit)? = null
) {
    // With no outer column, the caller's modifier is chained directly with the bar's width,
    // height, background and sm padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(ThemeDimensions.ComponentHeights.tableRow + ThemeDimensions.Spacing.sm)
            .background(ThemeColors.surface)
            .padding(horizontal = ThemeDimensions.Spacing.sm),
        horizontalArrangement = Arrangement.spacedBy(ThemeDimensions.Spacing.xs),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Leading content
        leadingContent?.invoke()

        // The spacer is always present, so the actions stay at the trailing edge even when there
        // is no leading content.
        Spacer(modifier = Modifier.weight(1f))

        // Actions (compact)
        if (actions != null) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(ThemeDimensions.Spacing.xs),
                verticalAlignment = Alignment.CenterVertically
            ) {
                actions()
            }
        }
    }
}
