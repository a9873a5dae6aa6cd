package dev.all4.theme.tokens

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dev.all4.theme.config.LocalThemeRuntime
import dev.all4.theme.config.ThemeRuntime
import dev.all4.theme.mapper.ComponentDimensions
import dev.all4.theme.utils.LocalSpacing
import dev.all4.theme.utils.SpacingValues
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Dimension tokens that adapt based on UI density.
 * This class provides density-aware spacing, sizing, and component dimensions.
 *
 * Spacing, typography, shape, icon, elevation, motion, window and layout dimensions.
 * Icon size and navigation dimension tokens depend on whether the theme is compact.
 */
object ThemeDimensions {
    /**
     * These helpers read composition locals, so they work only while composing, and each caller
     * sees the values provided nearest to it.
     */
    @Composable
    @ReadOnlyComposable
    private fun spacing(): SpacingValues = LocalSpacing.current

    @Composable
    @ReadOnlyComposable
    private fun shapes(): ThemeShapeTokens = LocalThemeTokens.current.shapes

    @Composable
    @ReadOnlyComposable
    private fun motion(): ThemeMotionTokens = LocalThemeTokens.current.motion

    @Composable
    @ReadOnlyComposable
    private fun themeRuntime(): ThemeRuntime = LocalThemeRuntime.current

    @Composable
    private fun paddingMultiplier(): Float = themeRuntime().paddingMultiplier

    @Composable
    private fun cornerRadiusMultiplier(): Float = themeRuntime().cornerRadiusMultiplier

    // Spacing sizes: a value set in DimensionOverrides wins over the theme's spacing.
    object Spacing {
        /**
         * A non-null override wins and is read from DimensionOverrides rather than a composition
         * local, so every caller gets the same value; only a null override falls back to the
         * spacing provided to that caller's composition.
         */
        val xxs: Dp @JvmName("getXxs") @Composable @ReadOnlyComposable get() = DimensionOverrides.spacingXxs ?: spacing().xxs
        val xs: Dp @JvmName("getXs") @Composable @ReadOnlyComposable get() = DimensionOverrides.spacingXs ?: spacing().xs
        val sm: Dp @JvmName("getSm") @Composable @ReadOnlyComposable get() = DimensionOverrides.spacingSm ?: spacing().sm
        val md: Dp @JvmName("getMd") @Composable @ReadOnlyComposable get() = DimensionOverrides.spacingMd ?: spacing().md
        val lg: Dp @JvmName("getLg") @Composable @ReadOnlyComposable get() = DimensionOverrides.spacingLg ?: spacing().lg
        val xl: Dp @JvmName("getXl") @Composable @ReadOnlyComposable get() = DimensionOverrides.spacingXl ?: spacing().xl
        val xxl: Dp @JvmName("getXxl") @Composable @ReadOnlyComposable get() = DimensionOverrides.spacingXxl ?: spacing().xxl

        val xxxl: Dp = 32.dp
    }

    /**
     * Base Unit for Spacing (4.dp).
     * All spacing values should be multiples of this base unit.
     */
    private val baseUnit = 4.dp

    // ===== Corner Radius =====
    // An override, when set, wins unscaled; otherwise the theme's shape token is scaled by the
    // runtime's corner-radius multiplier.
    object CornerRadius {
        val none: Dp @Composable get() = 0.dp

        val xs: Dp @Composable get() = DimensionOverrides.cornerXs ?: (shapes().xs * cornerRadiusMultiplier())
        val sm: Dp @Composable get() = DimensionOverrides.cornerSm ?: (shapes().sm * cornerRadiusMultiplier())
        val md: Dp @Composable get() = DimensionOverrides.cornerMd ?: (shapes().md * cornerRadiusMultiplier())
        val lg: Dp @Composable get() = DimensionOverrides.cornerLg ?: (shapes().lg * cornerRadiusMultiplier())
        /**
         * Large enough to exceed half of any component's size, so shapes using it come out fully
         * rounded.
         */
        val full: Dp @Composable get() = 9999.dp
    }

    // ===== Borders =====
    object Borders {
        val width: Dp @Composable get() = DimensionOverrides.borderWidth ?: themeRuntime().currentComponents().borderWidth
        /**
         * No theme token backs this one; without an override it stays 2.dp.
         */
        val widthThick: Dp @Composable get() = DimensionOverrides.borderWidthThick ?: 2.dp

        val thin: Dp = 1.dp
        val thick: Dp = 2.dp
    }

    /**
     * Component-specific dimensions.
     * Padding values are scaled by the current density's padding multiplier.
     */
    object Components {
        /** Component dimension profile of the active theme runtime. */
        @Composable
        private fun componentDimensions(): ComponentDimensions = themeRuntime().currentComponents()

        /**
         * Button padding dimensions.
         * Can be overridden via DimensionOverrides.
         */
        val buttonPaddingHorizontal: Dp
            /**
             * A non-null override is returned exactly as set and is not scaled by the padding
             * multiplier. Only the profile value is scaled. For example, a 16dp profile value with
             * a multiplier of 0.75 gives 12dp.
             */
            @Composable
            get() = DimensionOverrides.buttonPaddingHorizontal
                ?: (componentDimensions().buttonPaddingHorizontal * paddingMultiplier())

        val buttonPaddingVertical: Dp
            @Composable
            get() = DimensionOverrides.buttonPaddingVertical
                ?: (componentDimensions().buttonPaddingVertical * paddingMultiplier())

        /**
         * Card padding.
         * Can be overridden via DimensionOverrides.
         */
        val cardPadding: Dp
            @Composable
            get() = DimensionOverrides.cardPadding
                ?: (componentDimensions().cardPadding * paddingMultiplier())

        /**
         * Input field padding dimensions.
         * Can be overridden via DimensionOverrides.
         */
        val inputPaddingHorizontal: Dp
            @Composable
            get() = DimensionOverrides.inputPaddingHorizontal
                ?: (componentDimensions().inputPaddingHorizontal * paddingMultiplier())

        /**
         * This follows the same override-then-scaled-profile rule as horizontal input padding.
         */
        val inputPaddingVertical: Dp
            @Composable
            get() = DimensionOverrides.inputPaddingVertical
                ?: (componentDimensions().inputPaddingVertical * paddingMultiplier())

        /**
         * Icon size.
         * Taken from the active component dimension profile without the padding multiplier.
         */
        val iconSize: Dp
            /**
             * Icon size, border width and touch target have no override and no multiplier, so they
             * follow only the active component profile.
             */
            @Composable
            get() = componentDimensions().iconSize

        /**
         * Border width.
         * Uses the value from the active component dimension profile.
         */
        val borderWidth: Dp
            @Composable
            get() = componentDimensions().borderWidth

        /**
         * Minimum touch target for accessibility.
         * Uses the value from the active component dimension profile.
         */
        val minTouchTarget: Dp
            @Composable
            get() = componentDimensions().minTouchTarget
    }

    /**
     * Specific component heights with density awareness.
     * These define the minimum heights for different UI components.
     * Can be overridden via DimensionOverrides.
     */
    object ComponentHeights {
        /**
         * Button height: 28dp (compact) / 36dp (standard).
         * Can be overridden via DimensionOverrides.
         */
        val button: Dp
            /**
             * The height comes from the compact flag alone and never passes through the padding
             * multiplier. A non-null override replaces it as-is; the whole if-expression is the
             * right side of the elvis.
             */
            @Composable
            get() = DimensionOverrides.componentHeightButton
                ?: if (themeRuntime().isCompact) 28.dp else 36.dp

        /**
         * Input height: 28dp (compact) / 36dp (standard).
         * Can be overridden via DimensionOverrides.
         */
        val input: Dp
            @Composable
            get() = DimensionOverrides.componentHeightInput
                ?: if (themeRuntime().isCompact) 28.dp else 36.dp

        /**
         * Table row height: 28dp (compact) / 40dp (standard).
         * Can be overridden via DimensionOverrides.
         */
        val tableRow: Dp
            @Composable
            get() = DimensionOverrides.componentHeightTableRow
                ?: if (themeRuntime().isCompact) 28.dp else 40.dp

        /**
         * Section margin: 16dp (compact) / 24dp (standard).
         * Can be overridden via DimensionOverrides.
         */
        val sectionMargin: Dp
            /**
             * The override field is keyed as a component height, although the value is used as a
             * margin.
             */
            @Composable
            get() = DimensionOverrides.componentHeightSectionMargin
                ?: if (themeRuntime().isCompact) 16.dp else 24.dp
    }

    object IconSize {
        val small: Dp
            @Composable
            get() = if (themeRuntime().isCompact) 12.dp else 14.dp
        val default: Dp
            @Composable
            get() = if (themeRuntime().isCompact) 14.dp else 16.dp
        val medium: Dp
            @Composable
            get() = if (themeRuntime().isCompact) 16.dp else 20.dp
        val large: Dp
            @Composable
            get() = if (themeRuntime().isCompact) 18.dp else 24.dp
    }

    object Navigation {
        val appBarHeight: Dp
            @Composable
            get() = if (themeRuntime().isCompact) 36.dp else 40.dp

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
            get() = if (themeRuntime().isCompact) 176.dp else 200.dp

        val sidebarWidthCollapsed: Dp
            @Composable
            get() = if (themeRuntime().isCompact) 44.dp else 48.dp

        val sideMenuItemSize: Dp
            @Composable
            get() = if (themeRuntime().isCompact) 28.dp else 32.dp

        val sideMenuIconSize: Dp
            @Composable
            get() = if (themeRuntime().isCompact) 16.dp else 18.dp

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
