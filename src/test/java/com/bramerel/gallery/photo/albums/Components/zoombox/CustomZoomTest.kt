/*
 * Puts a 300 dp Box with the customZoom modifier in a plain activity. Results are read from the
 * MutableZoomState it was given, or from a counter in onSwipeDown. show launches the activity
 * itself, registering ComponentActivity with Robolectric's package manager first so the launch
 * resolves.
 */
package com.bramerel.gallery.photo.albums.Components.zoombox

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.doubleClick
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.bramerel.gallery.photo.albums.Components.zoombox.gesture.transform.customZoom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The viewer page's zoom: double tap zooms in and back out, a long pull down closes the viewer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CustomZoomTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Each call launches a new activity, and each test calls it once, before any touch input.
     */
    private fun show(zoomState: MutableZoomState, onSwipeDown: () -> Unit) {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            it.setContent {
                Box(Modifier.size(300.dp).testTag("page").customZoom(zoomState, onSwipeDown = onSwipeDown))
            }
        }
    }

    @Test
    fun doubleTapZoomsInThenOut() {
        val zoom = MutableZoomState()
        show(zoom) {}
        // A double tap at the centre sets scale to 2 and makes offset.x positive; a second double
        // tap returns to scale 1. waitForIdle lets the zoom finish before the state is read.
        rule.onNodeWithTag("page").performTouchInput { doubleClick(center) }
        rule.waitForIdle()
        assertEquals(2f, zoom.value.scale, 0.01f)
        assertTrue(zoom.value.offset.x > 0f)
        rule.onNodeWithTag("page").performTouchInput { doubleClick(center) }
        rule.waitForIdle()
        assertEquals(1f, zoom.value.scale, 0.01f)
    }

    @Test
    fun pullingDownFarClosesAndShortPullDoesNot() {
        var closed = 0
        show(MutableZoomState()) { closed++ }
        // A pull of a tenth of the height must not close the viewer. A pull from near the top to
        // near the bottom calls onSwipeDown exactly once.
        rule.onNodeWithTag("page").performTouchInput { swipeDown(startY = top + 10f, endY = top + height / 10f) }
        rule.waitForIdle()
        assertEquals(0, closed)
        rule.onNodeWithTag("page").performTouchInput { swipeDown(startY = top + 10f, endY = bottom - 10f) }
        rule.waitForIdle()
        assertEquals(1, closed)
    }
}
