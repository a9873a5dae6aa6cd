/*
 * Draws a horizontal, scrollable tab bar with an optional title and subtitle header above it and a
 * thin divider below it. The caller owns the selection: it passes the current label in
 * `selectedTab` and receives the clicked label through `onTabSelected`. The component itself keeps
 * only the scroll position. Tabs are matched to the selection by string equality, so two identical
 * labels would both show as selected and report the same value when clicked.
 */
package dev.all4.theme.components.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import dev.all4.theme.tokens.ThemeColors
import dev.all4.theme.tokens.ThemeDimensions

/**
 * TabMenu - A general-purpose tab navigation bar.
 */
@Composable
fun TabMenu(
    tabs: List<String>,
    selectedTab: String,
    onTabSelected: (String) -> Unit,
    title: String? = null,
    subtitle: String? = null,
    monoFont: FontFamily? = null,
    iconProvider: ((String) -> ImageVector)? = null
) {
    // `borderColor` is used only by the bottom divider at the end of the function. It is the theme
    // border colour at 40% opacity, so the divider reads lighter than a full border.
    val bgColor = ThemeColors.surface
    val borderColor = ThemeColors.border.copy(alpha = 0.4f)

    // Modifiers apply from outside in. Padding comes first, so the shadow and background are inset
    // by the outer padding. The zero corner radius gives the shadow square corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(ThemeDimensions.Navigation.tabMenuOuterPadding)
            .shadow(ThemeDimensions.Navigation.tabMenuShadowElevation, RoundedCornerShape(ThemeDimensions.CornerRadius.none))
            .background(bgColor)
    ) {
        // Header
        if (title != null || subtitle != null) {
            // The header appears when either text is non-null. Spacing between title and subtitle
            // applies only when both are present, and the header has no bottom padding because the
            // tab row's own vertical padding separates them.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = ThemeDimensions.Navigation.tabMenuHeaderHorizontalPadding, 
                        top = ThemeDimensions.Navigation.tabMenuHeaderTopPadding, 
                        end = ThemeDimensions.Navigation.tabMenuHeaderHorizontalPadding
                    ),
                verticalArrangement = Arrangement.spacedBy(ThemeDimensions.Navigation.tabMenuHeaderVerticalSpacing)
            ) {
                title?.let {
                    Text(
                        text = it,
                        style = MaterialTheme.typography.titleLarge.copy(
                            fontWeight = FontWeight.Bold,
                            fontFamily = monoFont
                        )
                    )
                }
                subtitle?.let {
                    Text(
                        text = it,
                        color = ThemeColors.textSecondary,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }

        // Scrollable Tabs
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(
                    horizontal = ThemeDimensions.Navigation.tabMenuTabsHorizontalPadding, 
                    vertical = ThemeDimensions.Navigation.tabMenuTabsVerticalPadding
                ),
            horizontalArrangement = Arrangement.spacedBy(ThemeDimensions.Navigation.tabMenuTabsSpacing),
            verticalAlignment = Alignment.Top
        ) {
            // Each label yields one clickable column. Because `horizontalScroll` wraps the padding
            // in the row's modifier chain, the horizontal padding scrolls together with the tabs.
            tabs.forEach { tab ->
                val isSelected = tab == selectedTab
                // This one colour drives the icon tint, the label text and the selection
                // indicator, so all three stay consistent.
                val contentColor = if (isSelected) ThemeColors.accent else ThemeColors.textPrimary
                
                // `clickable` is placed before the bottom padding, so that padded strip below the
                // label also responds to taps.
                Column(
                    modifier = Modifier
                        .clickable { onTabSelected(tab) }
                        .padding(bottom = ThemeDimensions.Navigation.tabMenuItemBottomPadding),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(ThemeDimensions.Navigation.tabMenuIconTextSpacing),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // When a provider is supplied, it is called for every tab on each
                        // recomposition and must return an icon for every label. The icon has no
                        // content description because the label text beside it names the tab.
                        if (iconProvider != null) {
                            Icon(
                                imageVector = iconProvider(tab),
                                contentDescription = null,
                                modifier = Modifier.size(ThemeDimensions.Navigation.tabMenuIconSize),
                                tint = contentColor
                            )
                        }

                        Text(
                            text = tab,
                            color = contentColor,
                            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
                        )
                    }
                    
                    // Only the selected tab draws the indicator, so it is taller than the others.
                    // The row's top alignment keeps every label on the same baseline instead of
                    // shifting the unselected ones downward.
                    if (isSelected) {
                        Box(
                            modifier = Modifier
                                .height(ThemeDimensions.Navigation.tabMenuSelectedIndicatorHeight)
                                .width(ThemeDimensions.Navigation.tabMenuSelectedIndicatorWidth)
                                .background(contentColor, RoundedCornerShape(ThemeDimensions.Navigation.tabMenuSelectedIndicatorCorner))
                        )
                    }
                }
            }
        }
        
        // Bottom Separator
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(ThemeDimensions.Navigation.tabMenuDividerHeight)
                .background(borderColor)
        )
    }
}
