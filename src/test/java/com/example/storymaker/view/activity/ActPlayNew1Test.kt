package com.example.storymaker.view.activity

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.storymaker.R
import com.example.storymaker.model.StoriesModel
import com.example.storymaker.view.customs.ProgressDialog
import com.example.storymaker.viewmodel.PlayNewViewModel1
import java.io.File
import java.time.Duration
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A story plays with its music, pauses, seeks, exports its MP4, and plays with its photos again after the export. */
@RunWith(AndroidJUnit4::class)
class ActPlayNew1Test {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun runFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun storyPlaysWithMusicPausesSeeksAndExportsWithProgress() {
        File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES).mkdirs()
        val dir = File(Environment.getExternalStorageDirectory(), "DCIM").apply { mkdirs() }
        val day = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 5, 9, 30) }.timeInMillis
        val story = ArrayList((1..3).map { i ->
            val file = File(dir, "p$i.png")
            file.outputStream().use {
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(40 * i, 90, 160)) }
                    .compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            StoriesModel(file.name, file.path, null, day + i)
        })
        val grid = Robolectric.buildActivity(
            ActSelectedStory1::class.java, Intent(app, ActSelectedStory1::class.java).putExtra("selectedList", story)
        ).setup().get()
        grid.binding.playButton.performClick()

        val player = Robolectric.buildActivity(ActPlayNew1::class.java, shadowOf(grid).nextStartedActivity).setup().get()
        val model = ViewModelProvider(player)[PlayNewViewModel1::class.java]
        repeat(300) { if (!model.isPlaying()!!) { Thread.sleep(10); runFor(10) } }
        runFor(1100)
        assertTrue(model.isPlaying()!!)
        assertEquals(11, player.binding.seekDuration.max)
        assertEquals("0:10", player.binding.tvTotalDuration.text)
        assertEquals("0:01", player.binding.tvSeekTime.text)
        assertTrue(File(app.cacheDir, "audio_2.mp3").exists())

        player.binding.btnPlay.performClick()
        assertFalse(model.isPlaying()!!)
        player.binding.seekDuration.progress = 5
        shadowOf(player.binding.seekDuration).onSeekBarChangeListener.onStopTrackingTouch(player.binding.seekDuration)
        player.binding.btnPlay.performClick()
        runFor(100)
        assertEquals("0:05", player.binding.tvSeekTime.text)

        assertEquals(View.VISIBLE, player.binding.btnExport.visibility)
        player.binding.btnExport.performClick()
        val progress = ShadowDialog.getLatestDialog() as ProgressDialog
        repeat(1000) { if (progress.isShowing) { Thread.sleep(20); runFor(20) } }
        // the bar follows the recording to its end, not to half of it
        assertTrue(progress.findViewById<TextView>(R.id.tvProgress)!!.text.removeSuffix("%").toString().toInt() > 90)
        assertTrue(ShadowToast.showedToast("Your video is saved into gallery!"))
        assertTrue(File(Environment.getExternalStorageDirectory(), "Pictures/Gallery/05.Mar.2024/StoryMaker.mp4").length() > 0)

        // played again after the export, the story still shows its photos, and no second export
        grid.binding.playButton.performClick()
        val again = Robolectric.buildActivity(ActPlayNew1::class.java, shadowOf(grid).nextStartedActivity).setup().get()
        val againModel = ViewModelProvider(again)[PlayNewViewModel1::class.java]
        repeat(300) { if (!againModel.isPlaying()!!) { Thread.sleep(10); runFor(10) } }
        assertEquals(story.map { it.imagePath }, againModel.thumbList.value)
        assertEquals(View.GONE, again.binding.btnExport.visibility)
    }
}
