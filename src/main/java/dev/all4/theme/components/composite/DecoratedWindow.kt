/*
 * Three composables that wrap caller content in framed containers drawn from the shared theme
 * tokens, and none of them holds state. DecoratedWindow stacks an optional title bar above a
 * content box inside a rounded, bordered column. Panel places optional header and footer rows
 * around a padded content box. DashboardCard puts a GroupHeader and padded content inside a Card.
 */
package dev.all4.theme.components.composite

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import dev.all4.theme.components.container.Card
import dev.all4.theme.components.layout.GroupHeader
import dev.all4.theme.components.layout.TitleBar
import dev.all4.theme.styling.SurfaceStyle
import dev.all4.theme.tokens.ThemeColors
import dev.all4.theme.tokens.ThemeDimensions

/**
 * Window-chrome shell: rounded surface, optional title bar, content area.
 */
@Composable
fun DecoratedWindow(
    modifier: Modifier = Modifier,
    title: String = "",
    subtitle: String? = null,
    titleBar: @Composable (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // The same shape goes to clip and to border, so the background and the outline both follow the
    // rounded corners.
    val shape = RoundedCornerShape(ThemeDimensions.CornerRadius.lg)
    Column(
        modifier = modifier
            .clip(shape)
            .background(ThemeColors.background)
            .border(ThemeDimensions.Components.borderWidth, ThemeColors.border, shape),
    ) {
        // A custom title bar takes precedence over the default one built from the title.
        when {
            titleBar != null -> titleBar()
            // When titleBar is null and title is empty, no bar is drawn and the content starts at
            // the top edge.
            title.isNotEmpty() -> TitleBar(title = title, modifier = Modifier.fillMaxWidth(), subtitle = subtitle)
        }
        // The Column measures the title bar first, so this box fills only the space left below it.
        Box(modifier = Modifier.fillMaxSize().background(ThemeColors.background)) {
            content()
        }
    }
}

/**
 * A simple inset Panel — surface + border + padding scaffold. Header and
 * footer rows are optional.
 */
@Composable
fun Panel(
    modifier: Modifier = Modifier,
    header: @Composable (() -> Unit)? = null,
    footer: @Composable (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // Uses a smaller corner radius and the surface colour, unlike DecoratedWindow.
    val shape = RoundedCornerShape(ThemeDimensions.CornerRadius.md)
    Column(
        modifier = modifier
            .clip(shape)
            .background(ThemeColors.surface)
            .border(ThemeDimensions.Components.borderWidth, ThemeColors.border, shape),
    ) {
        // A null header or footer emits nothing.
        header?.invoke()
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(ThemeDimensions.Components.cardPadding),
        ) {
            content()
        }
        footer?.invoke()
    }
}

/**
 * Generic dashboard card — Card + GroupHeader + content slot.
 */
@Composable
fun DashboardCard(
    title: String,
    modifier: Modifier = Modifier,
    actions: @Composable (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    Card(modifier = modifier, surface = SurfaceStyle.Elevated()) {
        Column {
            // The divider separates the header row from the padded content below.
            GroupHeader(title = title, actions = actions, showDivider = true)
            Box(modifier = Modifier.fillMaxWidth().padding(ThemeDimensions.Components.cardPadding)) {
                content()
            }
        }
    }
}
