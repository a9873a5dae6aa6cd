package dev.all4.theme.mapper

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object ThemeDefaults {
    /**
     * Arguments are positional and all of type Color, so this order must match the Palette
     * constructor exactly; a reordered parameter would silently swap colors instead of failing to
     * compile.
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
        xxxs = 2.dp,
        xxs = 4.dp,
        xs = 8.dp,
        sm = 16.dp,
        md = 24.dp,
        lg = 32.dp,
        xl = 48.dp
    )

    val defaultFontSize = FontSize(
        xxs = 10.sp,
        xs = 12.sp,
        sm = 14.sp,
        md = 16.sp,
        lg = 20.sp,
        xl = 24.sp,
        xxl = 32.sp
    )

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
        radiusXs = 2.dp,
        radiusSm = 4.dp,
        radiusMd = 8.dp,
        radiusLg = 12.dp,
        buttonPaddingHorizontal = 16.dp,
        buttonPaddingVertical = 8.dp,
        inputPaddingHorizontal = 16.dp,
        inputPaddingVertical = 12.dp,
        iconSpacing = 8.dp,
        iconSize = 24.dp,
        borderWidth = 1.dp,
        minTouchTarget = 44.dp
    )

    val compactComponents = ComponentDimensions(
        radiusXs = 0.dp,
        radiusSm = 2.dp,
        radiusMd = 3.dp,
        radiusLg = 4.dp,
        buttonPaddingHorizontal = 8.dp,
        buttonPaddingVertical = 4.dp,
        inputPaddingHorizontal = 8.dp,
        inputPaddingVertical = 6.dp,
        iconSpacing = 4.dp,
        iconSize = 16.dp,
        borderWidth = 1.dp,
        minTouchTarget = 24.dp
    )

    /**
     * Each step is exactly half the default spacing, e.g. sm 16dp → 8dp, xl 48dp → 24dp.
     */
    val compactSpacing = Spacing(
        xxxs = 1.dp,
        xxs = 2.dp,
        xs = 4.dp,
        sm = 8.dp,
        md = 12.dp,
        lg = 16.dp,
        xl = 24.dp
    )

    /**
     * Not a fixed ratio: md drops 16sp → 13sp while xxl drops 32sp → 22sp.
     */
    val compactFontSize = FontSize(
        xxs = 9.sp,
        xs = 11.sp,
        sm = 12.sp,
        md = 13.sp,
        lg = 15.sp,
        xl = 18.sp,
        xxl = 22.sp
    )

    /**
     * Exhaustive `when` over the enum with no else, so a new ThemeDensity value fails compilation
     * here until handled.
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
     * Initializers run top to bottom, so this must stay below the values it references. It always
     * uses the DEFAULT density set.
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
