/*
 * Renders a navigation shell: an empty graph shows InitScreen, and any other graph gets a core
 * state that drives NavigableAppShellScaffold, whose body is the caller's content lambda or else
 * the current screen's own content.
 */
package dev.all4.theme.navigation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun NavigableAppShell(
    navGraph: NavGraph,
    modifier: Modifier = Modifier,
    initialRoute: String? = null,
    onRouteChange: ((NavRoute) -> Unit)? = null,
    footer: (@Composable BoxScope.() -> Unit)? = null,
    content: (@Composable BoxScope.(NavController) -> Unit)? = null
) {
    if (navGraph.isEmpty()) {
        // Nothing to navigate yet: show the init placeholder instead.
        InitScreen()
        return
    }

    val coreState = rememberNavigableAppShellCoreState(
        navGraph = navGraph,
        initialRoute = initialRoute,
        onRouteChange = onRouteChange
    )
    NavigableAppShellScaffold(
        navGraph = navGraph,
        state = coreState,
        modifier = modifier,
        footer = footer,
        content = { navController, currentScreen ->
            if (content != null) {
                // A caller-supplied content lambda takes precedence and receives the
                // NavController, so the current screen's content is then not drawn by this lambda.
                content(navController)
            } else {
                currentScreen?.content?.invoke()
            }
        }
    )
}
