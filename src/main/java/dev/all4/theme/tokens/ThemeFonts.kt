package dev.all4.theme.tokens

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily

/**
 * Font families used by the theme system.
 * Falls back to platform generic families.
 */
object ThemeFonts {

    @Composable
    fun ui(): FontFamily {
        // This is the platform sans-serif family, the same one resolveFamily returns for unknown
        // or blank names.
        return FontFamily.SansSerif
    }

    @Composable
    fun mono(): FontFamily {
        // This is the platform monospace family, which resolveFamily also returns for "mono" or
        // "monospace" in any case or padding.
        return FontFamily.Monospace
    }

    /**
     * Generic family resolver for string-based theme authors.
     * Supports: sans, serif, mono, plus common defaults.
     */
    fun resolveFamily(name: String): FontFamily = when (name.trim().lowercase()) {
        "mono", "monospace" -> FontFamily.Monospace
        "serif" -> FontFamily.Serif
        "sans", "sans-serif", "sansserif", "default" -> FontFamily.SansSerif
        else -> FontFamily.SansSerif
    }
}
