/*
 * Holds one global, nullable Dp override per theme dimension, grouped into spacing, corner radius,
 * border width, elevation, component heights, padding and stacked heights, with null meaning the
 * default stays in effect. Each property is backed by Compose snapshot state, so composables that
 * read it during composition recompose when a value is set or cleared. resetAll returns every
 * property to null at once, and MaxValues lists an upper bound per group.
 */
package dev.all4.theme.tokens

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Dynamische Override-Werte für Dimensionen.
 * null = kein Override.
 */
object DimensionOverrides {
    // --- Spacing ---
    var spacingXxs by mutableStateOf<Dp?>(null)
    var spacingXs by mutableStateOf<Dp?>(null)
    var spacingSm by mutableStateOf<Dp?>(null)
    var spacingMd by mutableStateOf<Dp?>(null)
    var spacingLg by mutableStateOf<Dp?>(null)
    var spacingXl by mutableStateOf<Dp?>(null)
    var spacingXxl by mutableStateOf<Dp?>(null)

    // --- Corner Radius ---
    var cornerXs by mutableStateOf<Dp?>(null)
    var cornerSm by mutableStateOf<Dp?>(null)
    var cornerMd by mutableStateOf<Dp?>(null)
    var cornerLg by mutableStateOf<Dp?>(null)

    // --- Border Width ---
    var borderWidth by mutableStateOf<Dp?>(null)
    var borderWidthThick by mutableStateOf<Dp?>(null)

    // --- Elevation ---
    var elevationXs by mutableStateOf<Dp?>(null)
    var elevationSm by mutableStateOf<Dp?>(null)
    var elevationMd by mutableStateOf<Dp?>(null)
    var elevationLg by mutableStateOf<Dp?>(null)
    var elevationXl by mutableStateOf<Dp?>(null)

    // --- Komponentenhöhen ---
    var componentHeightButton by mutableStateOf<Dp?>(null)
    var componentHeightInput by mutableStateOf<Dp?>(null)
    var componentHeightTableRow by mutableStateOf<Dp?>(null)
    var componentHeightSectionMargin by mutableStateOf<Dp?>(null)

    // --- Padding ---
    var buttonPaddingHorizontal by mutableStateOf<Dp?>(null)
    var buttonPaddingVertical by mutableStateOf<Dp?>(null)
    var inputPaddingHorizontal by mutableStateOf<Dp?>(null)
    var inputPaddingVertical by mutableStateOf<Dp?>(null)
    var cardPadding by mutableStateOf<Dp?>(null)

    // --- Stacked heights ---
    var heightsListRowStacked by mutableStateOf<Dp?>(null)
    var heightsInputStacked by mutableStateOf<Dp?>(null)
    var heightsHeaderRowStacked by mutableStateOf<Dp?>(null)

    /**
     * Each assignment is its own state write, so every composable that read any of these fields is
     * invalidated and falls back to its default value.
     */
    fun resetAll() {
        spacingXxs = null; spacingXs = null; spacingSm = null; spacingMd = null
        spacingLg = null; spacingXl = null; spacingXxl = null
        cornerXs = null; cornerSm = null; cornerMd = null; cornerLg = null
        borderWidth = null; borderWidthThick = null
        elevationXs = null; elevationSm = null; elevationMd = null; elevationLg = null; elevationXl = null
        componentHeightButton = null; componentHeightInput = null
        componentHeightTableRow = null; componentHeightSectionMargin = null
        buttonPaddingHorizontal = null; buttonPaddingVertical = null
        inputPaddingHorizontal = null; inputPaddingVertical = null; cardPadding = null
        heightsListRowStacked = null; heightsInputStacked = null; heightsHeaderRowStacked = null
    }

    /** Obergrenzen je Dimensionsgruppe */
    object MaxValues {
        /**
         * Caps apply per group, not per token: spacingXxs and spacingXxl share the same 64.dp
         * ceiling, and the stacked heights have no entry here.
         */
        val spacing: Dp = 64.dp
        val corner: Dp = 32.dp
        val border: Dp = 8.dp
        val elevation: Dp = 24.dp
        val componentHeight: Dp = 64.dp
        /**
         * The button, input and card padding fields all share this one 32.dp limit.
         */
        val padding: Dp = 32.dp
    }
}
