/*
 * Plays a story movie built from ActSelectedStory1.data on a GL texture view, with play and pause,
 * seeking, toggling the overlay bars and exporting. bindMethods attaches this screen to
 * PlayNewViewModel1, builds the story on a background dispatcher, then sets the seek bar range and
 * music on the UI thread. The progress LiveData drives the time labels and the seek bar. Play and
 * resume call scroll(), which registers one scrollPosition observer that rewinds playback. A
 * finished export publishes its path through the companion pathLiveData.
 */
package com.example.storymaker.view.activity

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.storymaker.ActBase
import com.example.storymaker.R
import com.example.storymaker.data.util.Constant
import com.example.storymaker.data.util.convertIntoDate
import com.example.storymaker.data.util.convertToTitle
import com.example.storymaker.data.util.createAppFolder
import com.example.storymaker.data.util.gone
import com.example.storymaker.data.util.hide
import com.example.storymaker.data.util.millisecondsToTime
import com.example.storymaker.data.util.show
import com.example.storymaker.databinding.ActivityActPlayNewBinding
import com.example.storymaker.model.FilterItem
import com.example.storymaker.model.StoriesModel
import com.example.storymaker.model.TransferItem
import com.example.storymaker.view.glViews.IDemoView
import com.example.storymaker.viewmodel.PlayNewViewModel1
import com.hw.photomovie.render.GLTextureView
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint(ActBase::class)
class ActPlayNew1: Hilt_ActPlayNew1<ActivityActPlayNewBinding>() {
    private val playNewViewModel by viewModels<PlayNewViewModel1>()
    var mLayoutManager: LinearLayoutManager? = null
    var time: Timer? = null
    private var isRunning = true
    /**
     * Set once the scrollPosition observer is registered and never reset, so later scroll() calls
     * add no second observer.
     */
    private var isScrollObserved = false
    /**
     * Both lists are assigned the same list object as ActSelectedStory1.data, not copies.
     */
    var largeMovieData: MutableList<StoriesModel> = mutableListOf()
    var selectedVideoData: MutableList<StoriesModel> = mutableListOf()

    override fun getViewBinding(): ActivityActPlayNewBinding {
        return ActivityActPlayNewBinding.inflate(layoutInflater)
    }

    override fun bindViews() {

    }

    override fun bindObjects() {
        mLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL,false)
    }

    override fun bindListeners() {
        binding.btnPlay.setOnClickListener {
            // Anything other than true takes the play branch.
            if (playNewViewModel.isPlaying() == true){
                binding.btnPlay.setImageResource(R.drawable.ic_play)
                playNewViewModel.pause()
                // Cancelling the timer stops its ticks while paused, but the reference is kept so
                // onResume can tell playback was started before.
                time?.cancel()
                isRunning = false
            } else {
                binding.btnPlay.setImageResource(R.drawable.ic_pause)
                playNewViewModel.play()
                scroll()
            }
        }

        binding.glTexture.setOnClickListener {
            // Only the top bar's visibility is checked, and both bars are switched together.
            if (binding.layoutTop.visibility == View.VISIBLE) {
                hide(binding.layoutTop)
                hide(binding.layoutBottom)
            } else {
                show(binding.layoutTop)
                show(binding.layoutBottom)
            }
        }

        binding.btnClose.setOnClickListener {
            onBackPressed()
        }

        // Export stays hidden until isStoryCreated emits false.
        gone(binding.btnExport)
        binding.btnExport.setOnClickListener {

            // The story name comes from the first story item's date, and this throws if data is
            // null or empty or if getStoryName returns null.
            playNewViewModel.saveVideo(
                Constant.getStoryName(
                    this,
                    convertIntoDate(ActSelectedStory1.data!![0].dateLong),
                    convertToTitle(ActSelectedStory1.data!![0].dateLong, this)
                )!!
            )

            time?.cancel()

            // If shareLink already holds a value and the activity is started, observe delivers it
            // at once while isAttached is still false, so an earlier export's path is skipped and
            // only new emissions act.
            var isAttached = false
            // Clearing earlier observers keeps repeated export taps from stacking handlers.
            playNewViewModel.shareLink.removeObservers(this)
            playNewViewModel.shareLink.observe(this) {
                if (!isAttached) return@observe
                pathLiveData.value = it
                playNewViewModel.play()
                scroll()
                gone(binding.btnExport)
                Toast.makeText(this, "Your video is saved into gallery!", Toast.LENGTH_SHORT).show()
            }
            isAttached = true
        }


        binding.seekDuration.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }
            // Seeking happens only when the thumb is released, and it passes the same whole-second
            // value that the progress observer writes into the bar.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    val seekPosition = it.progress
                    playNewViewModel.seekTo(seekPosition)
                    var time = seekPosition
                    println("total duration : ${time.toString()}")
                }
            }
        })
    }

    override fun bindMethods() {
        playNewViewModel.attachView(object : IDemoView {
            override fun getGLView(): GLTextureView? {
                return binding.glTexture
            }

            override fun getActivity(): Activity? {
                return this@ActPlayNew1
            }

            override fun setFilters(filters: MutableList<FilterItem>?) {

            }

            override fun setTransfers(transfers: MutableList<TransferItem>?) {

            }

        })

        // The thumbnail paths are padded with four empty entries on each side, and it!! throws if
        // null is emitted.
        playNewViewModel.thumbList.observe(this) {
            val data = ArrayList<String>()
            data.add("")
            data.add("")
            data.add("")
            data.add("")
            data.addAll(it!!)
            data.add("")
            data.add("")
            data.add("")
            data.add("")
        }

        val storyData = ActSelectedStory1.data
        if (storyData != null){

            largeMovieData = storyData
            selectedVideoData = storyData

            // The first space-separated token of the formatted date names both the output folder
            // and the story.
            val title = convertIntoDate(storyData[0].dateLong).split(" ")
            val videoFile = File(createAppFolder(this) + File.separator + title[0])
            // initStory runs off the main thread, and the views are touched only inside
            // runOnUiThread after it returns.
            CoroutineScope(Dispatchers.Default).launch {
                playNewViewModel.initStory(this@ActPlayNew1, videoFile, storyData, title[0], storyData.size)
                runOnUiThread {
                    show(binding.layoutSeek)
                    hide(binding.layoutProgress)
                    // The seek range in seconds is (items + 1) * 2.85, so four items give 14.25,
                    // which is truncated to 14.
                    var time = (storyData.size+1)*2.85
                    println("total duration : ${time.toLong().toString()}")
                    binding.seekDuration.max = time.toInt()
                    playNewViewModel.setMusicAssets()
                }
            }
            playNewViewModel.progress.observe(this) {
                // The player must exist by the time progress is emitted, because its duration is
                // read here.
                binding.tvTotalDuration.text = ""+ millisecondsToTime(playNewViewModel.mPhotoMoviePlayer.duration-1000L)
                binding.tvSeekTime.text = millisecondsToTime(it!!)
                Log.d("TAG", "bindMethods: ${(it/1000).toInt()}")
                // Playback milliseconds become whole seconds for the bar, so 7450 gives 7.
                binding.seekDuration.progress = (it/1000).toInt()
            }
            // Export is offered only while the story is not yet created.
            playNewViewModel.isStoryCreated.observe(this) {
                if (it) {
                    gone(binding.btnExport)
                } else {
                    show(binding.btnExport)
                }
            }


        }

    }

    /**
     * Replaces any running timer with one that first fires after 150 ms and then every 80 ms.
     * Every tick posts to the UI thread, but only the first tick of the activity's life registers
     * the observer. When scrollPosition emits -2, playback seeks back to 0 while a timer reference
     * exists.
     */
    private fun scroll() {
        time?.cancel()
        time = Timer()
        isRunning = true
        time?.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    if (isScrollObserved) return@runOnUiThread
                    isScrollObserved = true
                    playNewViewModel.scrollPosition.observe(this@ActPlayNew1) {
                        println("scroll position : $it")
                        if (time != null) {
                            if (it == -2) {
                                playNewViewModel.seekTo(0)
                            }
                        }
                    }
                }
            }
        }, 150, 80)
    }

    override fun onDestroy() {
        super.onDestroy()
        playNewViewModel.destroy()
    }

    override fun onResume() {
        super.onResume()
        // time is non-null only after scroll() has run, so resuming restarts playback only if it
        // was started before pausing.
        if (time != null){
                playNewViewModel.play()
                scroll()
                binding.btnPlay.setImageResource(R.drawable.ic_pause)
            }
    }

    override fun onPause() {
        super.onPause()
        // Pausing here leaves time set, so onResume resumes playback.
        playNewViewModel.pause()
        time?.cancel()
        binding.btnPlay.setImageResource(R.drawable.ic_play)
    }

    companion object{
        /**
         * The companion LiveData is shared by every instance and lives as long as the process,
         * holding the last saved video path.
         */
        val pathLiveData = MutableLiveData<String>()
    }
}
