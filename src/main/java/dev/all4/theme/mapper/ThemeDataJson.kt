/*
 * Every field defaults to null, so partial input fits; the palette uses PaletteJson rather than
 * ThemeData's Palette.
 */
package dev.all4.theme.mapper

internal data class ThemeDataJson(
    val name: String? = null,
    val description: String? = null,
    val palette: PaletteJson? = null,
    val spacing: Spacing? = null,
    val fontSize: FontSize? = null,
    val lineHeight: LineHeight? = null,
    val letterSpacing: LetterSpacing? = null,
)
