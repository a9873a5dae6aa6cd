package dev.all4.theme.utils

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Adds clickable without ripple effect.
 * Useful for custom interactions where you want to handle the visual feedback yourself.
 *
 * Example:
 * ```kotlin
 * Box(
 *     modifier = Modifier
 *         .size(100.dp)
 *         .background(Color.Red)
 *         .clickableNoRipple { handleClick() }
 * )
 * ```
 */
fun Modifier.clickableNoRipple(onClick: () -> Unit): Modifier = composed {
    // Remembered inside composed, so each use site keeps one interaction source across
    // recompositions instead of getting a new one every time.
    val interactionSource = remember { MutableInteractionSource() }
    // Presses still reach the interaction source, so callers can observe them and draw their own
    // feedback.
    clickable(
        interactionSource = interactionSource,
        indication = null, // Disables ripple
        onClick = onClick,
    )
}

/**
 * Conditionally applies modifier chain based on a boolean condition.
 *
 * Example:
 * ```kotlin
 * Box(
 *     modifier = Modifier
 *         .size(100.dp)
 *         .conditional(isEnabled) {
 *             background(Color.Red)
 *         }
 * )
 * ```
 */
inline fun Modifier.conditional(
    condition: Boolean,
    modifier: Modifier.() -> Modifier,
): Modifier = if (condition) modifier() else this

/**
 * Conditionally applies modifier based on a nullable value's presence.
 *
 * Example:
 * ```kotlin
 * Box(
 *     modifier = Modifier
 *         .size(100.dp)
 *         .ifNotNull(optionalPadding) { padding ->
 *             padding(padding)
 *         }
 * )
 * ```
 */
inline fun <T> Modifier.ifNotNull(
    value: T?,
    modifier: Modifier.(T) -> Modifier,
): Modifier = if (value != null) modifier(value) else this
