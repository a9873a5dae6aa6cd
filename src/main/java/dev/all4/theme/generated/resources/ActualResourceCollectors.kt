/*
 * Builds lookup tables from string keys to Compose resource objects and exposes them as internal
 * read-only properties on Res. Each table is created lazily on first read and cached afterwards;
 * only the drawable table is filled, by a collector function, while the string, string-array,
 * plural and font tables stay empty.
 */
@file:OptIn(InternalResourceApi::class)

package dev.all4.theme.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * The default lazy mode is synchronized, so concurrent first reads build this map only once.
 */
private val drawableResourceMap: Map<String, DrawableResource> by lazy {
  val map = mutableMapOf<String, DrawableResource>()

  // The collector adds its entries to the mutable map in place before it is returned.
  _collectCommonMainDrawable0Resources(map)

  map
}

/**
 * No collector runs here, so this map is empty and any key lookup returns null.
 */
private val stringResourceMap: Map<String, StringResource> by lazy {
  val map = mutableMapOf<String, StringResource>()

  map
}

private val stringArrayResourceMap: Map<String, StringArrayResource> by lazy {
  val map = mutableMapOf<String, StringArrayResource>()

  map
}

private val pluralStringResourceMap: Map<String, PluralStringResource> by lazy {
  val map = mutableMapOf<String, PluralStringResource>()

  map
}

private val fontResourceMap: Map<String, FontResource> by lazy {
  val map = mutableMapOf<String, FontResource>()

  map
}

/**
 * Each call returns the same cached instance, typed as a read-only Map.
 */
internal val Res.allDrawableResources: Map<String, DrawableResource>
  get() = drawableResourceMap

internal val Res.allStringResources: Map<String, StringResource>
  get() = stringResourceMap

internal val Res.allStringArrayResources: Map<String, StringArrayResource>
  get() = stringArrayResourceMap

internal val Res.allPluralStringResources: Map<String, PluralStringResource>
  get() = pluralStringResourceMap

internal val Res.allFontResources: Map<String, FontResource>
  get() = fontResourceMap
