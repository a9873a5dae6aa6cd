/*
 * Shows notification cards that hide themselves after a timeout or when the dismiss icon is
 * tapped. ToastHost takes the first maxVisible entries of a list and draws a Toast for each, keyed
 * by id. Each Toast keeps its own visible flag, and an effect tied to its id waits for either the
 * timeout or that flag turning false. It then hides the card, waits out the exit animation and
 * passes the id back through onDismiss. The card stays in composition, hidden, until the caller's
 * list no longer holds that entry.
 */
package dev.all4.theme.components.common.feedback

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dev.all4.theme.components.common.icon.Icon
import dev.all4.theme.utils.AnimationDurations
import dev.all4.theme.utils.LocalSpacing
import dev.all4.theme.tokens.ThemeColors
import dev.all4.theme.tokens.ThemeDimensions
import dev.all4.theme.tokens.ThemeTypography
import dev.all4.theme.tokens.ThemedIcons
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import org.jetbrains.compose.resources.DrawableResource

/**
 * Draws one card with a type icon, a title, a message of at most two lines and a dismiss icon. The
 * card slides in and out from above.
 */
@Composable
fun Toast(
    data: ToastData,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    width: Dp = 320.dp,
) {
    val spacing = LocalSpacing.current
    val typeColor = data.type.toColor()
    // Both the timer and the dismiss icon write this flag. AnimatedVisibility reads it, and the
    // effect below waits on it through snapshotFlow.
    var visible by remember { mutableStateOf(true) }
    // The timer below calls the latest onDismiss passed in.
    val currentOnDismiss by rememberUpdatedState(onDismiss)

    // Keyed on id alone, so a new id restarts the timer. A new durationMs with the same id does
    // not restart it.
    LaunchedEffect(data.id) {
        // Ends early when the dismiss icon hides the toast.
        withTimeoutOrNull(data.durationMs) { snapshotFlow { visible }.first { !it } }
        // Covers the timeout path, where withTimeoutOrNull returned null. On the tap path the flag
        // is already false.
        visible = false
        // Let the exit animation finish before removing the toast.
        delay(AnimationDurations.normal.toLong())
        // Runs after durationMs plus 300 ms, for example 3000 ms then about 3.3 s, or 300 ms after
        // the dismiss icon is tapped.
        currentOnDismiss()
    }

    // The lambdas negate the content's own height, so a 60 px card starts and ends at -60 px,
    // fully above its slot.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = slideInVertically(initialOffsetY = { -it }) + fadeIn(),
        exit = slideOutVertically(targetOffsetY = { -it }) + fadeOut(),
    ) {
        Row(
            modifier = Modifier
                .width(width)
                .clip(RoundedCornerShape(ThemeDimensions.CornerRadius.md))
                .background(ThemeColors.surface)
                .padding(spacing.md),
            horizontalArrangement = Arrangement.spacedBy(spacing.sm),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A 32 dp circle filled with the type colour at 15% alpha, behind a 16 dp icon tinted
            // with the full colour.
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(typeColor.copy(alpha = 0.15f)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    drawable = data.type.toIcon(),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = typeColor,
                )
            }

            // Takes the width left over after the type icon, the dismiss icon and the spacing.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = data.title,
                    color = ThemeColors.textPrimary,
                    style = ThemeTypography.bodyStrong,
                )
                Text(
                    text = data.message,
                    color = ThemeColors.textSecondary,
                    style = ThemeTypography.body,
                    maxLines = 2,
                )
            }

            // The tap only clears the flag. The effect then sees the change, waits for the exit
            // animation and calls onDismiss.
            Icon(
                drawable = ThemedIcons.ChevronLeft,
                contentDescription = "Dismiss",
                modifier = Modifier
                    .size(16.dp)
                    .clickable { visible = false },
                tint = ThemeColors.textMuted,
            )
        }
    }
}

/**
 * Stacks toasts vertically and turns each card's dismissal into a call with that toast's id.
 */
@Composable
fun ToastHost(
    toasts: List<ToastData>,
    onDismiss: (String) -> Unit,
    modifier: Modifier = Modifier,
    maxVisible: Int = 3,
) {
    val spacing = LocalSpacing.current
    // Keeps the first maxVisible entries. With 5 toasts and the default 3, only the first three
    // show, and the fourth appears once one of them is removed. A negative maxVisible makes take
    // throw.
    val visible = toasts.take(maxVisible)
    Column(
        modifier = modifier.padding(spacing.md),
        verticalArrangement = Arrangement.spacedBy(spacing.sm),
    ) {
        visible.forEach { toast ->
            key(toast.id) {
                Toast(
                    data = toast,
                    onDismiss = { onDismiss(toast.id) },
                )
            }
        }
    }
}

@Composable
private fun ToastType.toColor(): Color = when (this) {
    ToastType.INFO -> ThemeColors.info
    ToastType.SUCCESS -> ThemeColors.success
    ToastType.WARNING -> ThemeColors.warning
    ToastType.ERROR -> ThemeColors.error
}

/**
 * WARNING and ERROR share one icon, so only the tint tells them apart.
 */
private fun ToastType.toIcon(): DrawableResource = when (this) {
    ToastType.INFO -> ThemedIcons.General
    ToastType.SUCCESS -> ThemedIcons.Home
    ToastType.WARNING -> ThemedIcons.Feedback
    ToastType.ERROR -> ThemedIcons.Feedback
}
