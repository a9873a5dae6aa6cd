package dev.all4.theme.navigation

import dev.all4.theme.components.menu.GlobalTabItem
import dev.all4.theme.components.menu.SideMenuItem
import dev.all4.theme.components.menu.TabItem
import kotlinx.coroutines.CoroutineScope

/**
 * 📦 A agrupação de estados e objetos principais para simplificar o parâmetro
 * de passá-los entre composables auxiliares (scaffold, chrome, sidebar, content).
 */
internal data class NavigableAppShellCoreState(
  val stateMachine: NavStateMachine,
  val scope: CoroutineScope,
  val state: NavState,
  val navController: NavController,
  val currentScreen: NavScreen?,
  val globalTabs: List<GlobalTabItem>,
  val sidebarItems: List<SideMenuItem>?,
  val contentTabs: List<TabItem>?,
)
