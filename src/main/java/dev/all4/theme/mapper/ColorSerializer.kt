/*
 * Converts Compose colors to and from hex strings so theme data can hold colors as text, writing
 * eight ARGB digits and accepting six or eight on input.
 */
package dev.all4.theme.mapper

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ColorSerializer : KSerializer<Color> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Color", PrimitiveKind.STRING)

    /**
     * toUInt keeps colors with alpha 0x80 or above from printing a minus sign, and padStart keeps
     * leading zeros, so transparent black becomes #00000000.
     */
    override fun serialize(encoder: Encoder, value: Color) {
        // Encoded as #AARRGGBB so that deserialize can read it back
        encoder.encodeString("#" + value.toArgb().toUInt().toString(16).padStart(8, '0').uppercase())
    }

    override fun deserialize(decoder: Decoder): Color {
        val hexString = decoder.decodeString().removePrefix("#")
        // Six digits get an opaque FF alpha, so #3366CC is read as FF3366CC; any other length,
        // including empty, throws.
        val colorValue = when (hexString.length) {
            6 -> "FF$hexString"
            8 -> hexString
            else -> throw IllegalArgumentException("Invalid color format: #$hexString")
        }
        // toLong(16) throws NumberFormatException on non-hex digits.
        return Color(colorValue.toLong(16))
    }
}
