/*
 * Provides two stateless section headers that each lay out a full-width Row with a text block at
 * the start and an optional actions slot pushed to the end by SpaceBetween. GroupHeader shows an
 * uppercased secondary-color label and can add a divider. SectionHeader shows a primary title with
 * an optional smaller subtitle. All spacing, colors and text styles come from the theme token
 * objects.
 */
package dev.all4.theme.components.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import dev.all4.theme.tokens.Alpha
import dev.all4.theme.tokens.ThemeColors
import dev.all4.theme.tokens.ThemeDimensions
import dev.all4.theme.tokens.ThemeTypography

/**
 * Section header with uppercase style.
 *
 * Displays a label in uppercase with secondary text color, optionally placing
 * action buttons at the trailing end and a subtle divider line below.
 *
 * ```kotlin
 * GroupHeader(title = "Streaming")
 *
 * GroupHeader(
 *     title = "Cameras",
 *     actions = {
 *         IconButton(onClick = { }) { Icon(Icons.Default.Add, null) }
 *     },
 * )
 * ```
 */
@Composable
fun GroupHeader(
    title: String,
    modifier: Modifier = Modifier,
    actions: @Composable (() -> Unit)? = null,
    showDivider: Boolean = true,
) {
    // The caller's modifier comes before the added padding, so any size or padding the caller sets
    // wraps around this inner md horizontal and sm vertical inset.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = ThemeDimensions.Spacing.md,
                vertical = ThemeDimensions.Spacing.sm,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Kotlin's uppercase() ignores the device locale, so callers can pass ordinary-case text
        // and get the same result everywhere.
        Text(
            text = title.uppercase(),
            style = ThemeTypography.label.copy(fontWeight = FontWeight.SemiBold),
            color = ThemeColors.textSecondary,
        )
        // When actions is null nothing is emitted, and the title stays at the start edge.
        actions?.invoke()
    }

    // The divider is a sibling of the Row, not a child of it, so it lands below only when the
    // caller places GroupHeader inside a Column-like parent.
    if (showDivider) {
        // The divider is inset by the same md spacing as the Row so it lines up with the title,
        // and it does not receive the caller's modifier.
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = ThemeDimensions.Spacing.md),
            color = ThemeColors.border.copy(alpha = Alpha.Divider),
        )
    }
}

/**
 * Section header with title, optional subtitle, and optional actions.
 *
 * ```kotlin
 * SectionHeader(
 *     title = "Streaming",
 *     subtitle = "Livestream Configuration",
 * )
 *
 * SectionHeader(
 *     title = "Cameras",
 *     actions = {
 *         IconButton(onClick = onAdd) { Icon(Icons.Default.Add, null) }
 *     },
 * )
 * ```
 */
@Composable
fun SectionHeader(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    actions: @Composable (() -> Unit)? = null,
) {
    // Vertical padding is md here, which makes SectionHeader taller than GroupHeader's sm.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = ThemeDimensions.Spacing.md,
                vertical = ThemeDimensions.Spacing.md,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(ThemeDimensions.Spacing.xxs),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                style = ThemeTypography.title,
                color = ThemeColors.textPrimary,
            )
            // A null subtitle leaves the Column with a single child, so spacedBy adds no gap. An
            // empty string still adds a Text and the xxs gap.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    style = ThemeTypography.bodySmall,
                    color = ThemeColors.textSecondary,
                )
            }
        }
        actions?.invoke()
    }
}
