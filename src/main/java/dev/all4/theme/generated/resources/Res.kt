/*
 * Groups the generated Compose resource categories under one object and turns relative resource
 * paths into lookups under a fixed composeResources folder for this package.
 */
package dev.all4.theme.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
internal object Res {
  @OptIn(ExperimentalResourceApi::class)
  internal object drawable

  @OptIn(ExperimentalResourceApi::class)
  internal object string

  @OptIn(ExperimentalResourceApi::class)
  internal object array

  @OptIn(ExperimentalResourceApi::class)
  internal object plurals

  @OptIn(ExperimentalResourceApi::class)
  internal object font

  /**
   * Suspends while loading; the path is appended after the fixed prefix, so "images/a.png" reads
   * composeResources/dev.all4.theme.generated.resources/images/a.png.
   */
  suspend fun readBytes(path: String): ByteArray =
      org.jetbrains.compose.resources.readResourceBytes("composeResources/dev.all4.theme.generated.resources/$path")

  /**
   * Builds the same prefixed path but returns a URI string instead of the file contents.
   */
  fun getUri(path: String): String =
      org.jetbrains.compose.resources.getResourceUri("composeResources/dev.all4.theme.generated.resources/$path")
}
