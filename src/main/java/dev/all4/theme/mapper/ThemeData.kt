/*
 * Describes a theme: name, palette, spacing and font sizes are required; description defaults to
 * empty, the remaining groups to null.
 */
package dev.all4.theme.mapper

data class ThemeData(
    val name: String,
    val description: String = "",
    val palette: Palette,
    val spacing: Spacing,
    val fontSize: FontSize,
    val lineHeight: LineHeight? = null,
    val letterSpacing: LetterSpacing? = null,
    val components: ComponentDimensions? = null,
)
