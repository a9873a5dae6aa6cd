package dev.all4.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.v2.runComposeUiTest
import dev.all4.theme.config.KoreThemeId
import dev.all4.theme.tokens.ThemeColors
import org.junit.Assert.assertEquals
import org.junit.Test

@OptIn(ExperimentalTestApi::class)
class KoreThemeTest {
    @Test
    fun monokaiThemeReachesMaterialAndThemeColors() = runComposeUiTest {
        var primary = Color.Unspecified
        var accent = Color.Unspecified
        setContent {
            KoreTheme(themeId = KoreThemeId.MONOKAI) {
                primary = MaterialTheme.colorScheme.primary
                accent = ThemeColors.accentPrimary
            }
        }
        waitForIdle()
        assertEquals(Color(0xFFA6E22E), primary)
        assertEquals(Color(0xFFA6E22E), accent)
    }
}
