/*
 * Collects sibling nodes through a DSL. Each nested container block runs in a new builder one
 * level deeper, and that builder's nodes become the container's children.
 */
package dev.all4.theme.navigation

class ContainerGraphBuilder {

    private val nodes = mutableListOf<ContainerNode>()
    private var currentDepth = 0

    fun container(item: NavContainer) {
        nodes.add(
            ContainerNode(
                container = item,
                children = emptyList(),
                depth = currentDepth
            )
        )
    }

    fun container(item: NavContainer, children: ContainerGraphBuilder.() -> Unit) {
        val childBuilder = ContainerGraphBuilder().apply {
            // Depth must be set before children() runs, because nested container calls read it
            // when they create their nodes.
            currentDepth = this@ContainerGraphBuilder.currentDepth + 1
            children()
        }
        nodes.add(
            ContainerNode(
                container = item,
                children = childBuilder.nodes,
                depth = currentDepth
            )
        )
    }

    fun build(): ContainerGraph {
        val graph = ContainerGraph(nodes)
        // Warnings go only to standard output and never stop the build.
        graph.validate().forEach { println(it) }
        return graph
    }
}
