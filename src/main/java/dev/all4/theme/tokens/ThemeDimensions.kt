package dev.all4.theme.tokens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.Dp
import dev.all4.theme.config.ThemeRuntime
import dev.all4.theme.config.localThemeRuntime

object ThemeDimensions {
    /**
     * These helpers read composition locals, so they work only while composing, and each caller
     * sees the values provided nearest to it.
     */
    @Composable
    @ReadOnlyComposable
    private fun spacing(): ThemeSpacing = localSpacing.current

    @Composable
    @ReadOnlyComposable
    private fun shapes(): ThemeShapeTokens = localThemeTokens.current.shapes

    @Composable
    @ReadOnlyComposable
    private fun motion(): ThemeMotionTokens = localThemeTokens.current.motion

    @Composable
    @ReadOnlyComposable
    private fun themeRuntime(): ThemeRuntime = localThemeRuntime.current

    @Composable
    @ReadOnlyComposable
    private fun paddingMultiplier(): Float = themeRuntime().paddingMultiplier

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
    }

}
