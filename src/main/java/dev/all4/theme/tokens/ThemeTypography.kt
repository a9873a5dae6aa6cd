/*
 * Exposes the current theme's text styles through one object, reading them from LocalThemeTokens
 * at each access so the styles follow whichever token set the composition provides. The
 * @Composable properties and functions can only be used during composition.
 */
package dev.all4.theme.tokens

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

object ThemeTypography {
    /**
     * Reads the composition local on every call without caching, so a nested provider changes what
     * the getters below return inside its scope.
     */
    @Composable
    private fun tokens(): ThemeTypographyTokens = LocalThemeTokens.current.typography

    val display: TextStyle @Composable get() = tokens().display
    val headline: TextStyle @Composable get() = tokens().headline
    val title: TextStyle @Composable get() = tokens().title
    val body: TextStyle @Composable get() = tokens().body
    val bodyLarge: TextStyle @Composable get() = tokens().bodyLarge
    val bodySmall: TextStyle @Composable get() = tokens().bodySmall
    val bodyStrong: TextStyle @Composable get() = tokens().bodyStrong
    val label: TextStyle @Composable get() = tokens().label
    val caption: TextStyle @Composable get() = tokens().caption
    val mono: TextStyle @Composable get() = tokens().mono
    val tableHeader: TextStyle @Composable get() = tokens().tableHeader
    val chartLabel: TextStyle @Composable get() = tokens().chartLabel

    /**
     * Each function returns a property; `display` without parentheses resolves to the property,
     * not this function, so there is no recursion.
     */
    @Composable
    fun display(): TextStyle = display

    @Composable
    fun heading(): TextStyle = headline

    @Composable
    fun subheading(): TextStyle = title

    @Composable
    fun body(): TextStyle = body

    @Composable
    fun bodyLarge(): TextStyle = bodyLarge

    @Composable
    fun bodySmall(): TextStyle = bodySmall

    /**
     * Shares caption's style, so editing caption changes both.
     */
    @Composable
    fun bodySecondary(): TextStyle = caption

    @Composable
    fun caption(): TextStyle = caption

    /**
     * Button text reuses the label style.
     */
    @Composable
    fun button(): TextStyle = label

    @Composable
    fun label(): TextStyle = label
}
