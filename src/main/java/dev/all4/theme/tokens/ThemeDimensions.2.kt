package dev.all4.theme.tokens

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ThemeDimensions {

    // ===== Corner Radius =====
    // An override, when set, wins over the theme's shape tokens.
    object CornerRadius {
        val none: Dp @Composable get() = 0.dp

        val xs: Dp @Composable get() = DimensionOverrides.cornerXs ?: shapes().xs
        val sm: Dp @Composable get() = DimensionOverrides.cornerSm ?: shapes().sm
        val md: Dp @Composable get() = DimensionOverrides.cornerMd ?: shapes().md
        val lg: Dp @Composable get() = DimensionOverrides.cornerLg ?: shapes().lg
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
    }

}
