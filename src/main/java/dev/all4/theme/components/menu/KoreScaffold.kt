/*
 * Lays out a full-screen app frame: a fixed-height top bar of global tab buttons, then a row with
 * an optional collapsible sidebar beside a column holding an optional content tab strip above the
 * caller's content. The function keeps no state of its own. Every selected id and the expanded
 * flag arrive as parameters, and clicks only call back out, so the caller must update
 * selectedGlobalTabId, selectedSidebarId, sidebarExpanded and selectedContentTabKey before a
 * change shows. Each optional section is drawn only when its list and callbacks are non-null.
 * Colors, sizes and spacing all come from the ThemeColors and ThemeDimensions tokens.
 */
package dev.all4.theme.components.menu

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import dev.all4.theme.components.common.icon.Icon
import dev.all4.theme.tokens.ThemeColors
import dev.all4.theme.tokens.ThemeDimensions
import dev.all4.theme.tokens.ThemedIcons

/**
 * KoreScaffold - Layout container
 * 
 * Structure:
 * - Top section: Global tabs (horizontal)
 * - Left sidebar: Side menu (collapsible)
 * - Content area: Tab strip + content
 */
@Composable
fun KoreScaffold(
    // Global tabs (top level navigation)
    globalTabs: List<GlobalTabItem>,
    selectedGlobalTabId: String,
    onGlobalTabSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
    
    // Sidebar (optional - only shown when provided)
    sidebarItems: List<SideMenuItem>? = null,
    selectedSidebarId: String? = null,
    onSidebarItemClick: ((String) -> Unit)? = null,
    sidebarExpanded: Boolean = false,
    onSidebarToggle: (() -> Unit)? = null,
    
    // Content tabs (optional - only shown when provided)
    contentTabs: List<TabItem>? = null,
    selectedContentTabKey: String? = null,
    onContentTabSelected: ((String) -> Unit)? = null,
    
    // Main content
    content: @Composable BoxScope.() -> Unit
) {
    // The top bar has a fixed appBarHeight and the Row below it uses weight(1f), so the sidebar
    // and content area get all the height left under the bar.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ThemeColors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Global navigation tabs (top bar)
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .height(ThemeDimensions.Navigation.appBarHeight),
            color = ThemeColors.surface,
            shadowElevation = ThemeDimensions.Elevation.sm
        ) {
            // When the tabs are wider than the bar they scroll sideways, and rememberScrollState
            // keeps the offset across recompositions. The padding comes after horizontalScroll, so
            // it sits inside the scrolled content at both ends of the tab row rather than fixed at
            // the bar edges.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .horizontalScroll(rememberScrollState())
                    .padding(horizontal = ThemeDimensions.Navigation.globalTabHorizontalPadding),
                horizontalArrangement = Arrangement.spacedBy(ThemeDimensions.Navigation.globalTabSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A tab counts as selected by plain id equality. If two tabs share an id, both are
                // highlighted. If no id matches, none is highlighted. An empty list still draws
                // the bar, just blank. Tabs with enabled false ignore clicks.
                globalTabs.forEach { tab ->
                    val isSelected = tab.id == selectedGlobalTabId
                    TextButton(
                        onClick = { onGlobalTabSelected(tab.id) },
                        enabled = tab.enabled,
                        shape = MaterialTheme.shapes.small,
                        colors = ButtonDefaults.textButtonColors(
                            containerColor = if (isSelected) {
                                // The selected tab gets the accent color at 10% alpha as its
                                // background. Unselected tabs stay transparent, so the bar surface
                                // shows through.
                                ThemeColors.accentPrimary.copy(alpha = 0.1f)
                            } else {
                                Color.Transparent
                            },
                            contentColor = if (isSelected) {
                                ThemeColors.accentPrimary
                            } else {
                                ThemeColors.textPrimary
                            }
                        )
                    ) {
                        // The tint repeats the content color choice, so a selected tab shows an
                        // accent icon and title and others use textPrimary. The description is
                        // null because the title text beside it labels the button.
                        Icon(
                            drawable = tab.icon,
                            contentDescription = null,
                            modifier = Modifier.size(ThemeDimensions.Navigation.globalTabIconSize),
                            tint = if (isSelected) {
                                ThemeColors.accentPrimary
                            } else {
                                ThemeColors.textPrimary
                            }
                        )
                        // This fixed gap between icon and title comes from a token, so it matches
                        // across all tabs.
                        Spacer(modifier = Modifier.width(ThemeDimensions.Navigation.globalTabIconTextSpacing))
                        Text(text = tab.title)
                    }
                }
            }
        }
        
        // Main content area (sidebar + content)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Sidebar (optional)
            if (sidebarItems != null && onSidebarItemClick != null) {
                // The sidebar is drawn only when both sidebarItems and onSidebarItemClick are
                // non-null. selectedSidebarId may stay null and is passed on unchanged. The width
                // is one of two tokens picked by sidebarExpanded, and fillMaxHeight stretches it
                // to the full height below the top bar.
                Surface(
                    modifier = Modifier
                        .width(
                            if (sidebarExpanded) {
                                ThemeDimensions.Navigation.sidebarWidthExpanded
                            } else {
                                ThemeDimensions.Navigation.sidebarWidthCollapsed
                            }
                        )
                        .fillMaxHeight()
                        .animateContentSize(),
                    color = ThemeColors.surface,
                    tonalElevation = ThemeDimensions.Elevation.xs
                ) {
                    // SideMenu takes weight(1f), so it fills the column and leaves the divider and
                    // toggle button pinned at the bottom. It receives the same expanded flag as
                    // the surface width.
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Side navigation
                        SideMenu(
                            items = sidebarItems,
                            selectedId = selectedSidebarId,
                            onItemClick = onSidebarItemClick,
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxWidth(),
                            expanded = sidebarExpanded
                        )
                        
                        // Sidebar toggle (optional)
                        if (onSidebarToggle != null) {
                            // The divider and toggle appear only when onSidebarToggle is given.
                            // Without it, the sidebar's width is still set by sidebarExpanded but
                            // cannot be changed from here.
                            HorizontalDivider(
                                color = ThemeColors.border.copy(alpha = 0.5f)
                            )
                            
                            // Clicking only calls onSidebarToggle; nothing changes until the
                            // caller flips sidebarExpanded. The button sits at the end edge when
                            // expanded and centered when collapsed, where the narrow width leaves
                            // room for just the icon.
                            IconButton(
                                onClick = onSidebarToggle,
                                modifier = Modifier
                                    .align(
                                        if (sidebarExpanded) Alignment.End else Alignment.CenterHorizontally
                                    )
                                    .padding(ThemeDimensions.Spacing.xs)
                            ) {
                                // The icon is ChevronLeft when the sidebar is expanded and Menu
                                // when it is collapsed. The fixed description "Toggle Sidebar" is
                                // used in both states.
                                Icon(
                                    drawable = if (sidebarExpanded) {
                                        ThemedIcons.ChevronLeft
                                    } else {
                                        ThemedIcons.Menu
                                    },
                                    contentDescription = "Toggle Sidebar",
                                    modifier = Modifier.size(ThemeDimensions.Navigation.sidebarToggleIconSize),
                                    tint = ThemeColors.textSecondary
                                )
                            }
                        }
                    }
                }
                
                // This divider belongs to the sidebar branch, so it vanishes with the sidebar and
                // the content then starts at the left edge.
                VerticalDivider(
                    color = ThemeColors.border.copy(alpha = 0.5f)
                )
            }
            
            // Content area (tabs + content)
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Content tabs (optional)
                if (
                    contentTabs != null &&
                    selectedContentTabKey != null &&
                    onContentTabSelected != null
                ) {
                    // The strip needs contentTabs, selectedContentTabKey and onContentTabSelected
                    // all non-null. If any one is missing, neither the strip nor its divider is
                    // drawn, and the content moves up to the top of the column. The enclosing
                    // column's fillMaxSize takes whatever width the sidebar and divider leave.
                    TabStrip(
                        tabs = contentTabs,
                        selectedTabKey = selectedContentTabKey,
                        onTabSelected = onContentTabSelected,
                        modifier = Modifier.fillMaxWidth()
                    )
                    
                    HorizontalDivider(
                        color = ThemeColors.border.copy(alpha = 0.5f)
                    )
                }
                
                // Main content
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart,
                    propagateMinConstraints = false
                ) {
                    // Content runs in BoxScope with TopStart alignment. Because
                    // propagateMinConstraints is false, children are not forced to the box's size
                    // and may use align from the scope to place themselves.
                    content()
                }
            }
        }
    }
}
