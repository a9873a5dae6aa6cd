/*
 * Pairs a tab id with its display title.
 */
package dev.all4.theme.navigation

data class NavContentTab(val id: String, val title: String)
