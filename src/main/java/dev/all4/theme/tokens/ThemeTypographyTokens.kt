package dev.all4.theme.tokens

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

/**
 * Theme typography roles. Semantic, not scale-positional.
 * No Material Typography imports — these are standalone Compose TextStyles.
 */
@Immutable
data class ThemeTypographyTokens(
    val display: TextStyle,       // KPI numbers, hero metrics
    val headline: TextStyle,      // dialog titles, section headers
    val title: TextStyle,         // card headers, sidebar section headers, labels
    val body: TextStyle,          // default body text
    val bodyLarge: TextStyle,     // emphasized body (empty states, descriptions)
    val bodySmall: TextStyle,     // secondary helper text, metadata
    val bodyStrong: TextStyle,    // emphasized body text
    val label: TextStyle,         // buttons, badges, secondary labels
    val caption: TextStyle,       // sidebar group labels, dense metadata
    val mono: TextStyle,          // IPs, container IDs, code
    val tableHeader: TextStyle,   // column headers, TH
    val chartLabel: TextStyle,    // chart axis labels, micro diagram labels, allocation labels
)
