/*
 * Drives a photo story preview and its export as an MP4. initStory gathers image paths for a date
 * folder. onPhotoPick turns them into a PhotoMovie that a PhotoMoviePlayer plays on the GL view
 * given to attachView, and saveVideo records the same photos with GLMovieRecorder into that
 * folder. The player, the current movie, the music Uri and the last picked photos and title are
 * shared between these steps, and LiveData carries thumbnails, progress, the share path and the
 * created flag to the UI. attachView must run before initStory, because picking photos reads the
 * view and the player, and initStory must run before saveVideo, which builds its path from act and
 * selectedDate.
 */
package com.example.storymaker.viewmodel

import android.app.Activity
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.storymaker.data.util.Constant
import com.example.storymaker.data.util.UriUtil
import com.example.storymaker.data.util.convertIntoDate
import com.example.storymaker.data.util.convertToTitle
import com.example.storymaker.data.util.createAppFolder
import com.example.storymaker.model.StoriesModel
import com.example.storymaker.view.customs.ProgressDialog
import com.example.storymaker.view.glViews.IDemoView
import com.hw.photomovie.PhotoMovie
import com.hw.photomovie.PhotoMovieFactory
import com.hw.photomovie.PhotoMoviePlayer
import com.hw.photomovie.model.PhotoData
import com.hw.photomovie.model.PhotoSource
import com.hw.photomovie.model.SimplePhotoData
import com.hw.photomovie.record.GLMovieRecorder
import com.hw.photomovie.render.GLSurfaceMovieRenderer
import com.hw.photomovie.render.GLTextureMovieRender
import com.hw.photomovie.timer.IMovieTimer
import com.hw.photomovie.util.MLog
import java.io.File
import javax.inject.Inject

class PlayNewViewModel1 @Inject constructor() : ViewModel() {

    /**
     * Set by initStory to the number of entries in the app folder whose names contain
     * selectedDate.
     */
    var folderCounter = 0

    /**
     * Set to true when initStory finds an .mp4 in the date folder; nothing here sets it back to
     * false.
     */
    var isContainVideo: Boolean = false
    lateinit var act: Activity

    private val _thumbList = MutableLiveData<List<String>>()
    val thumbList: MutableLiveData<List<String>> get() = _thumbList

    private val _duration = MutableLiveData<Int>()
    val duration: MutableLiveData<Int> get() = _duration

    private val _progress = MutableLiveData<Long>()
    val progress: MutableLiveData<Long> get() = _progress

    private lateinit var mDemoView: IDemoView

    private val _shareLink = MutableLiveData<String>()
    val shareLink: MutableLiveData<String> get() = _shareLink

    private val _scrollPosition = MutableLiveData<Int>()
    val scrollPosition: MutableLiveData<Int> get() = _scrollPosition

    /**
     * Kept so destroy can drop it and saveVideo can wrap it in a GLSurfaceMovieRenderer for
     * recording.
     */
    var mMovieRenderer: GLSurfaceMovieRenderer? = null

    /**
     * Movie type for startPlay and saveVideo; onPhotoPick names SCALE_TRANS directly.
     */
    private var mMovieType = PhotoMovieFactory.PhotoMovieType.SCALE_TRANS

    lateinit var mPhotoMoviePlayer: PhotoMoviePlayer
    /**
     * The movie currently set on the player; saveVideo reuses its photoSource.
     */
    private var mPhotoMovie: PhotoMovie<*>? = null

    private val _isStoryCreated = MutableLiveData<Boolean>()
    val isStoryCreated: MutableLiveData<Boolean> get() = _isStoryCreated

    lateinit var selectedDate: String
    /**
     * Written by onPhotoPick and read by onMovieEnd to rebuild the movie, so it stays
     * uninitialised until the first pick.
     */
    private lateinit var photos: ArrayList<String>
    private lateinit var storyTitle: String


    /**
     * Set by setMusicAssets; while null, neither rebuilt movies nor recordings get music.
     */
    private var mMusicUri: Uri? = null

    /**
     * Reuses photos already in dateFolder when there are any, or else falls back to the image
     * paths from the StoriesModel list. Callers must pass a non-empty list, because the story name
     * is taken from its first item.
     */
    fun initStory(
        activity: Activity,
        dateFolder: File,
        it: MutableList<StoriesModel>,
        saveFolder: String,
        range: Int
    ) {
        act = activity
        selectedDate = saveFolder
        // saveFolder doubles as the date folder name used later by initVideoFile.
        folderCounter = countFolder(selectedDate)

        val list: ArrayList<String> = ArrayList()
        // Until an exported video is found in dateFolder below, the story can be exported.
        _isStoryCreated.postValue(false)

        if (dateFolder.exists()) {
            val children = dateFolder.listFiles()
            if (!children.isNullOrEmpty()) {
                // The first pass only detects an exported video, so the flag is set before any
                // photos are collected.
                for (file in children) {
                    Log.d("TAG", "initStory:0001 ${file.absolutePath}")
                    if (file.name.endsWith(".mp4")) {
                        isContainVideo = true
                        _isStoryCreated.postValue(true)
                    }
                }
                // Keeps at most range non-video files, in listFiles order. For example, range 3
                // with five images keeps the first three that are listed.
                for (file in children) {
                    Log.d("TAG", "initStory:1 ${file}")
                    if (!file.name.endsWith(".mp4")) {
                        println("item size : $range  ${list.size}")
                        if (list.size < range)
                            list.add(file.absolutePath)
                    }

                }
                Log.d("TAG", "initStory:1 ${list}")
                // A folder holding only the exported video has no photos to reuse.
                if (list.isEmpty()) {
                    saveImages(activity, it, saveFolder)
                    return
                }
                // The !! throws if getStoryName returns null.
                val storyName = Constant.getStoryName(
                    activity,
                    convertIntoDate(it[0].dateLong),
                    convertToTitle(it[0].dateLong, activity)
                )!!
                onPhotoPick(list, storyName)
                _thumbList.postValue(list)
            } else {
                saveImages(activity, it, saveFolder)
            }
        } else {
            saveImages(activity, it, saveFolder)
        }
    }

    /**
     * Counts entries by substring match. With saveFolder "abc", the entries "abc" and "abc_1" both
     * count, but "xyz" does not.
     */
    private fun countFolder(saveFolder: String): Int {
        val directory = File(createAppFolder(act))
        var folderCount = 0
        val files = directory.listFiles()
        if (!files.isNullOrEmpty()) {
            for (file in files) {
                println("folder name : ${file.name}")
                Log.d("TAG", "countFolder: ${file.absolutePath}")
                if (file.name.contains(saveFolder)) folderCount++
            }
        }
        return folderCount
    }

    /**
     * Photos come from the model list here instead of from disk; the thumbnails are posted before
     * playback is set up.
     */
    private fun saveImages(
        activity: Activity,
        dataList: MutableList<StoriesModel>,
        date: String
    ) {
        val list = saveStory(activity, dataList, date)
        _thumbList.postValue(list)
        Log.d("TAG", "initStory:2 $list")
        val storyName =
            Constant.getStoryName(
                activity,
                convertIntoDate(dataList[0].dateLong),
                convertToTitle(dataList[0].dateLong, activity)
            )!!

        // The cast holds because saveStory builds its result as an ArrayList.
        onPhotoPick(list as ArrayList<String>, storyName)
    }

    /**
     * Makes sure the named folder exists under the app folder, then returns the distinct non-null
     * image paths in input order without copying any files. For example, [a, null, a, b] gives [a,
     * b].
     */
    private fun saveStory(
        mContext: Context,
        pathList: MutableList<StoriesModel>,
        folderName: String
    ): List<String> {
        val list: MutableList<String> = ArrayList()

        val metrics = DisplayMetrics()
        val manager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        manager.defaultDisplay.getMetrics(metrics)

        println("proceed folder : $folderName ${pathList.size}")

        val dir = File(createAppFolder(mContext) + File.separator + folderName)
        // mkdir only creates the last level, so this relies on createAppFolder's folder already
        // existing.
        if (!dir.exists()) {
            dir.mkdir()
        }
        Log.d("TAG", "saveStory: ${pathList.size}")
        for (i in pathList.indices) {
            if (pathList[i].imagePath != null && !list.contains(pathList[i].imagePath))
                list.add(pathList[i].imagePath!!)
        }
        println("path list : ${list.size}")
        return list
    }

    /**
     * Must run before initStory or onPhotoPick, since both the view and the player are set up
     * here.
     */
    fun attachView(demoView: IDemoView) {
        mDemoView = demoView
        initMoviePlayer()
    }

    private fun initMoviePlayer() {

        // The renderer draws into the view's GL surface and is handed to the player as its output.
        mMovieRenderer = GLTextureMovieRender(mDemoView.getGLView())
        mPhotoMoviePlayer = PhotoMoviePlayer(mDemoView.getActivity()?.applicationContext)
        mPhotoMoviePlayer.setMovieRenderer(mMovieRenderer)
        mPhotoMoviePlayer.setMovieListener(object : IMovieTimer.MovieListener {
            override fun onMovieStarted() {

            }

            override fun onMovieUpdate(elapsedTime: Int) {
                // Uses setValue, which LiveData allows only on the main thread.
                _progress.value = elapsedTime.toLong()
                println("elapsed time :  ${mPhotoMoviePlayer.duration}")
            }

            override fun onMovieEnd() {
                Log.d("TAG", "initStory:3 ${photos}")
                // Rebuild and replay the movie from the same photos
                onPhotoPick(photos, storyTitle)
            }

            override fun onMoviedPaused() {

            }

            override fun onMovieResumed() {

            }
        })
        // Looping is off; onMovieEnd replays instead, by rebuilding the movie from the stored
        // photos.
        mPhotoMoviePlayer.setLoop(false)
        // Playback starts as soon as preparation finishes, posted to the activity's UI thread.
        // onPhotoPick later replaces this listener with its own.
        mPhotoMoviePlayer.setOnPreparedListener(object : PhotoMoviePlayer.OnPreparedListener {
            override fun onPrepared(moviePlayer: PhotoMoviePlayer, prepared: Int, total: Int) {
                mDemoView.getActivity()?.runOnUiThread {
                    mPhotoMoviePlayer.start()
                }
            }

            override fun onPreparing(moviePlayer: PhotoMoviePlayer, progress: Float) {}
            override fun onError(moviePlayer: PhotoMoviePlayer) {
                MLog.i("onPrepare", "onPrepare error")
            }
        })
    }

    /**
     * Builds a movie from the source with the current type and title, then prepares it; the
     * prepared listener then starts it.
     */
    private fun startPlay(photoSource: PhotoSource?, s: String) {
        Log.d("TAG", "startPlay: $mMovieType")
        mPhotoMovie = PhotoMovieFactory.generatePhotoMovie(photoSource, mMovieType, 0, s)
        mPhotoMoviePlayer.setDataSource(mPhotoMovie)
        mPhotoMoviePlayer.prepare()
    }

    /**
     * Drops the renderer reference before destroying the player; after this the player should not
     * be used again.
     */
    fun destroy() {
        mMovieRenderer = null
        mPhotoMoviePlayer.destroy()
    }

    /**
     * The asset descriptor feeds the current player directly.
     */
    fun setMusicAssets() {
        val descriptor = mDemoView.getActivity()?.getAssets()?.openFd("audio_2.mp3")
        mPhotoMoviePlayer.setMusic(descriptor)
        val dir: File? = mDemoView.getActivity()?.cacheDir
        val musicFile = File(dir, "/audio_2.mp3")
        // The recorder and the rebuilt movie read the music from this copy of the asset.
        if (!musicFile.exists()) mDemoView.getActivity()?.assets?.open("audio_2.mp3")?.use { input ->
            musicFile.outputStream().use { input.copyTo(it) }
        }
        // The Uri of the cached copy is what onPhotoPick and saveVideo use for music.
        mMusicUri = Uri.fromFile(musicFile)
        println("music set : $mPhotoMoviePlayer")
        println("music set : $descriptor")
    }

    /**
     * Pauses the preview and records a fresh movie built from the same photo source, so the
     * player's own movie is left alone. A ProgressDialog tracks progress until onRecordFinish
     * dismisses it.
     */
    fun saveVideo(storyTitle: String) {
        mPhotoMoviePlayer.pause()
        val mLoadingDialog = ProgressDialog(mDemoView.getActivity()!!)
        mLoadingDialog.show()
        val currentTimeMillis = System.currentTimeMillis()
        val recorder = GLMovieRecorder(mDemoView.getActivity())
        val file = initVideoFile(storyTitle)
        val width: Int
        val height: Int
        val glView = mDemoView.getGLView()
        width = glView!!.width
        height = glView.height
        val bitrate: Int
        val iFrameInterval = 1
        // Picks a bitrate by pixel count. 1080x1920 is 2,073,600 pixels and gets 8,000,000;
        // 720x1280 is 921,600 pixels and gets 4,000,000.
        bitrate = if (width * height > 1500000) {
            8000000
        } else {
            4000000
        }
        // Output matches the GL view's size, at 30 frames per second with an iFrameInterval of 1.
        recorder.configOutput(width, height, bitrate, 30, iFrameInterval, file.absolutePath)
        val movie = PhotoMovieFactory.generatePhotoMovie(
            mPhotoMovie?.photoSource,
            mMovieType, 0, storyTitle
        )

        val movieRenderer = GLSurfaceMovieRenderer(mMovieRenderer)
        movieRenderer.setPhotoMovie(movie)
        var audioFile: String? = null
        if (mMusicUri != null) {
            if (mDemoView.getActivity() != null) {
                // The recorder takes a file path, so the music Uri is resolved to a path first; an
                // empty result records without music.
                audioFile = UriUtil().getPath(mDemoView.getActivity()!!, mMusicUri!!)
            }
            println("audio uri : $mMusicUri")
            println("audio uri : $audioFile")
        }
        if (!TextUtils.isEmpty(audioFile)) recorder.setMusic(audioFile)
        recorder.setDataSource(movieRenderer)
        val listener: GLMovieRecorder.OnRecordListener = object : GLMovieRecorder.OnRecordListener {
            override fun onRecordFinish(success: Boolean) {
                Log.d("TAG", "onRecordFinish: $success")
                MLog.i("Record", "record:" + (System.currentTimeMillis() - currentTimeMillis))
                mLoadingDialog.dismiss()
                if (success) {
                    // Scanning lets the media store index the new file.
                    MediaScannerConnection.scanFile(
                        mDemoView.getActivity()!!, arrayOf(
                        file.toString()
                    ), null
                    ) { path: String?, uri: Uri? ->
                        println("saved : $path")
                    }
                    // setValue again assumes the callback arrives on the main thread.
                    _shareLink.setValue(file.absolutePath)
                } else Toast.makeText(
                    mDemoView.getActivity()?.applicationContext,
                    "something went wrong!",
                    Toast.LENGTH_LONG
                ).show()
                // Checked apart from success, so an audio failure is reported even when the video
                // was saved.
                if (recorder.audioRecordException != null) Toast.makeText(
                    mDemoView.getActivity()?.applicationContext,
                    "record audio failed:" + recorder.audioRecordException,
                    Toast.LENGTH_LONG
                ).show()
            }

            override fun onRecordProgress(recordedDuration: Int, totalDuration: Int) {
                // For example, 5000 of 10000 gives 50%. A totalDuration of 0 gives NaN (shown 0)
                // or Infinity (shown Int.MAX_VALUE).
                val percent = recordedDuration / totalDuration.toFloat() * 100f
                mDemoView.getActivity()?.runOnUiThread(Runnable {
                    mLoadingDialog.setProgress(percent.toInt())
                })
                println("saving peogress : " + percent)
            }
        }
        recorder.startRecord(listener)
    }

    /**
     * Every export goes to StoryMaker.mp4 in the selectedDate folder, so a new recording replaces
     * the previous one. mkdirs also creates missing parent folders.
     */
    private fun initVideoFile(s: String): File {
        val dir = File(createAppFolder(act) + File.separator + selectedDate)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return File(dir, "StoryMaker.mp4")
    }

    fun onPause() {
        mPhotoMoviePlayer.pause()
    }

    fun onResume() {
        mPhotoMoviePlayer.start()
    }

    /**
     * Stores the photos and title for the replay in onMovieEnd. The stop, rebuild, music and
     * prepare steps all run on the UI thread, and only when an activity is attached.
     */
    private fun onPhotoPick(
        imageList: java.util.ArrayList<String>,
        storyTitle: String
    ) {
        this.photos = imageList
        this.storyTitle = storyTitle
        val list: MutableList<PhotoData> = ArrayList(imageList.size)
        for (i in imageList.indices) {
            // Each path becomes one SimplePhotoData bound to the current activity.
            list.add(SimplePhotoData(mDemoView.getActivity(), imageList[i], 2))
            Log.d("TAG", "onPhotoPick: $mPhotoMoviePlayer")
        }
        val source = PhotoSource(list)
        if (mPhotoMoviePlayer == null) {
            startPlay(source, storyTitle)
        } else {
            if (mDemoView.getActivity() != null) {
                mDemoView.getActivity()?.runOnUiThread {
                    mPhotoMoviePlayer.stop()

                    Log.d("TAG", "onPhotoPick: innnn")

                    mPhotoMovie =
                        PhotoMovieFactory.generatePhotoMovie(
                            source,
                            PhotoMovieFactory.PhotoMovieType.SCALE_TRANS,
                            0,
                            storyTitle
                        )
                    mPhotoMoviePlayer.setDataSource(mPhotoMovie)
                    if (mMusicUri != null) {
                        // Music is attached again on every rebuild, because a new data source is
                        // set on the player.
                        mPhotoMoviePlayer.setMusic(mDemoView.getActivity(), mMusicUri)
                    }
                    // Replaces the listener from initMoviePlayer; as before, the player starts
                    // once preparation completes.
                    mPhotoMoviePlayer.setOnPreparedListener(object : PhotoMoviePlayer.OnPreparedListener {
                        override fun onPrepared(
                            moviePlayer: PhotoMoviePlayer,
                            prepared: Int,
                            total: Int
                        ) {

                            if (mDemoView.getActivity() != null) {


                                mDemoView.getActivity()?.runOnUiThread {
                                    Log.d("TAG", "run: start")
                                    mPhotoMoviePlayer.start()
                                }

                            }
                            println("elapsed time : ${moviePlayer.duration}")
                        }

                        override fun onPreparing(moviePlayer: PhotoMoviePlayer, progress: Float) {}
                        override fun onError(moviePlayer: PhotoMoviePlayer) {
                            MLog.i("onPrepare", "onPrepare error")
                        }
                    })
                    mPhotoMoviePlayer.prepare()
                }
            }
        }

    }

    /**
     * Scales the argument by 1000 before seeking, so 5 becomes 5000.
     */
    fun seekTo(movieTime: Int) {
        mPhotoMoviePlayer.seekTo(movieTime * 1000)
    }

    fun pause() {
        mPhotoMoviePlayer.pause()
    }

    fun play() {
        mPhotoMoviePlayer.start()
    }

    /**
     * Reports the player's state directly; the player must have been created by attachView.
     */
    fun isPlaying(): Boolean? {
        return mPhotoMoviePlayer.isPlaying
    }


}
