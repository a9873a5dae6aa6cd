package dev.all4.theme.tokens

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ThemeDimensions {

    // =========================================================================
    //  Desktop-specific dimensions
    // =========================================================================

    /**
     * Desktop-specific dimension tokens.
     *
     * Includes the bubble window, menu bar and dropdown menu sizing,
     * and decorated window defaults.
     */
    object Desktop {
        /** Border width for the traffic-light buttons: half of [Borders.width]. */
        @get:Composable
        val trafficLightBorderWidth: Dp get() = Borders.width / 2

        /** Default X position for the bubble window. */
        @get:Composable
        val bubbleWindowInitialX: Dp get() = 100.dp

        /** Default Y position for the bubble window. */
        @get:Composable
        val bubbleWindowInitialY: Dp get() = 100.dp

        /** Bubble window size; smaller in compact mode. */
        @get:Composable
        val bubbleWindowSize: Dp get() = if (themeRuntime().isCompact) 52.dp else 56.dp

        /** Icon size inside the bubble; smaller in compact mode. */
        @get:Composable
        val bubbleIconSize: Dp get() = if (themeRuntime().isCompact) 24.dp else 28.dp

        /** Bubble drop shadow — delegates to [Elevation.lg]. */
        @get:Composable
        val bubbleShadow: Dp get() = Elevation.lg

        // =========================================================================
        //  Menu bar
        // =========================================================================

        /** Gap between menu items in the menu bar. */
        @get:Composable
        val menuBarSpacing: Dp get() = Spacing.xs

        /** Horizontal padding inside menu bar buttons. */
        @get:Composable
        val menuButtonHorizontalPadding: Dp get() = Spacing.md

        /** Vertical padding inside menu bar buttons. */
        @get:Composable
        val menuButtonVerticalPadding: Dp get() = Spacing.xs + Spacing.xxs

        /** Spacing between icon and text inside menu bar buttons. */
        @get:Composable
        val menuButtonContentSpacing: Dp get() = Spacing.xs

        /** Icon size inside menu bar buttons. */
        @get:Composable
        val menuIconSize: Dp get() = IconSize.default

        /** Dropdown menu vertical offset (overlaps the menu bar edge). */
        @get:Composable
        val menuDropdownYOffset: Dp get() = -(Spacing.lg + Spacing.sm)

        /** Vertical padding inside the dropdown menu box. */
        @get:Composable
        val menuDropdownVerticalPadding: Dp get() = Spacing.xs

        /** Horizontal padding for dropdown menu items. */
        @get:Composable
        val menuItemHorizontalPadding: Dp get() = Spacing.lg

        /** Vertical padding for dropdown menu items. */
        @get:Composable
        val menuItemVerticalPadding: Dp get() = Spacing.xs + Spacing.xxs

        /** Spacing between icon, label, and shortcut inside dropdown items. */
        @get:Composable
        val menuItemSpacing: Dp get() = Spacing.sm

        /** Start padding for keyboard shortcut text in menu items. */
        @get:Composable
        val menuShortcutStartPadding: Dp get() = Spacing.lg

        // =========================================================================
        //  Window defaults
        // =========================================================================

        /** Default decorated window width. */
        @get:Composable
        val decoratedWindowDefaultWidth: Dp get() = 1280.dp

        /** Default decorated window height. */
        @get:Composable
        val decoratedWindowDefaultHeight: Dp get() = 768.dp

    }
}
