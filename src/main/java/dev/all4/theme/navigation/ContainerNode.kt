/*
 * Tree node wrapping a NavContainer; its slug lookups and its first child, used as the default,
 * drive route resolution in ContainerGraph.
 */
package dev.all4.theme.navigation

data class ContainerNode(
    val container: NavContainer,
    val children: List<ContainerNode> = emptyList(),
    val depth: Int = 0
) {
    val slug: String get() = container.slug
    val hasChildren: Boolean get() = children.isNotEmpty()

    val defaultChild: ContainerNode?
        get() = children.firstOrNull()

    fun findChild(slug: String): ContainerNode? {
        // If siblings share a slug, only the first is ever found.
        return children.find { it.slug == slug }
    }

    fun pathSlugs(): List<String> {
        return listOf(slug)
    }
}
