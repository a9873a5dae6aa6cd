package dev.all4.theme.navigation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

// Provides the nav controller to the current screen and renders that screen's content, if any.
internal val navigableAppShellContent: @Composable BoxScope.(NavController, NavScreen?) -> Unit =
    { navController, currentScreen ->
        CompositionLocalProvider(LocalNavController provides navController) {
            // A null screen, or one with null content, renders nothing instead of failing.
            currentScreen?.content?.invoke()
        }
    }
