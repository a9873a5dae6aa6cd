package dev.all4.theme.tokens

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ThemeDimensions {

    object Navigation {

        val iconRailBorderWidth: Dp
                @Composable get() = Borders.width

        val iconRailTooltipGap: Dp
                @Composable get() = Spacing.xs
    }

    object ControlPanel {

        val panelCornerRadius: Dp
                @Composable get() = CornerRadius.md

        val panelPadding: Dp
                @Composable get() = Spacing.md

        val sectionSpacing: Dp
                @Composable get() = Spacing.md

        val sectionSpacer: Dp
                @Composable get() = Spacing.xs

        val optionSize: Dp
                @Composable get() = Navigation.sideMenuItemSize

        val optionCornerRadius: Dp
                @Composable get() = CornerRadius.sm

        val controlButtonSize: Dp
                /**
                 * Compact mode shrinks the button by 2 dp, from 24 to 22.
                 */
                @Composable get() = if (themeRuntime().isCompact) 22.dp else 24.dp

        val controlButtonCornerRadius: Dp
                @Composable get() = CornerRadius.xs

        val levelLabelWidth: Dp
                @Composable get() = if (themeRuntime().isCompact) 44.dp else 50.dp

        /**
         * The dot stays taller than wide in both modes: 7 by 10 dp compact, 8 by 12 dp otherwise.
         */
        val indicatorDotWidth: Dp
                @Composable get() = if (themeRuntime().isCompact) 7.dp else 8.dp

        val indicatorDotHeight: Dp
                @Composable get() = if (themeRuntime().isCompact) 10.dp else 12.dp
    }

    object Button {

        val minHeight: Dp
                @Composable get() = ComponentHeights.button

        val cornerRadius: Dp
                @Composable get() = CornerRadius.sm

        val contentPaddingHorizontal: Dp
                @Composable get() = Components.buttonPaddingHorizontal

        val contentPaddingVertical: Dp
                @Composable get() = Components.buttonPaddingVertical
    }

    object Desktop {

        val titleBarTrafficSpacing: Dp
                @Composable get() = Spacing.sm

        val trafficLightSize: Dp
                @Composable get() = if (themeRuntime().isCompact) 10.dp else 12.dp
    }
}
