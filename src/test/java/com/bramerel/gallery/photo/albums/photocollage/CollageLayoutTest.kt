/*
 * Checks every collage layout with 2 to 6 blocks. JsonLoader loads each layout's control points,
 * which are scaled into a 500 px square frame placed 100 px down. A GridBlockInfo is built per
 * block, and the block rectangles must fill the frame.
 */
package com.bramerel.gallery.photo.albums.photocollage

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CollageLayoutTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun everyPreviewHasALayoutOfThatManyBlocksInsideTheFrame() {
        val loader = JsonLoader()
        for (count in 2..6) {
            // The preview array's indices enumerate the layout positions that exist for this block
            // count.
            for (position in GridLayoutConstants.getLayoutPreviewArray(count).indices) {
                val info = loader.getBlockControlMovingPoints(context, "rectangle", "category$count", position)
                assertEquals("category$count/$position", count, info.controlPoints.size)
                // scaled into a 500 px square 100 px below the top, as the editor does
                val scaled = loader.convertPointAsPerRequiredSize(info, 500f, 500f, 0f, 100f)
                val blocks = scaled.controlPoints.map { GridBlockInfo(null, context.resources).apply { loadGridBlock(context.resources, it, 1000f, 1000f) }.rectBoundry }
                // The frame area is 500 × 500 = 250000. Block areas must add up to it within 1
                // px², and with the bounds check below this rules out gaps.
                assertEquals(250000f, blocks.sumOf { (it.width() * it.height()).toDouble() }.toFloat(), 1f)
                // The 100 px offset moves the allowed vertical range to 100 through 600.
                blocks.forEach { assertTrue(it.left >= 0 && it.top >= 100 && it.right <= 500 && it.bottom <= 600) }
            }
        }
    }
}
