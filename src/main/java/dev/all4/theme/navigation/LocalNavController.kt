package dev.all4.theme.navigation

import androidx.compose.runtime.compositionLocalOf

/**
 * Composition Local for NavController
 */
val LocalNavController = compositionLocalOf<NavController?> { null }
