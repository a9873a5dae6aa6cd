/*
 * Renders themed text in Compose by turning a TextVariant into a ThemeTypography style and passing
 * it, together with a theme color, to the Material3 Text. MutedText and SecondaryText call
 * ThemedText and change only the color, so they keep its default alignment, unlimited lines and
 * clipping overflow. TextHeader skips variants entirely and calls Text directly with a heading
 * style the caller can override.
 */
package dev.all4.theme.components.common.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import dev.all4.theme.tokens.ThemeColors
import dev.all4.theme.tokens.ThemeTypography

/**
 * The default maxLines of Int.MAX_VALUE sets no line limit, so the Clip overflow only matters once
 * a caller lowers maxLines.
 */
@Composable
fun ThemedText(
  text: String,
  modifier: Modifier = Modifier,
  variant: TextVariant = TextVariant.BODY,
  color: Color = ThemeColors.textPrimary,
  textAlign: TextAlign? = null,
  maxLines: Int = Int.MAX_VALUE,
  overflow: TextOverflow = TextOverflow.Clip,
) {
  // The when covers every enum constant with no else branch, so a new TextVariant will not compile
  // until it has a style here.
  val style =
    when (variant) {
      TextVariant.DISPLAY -> ThemeTypography.display
      TextVariant.HEADLINE -> ThemeTypography.headline
      TextVariant.TITLE -> ThemeTypography.title
      TextVariant.BODY -> ThemeTypography.body
      TextVariant.BODY_LARGE -> ThemeTypography.bodyLarge
      TextVariant.BODY_SMALL -> ThemeTypography.bodySmall
      TextVariant.LABEL -> ThemeTypography.label
      TextVariant.CAPTION -> ThemeTypography.caption
    }

  Text(
    text = text,
    modifier = modifier,
    style = style,
    color = color,
    textAlign = textAlign,
    overflow = overflow,
    maxLines = maxLines,
  )
}

@Composable
fun MutedText(
  text: String,
  modifier: Modifier = Modifier,
  variant: TextVariant = TextVariant.BODY,
) = ThemedText(
  text = text,
  modifier = modifier,
  variant = variant,
  color = ThemeColors.textMuted,
)

@Composable
fun SecondaryText(
  text: String,
  modifier: Modifier = Modifier,
  variant: TextVariant = TextVariant.BODY,
) = ThemedText(
  text = text,
  modifier = modifier,
  variant = variant,
  color = ThemeColors.textSecondary,
)

/** Header text using the heading typography by default. */
@Composable
fun TextHeader(
  text: String,
  modifier: Modifier = Modifier,
  style: TextStyle = ThemeTypography.heading(),
  color: Color = ThemeColors.textPrimary,
) = Text(
  text = text,
  modifier = modifier,
  style = style,
  color = color,
)
