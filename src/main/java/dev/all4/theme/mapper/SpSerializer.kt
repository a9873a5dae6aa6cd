/*
 * Converts Compose text sizes to and from kotlinx.serialization strings that end in "sp", declared
 * as a primitive string kind.
 */
package dev.all4.theme.mapper

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SpSerializer : KSerializer<TextUnit> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("Sp", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: TextUnit) {
        // A value of 16.sp encodes as "16.0sp", because the Float's string form keeps its decimal.
        encoder.encodeString("${value.value}sp")
    }

    override fun deserialize(decoder: Decoder): TextUnit {
        // Only a trailing "sp" is removed, so "14" also reads as 14.sp, while non-numeric text
        // throws NumberFormatException.
        return decoder.decodeString().removeSuffix("sp").toFloat().sp
    }
}
