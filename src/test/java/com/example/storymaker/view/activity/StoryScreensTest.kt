package com.example.storymaker.view.activity

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.storymaker.R
import com.example.storymaker.model.StoriesModel
import java.io.File
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class StoryScreensTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun storyGridOpensTheViewerThatSharesTheShownImage() {
        val dir = File(Environment.getExternalStorageDirectory(), "DCIM").apply { mkdirs() }
        val day = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 5, 9, 30) }.timeInMillis
        val story = ArrayList((1..5).map { i ->
            File(dir, "p$i.jpg").apply { writeBytes(ByteArray(0)) }.let { StoriesModel(it.name, it.path, null, day + i) }
        })

        val grid = Robolectric.buildActivity(
            ActSelectedStory1::class.java, Intent(app, ActSelectedStory1::class.java).putExtra("selectedList", story)
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Memory Mar 05", grid.binding.tvDate.text)
        assertEquals("05.Mar.2024", grid.binding.tvDateSmall.text)
        assertEquals(5, grid.binding.itemList.adapter!!.itemCount)
        grid.binding.itemList.getChildAt(1).findViewById<ImageView>(R.id.img_image)!!.performClick()

        val viewer = Robolectric.buildActivity(ActViewImage1::class.java, shadowOf(grid).nextStartedActivity)
            .setup().get()
        assertEquals(1, viewer.binding.fullImageviewViewpager.currentItem)
        viewer.binding.btnShare.performClick()
        val share = shadowOf(viewer).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(app.packageName + ".provider", uri.authority)
        assertEquals("p2.jpg", uri.lastPathSegment)
    }
}
