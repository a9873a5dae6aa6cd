/*
 * Extends NavContainer with suspend lifecycle hooks; defaults do nothing, and the canEnter and
 * canExit guards default to true.
 */
package dev.all4.theme.navigation

interface StatefulNavContainer : NavContainer {
    suspend fun onEnter(context: NavContext) {}
    suspend fun canEnter(context: NavContext): Boolean = true
    suspend fun onExit(context: NavContext) {}
    suspend fun canExit(context: NavContext): Boolean = true
    suspend fun onRefresh(context: NavContext) {}
}
