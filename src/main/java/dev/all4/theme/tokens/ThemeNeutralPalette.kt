package dev.all4.theme.tokens

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Theme-independent colors: eleven neutral steps from lightest to darkest, then the brand and
 * status hues. Built positionally by [themePalette].
 */
@Immutable
data class ThemeNeutralPalette(
    val neutral0: Color,
    val neutral1: Color,
    val neutral2: Color,
    val neutral3: Color,
    val neutral4: Color,
    val neutral5: Color,
    val neutral6: Color,
    val neutral7: Color,
    val neutral8: Color,
    val neutral9: Color,
    val neutral10: Color,
    val blue: Color,
    val blueLight: Color,
    val teal: Color,
    val amber: Color,
    val success: Color,
    val warning: Color,
    val error: Color,
    val info: Color,
)
