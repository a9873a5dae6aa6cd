/*
 * Bundles a titled list of options, the selected id and a callback that receives an id.
 */
package dev.all4.theme.components.layout

data class RadioOptionGroup(
    val title: String,
    val options: List<RadioOption>,
    val selectedId: String,
    val onSelectionChange: (String) -> Unit,
)
