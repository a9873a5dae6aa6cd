/*
 * Two composables draw a row of tappable segments from a list of SegmentItem, marking the one
 * whose key equals selectedKey and passing the tapped segment's key to onSegmentSelected. Neither
 * keeps selection state: the caller holds the key and must pass the new one back for the highlight
 * to move. SegmentedControl gives equal-width, equal-height cells in a bordered surface with
 * dividers between them, while SmallSegmentedControl sizes each cell to its label and fills the
 * selected one with the accent colour. If no key matches, nothing is highlighted; duplicate keys
 * highlight every match.
 */
package dev.all4.theme.components.menu

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight

import dev.all4.theme.tokens.Alpha
import dev.all4.theme.tokens.ThemeColors
import dev.all4.theme.tokens.ThemeDimensions
import dev.all4.theme.tokens.ThemeTypography

// ============================================================================
// SEGMENTED CONTROL COMPONENT
//
// A compact segmented control for tab-like selections.
// ============================================================================

@Composable
fun SegmentedControl(
    segments: List<SegmentItem>,
    selectedKey: String,
    onSegmentSelected: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Minimum intrinsic height makes fillMaxHeight in the cells and dividers resolve to the
    // tallest cell's needed height, so every cell and divider lines up at the same height instead
    // of stretching to the incoming maximum constraint.
    Surface(
        modifier = modifier.height(IntrinsicSize.Min),
        shape = RoundedCornerShape(ThemeDimensions.CornerRadius.md),
        color = ThemeColors.surface1,
        border = BorderStroke(
            width = ThemeDimensions.Components.borderWidth,
            color = ThemeColors.border
        )
    ) {
        // The Row repeats the intrinsic height so its own children measure fillMaxHeight against
        // that same tallest-cell height.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            segments.forEachIndexed { index, segment ->
                val isSelected = segment.key == selectedKey
                val backgroundColor = if (isSelected) {
                    ThemeColors.surface
                } else {
                    androidx.compose.ui.graphics.Color.Transparent
                }
                // The disabled check comes first, so a disabled segment that is also selected
                // keeps muted text even though its background still shows it as selected.
                val textColor = if (!segment.enabled) {
                    ThemeColors.textMuted.copy(alpha = Alpha.Disabled)
                } else if (isSelected) {
                    ThemeColors.accentPrimary
                } else {
                    ThemeColors.textSecondary
                }

                // Weighted cells share the width left after the unweighted dividers, so three
                // segments get (width − 2 × borderWidth) / 3 each. Background comes before
                // clickable so the ripple draws over the fill, and padding comes after clickable
                // so the padded area is tappable too. Tapping the already selected segment still
                // calls onSegmentSelected.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .background(backgroundColor)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(),
                            enabled = segment.enabled,
                            role = Role.Tab
                        ) { onSegmentSelected(segment.key) }
                        .padding(
                            horizontal = ThemeDimensions.Spacing.md,
                            vertical = ThemeDimensions.Spacing.sm
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // Only the selected label gets Medium weight; the colour has already been
                    // chosen above with the disabled state taking priority.
                    Text(
                        text = segment.label,
                        color = textColor,
                        style = ThemeTypography.label.copy(
                            fontWeight = if (isSelected) FontWeight.Medium else FontWeight.Normal
                        )
                    )
                }

                // Divider between segments (not after last)
                if (index < segments.lastIndex) {
                    // Drawn only while index is below lastIndex, so n segments get n − 1 dividers,
                    // and a list of one or zero segments gets none.
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(ThemeDimensions.Components.borderWidth)
                            .background(ThemeColors.border)
                    )
                }
            }
        }
    }
}

@Composable
fun SmallSegmentedControl(
    segments: List<SegmentItem>,
    selectedKey: String,
    onSegmentSelected: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Unlike the full control, this surface has no border and no intrinsic height. Cells are not
    // weighted, so each is as wide as its padded label, and the row's width follows the labels
    // rather than the modifier.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(ThemeDimensions.CornerRadius.sm),
        color = ThemeColors.surface1
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            segments.forEach { segment ->
                val isSelected = segment.key == selectedKey
                val backgroundColor = if (isSelected) {
                    ThemeColors.accentPrimary
                } else {
                    androidx.compose.ui.graphics.Color.Transparent
                }
                // Same ordering as the full control: a disabled selected segment shows muted text
                // on the accent fill.
                val textColor = if (!segment.enabled) {
                    ThemeColors.textMuted.copy(alpha = Alpha.Disabled)
                } else if (isSelected) {
                    ThemeColors.onPrimary
                } else {
                    ThemeColors.textSecondary
                }

                // The fill is clipped to the small corner shape, so the selected segment appears
                // as a rounded pill inside the surface. There are no dividers here, and padding
                // after clickable keeps the whole pill tappable.
                Box(
                    modifier = Modifier
                        .background(
                            backgroundColor,
                            RoundedCornerShape(ThemeDimensions.CornerRadius.sm)
                        )
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(),
                            enabled = segment.enabled,
                            role = Role.Tab
                        ) { onSegmentSelected(segment.key) }
                        .padding(
                            horizontal = ThemeDimensions.Spacing.sm,
                            vertical = ThemeDimensions.Spacing.xs
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // Caption style keeps this variant smaller than the label style used by
                    // SegmentedControl; selected text is Medium weight in the on-primary colour.
                    Text(
                        text = segment.label,
                        color = textColor,
                        style = ThemeTypography.caption.copy(
                            fontWeight = if (isSelected) FontWeight.Medium else FontWeight.Normal
                        )
                    )
                }
            }
        }
    }
}
