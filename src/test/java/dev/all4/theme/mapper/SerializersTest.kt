/*
 * Round-trips Compose colours and dp and sp values through their kotlinx JSON serializers and
 * checks what malformed strings throw.
 */
package dev.all4.theme.mapper

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class SerializersTest {
    @Test
    fun colorRoundTripsAndAcceptsSixDigits() {
        // Colours encode as # plus eight hex digits, alpha first; six digits decode with alpha FF,
        // and five digits throw IllegalArgumentException.
        val json = Json.encodeToString(ColorSerializer, Color(0x80112233))
        assertEquals("\"#80112233\"", json)
        assertEquals(Color(0x80112233), Json.decodeFromString(ColorSerializer, json))
        assertEquals(Color(0xFF112233), Json.decodeFromString(ColorSerializer, "\"#112233\""))
        assertThrows(IllegalArgumentException::class.java) {
            Json.decodeFromString(ColorSerializer, "\"#12345\"")
        }
    }

    @Test
    fun dpAndSpRoundTripWithOptionalSuffix() {
        // Dimensions encode as the float plus a unit suffix, decode with or without it, and throw
        // NumberFormatException on other suffixes or text.
        assertEquals("\"12.0dp\"", Json.encodeToString(DpSerializer, 12.dp))
        assertEquals(12.dp, Json.decodeFromString(DpSerializer, "\"12.0dp\""))
        assertEquals(8.dp, Json.decodeFromString(DpSerializer, "\"8\""))
        assertEquals("\"14.0sp\"", Json.encodeToString(SpSerializer, 14.sp))
        assertEquals(14.sp, Json.decodeFromString(SpSerializer, "\"14\""))
        assertThrows(NumberFormatException::class.java) { Json.decodeFromString(DpSerializer, "\"12px\"") }
        assertThrows(NumberFormatException::class.java) { Json.decodeFromString(SpSerializer, "\"big\"") }
    }
}
