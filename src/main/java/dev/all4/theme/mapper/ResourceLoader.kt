package dev.all4.theme.mapper

/**
 * Reads a UTF-8 text resource from the class path, e.g. "theme/theme-dark.json".
 * A missing resource throws [IllegalArgumentException].
 */
internal fun loadResourceAsString(path: String): String {
    val stream = ThemeMapper::class.java.classLoader.getResourceAsStream(path)
        ?: throw IllegalArgumentException("Resource not found: $path")
    return stream.use { it.readBytes().decodeToString() }
}
