/*
 * Loads an image from the path in the launching intent into a crop view and lets the user crop it
 * to a chosen aspect ratio, rotate or flip it, or apply a filter, then writes the result as a PNG
 * into the source file's folder. Two bitmaps hold the state: originalBitmap is the working image
 * shown during an edit, and originalBitmap1 is the last committed result. saveEdit copies the
 * working image into the committed one, while backEdit restores from a snapshot. The active edit
 * mode is read back from which panel is visible, so the order of the visibility checks decides
 * which branch runs. Saving runs on a worker thread and either returns the written path as
 * "cropPath" or, when isFromAfterCall is set, sets Constants.Crop and closes.
 */
package com.bramerel.gallery.photo.albums.activity

import android.app.Activity
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zomato.photofilters.FilterPack
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.adapter.EffectAdapter1
import com.bramerel.gallery.photo.albums.databinding.ActivityImageEditBinding
import com.bramerel.gallery.photo.albums.databinding.ItemCropBinding
import com.bramerel.gallery.photo.albums.multichoicerecyclerview.Constants
import com.bramerel.gallery.photo.albums.util.RatioText
import com.zomato.photofilters.imageprocessors.Filter

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * Edit screen whose panels (ratio row, rotate bar, filter list) are switched by visibility. Each
 * mode is entered from the main bar and left through saveEdit or backEdit.
 */
class ImageCropActivity1 : BaseActivity() {
    lateinit var imageEditBinding: ActivityImageEditBinding
    /**
     * Working bitmap that is shown and saved. Rotate, flip, crop and filter each replace it with a
     * new bitmap.
     */
    var originalBitmap: Bitmap? = null
    /**
     * Committed bitmap. Filters are applied to copies of it, so filters never stack, and backEdit
     * from filter mode restores it.
     */
    var originalBitmap1: Bitmap? = null
    /**
     * Comes from the "imagePath" extra and is empty if that extra is absent. Its parent folder is
     * where save writes the output.
     */
    private var imagePath: String = ""
    var filterList: List<Filter> = ArrayList()
    private var effectAdapter: EffectAdapter1? = null
    /**
     * Grows by 90 on every rotate tap, with no wrap at 360.
     */
    private var previousRotation = 0
    /**
     * Counts filter taps. Each background filter job keeps the number it was started with and
     * publishes its result only if that number is still the latest.
     */
    private var filterRequest = 0
    /**
     * When true, the screen opens straight into crop mode. On the API above 29 save path it also
     * sets Constants.Crop instead of returning a result.
     */
    private var isFromAfterCall: Boolean = false
    private var bitmapBeforeFiltering: Bitmap? = null
    /**
     * Snapshot taken when rotate mode opens, so backEdit can undo every rotation and flip made
     * since then.
     */
    private var bitmapBeforeRotation: Bitmap? = null

    /**
     * Runs at construction, before onCreate, so native filter processing is ready before any
     * filter thumbnail or tap needs it.
     */
    init {
        loadNativeLibrary()
    }

    /**
     * System.loadLibrary throws UnsatisfiedLinkError if the library cannot be found, which fails
     * construction of the activity.
     */
    fun loadNativeLibrary() {
        System.loadLibrary("NativeImageProcessor")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Locks portrait on every API level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        imageEditBinding = DataBindingUtil.setContentView(this, R.layout.activity_image_edit)
        imagePath = intent.getStringExtra("imagePath") ?: ""
        isFromAfterCall = intent.getBooleanExtra("isFromAfterCall", false)
        filterList = FilterPack.getFilterPack(application)
        // initView only starts an asynchronous load, so both bitmaps stay null until Glide
        // delivers the image. Handlers tapped before then hit null values.
        initView()
        initListeners()
        setUpCropOptions()
        // Sets the same view state as tapping imgCrop, so the user lands directly in crop mode.
        if (isFromAfterCall) {
            imageEditBinding.apply {
                ratioListGroup.visibility = View.VISIBLE
                editImage.isShowCropOverlay = true
                layoutRotate.visibility = View.GONE
                saveEdit.visibility = View.VISIBLE
                backEdit.visibility = View.VISIBLE
                save.visibility = View.INVISIBLE
                editLayMain.visibility = View.GONE
                editTitle.text = getString(R.string.title_crop)
            }
        }

    }

    /**
     * Called each time filter mode opens, so a new adapter and layout manager are built on every
     * entry.
     */
    private fun setAdapter(filters: List<Filter>) {
        val horizontalLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        effectAdapter = EffectAdapter1(this, filters, imagePath, object : EffectAdapter1.OnEffectClick {
            override fun onEffectClick(filter: Filter?) {
                // Incremented on the UI thread before the worker starts, so each tap gets a
                // unique, increasing number.
                val request = ++filterRequest
                Thread {
                    // Copies the committed bitmap rather than the working one, so a new filter
                    // replaces the previous filter instead of adding to it. The copy is null if no
                    // image has loaded yet.
                    val mutableBitmap = originalBitmap1?.copy(Bitmap.Config.ARGB_8888, true)
                    val resultFilter = filter?.processFilter(mutableBitmap)
                    runOnUiThread {
                        // Example: taps on filter A then filter B get requests 1 and 2. If A
                        // finishes last, 1 does not equal 2 and A's result is dropped.
                        if (request == filterRequest) {
                            imageEditBinding.editImage.setImageBitmap(resultFilter)
                            // The filtered copy becomes the working bitmap, which saveEdit later
                            // commits or backEdit discards.
                            originalBitmap = mutableBitmap
                        }
                    }
                }.start()
            }
        })
        imageEditBinding.effectRecycle.layoutManager = horizontalLayoutManager
        imageEditBinding.effectRecycle.adapter = effectAdapter
    }


    /**
     * Builds one row per RatioText value. The thumbnail array is indexed by the same i, so its 16
     * entries must follow the enum order, and an enum with more values would overrun the array.
     */
    private fun setUpCropOptions() {
        val ratioThumbResource = intArrayOf(
            R.drawable.ic_icon_custom,
            R.drawable.ratio_4_5,
            R.drawable.ratio_insstory,
            R.drawable.ratio_5_4,
            R.drawable.ratio_3_4,
            R.drawable.ratio_4_3,
            R.drawable.ratio_fbpost,
            R.drawable.ratio_fbcover,
            R.drawable.ratio_pinpost,
            R.drawable.ratio_3_2,
            R.drawable.ratio_9_16,
            R.drawable.ratio_16_9,
            R.drawable.ratio_1_2,
            R.drawable.ratio_youtubecover,
            R.drawable.ratio_twitterpost,
            R.drawable.ratio_twitterheader
        )

        // Clears old rows so that a second call does not duplicate them.
        imageEditBinding.ratioListGroup.removeAllViews()
        val values = RatioText.values()
        for (i in values.indices) {
            val binding = ItemCropBinding.inflate(layoutInflater)
            val view: View = binding.root
            binding.imgRatio.setImageResource(ratioThumbResource[i])
            // Only the first thumbnail is tinted black.
            if (i == 0) {
                binding.imgRatio.setColorFilter(
                    ContextCompat.getColor(this, R.color.black),
                    PorterDuff.Mode.SRC_IN
                )
            }
            binding.txtRatio.text = resources.getText(values[i].ratioTextId)
            imageEditBinding.ratioListGroup.addView(view)
            binding.imgRatio.tag = i
            // The enum value rides on the text view's tag. The click handler reaches it as child 1
            // of the row, which requires the row root to be a LinearLayout with the text at that
            // index.
            binding.txtRatio.tag = values[i]
            view.setOnClickListener { view ->
                val value = ((view as LinearLayout).getChildAt(1) as TextView).tag as RatioText
                when (value) {
                    // FREE unlocks the crop window. Other values lock it to aspectX:aspectY
                    // truncated to Int, for example 4.0 and 5.0 give 4:5.
                    RatioText.FREE -> imageEditBinding.editImage.setFixedAspectRatio(false)
                    else -> {
                        val aspectRatio = value.aspectRatio
                        imageEditBinding.editImage.setAspectRatio(
                            aspectRatio.aspectX.toInt(),
                            aspectRatio.aspectY.toInt()
                        )
                    }
                }
            }
        }
    }

    /**
     * Wires the main bar, the edit-mode buttons, the save and back buttons, and the rotate and
     * flip actions to the shared bitmaps.
     */
    private fun initListeners() {
        imageEditBinding.rotate.setOnClickListener {
            // Saves the pre-rotation state before any rotate or flip replaces originalBitmap.
            bitmapBeforeRotation = originalBitmap
            imageEditBinding.layoutRotate.visibility = View.VISIBLE
            imageEditBinding.editLayMain.visibility = View.GONE
            imageEditBinding.ratioListGroup.visibility = View.GONE
            imageEditBinding.apply {
                saveEdit.visibility = View.VISIBLE
                backEdit.visibility = View.VISIBLE
                save.visibility = View.INVISIBLE
                editTitle.text = getString(R.string.title_rotate)

            }

        }
        imageEditBinding.rotateAll.setOnClickListener {
            val matrix = Matrix()
            previousRotation += 90
            try {
                matrix.postRotate(90f)
                // Builds a new bitmap turned by 90 degrees, which swaps its sides: 800x600 becomes
                // 600x800. A null image throws at the !! operator and the catch only logs the
                // error.
                originalBitmap = Bitmap.createBitmap(
                    originalBitmap!!, 0, 0,
                    originalBitmap!!.width,
                    originalBitmap!!.height, matrix, true
                )
                imageEditBinding.editImage.setImageBitmap(originalBitmap)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        imageEditBinding.rotateVer.setOnClickListener {
            try {
                val matrix = Matrix().apply {
                    // Mirrors top to bottom. Bitmap.createBitmap shifts the mapped bounds back to
                    // the origin, so no translate is needed.
                    preScale(1f, -1f) // Flip vertically
                }
                // If no image is loaded, the result stays null and null is shown.
                val flippedBitmap = originalBitmap?.let {
                    Bitmap.createBitmap(it, 0, 0, it.width, it.height, matrix, true)
                }
                originalBitmap = flippedBitmap
                imageEditBinding.editImage.setImageBitmap(flippedBitmap)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        imageEditBinding.rotateHor.setOnClickListener {
            try {
                val matrix = Matrix()
                // Mirrors left to right. The !! operator throws on a null image and the catch logs
                // it.
                matrix.preScale(-1f, 1f)
                val ressBitmap: Bitmap = Bitmap.createBitmap(
                    originalBitmap!!, 0, 0,
                    originalBitmap!!.width,
                    originalBitmap!!.height, matrix, true
                )
                imageEditBinding.editImage.setImageBitmap(ressBitmap)
                originalBitmap = ressBitmap
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        // Enters crop mode by showing the ratio row and the crop overlay and switching the bar to
        // save and back.
        imageEditBinding.imgCrop.setOnClickListener {
            imageEditBinding.ratioListGroup.visibility = View.VISIBLE
            imageEditBinding.editImage.isShowCropOverlay = true
            imageEditBinding.layoutRotate.visibility = View.GONE
            imageEditBinding.saveEdit.visibility = View.VISIBLE
            imageEditBinding.backEdit.visibility = View.VISIBLE
            imageEditBinding.save.visibility = View.INVISIBLE
            imageEditBinding.editLayMain.visibility = View.GONE
            imageEditBinding.editTitle.text = getString(R.string.title_crop)
        }

        // Leaves the current mode without committing. Panels are tested in the order ratio,
        // rotate, filter, and the first visible one decides the branch.
        imageEditBinding.backEdit.setOnClickListener {
            if (imageEditBinding.ratioListGroup.visibility == View.VISIBLE) {
                imageEditBinding.ratioListGroup.visibility = View.GONE
                // Only the overlay is hidden here. The crop has not been applied yet, so the
                // bitmap is unchanged.
                imageEditBinding.editImage.isShowCropOverlay = false
            } else if (imageEditBinding.layoutRotate.visibility == View.VISIBLE) {
                imageEditBinding.layoutRotate.visibility = View.GONE
                // Puts back the snapshot from entering rotate mode, undoing all turns and flips
                // made since then.
                originalBitmap = bitmapBeforeRotation
                imageEditBinding.editImage.setImageBitmap(bitmapBeforeRotation)
            } else if (imageEditBinding.effectRecycle.visibility == View.VISIBLE) {
                imageEditBinding.effectRecycle.visibility = View.GONE
                // Puts back the committed bitmap, discarding the filter preview.
                originalBitmap = originalBitmap1
                imageEditBinding.editImage.setImageBitmap(originalBitmap1)
            }
            imageEditBinding.saveEdit.visibility = View.INVISIBLE
            imageEditBinding.backEdit.visibility = View.INVISIBLE
            imageEditBinding.editTitle.text = ""
            imageEditBinding.editLayMain.visibility = View.VISIBLE
            imageEditBinding.save.visibility = View.VISIBLE
        }


        // Commits the current mode's change. The panel checks use the same order as backEdit.
        imageEditBinding.saveEdit.setOnClickListener {
            if (imageEditBinding.ratioListGroup.visibility == View.VISIBLE) {
                imageEditBinding.ratioListGroup.visibility = View.GONE
                // Takes the area under the crop window and stores it as both the working and the
                // committed bitmap, so later rotations and filters start from the cropped image.
                val cropBitmap: Bitmap? = imageEditBinding.editImage.getCroppedImage()
                imageEditBinding.editImage.isShowCropOverlay = false
                imageEditBinding.editLayMain.visibility = View.VISIBLE
                originalBitmap = cropBitmap
                originalBitmap1 = cropBitmap
                // Posted to run after this click returns. The view is cleared and then given the
                // cropped bitmap.
                imageEditBinding.editImage.post {
                    imageEditBinding.editImage.clearImage()
                    imageEditBinding.editImage.setImageBitmap(originalBitmap)
                }
            }
            else if (imageEditBinding.layoutRotate.visibility == View.VISIBLE) {
                imageEditBinding.layoutRotate.visibility = View.GONE
                // Commits the rotated or flipped image as the new base for filters.
                originalBitmap1 = originalBitmap
            }
            else if (imageEditBinding.effectRecycle.visibility == View.VISIBLE) {
                // Commits the filter preview, so the next filter starts from the filtered image.
                originalBitmap1 = originalBitmap
                imageEditBinding.effectRecycle.visibility = View.GONE    //filter

            }
            imageEditBinding.saveEdit.visibility = View.GONE
            imageEditBinding.backEdit.visibility = View.GONE
            imageEditBinding.editTitle.text = ""
            imageEditBinding.save.visibility = View.VISIBLE
            imageEditBinding.editLayMain.visibility = View.VISIBLE
        }

        // Writes originalBitmap to disk on a worker thread behind a progress dialog that cannot be
        // cancelled. All UI work is sent back through runOnUiThread.
        imageEditBinding.save.setOnClickListener {
            val d = ProgressDialog(this@ImageCropActivity1, R.style.AlertDialogTheme)
            d.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            d.setMessage("Saving...")
            d.setCancelable(false)
            d.show()
            Thread {

                try {
                    // The name is the time digits followed by an unpadded day and month and a
                    // two-digit year. Two saves within the same second produce the same name.
                    val formatter = SimpleDateFormat("HHmmss_dMyy")
                    val currentDateandTime = formatter.format(Date())
                    val fileSettings = "IMG_$currentDateandTime.png"
                    // The folder is the parent of the source path, which is null for a path with
                    // no parent, such as an empty one.
                    val path = File(imagePath).parentFile
                    val pathSettings = path.toString() + File.separator + fileSettings
                    var file: File

                    // API levels above 29 write through MediaStore. API 29 and below write the
                    // file directly.
                    if (Build.VERSION.SDK_INT > 29) {
                        var saveBitmapPath: String? = null
                        if (path != null) {
                            saveBitmapPath = saveBitmapOnAboveQ(
                                originalBitmap,
                                fileSettings,
                                path,
                                this@ImageCropActivity1
                            )
                        }
                        // A null result covers a missing folder and a compress or I/O failure
                        // inside saveBitmapOnAboveQ. Throwing here sends control to the outer
                        // catch, which shows the error toast.
                        if (saveBitmapPath == null) {
                            throw IOException("Image could not be saved")
                        }

                        MediaScannerConnection.scanFile(
                            this@ImageCropActivity1,
                            arrayOf(saveBitmapPath),
                            null
                        ) { path, uri -> Log.d("log", "Scanned $path:$uri") }

                        // In this mode the activity closes without setting a result, leaving the
                        // flag in Constants. It also broadcasts a media scan for the written path.
                        if (isFromAfterCall) {
                            Constants.Crop = true
                            runOnUiThread {
                                d.dismiss()
                                Toast.makeText(this@ImageCropActivity1, "Saved..!", Toast.LENGTH_SHORT)
                                    .show()
                                finish()
                            }
                            val mediaScanIntent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
                            val contentUri = Uri.fromFile(File(saveBitmapPath))
                            mediaScanIntent.data = contentUri
                            this@ImageCropActivity1.sendBroadcast(mediaScanIntent)
                        } else {
                            // Outside that mode, the written path is returned to the caller under
                            // "cropPath" with RESULT_OK.
                            val finalSaveBitmapPath: String? = saveBitmapPath
                            runOnUiThread {
                                val data = Intent()
                                data.putExtra("cropPath", finalSaveBitmapPath)
                                setResult(Activity.RESULT_OK, data)
                                d.dismiss()
                                Toast.makeText(this@ImageCropActivity1, "Saved..!", Toast.LENGTH_SHORT)
                                    .show()
                                finish()
                            }
                        }
                    } else {
                        // Any existing file with the same name is deleted before writing. PNG is
                        // lossless, so the quality value of 100 has no effect.
                        file = File(pathSettings)
                        if (file.exists()) {
                            file.delete()
                        }
                        try {
                            FileOutputStream(file).use { out ->
                                originalBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, out)
                                out.flush()
                            }
                        } catch (e: Exception) {
                            // Removes the partly written file, then rethrows so the outer catch
                            // shows the error toast.
                            file.delete()
                            throw e
                        }

                        MediaScannerConnection.scanFile(this, arrayOf(file.path), null
                        ) { path, uri -> Log.d("log", "Scanned $path:$uri") }

                        runOnUiThread {
                            val data = Intent()
                            data.putExtra("cropPath", file.absolutePath)
                            setResult(Activity.RESULT_OK, data)
                            Toast.makeText(this@ImageCropActivity1, "Saved..!", Toast.LENGTH_SHORT)
                                .show()
                            runOnUiThread { d.dismiss() }
                            finish()
                        }
                    }
                } catch (e: Exception) {
                    runOnUiThread {
                        Toast.makeText(this@ImageCropActivity1, "Error in saving..", Toast.LENGTH_SHORT)
                            .show()
                        d.dismiss()
                    }
                    finish()
                    e.printStackTrace()
                }
            }.start()
        }

        imageEditBinding.back.setOnClickListener {
            finish()
        }

        // Enters filter mode, recording the current working bitmap and building the filter list
        // from filterList.
        imageEditBinding.imgFilter.setOnClickListener {
            bitmapBeforeFiltering =originalBitmap
            imageEditBinding.editLayMain.visibility = View.GONE
            imageEditBinding.effectRecycle.visibility = View.VISIBLE
            setAdapter(filterList)
            imageEditBinding.apply {
                saveEdit.visibility = View.VISIBLE
                backEdit.visibility = View.VISIBLE
                save.visibility = View.INVISIBLE
                editTitle.text = getString(R.string.title_filter)
            }
        }


    }

    /**
     * Starts with the crop overlay hidden and no rotation. The image is then requested from Glide
     * at a 1000x1000 target size with memory and disk caching off, so each open decodes the file
     * again.
     */
    private fun initView() {
        imageEditBinding.editImage.isShowCropOverlay = false
        imageEditBinding.editImage.rotatedDegrees = 0
        val maxBitmapSize = 10 * 1024 * 1024
        val maxWidth = 1000
        val maxHeight = 1000

        Glide.with(this@ImageCropActivity1)
            .asBitmap()
            .load(imagePath)
            .apply(RequestOptions.skipMemoryCacheOf(true))
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
            .override(maxWidth, maxHeight)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                    try {
                        // The cap is 10 MiB. At 4 bytes per pixel, 1620x1620 takes 10,497,600
                        // bytes, which is over 10,485,760 and triggers the downscale.
                        val size = bitmap.allocationByteCount
                        if (size > maxBitmapSize) {
                            Log.e("BitmapError", "Bitmap size exceeds the maximum limit: $size bytes")
                            val downscaledBitmap = resizeBitmap(bitmap, maxWidth, maxHeight)
                            imageEditBinding.editImage.setImageBitmap(downscaledBitmap)
                            originalBitmap = downscaledBitmap
                            originalBitmap1 = downscaledBitmap
                        } else {
                            imageEditBinding.editImage.setImageBitmap(bitmap)
                            originalBitmap = bitmap
                            originalBitmap1 = bitmap
                        }
                    } catch (e: Exception) {
                        // A failure is only logged, and both bitmaps stay null.
                        Log.e("BitmapError", "Error setting bitmap: ${e.message}")
                    }
                }

                // Nothing is released here, and both fields keep their references to the bitmap.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })

    }
    /**
     * Fits the image into the given box. Landscape images take maxWidth and derive the height,
     * while others take maxHeight and derive the width. For example, 3000x2000 gives aspect ratio
     * 1.5 and a result of 1000x666 after truncation, and 1500x3000 gives 500x1000.
     */
    fun resizeBitmap(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        var width = maxWidth
        var height = maxHeight

        val aspectRatio = bitmap.width.toFloat() / bitmap.height.toFloat()

        if (bitmap.width > bitmap.height) {
            height = (width / aspectRatio).toInt()
        } else {
            width = (height * aspectRatio).toInt()
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }


    /**
     * Inserts a PNG row into MediaStore and writes the bitmap to it. Returns the file path, or
     * null when the write fails with FileNotFoundException or IOException.
     */
    fun saveBitmapOnAboveQ(bitmap: Bitmap?, newName: String, targetFolder: File, context: Context): String? {
        var outputStream: FileOutputStream? = null
        val resolver = context.contentResolver
        val albumName = targetFolder.name
        // Keeps only the folder's own name under Pictures or DCIM, matched as a substring anywhere
        // in the path. For example, ".../DCIM/Camera" gives "DCIM/Camera", and ".../Pictures/A/B"
        // gives "Pictures/B".
        val filePath: String? = when {
            targetFolder.path.contains(Environment.DIRECTORY_PICTURES) -> {
                Environment.DIRECTORY_PICTURES + File.separator + albumName
            }
            targetFolder.path.contains(Environment.DIRECTORY_DCIM) -> {
                Environment.DIRECTORY_DCIM + File.separator + albumName
            }
            else -> {
                null
            }
        }
        try {
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, newName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                put(MediaStore.Images.Media.RELATIVE_PATH, filePath)
            }
            var imageUri: Uri? = null
            // A failed insert returns null. The !! operator then throws a NullPointerException,
            // which is not caught here and reaches the caller's catch.
            imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            outputStream = resolver.openOutputStream(imageUri!!) as FileOutputStream?
            if (!bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, outputStream!!)) {
                // When compress returns false, the stream is closed, the empty row is deleted and
                // an IOException is thrown, which the catch below turns into a null return.
                outputStream.close()
                resolver.delete(imageUri, null, null)
                throw IOException("Bitmap compression failed")
            }
            outputStream.flush()
            // Returns the DATA column path rather than the URI, so the caller can pass it to File
            // and MediaScannerConnection.
            return imageUri?.getPath(context)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                outputStream?.close()
            } catch (e1: IOException) {
                e1.printStackTrace()
            }
        }
        return null
    }

    /**
     * Looks up a content URI's DATA column. Returns null for a null URI, a null cursor or an empty
     * result, and getColumnIndexOrThrow throws if the column is absent.
     */
    fun Uri?.getPath(context: Context): String? {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        this?.let {
            val cursor = context.contentResolver.query(it, projection, null, null, null)
            cursor?.let {
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                val path = if (cursor.moveToFirst()) cursor.getString(columnIndex) else null
                // The cursor is closed before returning, whether or not a row was found.
                cursor.close()
                return path
            }
        }
        return null
    }

}
