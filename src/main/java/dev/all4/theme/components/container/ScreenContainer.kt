/*
 * Lays out a full-screen page as a column: a resolved surface style wraps everything, then a
 * header with a title and optional subtitle, then the caller's content, with 24dp gaps between
 * them.
 */
package dev.all4.theme.components.container

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dev.all4.theme.styling.SurfaceStyle
import dev.all4.theme.styling.SurfaceStyleDefaults
import dev.all4.theme.styling.resolveStyleWithOverride
import dev.all4.theme.styling.toModifier
import dev.all4.theme.tokens.ThemeColors
import dev.all4.theme.tokens.ThemeTypography

/**
 * Page-level container. Provides a title + optional subtitle header
 * followed by the page content.
 */
@Composable
fun ScreenContainer(
    title: String,
    subtitle: String? = null,
    modifier: Modifier = Modifier,
    style: SurfaceStyle? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    val resolved = resolveStyleWithOverride(style, defaultBuilder = { SurfaceStyleDefaults.panel() })
    // The style's modifier is chained after fillMaxSize, so it covers the whole screen area.
    val finalMod = modifier.fillMaxSize().then(resolved.toModifier())

    // Padding is added after the style modifier, so the 24dp inset sits inside the styled surface.
    Column(
        modifier = finalMod.padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        // Title and subtitle are grouped in one child with tighter 8dp spacing, so the outer 24dp
        // gap only separates the header from the content.
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, style = ThemeTypography.display(), color = ThemeColors.accentPrimary)
            // A null subtitle drops the second line, but an empty string still adds an empty Text.
            if (subtitle != null) {
                Text(subtitle, style = ThemeTypography.body(), color = ThemeColors.textSecondary)
            }
        }
        // Content runs in the outer ColumnScope, so its own children also get 24dp spacing.
        content()
    }
}
