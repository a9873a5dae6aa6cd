/*
 * Declares thirty drawable resources as lazily built extension properties on Res.drawable, plus a
 * function that copies them into a map keyed by bare name. Each property builds one
 * DrawableResource with a single unqualified ResourceItem, whose path is the shared MD prefix plus
 * "drawable/<name>.xml". Nothing is built until a property is first read, either directly or
 * through the collect function. The property names, the "drawable:" ids, the file names and the
 * map keys all use the same name, so adding or renaming an icon means changing all four together.
 * The opt-in covers every use of InternalResourceApi members in this file, including ResourceItem
 * and ResourceContentHash.
 */
@file:OptIn(InternalResourceApi::class)

package dev.all4.theme.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceContentHash
import org.jetbrains.compose.resources.ResourceItem

/**
 * Root path shared by every ResourceItem below, so ic_button resolves to
 * "composeResources/dev.all4.theme.generated.resources/drawable/ic_button.xml". Changing this
 * string moves every drawable in this file at once, and the trailing slash is required because the
 * entries append "drawable/..." directly. It is private, so other files cannot reuse it.
 */
private const val MD: String = "composeResources/dev.all4.theme.generated.resources/"

/**
 * The annotation is placed on the lazy delegate, not on the property, and carries an Int that is
 * kept per entry. Each drawable below repeats this pattern with its own value.
 */
@delegate:ResourceContentHash(-221098125)
internal val Res.drawable.ic_button: DrawableResource by lazy {
      // The lazy block runs once, on first read, and later reads return the same DrawableResource
      // instance. By default, Kotlin's lazy synchronizes that first initialization across threads.
      // The id is "drawable:" followed by the property name, and no other entry in this file
      // repeats it.
      DrawableResource("drawable:ic_button", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_button.xml", -1, -1),
      ))
    }

@delegate:ResourceContentHash(-1138079814)
internal val Res.drawable.ic_card: DrawableResource by lazy {
      // Like every entry here, this holds exactly one ResourceItem with an empty qualifier set.
      // That variant is therefore the only candidate for any locale, theme or density, and there
      // is no alternate file to pick.
      DrawableResource("drawable:ic_card", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_card.xml", -1, -1),
      ))
    }

@delegate:ResourceContentHash(1567650726)
internal val Res.drawable.ic_chevron_left: DrawableResource by lazy {
      // The name here, the id string and the XML file name must match exactly. A mismatch in the
      // path only surfaces when the file is loaded, not when this property is first read.
      DrawableResource("drawable:ic_chevron_left", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_chevron_left.xml", -1, -1),
      ))
    }

@delegate:ResourceContentHash(1781719734)
internal val Res.drawable.ic_console: DrawableResource by lazy {
      DrawableResource("drawable:ic_console", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_console.xml", -1, -1),
      ))
    }

@delegate:ResourceContentHash(-793270657)
internal val Res.drawable.ic_container: DrawableResource by lazy {
      DrawableResource("drawable:ic_container", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_container.xml", -1, -1),
      ))
    }

@delegate:ResourceContentHash(1584232258)
internal val Res.drawable.ic_diagram: DrawableResource by lazy {
      DrawableResource("drawable:ic_diagram", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_diagram.xml", -1, -1),
      ))
    }

@delegate:ResourceContentHash(609277822)
internal val Res.drawable.ic_feedback: DrawableResource by lazy {
      DrawableResource("drawable:ic_feedback", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_feedback.xml", -1, -1),
      ))
    }

/**
 * The double underscore is part of the name itself. It appears unchanged in the id, the file name
 * and the map key, so all four must keep it.
 */
@delegate:ResourceContentHash(1790438082)
internal val Res.drawable.ic_feedback__bell_active: DrawableResource by lazy {
      DrawableResource("drawable:ic_feedback__bell_active", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_feedback__bell_active.xml", -1, -1),
      ))
    }

@delegate:ResourceContentHash(-84533094)
internal val Res.drawable.ic_feedback__bell_badge: DrawableResource by lazy {
      DrawableResource("drawable:ic_feedback__bell_badge", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_feedback__bell_badge.xml", -1, -1),
      ))
    }

/**
 * This name extends ic_feedback__bell_badge with a suffix, but the two are separate resources with
 * separate files. Nothing here links them.
 */
@delegate:ResourceContentHash(-133182410)
internal val Res.drawable.ic_feedback__bell_badge_count: DrawableResource by lazy {
      DrawableResource("drawable:ic_feedback__bell_badge_count", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_feedback__bell_badge_count.xml", -1, -1),
      ))
    }

@delegate:ResourceContentHash(360831973)
internal val Res.drawable.ic_feedback__bell_muted: DrawableResource by lazy {
      DrawableResource("drawable:ic_feedback__bell_muted", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_feedback__bell_muted.xml", -1, -1),
      ))
    }

@delegate:ResourceContentHash(1403431379)
internal val Res.drawable.ic_feedback__bell_off: DrawableResource by lazy {
      DrawableResource("drawable:ic_feedback__bell_off", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_feedback__bell_off.xml", -1, -1),
      ))
    }

@delegate:ResourceContentHash(-319653983)
internal val Res.drawable.ic_feedback__bell_plus: DrawableResource by lazy {
      DrawableResource("drawable:ic_feedback__bell_plus", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_feedback__bell_plus.xml", -1, -1),
      ))
    }

@delegate:ResourceContentHash(-1432985763)
internal val Res.drawable.ic_feedback__bell_ring: DrawableResource by lazy {
      DrawableResource("drawable:ic_feedback__bell_ring", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_feedback__bell_ring.xml", -1, -1),
      ))
    }

@delegate:ResourceContentHash(-157121601)
internal val Res.drawable.ic_general: DrawableResource by lazy {
      DrawableResource("drawable:ic_general", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_general.xml", -1, -1),
      ))
    }

@delegate:ResourceContentHash(-1406474989)
internal val Res.drawable.ic_home: DrawableResource by lazy {
      DrawableResource("drawable:ic_home", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_home.xml", -1, -1),
      ))
    }

@delegate:ResourceContentHash(472586456)
internal val Res.drawable.ic_icons: DrawableResource by lazy {
      DrawableResource("drawable:ic_icons", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_icons.xml", -1, -1),
      ))
    }

@delegate:ResourceContentHash(1345505880)
internal val Res.drawable.ic_input: DrawableResource by lazy {
      DrawableResource("drawable:ic_input", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_input.xml", -1, -1),
      ))
    }

@delegate:ResourceContentHash(-1241611685)
internal val Res.drawable.ic_layout: DrawableResource by lazy {
      DrawableResource("drawable:ic_layout", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_layout.xml", -1, -1),
      ))
    }

@delegate:ResourceContentHash(1211260489)
internal val Res.drawable.ic_menu: DrawableResource by lazy {
      DrawableResource("drawable:ic_menu", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_menu.xml", -1, -1),
      ))
    }

@delegate:ResourceContentHash(-1471742778)
internal val Res.drawable.ic_navigation: DrawableResource by lazy {
      DrawableResource("drawable:ic_navigation", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_navigation.xml", -1, -1),
      ))
    }

/**
 * The navigation bell entries are distinct from the feedback bell entries. Each points at its own
 * XML file under the same drawable folder.
 */
@delegate:ResourceContentHash(1196680007)
internal val Res.drawable.ic_navigation__bell: DrawableResource by lazy {
      DrawableResource("drawable:ic_navigation__bell", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_navigation__bell.xml", -1, -1),
      ))
    }

@delegate:ResourceContentHash(1706452990)
internal val Res.drawable.ic_navigation__bell_outline: DrawableResource by lazy {
      DrawableResource("drawable:ic_navigation__bell_outline", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_navigation__bell_outline.xml", -1, -1),
      ))
    }

@delegate:ResourceContentHash(1146672988)
internal val Res.drawable.ic_network: DrawableResource by lazy {
      DrawableResource("drawable:ic_network", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_network.xml", -1, -1),
      ))
    }

@delegate:ResourceContentHash(1327829451)
internal val Res.drawable.ic_sample: DrawableResource by lazy {
      DrawableResource("drawable:ic_sample", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_sample.xml", -1, -1),
      ))
    }

@delegate:ResourceContentHash(204138021)
internal val Res.drawable.ic_scrollbars: DrawableResource by lazy {
      DrawableResource("drawable:ic_scrollbars", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_scrollbars.xml", -1, -1),
      ))
    }

@delegate:ResourceContentHash(-1645846742)
internal val Res.drawable.ic_sensors: DrawableResource by lazy {
      DrawableResource("drawable:ic_sensors", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_sensors.xml", -1, -1),
      ))
    }

@delegate:ResourceContentHash(-1026119041)
internal val Res.drawable.ic_settings: DrawableResource by lazy {
      DrawableResource("drawable:ic_settings", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_settings.xml", -1, -1),
      ))
    }

@delegate:ResourceContentHash(2029702358)
internal val Res.drawable.ic_text_area: DrawableResource by lazy {
      DrawableResource("drawable:ic_text_area", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_text_area.xml", -1, -1),
      ))
    }

@delegate:ResourceContentHash(942916732)
internal val Res.drawable.ic_typography: DrawableResource by lazy {
      DrawableResource("drawable:ic_typography", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_typography.xml", -1, -1),
      ))
    }

/**
 * Fills the given map with every drawable in this file, keyed by the name without the "drawable:"
 * prefix. For example, it stores the key "ic_home" with the value Res.drawable.ic_home. Reading
 * each property here runs all thirty lazy initializers on the first call. The function only adds
 * entries, so keys already in the map that are not listed here stay untouched.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // MutableMap.put replaces any earlier value for the same key, so calling this twice leaves the
  // map the same as calling it once. The second call finds the lazy properties already built and
  // reuses them.
  map.put("ic_button", Res.drawable.ic_button)
  map.put("ic_card", Res.drawable.ic_card)
  map.put("ic_chevron_left", Res.drawable.ic_chevron_left)
  map.put("ic_console", Res.drawable.ic_console)
  map.put("ic_container", Res.drawable.ic_container)
  map.put("ic_diagram", Res.drawable.ic_diagram)
  map.put("ic_feedback", Res.drawable.ic_feedback)
  map.put("ic_feedback__bell_active", Res.drawable.ic_feedback__bell_active)
  map.put("ic_feedback__bell_badge", Res.drawable.ic_feedback__bell_badge)
  // Each key must equal the property name. Otherwise, a lookup by the key
  // "ic_feedback__bell_badge_count" would miss or return the wrong drawable.
  map.put("ic_feedback__bell_badge_count", Res.drawable.ic_feedback__bell_badge_count)
  map.put("ic_feedback__bell_muted", Res.drawable.ic_feedback__bell_muted)
  map.put("ic_feedback__bell_off", Res.drawable.ic_feedback__bell_off)
  map.put("ic_feedback__bell_plus", Res.drawable.ic_feedback__bell_plus)
  map.put("ic_feedback__bell_ring", Res.drawable.ic_feedback__bell_ring)
  map.put("ic_general", Res.drawable.ic_general)
  map.put("ic_home", Res.drawable.ic_home)
  map.put("ic_icons", Res.drawable.ic_icons)
  map.put("ic_input", Res.drawable.ic_input)
  map.put("ic_layout", Res.drawable.ic_layout)
  map.put("ic_menu", Res.drawable.ic_menu)
  map.put("ic_navigation", Res.drawable.ic_navigation)
  map.put("ic_navigation__bell", Res.drawable.ic_navigation__bell)
  map.put("ic_navigation__bell_outline", Res.drawable.ic_navigation__bell_outline)
  map.put("ic_network", Res.drawable.ic_network)
  map.put("ic_sample", Res.drawable.ic_sample)
  map.put("ic_scrollbars", Res.drawable.ic_scrollbars)
  map.put("ic_sensors", Res.drawable.ic_sensors)
  map.put("ic_settings", Res.drawable.ic_settings)
  map.put("ic_text_area", Res.drawable.ic_text_area)
  // This is the last of thirty puts, one per property declared above. A drawable added to this
  // file without a matching line here can still be read as a property, but it will not appear in
  // the collected map.
  map.put("ic_typography", Res.drawable.ic_typography)
}
