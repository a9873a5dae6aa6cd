/*
 * Holds a slash-separated path as segments, parsed from text or given directly, and joins them
 * back with slashes.
 */
package dev.all4.theme.navigation

/**
 * Compact container route: list of string segments.
 *
 * Format: segments.joinToString("/")
 */
data class ContainerRoute(val segments: List<String>) {
    val depth: Int get() = segments.size
    override fun toString(): String = segments.joinToString("/")

    companion object {
        // Drops empty pieces: "/a//b/" gives [a, b], depth 2.
        fun parse(path: String): ContainerRoute =
            ContainerRoute(path.split("/").filter { it.isNotEmpty() })

        fun of(vararg segments: String): ContainerRoute = ContainerRoute(segments.toList())
    }
}
