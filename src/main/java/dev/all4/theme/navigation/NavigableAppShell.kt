package dev.all4.theme.navigation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier

/**
 * 🧭 NavigableAppShell — Shell declarativo para apps com rotas.
 *
 * Se o grafo estiver vazio, exibe a tela de inicialização.
 */
@OptIn(ExperimentalAdaptiveNavigation::class)
@Composable
public fun NavigableAppShell(
  navGraph: NavGraph,
  modifier: Modifier = Modifier,
  initialRoute: String? = null,
  onRouteChange: ((NavRoute) -> Unit)? = null,
  footer: (@Composable BoxScope.() -> Unit)? = null,
) {
  // 🖼️ Se o grafo está vazio, exibe tela de inicialização
  if (navGraph.isEmpty()) {
    // The early return skips the remembered core state, so it is only created once the graph is
    // non-empty.
    InitScreen()
    return
  }

  val coreState = rememberNavigableAppShellCoreState(
    navGraph = navGraph,
    initialRoute = initialRoute,
    onRouteChange = onRouteChange,
  )

  NavigableAppShellScaffold(
    navGraph = navGraph,
    state = coreState,
    modifier = modifier,
    footer = footer,
    content = navigableAppShellContent,
  )
}

/**
 * Cria e memoriza um [NavController] a partir do grafo de navegação.
 *
 * @param navGraph Grafo de navegação
 * @param initialRoute Rota inicial (opcional).
 * @return Um [NavController] estável
 */
@Composable
public fun rememberNavController(
  navGraph: NavGraph,
  initialRoute: String? = null,
): NavController {
  // Resolved on every recomposition, but only the first result reaches the state machine.
  val initialNavRoute = initialRoute?.let { navGraph.resolveRoute(it) }
  val resolvedInitialRoute = navGraph.resolveInitialRoute(initialNavRoute)

  // 🔧 Cria o estado uma vez e mantém o mesmo entre recomposições
  val stateMachine = remember {
    // Remembered without keys, so the state machine keeps the first graph and initial route; later
    // changes to navGraph or initialRoute are ignored here.
    NavStateMachine(navGraph = navGraph, initialRoute = resolvedInitialRoute)
  }
  val scope = rememberCoroutineScope()
  val sharedStateFlow = rememberSharedNavStateFlow(stateMachine, scope)
  // 🎛️ Cria o NavController apenas uma vez
  return remember {
    // Also remembered without keys, so the same controller, holding the first scope, graph and
    // shared flow, is returned on every recomposition.
    NavController(stateMachine, scope, navGraph, sharedStateFlow)
  }
}
