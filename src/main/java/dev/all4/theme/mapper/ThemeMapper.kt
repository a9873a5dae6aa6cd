/*
 * Builds ThemeData values from JSON theme resources by reading the "theme-default" resource as a
 * base, reading the named theme's resource as an override, and merging the two field by field with
 * the override winning. Text is parsed into a JsonElement tree and then into nullable
 * ThemeDataJson and PaletteJson holders, so absent keys stay null until the merge fills them from
 * the base or from hardcoded colours. Each result, including the fallback taken on an exception,
 * is stored in themeCache under its name, so a name is parsed at most once per process.
 */
package dev.all4.theme.mapper

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object ThemeMapper {

    /**
     * Theme text is only turned into a JsonElement tree and read key by key, so keys the parse
     * functions never ask for are simply ignored.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    /**
     * Holds the merged result for every theme name that loadTheme has seen, whether the load
     * succeeded or fell back.
     */
    private val themeCache = mutableMapOf<String, ThemeData>()
    private var isInitialized = false


    /**
     * Warms the cache for three names; loadTheme also works on its own, so calling this first is
     * not required, and the flag only stops a second call from repeating the loads.
     */
    fun initialize() {
        if (isInitialized) return

        loadTheme("light")
        loadTheme("dark")
        loadTheme("monokai")

        isInitialized = true
    }


    /**
     * A cache hit returns at once without touching resources; otherwise the default resource is
     * always read first as the merge base.
     */
    fun loadTheme(themeName: String): ThemeData {
        themeCache[themeName]?.let { return it }

        // Any failure while loading or merging falls back to the built-in theme
        val theme = try {
            val defaultJson = loadThemeFromResource("theme-default")

            // For "default" the base is merged with a no-argument ThemeDataJson instead of being
            // read a second time as its own override.
            if (themeName == "default") {
                mergeThemes(defaultJson, ThemeDataJson())
            } else {
                val themeJson = loadThemeFromResource("theme-$themeName")
                mergeThemes(defaultJson, themeJson)
            }
        } catch (e: Throwable) {
            ThemeDefaults.defaultTheme
        }

        // The fallback is cached too, so a theme that failed once keeps returning
        // ThemeDefaults.defaultTheme and is not retried.
        themeCache[themeName] = theme
        return theme
    }

    private fun loadThemeFromResource(filename: String): ThemeDataJson {
        // For example, "theme-dark" becomes the resource path "theme/theme-dark.json".
        return parseThemeData(loadResourceAsString("theme/$filename.json"))
    }

    /**
     * name, spacing and fontSize must come from the override or the base; if both lack one, the !!
     * throws and loadTheme falls back. description becomes an empty string when both lack it,
     * while lineHeight and letterSpacing may stay null.
     */
    private fun mergeThemes(base: ThemeDataJson, override: ThemeDataJson): ThemeData {
        return ThemeData(
            name = override.name ?: base.name!!,
            description = override.description ?: base.description ?: "",
            palette = mergePalette(base.palette, override.palette),
            spacing = override.spacing ?: base.spacing!!,
            fontSize = override.fontSize ?: base.fontSize!!,
            lineHeight = override.lineHeight ?: base.lineHeight,
            letterSpacing = override.letterSpacing ?: base.letterSpacing,
        )
    }

    /**
     * A missing palette on either side is treated as an empty PaletteJson, so each colour is
     * resolved independently through pickColor.
     */
    private fun mergePalette(base: PaletteJson?, override: PaletteJson?): Palette {
        val b = base ?: PaletteJson()
        val o = override ?: PaletteJson()

        return Palette(
            primary = pickColor(o.primary, b.primary, Color.Black),
            secondary = pickColor(o.secondary, b.secondary, Color.Gray),
            accent = pickColor(o.accent, b.accent, Color.Blue),

            background = pickColor(o.background, b.background, Color.White),
            surface = pickColor(o.surface, b.surface, Color.White),
            surfaceVariant = pickColor(o.surfaceVariant, b.surfaceVariant, Color.LightGray),

            onPrimary = pickColor(o.onPrimary, b.onPrimary, Color.White),
            onSecondary = pickColor(o.onSecondary, b.onSecondary, Color.White),
            onSurface = pickColor(o.onSurface, b.onSurface, Color.Black),
            onBackground = pickColor(o.onBackground, b.onBackground, Color.Black),

            textPrimary = pickColor(o.textPrimary, b.textPrimary, Color.Black),
            textSecondary = pickColor(o.textSecondary, b.textSecondary, Color.Gray),
            textMuted = pickColor(o.textMuted, b.textMuted, Color.LightGray),

            border = pickColor(o.border, b.border, Color.LightGray),
            borderFocus = pickColor(o.borderFocus, b.borderFocus, Color.Blue),

            error = pickColor(o.error, b.error, Color.Red),
            errorContainer = pickColor(o.errorContainer, b.errorContainer, Color(0xFFFFEBEE)),
            onError = pickColor(o.onError, b.onError, Color.White),

            success = pickColor(o.success, b.success, Color.Green),
            successContainer = pickColor(o.successContainer, b.successContainer, Color(0xFFE8F5E9)),
            onSuccess = pickColor(o.onSuccess, b.onSuccess, Color.White),

            warning = pickColor(o.warning, b.warning, Color(0xFFFF9800)),
            warningContainer = pickColor(o.warningContainer, b.warningContainer, Color(0xFFFFF3E0)),
            onWarning = pickColor(o.onWarning, b.onWarning, Color.White),

            info = pickColor(o.info, b.info, Color.Cyan),
            infoContainer = pickColor(o.infoContainer, b.infoContainer, Color(0xFFE3F2FE)),
            onInfo = pickColor(o.onInfo, b.onInfo, Color.White),
        )
    }

    /**
     * Precedence is override, then base, then fallback; if the override lacks "error" but the base
     * has "#D32F2F", the base colour is used and Color.Red is never reached.
     */
    private fun pickColor(overrideColor: Color?, baseColor: Color?, fallback: Color): Color {
        return overrideColor ?: baseColor ?: fallback
    }


    /**
     * Every top-level key is optional here, but a section that is present must be well formed, or
     * the exception it raises ends up in loadTheme's fallback.
     */
    private fun parseThemeData(jsonContent: String): ThemeDataJson {

        val root = json.parseToJsonElement(jsonContent).jsonObject

        val name = root.stringOrNull("name")
        val description = root.stringOrNull("description")
        val palette = root.objOrNull("palette")?.let(::parsePaletteJson)
        val spacing = root.objOrNull("spacing")?.let(::parseSpacing)
        val fontSize = root.objOrNull("fontSize")?.let(::parseFontSize)
        val lineHeight = root.objOrNull("lineHeight")?.let(::parseLineHeight)
        val letterSpacing = root.objOrNull("letterSpacing")?.let(::parseLetterSpacing)

        return ThemeDataJson(name, description, palette, spacing, fontSize, lineHeight, letterSpacing)
    }

    private fun parsePaletteJson(obj: JsonObject): PaletteJson {
        // A palette key that is absent or JSON null yields null, while a present but malformed
        // string makes parseColor throw.
        fun JsonObject.parsePaletteColor(key: String): Color? {
            return stringOrNull(key)?.let { parseColor(it) }
        }

        return PaletteJson(
            primary      = obj.parsePaletteColor("primary"),
            secondary    = obj.parsePaletteColor("secondary"),
            accent       = obj.parsePaletteColor("accent"),
            background   = obj.parsePaletteColor("background"),
            surface      = obj.parsePaletteColor("surface"),
            surfaceVariant = obj.parsePaletteColor("surfaceVariant"),
            onPrimary    = obj.parsePaletteColor("onPrimary"),
            onSecondary  = obj.parsePaletteColor("onSecondary"),
            onSurface    = obj.parsePaletteColor("onSurface"),
            onBackground = obj.parsePaletteColor("onBackground"),
            textPrimary  = obj.parsePaletteColor("textPrimary"),
            textSecondary= obj.parsePaletteColor("textSecondary"),
            textMuted    = obj.parsePaletteColor("textMuted"),
            border       = obj.parsePaletteColor("border"),
            borderFocus  = obj.parsePaletteColor("borderFocus"),
            error        = obj.parsePaletteColor("error"),
            errorContainer = obj.parsePaletteColor("errorContainer"),
            onError      = obj.parsePaletteColor("onError"),
            success      = obj.parsePaletteColor("success"),
            successContainer = obj.parsePaletteColor("successContainer"),
            onSuccess    = obj.parsePaletteColor("onSuccess"),
            warning      = obj.parsePaletteColor("warning"),
            warningContainer = obj.parsePaletteColor("warningContainer"),
            onWarning    = obj.parsePaletteColor("onWarning"),
            info         = obj.parsePaletteColor("info"),
            infoContainer = obj.parsePaletteColor("infoContainer"),
            onInfo       = obj.parsePaletteColor("onInfo"),
        )
    }

    /**
     * Each of the seven keys is required once the spacing object exists; a single missing one
     * throws "Missing 'key'".
     */
    private fun parseSpacing(obj: JsonObject): Spacing =
        Spacing(
            xxs = obj.dpRequired("xxs"),
            xs  = obj.dpRequired("xs"),
            sm  = obj.dpRequired("sm"),
            md  = obj.dpRequired("md"),
            lg  = obj.dpRequired("lg"),
            xl  = obj.dpRequired("xl"),
            xxl = obj.dpRequired("xxl"),
        )

    private fun parseFontSize(obj: JsonObject): FontSize =
        FontSize(
            xs   = obj.spRequired("xs"),
            sm   = obj.spRequired("sm"),
            md   = obj.spRequired("md"),
            lg   = obj.spRequired("lg"),
            xl   = obj.spRequired("xl"),
            xxl  = obj.spRequired("xxl"),
            xxxl = obj.spRequired("xxxl"),
        )

    /**
     * Uses the same sp parsing as font sizes, and all five keys are required.
     */
    private fun parseLineHeight(obj: JsonObject): LineHeight =
        LineHeight(
            xs  = obj.spRequired("xs"),
            sm  = obj.spRequired("sm"),
            md  = obj.spRequired("md"),
            lg  = obj.spRequired("lg"),
            xl  = obj.spRequired("xl"),
        )

    private fun parseLetterSpacing(obj: JsonObject): LetterSpacing =
        LetterSpacing(
            tight  = obj.spRequired("tight"),
            normal = obj.spRequired("normal"),
            wide   = obj.spRequired("wide"),
        )

    /**
     * A JSON null gives null through contentOrNull, while an object or array value makes
     * jsonPrimitive throw. A numeric value such as 16 comes back as the string "16".
     */
    private fun JsonObject.stringOrNull(key: String): String? {
        val element: JsonElement = this[key] ?: return null
        return element.jsonPrimitive.contentOrNull
    }

    /**
     * A value that is not an object, including JSON null, makes jsonObject throw instead of
     * returning null.
     */
    private fun JsonObject.objOrNull(key: String): JsonObject? {
        return this[key]?.jsonObject
    }

    /**
     * Turns an absent key into an error naming that key, unlike stringOrNull, which returns null.
     */
    private fun JsonObject.dpRequired(key: String): Dp {
        val s = stringOrNull(key) ?: throw IllegalArgumentException("Missing '$key'")
        return parseDp(s)
    }

    private fun JsonObject.spRequired(key: String): TextUnit {
        val s = stringOrNull(key) ?: throw IllegalArgumentException("Missing '$key'")
        return parseSp(s)
    }

    /**
     * Only 6 or 8 hex digits after an optional "#" are accepted; "#FFF" has length 3 and throws,
     * and a non-hex character makes toLong throw.
     */
    private fun parseColor(value: String): Color {
        val hexString = value.removePrefix("#")
        val argb = when (hexString.length) {
            // An alpha byte of FF is prepended, so "#FFFFFF" becomes 0xFFFFFFFF, a fully opaque
            // white.
            6 -> "FF$hexString".toLong(16) // RGB -> ARGB
            8 -> hexString.toLong(16) // ARGB
            else -> throw IllegalArgumentException("Invalid color format: #$hexString")
        }
        return Color(argb)
    }

    private fun parseDp(value: String): Dp {
        // "16dp" and "16" both give 16.0 dp, while any other unit such as "16px" makes toFloat
        // throw.
        return Dp(value.removeSuffix("dp").toFloat())
    }

    private fun parseSp(value: String): TextUnit {
        // "14sp" and "14" both give 14.sp, and a non-numeric remainder makes toFloat throw.
        return value.removeSuffix("sp").toFloat().sp
    }
}
