/*
 * Lets theme data store Dp fields as plain strings, with serialize and deserialize sharing the
 * same suffix handling.
 */
package dev.all4.theme.mapper

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Custom serializer for Dp to handle string format "12dp".
 */
object DpSerializer : KSerializer<Dp> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Dp", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Dp) {
        // value.value is a Float, so 12.dp is written as "12.0dp", which deserialize still parses.
        encoder.encodeString("${value.value}dp")
    }

    override fun deserialize(decoder: Decoder): Dp {
        // Only a trailing dp is removed, so a bare "12" also parses, while any other text makes
        // toFloat throw NumberFormatException.
        return decoder.decodeString().removeSuffix("dp").toFloat().dp
    }
}
