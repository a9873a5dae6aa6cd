/*
 * Names the text styles that ThemedText maps one-to-one to ThemeTypography entries.
 */
package dev.all4.theme.components.common.text

enum class TextVariant {
  DISPLAY,
  HEADLINE,
  TITLE,
  BODY,
  BODY_LARGE,
  BODY_SMALL,
  LABEL,
  CAPTION,
}
