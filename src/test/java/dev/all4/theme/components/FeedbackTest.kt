/*
 * Covers the feedback components. Badges, banners and alerts must show their text and glyphs, and
 * dismissing a banner must call back. Progress bars are measured from captured pixels and
 * semantics, with values above 1 shown as full. The last test checks that ToastHost shows at most
 * maxVisible toasts and that a dismissed toast frees its slot once the clock moves past its exit.
 */
package dev.all4.theme.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertRangeInfoEquals
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.v2.runComposeUiTest
import androidx.compose.ui.unit.dp
import dev.all4.theme.KoreTheme
import dev.all4.theme.components.common.feedback.Badge
import dev.all4.theme.components.common.feedback.BadgeVariant
import dev.all4.theme.components.common.feedback.Banner
import dev.all4.theme.components.common.feedback.BannerVariant
import dev.all4.theme.components.common.feedback.CircularProgressIndicator
import dev.all4.theme.components.common.feedback.CircularProgressIndicatorIndeterminate
import dev.all4.theme.components.common.feedback.DotBadge
import dev.all4.theme.components.common.feedback.InlineAlert
import dev.all4.theme.components.common.feedback.LinearProgressBar
import dev.all4.theme.components.common.feedback.LinearProgressBarIndeterminate
import dev.all4.theme.components.common.feedback.ToastData
import dev.all4.theme.components.common.feedback.ToastHost
import dev.all4.theme.components.common.feedback.ToastType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

@OptIn(ExperimentalTestApi::class)
class FeedbackTest {
    @Test
    fun badgesBannersAndAlertsShowAndCallBack() = runComposeUiTest {
        val calls = mutableListOf<String>()
        setContent {
            KoreTheme {
                Column {
                    Badge(text = "5", variant = BadgeVariant.PRIMARY)
                    // A DotBadge has no text to find, so it is checked through its captured image
                    // being compared against Red.
                    DotBadge(modifier = Modifier.testTag("dot"), color = Color.Red)
                    Banner(
                        message = "Disk almost full",
                        variant = BannerVariant.WARNING,
                        onDismiss = { calls += "dismiss" },
                        action = { Text("Clean up", Modifier.testTag("action")) },
                    )
                    InlineAlert(message = "Saved", variant = BannerVariant.SUCCESS)
                }
            }
        }
        onNodeWithText("5").assertExists()
        assertTrue(onNodeWithTag("dot").captureToImage().contains(Color.Red))
        onNodeWithText("Disk almost full").assertExists()
        // The WARNING banner is expected to show a ⚠ glyph next to its message.
        onNodeWithText("⚠").assertExists()
        onNodeWithText("✕").performClick()
        // The SUCCESS inline alert is expected to show a ✓ glyph.
        onNodeWithText("✓").assertExists()
        onNodeWithText("Saved").assertExists()
        waitForIdle()
        assertEquals(listOf("dismiss"), calls)
    }

    @Test
    fun progressBarsFollowTheirValueClamped() = runComposeUiTest {
        setContent {
            KoreTheme {
                Column {
                    // The width is fixed at 200 dp and animation is off, so the Red fill share is
                    // drawn at once and can be compared with the 0.25 progress.
                    LinearProgressBar(0.25f, Modifier.width(200.dp).testTag("quarter"), Color.Red, Color.Blue, animated = false)
                    // A progress of 1.5 must fill the whole bar, which the check on the next lines
                    // puts at about 1 within 0.03.
                    LinearProgressBar(1.5f, Modifier.width(200.dp).testTag("full"), Color.Red, Color.Blue, animated = false)
                    CircularProgressIndicator(0.4f, Modifier.testTag("circle"))
                    LinearProgressBarIndeterminate()
                    CircularProgressIndicatorIndeterminate()
                }
            }
        }
        val quarter = onNodeWithTag("quarter").captureToImage().shareOf(Color.Red)
        assertEquals(0.25f, quarter, 0.03f)
        assertEquals(1f, onNodeWithTag("full").captureToImage().shareOf(Color.Red, y = 2), 0.03f)
        // The circular indicator exposes its progress as range info from 0 to 1, so no pixel check
        // is needed.
        onNodeWithTag("circle").assertRangeInfoEquals(ProgressBarRangeInfo(0.4f, 0f..1f))
    }

    @Test
    fun toastHostShowsToastsAndDismissHidesThem() = runComposeUiTest {
        // maxVisible is 2, so the third toast starts hidden. The first toast lasts 60 seconds so
        // it does not expire on its own during the test.
        val toasts = mutableStateListOf(
            ToastData("1", "Uploaded", "All files are up", ToastType.SUCCESS, durationMs = 60_000),
            ToastData("2", "Second", "More"),
            ToastData("3", "Hidden", "Past maxVisible"),
        )
        // The callback is held in snapshot state so that replacing it later recomposes the
        // content.
        var dismiss by mutableStateOf<(String) -> Unit>({})
        setContent {
            // Reading dismiss here ties the composition to it, and each recomposition hands
            // ToastHost a lambda that calls the current callback.
            val current = dismiss
            KoreTheme { ToastHost(toasts = toasts, onDismiss = { current(it) }, maxVisible = 2) }
        }
        onNodeWithText("All files are up").assertExists()
        onNodeWithText("Hidden").assertDoesNotExist()
        // A callback passed in after the toast appeared is the one that removes it.
        dismiss = { id -> toasts.removeAll { it.id == id } }
        waitForIdle()
        // Index 0 is the dismiss control of "Uploaded", the first visible toast.
        onAllNodesWithContentDescription("Dismiss")[0].performClick()
        waitForIdle()
        onNodeWithText("Uploaded").assertDoesNotExist()
        onNodeWithText("Second").assertExists()
        // The dismissed toast leaves the host after its exit animation, freeing its slot.
        mainClock.advanceTimeBy(1000)
        // Once "Uploaded" has left after 1000 ms, the third toast fits under maxVisible and
        // appears.
        onNodeWithText("Hidden").assertExists()
    }
}
