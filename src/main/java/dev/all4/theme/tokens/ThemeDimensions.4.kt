package dev.all4.theme.tokens

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Icon size and navigation dimension tokens, whose values depend on whether the theme is compact.
object ThemeDimensions {
    object IconSize {
        val small: Dp
            @Composable
            get() = if (themeRuntime().isCompact()) 12.dp else 14.dp
        val default: Dp
            @Composable
            get() = if (themeRuntime().isCompact()) 14.dp else 16.dp
        val medium: Dp
            @Composable
            get() = if (themeRuntime().isCompact()) 16.dp else 20.dp
        val large: Dp
            @Composable
            get() = if (themeRuntime().isCompact()) 18.dp else 24.dp
    }

    object Navigation {
        val appBarHeight: Dp
            @Composable
            get() = if (themeRuntime().isCompact()) 36.dp else 40.dp

        /**
         * Delegates to the Spacing scale, so changing Spacing.xs also changes tab padding and
         * icon-to-text spacing.
         */
        val globalTabHorizontalPadding: Dp
            @Composable
            get() = Spacing.xs

        val globalTabSpacing: Dp
            @Composable
            get() = Spacing.xxs

        val globalTabIconSize: Dp
            /**
             * Follows IconSize.default rather than a fixed size: 14.dp when compact, 16.dp
             * otherwise.
             */
            @Composable
            get() = IconSize.default

        val globalTabIconTextSpacing: Dp
            @Composable
            get() = Spacing.xs

        val sidebarWidthExpanded: Dp
            @Composable
            get() = if (themeRuntime().isCompact()) 176.dp else 200.dp

        val sidebarWidthCollapsed: Dp
            @Composable
            get() = if (themeRuntime().isCompact()) 44.dp else 48.dp

        val sideMenuItemSize: Dp
            @Composable
            get() = if (themeRuntime().isCompact()) 28.dp else 32.dp

        val sideMenuIconSize: Dp
            @Composable
            get() = if (themeRuntime().isCompact()) 16.dp else 18.dp

        val sideMenuItemHorizontalPadding: Dp
            @Composable
            get() = Spacing.sm

        val sideMenuTooltipGap: Dp
            @Composable
            get() = Spacing.sm

        val sideMenuTooltipCornerRadius: Dp
            @Composable
            get() = CornerRadius.xs

        val sideMenuTooltipVerticalPadding: Dp
            @Composable
            get() = Spacing.xxs

        val sideMenuTooltipHorizontalPadding: Dp
            @Composable
            get() = Spacing.sm
    }
}
