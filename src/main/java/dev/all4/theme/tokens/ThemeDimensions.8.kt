package dev.all4.theme.tokens

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Spacing, typography, shape, icon, elevation, motion, window and layout dimensions.
 */
object ThemeDimensions {

    /** Spacing scale. */
    object Spacing {
        val xxs: Dp = 2.dp
        val xs: Dp = 4.dp
        val sm: Dp = 6.dp
        val md: Dp = 8.dp
        val lg: Dp = 12.dp
        val xl: Dp = 16.dp
        val xxl: Dp = 24.dp
        val xxxl: Dp = 32.dp
    }

    object Heights {
        val xs: Dp = 2.dp
        val sm: Dp = 3.dp
        val icon1: Dp = 16.dp
        val buttonSmall: Dp = 24.dp
        val buttonMedium: Dp = 28.dp
        val listRowCompact: Dp = 24.dp
        val inputSmall: Dp = 22.dp
        val inputMedium: Dp = 24.dp
        val inputLarge: Dp = 28.dp
        val headerSlim: Dp = 28.dp
        val headerTall: Dp = 44.dp
        val windowChrome: Dp = 32.dp

        // Stacked heights: an override wins, otherwise the value follows the compact density flag.
        val listRowStacked: Dp @Composable get() = when {
            // An override is checked before the density flag, so it wins in compact and regular
            // mode alike. Example: no override and compact gives listRowCompact, 24.dp; otherwise
            // 34.dp.
            DimensionOverrides.heightsListRowStacked != null -> DimensionOverrides.heightsListRowStacked!!
            themeRuntime().isCompact -> listRowCompact
            else -> 34.dp
        }

        val inputStacked: Dp @Composable get() = when {
            // Same order as listRowStacked: override, then compact maps to inputSmall, 22.dp, else
            // 32.dp.
            DimensionOverrides.heightsInputStacked != null -> DimensionOverrides.heightsInputStacked!!
            themeRuntime().isCompact -> inputSmall
            else -> 32.dp
        }

        val headerRowStacked: Dp @Composable get() = when {
            DimensionOverrides.heightsHeaderRowStacked != null -> DimensionOverrides.heightsHeaderRowStacked!!
            themeRuntime().isCompact -> headerSlim
            else -> headerTall
        }
    }

    object Borders {
        val thin: Dp = 1.dp
        val thick: Dp = 2.dp
    }

    /** Shared rounded-corner shapes built on [Radius]. */
    object Shape {
        val zero: androidx.compose.ui.graphics.Shape = RoundedCornerShape(ThemeDimensions.Radius.none)
        val xs: androidx.compose.ui.graphics.Shape = RoundedCornerShape(ThemeDimensions.Radius.xs)
        val sm: androidx.compose.ui.graphics.Shape = RoundedCornerShape(ThemeDimensions.Radius.sm)
        val md: androidx.compose.ui.graphics.Shape = RoundedCornerShape(ThemeDimensions.Radius.md)
        val lg: androidx.compose.ui.graphics.Shape = RoundedCornerShape(ThemeDimensions.Radius.lg)
        val full: androidx.compose.ui.graphics.Shape = RoundedCornerShape(ThemeDimensions.Radius.full)
    }

    object Radius {
        val none: Dp = 0.dp
        val xs: Dp = 1.dp
        val sm: Dp = 2.dp
        val md: Dp = 4.dp
        val lg: Dp = 8.dp
        /**
         * 999.dp is larger than half of any size used here, so Shape.full ends up with fully
         * rounded ends.
         */
        val full: Dp = 999.dp
    }

    object Typography {
        val scale: TextUnit = 1.sp
        val caption: TextUnit = 11.sp
        val body: TextUnit = 13.sp
        val title: TextUnit = 14.sp
        val headline: TextUnit = 18.sp
        val monoCaption: TextUnit = 11.sp
        val monoBody: TextUnit = 12.sp
        val monoTitle: TextUnit = 13.sp
    }

    object Icons {
        val sm: Dp = 14.dp
        val md: Dp = 16.dp
        val lg: Dp = 20.dp
    }

    object Desktop {
        /**
         * Follows Elevation.lg, so an elevationLg override also changes the window shadow; the
         * default is 8.dp.
         */
        val decoratedWindowShadow: Dp @Composable get() = Elevation.lg
        /**
         * The handle is 1.dp narrower in compact mode, but the minimum window size below does not
         * change with density.
         */
        val resizeHandleWidth: Dp @Composable get() = if (themeRuntime().isCompact) 5.dp else 6.dp
        val resizeMinWidth: Dp @Composable get() = 200.dp
        val resizeMinHeight: Dp @Composable get() = 150.dp
    }

    object Tooltip {
        /**
         * Spacing.md + Spacing.xs = 8.dp + 4.dp, so the tooltip sits 12.dp below the cursor with
         * no horizontal shift.
         */
        val cursorOffset: DpOffset @Composable get() = DpOffset(0.dp, Spacing.md + Spacing.xs)
        val windowMargin: Dp @Composable get() = Spacing.xs
    }

    // Overridable elevations fall back to their default when no override is set.
    object Elevation {
        val none: Dp @Composable get() = 0.dp
        /**
         * Each level takes its override when one is set, else its fixed default; none always stays
         * 0.dp.
         */
        val xs: Dp @Composable get() = DimensionOverrides.elevationXs ?: 1.dp
        val sm: Dp @Composable get() = DimensionOverrides.elevationSm ?: 2.dp
        val md: Dp @Composable get() = DimensionOverrides.elevationMd ?: 4.dp
        val lg: Dp @Composable get() = DimensionOverrides.elevationLg ?: 8.dp
        val xl: Dp @Composable get() = DimensionOverrides.elevationXl ?: 16.dp
    }

    object Motion {
        /**
         * Read from motion() on every access, so durations follow the current motion settings.
         * Note that normal maps to mediumMs.
         */
        val fast: Duration @Composable get() = motion().fastMs.milliseconds
        val normal: Duration @Composable get() = motion().mediumMs.milliseconds
        val slow: Duration @Composable get() = motion().slowMs.milliseconds
        val fastMs: Int @Composable get() = motion().fastMs
        val normalMs: Int @Composable get() = motion().mediumMs
        val slowMs: Int @Composable get() = motion().slowMs
    }
}
