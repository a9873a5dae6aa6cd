package dev.all4.theme.tokens

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

object ThemeDimensions {
    object Navigation {
        val sidebarToggleIconSize @Composable get() = IconSize.medium

        // Tab menu specific spacing
        val tabMenuOuterPadding @Composable get() = Spacing.xxs
        val tabMenuShadowElevation @Composable get() = Elevation.xs
        val tabMenuHeaderHorizontalPadding @Composable get() = Spacing.lg
        val tabMenuHeaderTopPadding @Composable get() = Spacing.sm
        val tabMenuHeaderVerticalSpacing @Composable get() = Spacing.xxs
        val tabMenuTabsHorizontalPadding @Composable get() = Spacing.lg
        val tabMenuTabsVerticalPadding @Composable get() = Spacing.sm
        val tabMenuTabsSpacing @Composable get() = Spacing.lg
        val tabMenuItemBottomPadding @Composable get() = Spacing.sm
        val tabMenuIconTextSpacing @Composable get() = Spacing.sm
        val tabMenuIconSize @Composable get() = IconSize.default
        /**
         * Shares Borders.widthThick with tabStripIndicatorHeight, so both indicators change
         * together.
         */
        val tabMenuSelectedIndicatorHeight @Composable get() = Borders.widthThick
        /**
         * The only value not taken from a token scale: 16dp when the runtime is compact, otherwise
         * 20dp.
         */
        val tabMenuSelectedIndicatorWidth @Composable get() = if (themeRuntime().isCompact) 16.dp else 20.dp
        val tabMenuSelectedIndicatorCorner @Composable get() = CornerRadius.xs
        val tabMenuDividerHeight @Composable get() = Borders.width
        val tabStripIndicatorHeight @Composable get() = Borders.widthThick
        val iconRailWidthExtra @Composable get() = Spacing.md
        val iconRailVerticalPadding @Composable get() = Spacing.sm
        val iconRailItemSpacing @Composable get() = Spacing.xs
    }
}
