package dev.all4.theme.navigation

/**
 * Marks navigation-shell API whose shape may still change; callers opt in to use it.
 */
@RequiresOptIn(message = "Adaptive navigation API is experimental and may change.", level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
annotation class ExperimentalAdaptiveNavigation
