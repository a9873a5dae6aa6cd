/*
 * Supplies fixed design tokens for the theme mapper: one palette, two sets each of spacing, font
 * sizes and component dimensions, and a single set of line heights and letter spacing. The three
 * ForDensity functions pick a set by ThemeDensity, and defaultTheme bundles the default sets into
 * one ThemeData. All values are built once, when the object is first accessed, and every caller
 * shares them.
 */
package dev.all4.theme.mapper

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object ThemeDefaults {
    /**
     * The 27 colors are passed positionally, so each binds to the Palette constructor parameter in
     * the same position; reordering either side silently swaps their roles.
     */
    val defaultPalette = Palette (
        Color(0xFF1976D2),
        Color(0xFF424242),
        Color(0xFFFF9800),
        Color(0xFFFFFFFF),
        Color(0xFFF5F5F5),
        Color(0xFFE0E0E0),
        Color(0xFFFFFFFF),
        Color(0xFFFFFFFF),
        Color(0xFF212121),
        Color(0xFF212121),
        Color(0xFF212121),
        Color(0xFF757575),
        Color(0xFF9E9E9E),
        Color(0xFFE0E0E0),
        Color(0xFF1976D2),
        Color(0xFFD32F2F),
        Color(0xFFFFEBEE),
        Color(0xFFFFFFFF),
        Color(0xFF388E3C),
        Color(0xFFE8F5E9),
        Color(0xFFFFFFFF),
        Color(0xFFF57C00),
        Color(0xFFFFF3E0),
        Color(0xFFFFFFFF),
        Color(0xFF0288D1),
        Color(0xFFE1F5FE),
        Color(0xFFFFFFFF)
    )

    val defaultSpacing = Spacing(
        xxs = 2.dp,
        xs = 4.dp,
        sm = 8.dp,
        md = 16.dp,
        lg = 24.dp,
        xl = 32.dp,
        xxl = 48.dp
    )

    val defaultFontSize = FontSize(
        xs = 10.sp,
        sm = 12.sp,
        md = 14.sp,
        lg = 16.sp,
        xl = 20.sp,
        xxl = 24.sp,
        xxxl = 32.sp
    )

    /**
     * There are five line-height steps against seven font-size steps, so no line height shares a
     * name with the xxl or xxxl font sizes.
     */
    val defaultLineHeight = LineHeight(
        xs = 16.sp,
        sm = 18.sp,
        md = 20.sp,
        lg = 24.sp,
        xl = 28.sp
    )

    val defaultLetterSpacing = LetterSpacing(
        tight = (-0.5).sp,
        normal = 0.sp,
        wide = 0.5.sp
    )

    // The first and sixth dimensions keep their constructor defaults
    val defaultComponents = ComponentDimensions(
        cornerRadiusXs = 2.dp,
        cornerRadiusSm = 4.dp,
        cornerRadiusMd = 8.dp,
        cornerRadiusLg = 12.dp,
        buttonPaddingHorizontal = 16.dp,
        buttonPaddingVertical = 8.dp,
        inputPaddingHorizontal = 16.dp,
        inputPaddingVertical = 12.dp,
        cardPadding = 8.dp,
        iconSize = 24.dp,
        borderWidth = 1.dp,
        minTouchTarget = 44.dp
    )

    /**
     * Every padding is exactly half its default, e.g. buttonPaddingHorizontal 16dp → 8dp. Radii,
     * icon size and touch target shrink by other amounts, e.g. cornerRadiusMd 8dp → 3dp and
     * minTouchTarget 44dp → 24dp, while borderWidth stays 1dp.
     */
    val compactComponents = ComponentDimensions(
        cornerRadiusXs = 0.dp,
        cornerRadiusSm = 2.dp,
        cornerRadiusMd = 3.dp,
        cornerRadiusLg = 4.dp,
        buttonPaddingHorizontal = 8.dp,
        buttonPaddingVertical = 4.dp,
        inputPaddingHorizontal = 8.dp,
        inputPaddingVertical = 6.dp,
        cardPadding = 4.dp,
        iconSize = 16.dp,
        borderWidth = 1.dp,
        minTouchTarget = 24.dp
    )

    /**
     * Each step is exactly half the default spacing, e.g. md 16dp → 8dp, xxl 48dp → 24dp.
     */
    val compactSpacing = Spacing(
        xxs = 1.dp,
        xs = 2.dp,
        sm = 4.dp,
        md = 8.dp,
        lg = 12.dp,
        xl = 16.dp,
        xxl = 24.dp
    )

    /**
     * Not a fixed ratio: lg drops 16sp → 13sp while xxxl drops 32sp → 22sp.
     */
    val compactFontSize = FontSize(
        xs = 9.sp,
        sm = 11.sp,
        md = 12.sp,
        lg = 13.sp,
        xl = 15.sp,
        xxl = 18.sp,
        xxxl = 22.sp
    )

    /**
     * The when covers both ThemeDensity entries with no else branch, so adding an enum entry makes
     * this function and the two below fail to compile until each gains a branch.
     */
    fun componentsForDensity(density: ThemeDensity) = when(density) {
        ThemeDensity.DEFAULT -> defaultComponents
        ThemeDensity.COMPACT -> compactComponents
    }

    fun spacingForDensity(density: ThemeDensity) = when(density) {
        ThemeDensity.DEFAULT -> defaultSpacing
        ThemeDensity.COMPACT -> compactSpacing
    }

    fun fontSizeForDensity(density: ThemeDensity) = when(density) {
        ThemeDensity.DEFAULT -> defaultFontSize
        ThemeDensity.COMPACT -> compactFontSize
    }

    /**
     * This theme is always built from the default sets. No compact ThemeData is defined here, and
     * line heights and letter spacing have no compact set to choose from.
     */
    val defaultTheme = ThemeData(
        name = "Default",
        description = "Default theme for previews",
        palette = defaultPalette,
        spacing = defaultSpacing,
        fontSize = defaultFontSize,
        lineHeight = defaultLineHeight,
        letterSpacing = defaultLetterSpacing,
        components = defaultComponents
    )
}
