/*
 * Gives each icon a typed name by binding it to a DrawableResource from the Compose resources
 * accessor Res.drawable, so callers can pass ThemedIcons.X instead of importing Res entries
 * directly. The object holds no other state. Each property is set once, when the object is first
 * accessed, and drawing is left to whatever uses the DrawableResource. If a drawable file is
 * renamed or removed, its accessor changes and the matching property here stops compiling.
 */
package dev.all4.theme.tokens

import dev.all4.theme.generated.resources.Res
import dev.all4.theme.generated.resources.ic_button
import dev.all4.theme.generated.resources.ic_card
import dev.all4.theme.generated.resources.ic_chevron_left
import dev.all4.theme.generated.resources.ic_console
import dev.all4.theme.generated.resources.ic_container
import dev.all4.theme.generated.resources.ic_diagram
import dev.all4.theme.generated.resources.ic_feedback
import dev.all4.theme.generated.resources.ic_general
import dev.all4.theme.generated.resources.ic_home
import dev.all4.theme.generated.resources.ic_icons
import dev.all4.theme.generated.resources.ic_input
import dev.all4.theme.generated.resources.ic_layout
import dev.all4.theme.generated.resources.ic_menu
import dev.all4.theme.generated.resources.ic_navigation
import dev.all4.theme.generated.resources.ic_network
import dev.all4.theme.generated.resources.ic_sample
import dev.all4.theme.generated.resources.ic_scrollbars
import dev.all4.theme.generated.resources.ic_sensors
import dev.all4.theme.generated.resources.ic_settings
import dev.all4.theme.generated.resources.ic_text_area
import dev.all4.theme.generated.resources.ic_typography
import org.jetbrains.compose.resources.DrawableResource

/**
 * Typed constants for the view icons plus the menu chevron.
 */
object ThemedIcons {
    val Home: DrawableResource = Res.drawable.ic_home
    val Button: DrawableResource = Res.drawable.ic_button
    val Card: DrawableResource = Res.drawable.ic_card
    /**
     * The property name differs from the resource name: TextField resolves to ic_text_area, so
     * search by the resource name when replacing this icon.
     */
    val TextField: DrawableResource = Res.drawable.ic_text_area
    val Typography: DrawableResource = Res.drawable.ic_typography
    val Scrollbars: DrawableResource = Res.drawable.ic_scrollbars
    val Settings: DrawableResource = Res.drawable.ic_settings
    val Sensors: DrawableResource = Res.drawable.ic_sensors
    val General: DrawableResource = Res.drawable.ic_general
    val Navigation: DrawableResource = Res.drawable.ic_navigation
    /**
     * Icons and Typography share simple names with common Compose types, so qualify them as
     * ThemedIcons.Icons or ThemedIcons.Typography in files that import both.
     */
    val Icons: DrawableResource = Res.drawable.ic_icons
    val Network: DrawableResource = Res.drawable.ic_network
    val Diagram: DrawableResource = Res.drawable.ic_diagram
    val Sample: DrawableResource = Res.drawable.ic_sample
    val Input: DrawableResource = Res.drawable.ic_input
    val Feedback: DrawableResource = Res.drawable.ic_feedback
    val Layout: DrawableResource = Res.drawable.ic_layout
    val Container: DrawableResource = Res.drawable.ic_container
    val Console: DrawableResource = Res.drawable.ic_console
    val Menu: DrawableResource = Res.drawable.ic_menu
    val ChevronLeft: DrawableResource = Res.drawable.ic_chevron_left
}
