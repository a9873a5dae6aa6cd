/*
 * Pairs an option id with the label that is shown for it.
 */
package dev.all4.theme.components.layout

data class RadioOption(val id: String, val label: String)
