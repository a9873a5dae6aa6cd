/*
 * Maps each KoreThemeId to a ThemePalette built by one private factory per theme. paletteFor is
 * the only public function: it switches on the theme and calls the matching factory, which
 * constructs a new ThemePalette from seventeen positional colors on every call. Because the
 * arguments are positional, their order must follow ThemePalette's constructor. The eleventh
 * argument of each factory repeats that theme's accentColor, so the two must be edited together.
 */
@file:JvmName("ThemeGroupKt")

package dev.all4.theme.config

import androidx.compose.ui.graphics.Color

/** Palette for the given [KoreThemeId]. */
fun paletteFor(theme: KoreThemeId): ThemePalette = when (theme) {
    // The when is an expression over the enum with no else branch, so adding a KoreThemeId entry
    // stops compilation until a branch is added here.
    KoreThemeId.LIGHT -> defaultLightPalette()
    // Dark shares its last seven colors with Light, so editing one of those in either factory
    // makes the two themes differ there.
    KoreThemeId.DARK -> defaultDarkPalette()
    // Monokai repeats its eleventh color as its fourteenth, and its thirteenth as its seventeenth.
    KoreThemeId.MONOKAI -> monokaiPalette()
    // Pastel's ninth argument equals its fourth, as in the Light factory.
    KoreThemeId.PASTEL -> pastelPalette()
    // Nord's ninth and tenth arguments repeat its third and fifth.
    KoreThemeId.NORD -> nordPalette()
    // Dracula reuses its fifth color as its eighth and tenth, its third as its ninth, and its
    // thirteenth as its seventeenth.
    KoreThemeId.DRACULA -> draculaPalette()
}

// ── Default Light ───────────────────────────────────────────────────────
private fun defaultLightPalette() = ThemePalette(
    Color(0xFFF5F7FA),
    Color(0xFFEEF1F5),
    Color(0xFFE3E7EC),
    Color(0xFFD3D9E2),
    Color(0xFFC2C8D2),
    Color(0xFF1F2328),
    Color(0xFF545B66),
    Color(0xFF8F97A5),
    Color(0xFFD3D9E2),
    Color(0xFFAAB1BD),
    Color(0xFF4C8DFF),
    Color(0xFF6BA3FF),
    Color(0xFF3BC9B0),
    Color(0xFF34C759),
    Color(0xFFF59E0B),
    Color(0xFFE5534B),
    Color(0xFF3BA0FF),
)

// ── Default Dark ────────────────────────────────────────────────────────
private fun defaultDarkPalette() = ThemePalette(
    Color(0xFF1F2328),
    Color(0xFF353B44),
    Color(0xFF545B66),
    Color(0xFF6F7784),
    Color(0xFF8F97A5),
    Color(0xFFF5F7FA),
    Color(0xFFAAB1BD),
    Color(0xFF6F7784),
    Color(0xFF545B66),
    Color(0xFF8F97A5),
    Color(0xFF4C8DFF),
    Color(0xFF6BA3FF),
    Color(0xFF3BC9B0),
    Color(0xFF34C759),
    Color(0xFFF59E0B),
    Color(0xFFE5534B),
    Color(0xFF3BA0FF),
)

// ── Monokai ─────────────────────────────────────────────────────────────
private fun monokaiPalette() = ThemePalette(
    Color(0xFF272822),
    Color(0xFF3E3D32),
    Color(0xFF49483E),
    Color(0xFF5C5A4D),
    Color(0xFF75715E),
    Color(0xFFF8F8F2),
    Color(0xFFA6A68A),
    Color(0xFF75715E),
    Color(0xFF49483E),
    Color(0xFF75715E),
    Color(0xFFA6E22E),
    Color(0xFFC1FF4D),
    Color(0xFF66D9EF),
    Color(0xFFA6E22E),
    Color(0xFFE6DB74),
    Color(0xFFF92672),
    Color(0xFF66D9EF),
)

// ── Pastel ──────────────────────────────────────────────────────────────
private fun pastelPalette() = ThemePalette(
    Color(0xFFFFFBFE),
    Color(0xFFF8F4F7),
    Color(0xFFEFE9ED),
    Color(0xFFE4DDE2),
    Color(0xFFD5CDD3),
    Color(0xFF1E1A1D),
    Color(0xFF5C545A),
    Color(0xFF8A828A),
    Color(0xFFE4DDE2),
    Color(0xFFBBB3BA),
    Color(0xFFE8A0BF),
    Color(0xFFF4C7D8),
    Color(0xFFA0D2DB),
    Color(0xFF7DD3A8),
    Color(0xFFFFD699),
    Color(0xFFFF8A94),
    Color(0xFF8FCFFF),
)

// ── Nord ────────────────────────────────────────────────────────────────
private fun nordPalette() = ThemePalette(
    Color(0xFF2E3440),
    Color(0xFF3B4252),
    Color(0xFF434C5E),
    Color(0xFF4C566A),
    Color(0xFF5E6A7D),
    Color(0xFFECEFF4),
    Color(0xFFD8DEE9),
    Color(0xFF7B88A0),
    Color(0xFF434C5E),
    Color(0xFF5E6A7D),
    Color(0xFF88C0D0),
    Color(0xFF8FBCBB),
    Color(0xFF81A1C1),
    Color(0xFFA3BE8C),
    Color(0xFFEBCB8B),
    Color(0xFFBF616A),
    Color(0xFF5E81AC),
)

// ── Dracula ─────────────────────────────────────────────────────────────
private fun draculaPalette() = ThemePalette(
    Color(0xFF282A36),
    Color(0xFF2D2F3D),
    Color(0xFF44475A),
    Color(0xFF565869),
    Color(0xFF6272A4),
    Color(0xFFF8F8F2),
    Color(0xFFBDBDB3),
    Color(0xFF6272A4),
    Color(0xFF44475A),
    Color(0xFF6272A4),
    Color(0xFFBD93F9),
    Color(0xFFD4B8FF),
    Color(0xFF8BE9FD),
    Color(0xFF50FA7B),
    Color(0xFFFFB86C),
    Color(0xFFFF5555),
    Color(0xFF8BE9FD),
)
