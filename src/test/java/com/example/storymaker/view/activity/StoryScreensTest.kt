package com.example.storymaker.view.activity

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bramerel.gallery.photo.albums.AppRun
import com.example.storymaker.R
import java.io.File
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** From home's drawer, the month pager, a month's stories, a story's grid and the viewer with share. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class StoryScreensTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun photos(dir: File, count: Int, day: Int) = (1..count).forEach {
        File(dir, "$day-$it.jpg").apply {
            writeBytes(ByteArray(0))
            setLastModified(Calendar.getInstance().apply { set(2024, Calendar.MARCH, day, 9, it) }.timeInMillis)
        }
    }

    /** Runs the main looper until the view is gone (the stories load on a worker thread). */
    private fun waitUntilGone(view: View) {
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (view.visibility == View.GONE) return
            Thread.sleep(10)
        }
    }

    private fun RecyclerView.tapRow(position: Int) {
        shadowOf(Looper.getMainLooper()).idle()
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun monthPagerToStoriesToGridToViewerWithShare() {
        ActMain1.storiesList = emptyList() // a new process
        val run = AppRun().device()
        val dir = File(run.storage, "DCIM").apply { mkdirs() }
        photos(dir, 6, 12)
        photos(dir, 5, 5)
        photos(dir, 2, 20)

        val home = run.startHome()
        rule.onAllNodesWithText("Story")[0].performClick()
        val months = run.open(run.use(home, 500)!!) as ActMain1
        waitUntilGone(months.binding.loadingBar)
        val pages = months.binding.rcvMonthData.getChildAt(0) as RecyclerView
        assertEquals(1, pages.adapter!!.itemCount)
        pages.tapRow(0)

        val month = Robolectric.buildActivity(ActSelectedMonthStory1::class.java, shadowOf(months).nextStartedActivity)
            .setup().get()
        waitUntilGone(month.binding.linPleaseWait)
        assertEquals("March", month.binding.tvTitle.text)
        val stories = month.binding.rcvImages
        assertEquals(2, stories.adapter!!.itemCount)
        assertEquals("6 Images", stories.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvNumber)!!.text)
        stories.tapRow(1)

        val grid = Robolectric.buildActivity(ActSelectedStory1::class.java, shadowOf(month).nextStartedActivity)
            .setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Memory Mar 05", grid.binding.tvDate.text)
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
        assertEquals("5-4.jpg", uri.lastPathSegment)
    }
}
