/*
 * Identifies a screen by tab and screen id, plus an optional content tab, written as
 * slash-separated parts.
 */
package dev.all4.theme.navigation

data class NavRoute(
    val tabId: String,
    val screenId: String,
    val contentTabId: String? = null,
) {
    override fun toString(): String =
        if (contentTabId != null) "$tabId/$screenId/$contentTabId" else "$tabId/$screenId"

    companion object {
        fun parse(route: String): NavRoute? {
            val parts = route.split("/")
            // Examples: "home/feed" gives tabId home and screenId feed, while "home" and "a/b/c/d"
            // give null.
            return when (parts.size) {
                2 -> NavRoute(tabId = parts[0], screenId = parts[1])
                3 -> NavRoute(tabId = parts[0], screenId = parts[1], contentTabId = parts[2])
                else -> null
            }
        }
    }
}
