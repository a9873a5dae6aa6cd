package dev.all4.theme.components.container

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Data class for list item content.
 */
data class ListItemData(
    val title: String,
    val subtitle: String? = null,
    val leadingIcon: ImageVector? = null,
    val trailingContent: (@Composable () -> Unit)? = null,
    val enabled: Boolean = true,
    val selected: Boolean = false,
    val onClick: (() -> Unit)? = null
)
