package dev.all4.theme.tokens

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dev.all4.theme.mapper.ComponentDimensions

/**
 * Dimension tokens that adapt based on UI density.
 * This class provides density-aware spacing, sizing, and component dimensions.
 */
object ThemeDimensions {

    /**
     * Base Unit for Spacing (4.dp).
     * All spacing values should be multiples of this base unit.
     */
    private val baseUnit = 4.dp

    /**
     * Spacing scale with density-aware values.
     * Base values are multiplied by the appropriate density factor.
     */
    object Spacing {
        /** xxs: Minimal spacing for tight layouts */
        val xxs: Dp
            /**
             * This is half the base unit rather than a multiple of it. It is read through
             * themeRuntime(), so the value is recomputed on every read and can only be read from
             * composable code.
             */
            @Composable
            get() = 2.dp * themeRuntime().getPaddingMultiplier()

        /** xs: Extra small spacing for tight layouts */
        val xs: Dp
            @Composable
            get() = baseUnit * themeRuntime().getPaddingMultiplier()

        /** sm: Small spacing between related elements */
        val sm: Dp
            @Composable
            get() = (baseUnit * 2) * themeRuntime().getPaddingMultiplier()

        /** md: Medium spacing between groups */
        val md: Dp
            /**
             * With 4dp as the base, this is 12dp before scaling. A multiplier of 1.5 turns it into
             * 18dp.
             */
            @Composable
            get() = (baseUnit * 3) * themeRuntime().getPaddingMultiplier()

        /** lg: Large spacing for major section breaks */
        val lg: Dp
            @Composable
            get() = (baseUnit * 4) * themeRuntime().getPaddingMultiplier()

        /** xl: Extra large spacing for page sections */
        val xl: Dp
            @Composable
            get() = (baseUnit * 6) * themeRuntime().getPaddingMultiplier()

        /** xxl: Maximum spacing for hero sections, very rare */
        val xxl: Dp
            /**
             * This is 32dp before scaling, the largest step on the scale.
             */
            @Composable
            get() = (baseUnit * 8) * themeRuntime().getPaddingMultiplier()
    }

    /**
     * Component-specific dimensions.
     * Padding values are scaled by the current density's padding multiplier.
     */
    object Components {
        /** Component dimension profile of the active theme runtime. */
        @Composable
        private fun componentDimensions(): ComponentDimensions = themeRuntime().currentComponents()

        /** Padding multiplier of the active theme runtime. */
        @Composable
        private fun paddingMultiplier(): Float = themeRuntime().getPaddingMultiplier()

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

}
