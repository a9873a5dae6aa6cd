/*
 * Holds a tree of container nodes and turns routes, which are lists of slug segments, into nodes
 * or into complete routes. Lookups start at a root whose slug matches the first segment, then
 * follow child slugs one level at a time. Incomplete routes are extended through each node's
 * default child until a leaf is reached. Validation walks the whole tree and returns depth
 * warnings as strings.
 */
package dev.all4.theme.navigation

data class ContainerGraph(
    val roots: List<ContainerNode>
) {
    /**
     * This is recomputed on every read and throws IllegalStateException when there are no roots,
     * because resolveDefaultRoute then returns null.
     */
    val defaultRoute: ContainerRoute
        get() = resolveDefaultRoute()
            ?: error("ContainerGraph must contain at least one container.")

    fun findNode(route: ContainerRoute): ContainerNode? {
        // An empty route matches nothing rather than some virtual root.
        if (route.segments.isEmpty()) return null

        var currentNode: ContainerNode? = roots.find { it.slug == route.segments[0] }

        for (i in 1 until route.segments.size) {
            // Matching is exact: if any segment is missing, the result is null, so a/x, where a
            // has no child x, gives null, not a.
            currentNode = currentNode?.findChild(route.segments[i]) ?: return null
        }

        return currentNode
    }

    fun findNode(path: String): ContainerNode? {
        return findNode(ContainerRoute.parse(path))
    }

    // Keeps the longest matching prefix of the route, then descends through default children.
    fun resolveRoute(route: ContainerRoute): ContainerRoute {
        val resolved = mutableListOf<String>()
        var currentNode: ContainerNode? = null

        for (segment in route.segments) {
            val next = if (currentNode == null) {
                roots.find { it.slug == segment }
            } else {
                currentNode.findChild(segment)
            }

            // The first unmatched segment and everything after it are dropped, so for a/x/y with
            // no child x under a, only a is kept before defaults are appended.
            if (next == null) break
            currentNode = next
            resolved.add(next.slug)
        }

        // A partial route ends at a leaf: a/b, where b's first child is c and c has none, resolves
        // to a/b/c.
        while (currentNode != null && currentNode.hasChildren) {
            currentNode = currentNode.defaultChild
            currentNode?.let { resolved.add(it.slug) }
        }

        return ContainerRoute(resolved)
    }

    fun containersAtDepth(depth: Int): List<ContainerNode> {
        return collectAtDepth(roots, depth)
    }

    private fun collectAtDepth(nodes: List<ContainerNode>, targetDepth: Int): List<ContainerNode> {
        // Depth 0 is the roots themselves; a depth deeper than the tree yields an empty list.
        if (targetDepth == 0) return nodes
        return nodes.flatMap { collectAtDepth(it.children, targetDepth - 1) }
    }

    // Starts at the first enabled root (or the first root) and follows default children.
    private fun resolveDefaultRoute(): ContainerRoute? {
        val effectiveRoot = roots.firstOrNull { it.container.enabled } ?: roots.firstOrNull()
        val segments = mutableListOf<String>()
        var current = effectiveRoot

        while (current != null) {
            segments.add(current.slug)
            current = current.defaultChild
        }

        // Null only when roots is empty.
        return segments.takeIf { it.isNotEmpty() }?.let(::ContainerRoute)
    }

    fun validate(): List<String> {
        val warnings = mutableListOf<String>()
        validateNode(roots, depth = 0, warnings)
        return warnings
    }

    private fun validateNode(nodes: List<ContainerNode>, depth: Int, warnings: MutableList<String>) {
        // Depth here is counted during the walk from the roots, not read from ContainerNode.depth,
        // and every node at or below the limit adds its own warning.
        nodes.forEach { node ->
            if (depth >= NAV_RECOMMENDED_MAX_DEPTH) {
                warnings.add(
                    "⚠️ Container '${node.slug}' is at depth $depth. " +
                        "Recommended max is 3. UI may fall back to breadcrumb navigation."
                )
            }
            validateNode(node.children, depth + 1, warnings)
        }
    }
}

fun containerGraph(builder: ContainerGraphBuilder.() -> Unit): ContainerGraph {
    // Building also prints any validation warnings.
    return ContainerGraphBuilder().apply(builder).build()
}
