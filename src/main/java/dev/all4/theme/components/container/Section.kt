/*
 * Builds two titled container composables that share one layout: a style is resolved from an
 * explicit override or a default builder, and turned into a modifier on a full-width column. The
 * column stacks a header row, a divider and a content box. The header row puts the title and
 * optional subtitle at the start and pushes any actions to the end through SpaceBetween. Section
 * uses the panel style, gaps its children by small spacing and lets the caller turn the divider
 * off. CardSection uses the card style, leaves no gaps, pads with card padding and draws its
 * divider unconditionally.
 */
package dev.all4.theme.components.container

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import dev.all4.theme.styling.SurfaceStyle
import dev.all4.theme.styling.SurfaceStyleDefaults
import dev.all4.theme.styling.resolveStyleWithOverride
import dev.all4.theme.styling.toModifier
import dev.all4.theme.tokens.Alpha
import dev.all4.theme.tokens.ThemeColors
import dev.all4.theme.tokens.ThemeDimensions
import dev.all4.theme.tokens.ThemeTypography

/**
 * Composable wrapper for theme Section.
 */
@Composable
fun Section(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    showDivider: Boolean = true,
    actions: (@Composable () -> Unit)? = null,
    style: SurfaceStyle? = null,
    content: @Composable () -> Unit
) {
    // Resolve the explicit style or fall back to the default panel style.
    val resolvedStyle = resolveStyleWithOverride(
        explicitStyle = style,
        defaultBuilder = { SurfaceStyleDefaults.panel() }
    )

    // The caller's modifier sits outermost in the chain, with fillMaxWidth and the style modifier
    // chained after it, so the caller's padding or size wraps the styled surface rather than
    // landing inside it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .then(resolvedStyle.toModifier()),
        verticalArrangement = Arrangement.spacedBy(ThemeDimensions.Spacing.sm),
        horizontalAlignment = Alignment.Start
    ) {
        // Header
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ThemeDimensions.Spacing.md),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    color = ThemeColors.textPrimary,
                    style = ThemeTypography.title.copy(fontWeight = FontWeight.SemiBold)
                )
                // A null subtitle drops the second line entirely, while an empty string still
                // emits an empty Text.
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        color = ThemeColors.textSecondary,
                        style = ThemeTypography.bodySmall
                    )
                }
            }

            // Actions
            actions?.invoke()
        }

        // When showDivider is false, the header is followed straight by the content, still
        // separated by the column's small spacing.
        if (showDivider) {
            // The divider gets the same medium horizontal inset as the header and content, so all
            // three line up on their left and right edges.
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = ThemeDimensions.Spacing.md),
                color = ThemeColors.border.copy(alpha = Alpha.Divider)
            )
        }

        // Content
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ThemeDimensions.Spacing.md),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }
}

/**
 * Same structure as Section but with card defaults: cardPadding applies on all sides rather than
 * horizontally only, and the title uses bodyStrong. There is no spacing between children, so that
 * padding alone separates the header, divider and body.
 */
@Composable
fun CardSection(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    actions: (@Composable () -> Unit)? = null,
    style: SurfaceStyle? = null,
    content: @Composable () -> Unit
) {
    val resolvedStyle = resolveStyleWithOverride(
        explicitStyle = style,
        defaultBuilder = { SurfaceStyleDefaults.card() }
    )

    Column(
        modifier = modifier
            .fillMaxWidth()
            .then(resolvedStyle.toModifier()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(ThemeDimensions.Components.cardPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    color = ThemeColors.textPrimary,
                    style = ThemeTypography.bodyStrong
                )
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        color = ThemeColors.textSecondary,
                        style = ThemeTypography.bodySmall
                    )
                }
            }

            actions?.invoke()
        }

        // Unlike in Section, this divider has no inset, so it runs edge to edge across the card.
        HorizontalDivider(
            color = ThemeColors.border.copy(alpha = Alpha.Divider)
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(ThemeDimensions.Components.cardPadding),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }
}
