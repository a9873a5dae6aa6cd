/*
 * Lays out a single row on the panel-header colour. The row is at least the window-chrome height
 * tall and holds the title and an optional caption-styled subtitle. Both texts are centred
 * vertically and separated by the small spacing token.
 */
package dev.all4.theme.components.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import dev.all4.theme.tokens.ThemeColors
import dev.all4.theme.tokens.ThemeDimensions
import dev.all4.theme.tokens.ThemeTypography

/**
 * Window title bar: the title, then the subtitle in muted text when given.
 */
@Composable
fun TitleBar(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
) {
    // heightIn sets only a minimum, so the row can grow taller when larger text needs more room.
    Row(
        modifier = modifier
            .heightIn(min = ThemeDimensions.Heights.windowChrome)
            .background(ThemeColors.panelHeader)
            .padding(horizontal = ThemeDimensions.Spacing.md),
        horizontalArrangement = Arrangement.spacedBy(ThemeDimensions.Spacing.sm),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = title, style = ThemeTypography.title, color = ThemeColors.textPrimary)
        // A null subtitle adds no child at all. Because spacedBy only spaces between children, the
        // title then has no trailing gap.
        subtitle?.let { Text(text = it, style = ThemeTypography.caption, color = ThemeColors.textMuted) }
    }
}
