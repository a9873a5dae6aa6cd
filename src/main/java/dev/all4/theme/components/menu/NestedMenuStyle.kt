package dev.all4.theme.components.menu

/**
 * Nested menu style selector.
 */
public enum class NestedMenuStyle {
    /**
     * Constant order fixes ordinal values, so reordering changes ordinal and comparison results.
     */
    Accordion,

    Tree,
}
