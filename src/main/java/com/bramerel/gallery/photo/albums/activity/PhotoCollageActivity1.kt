/*
 * Builds a photo collage from the image paths in Utills.collageArray, lets the user switch grid
 * layouts and backgrounds or turn on free-hand drawing, and saves the composed view as a PNG.
 * onCreate wires the layout strip and the buttons, then waits for the sticker view's first global
 * layout so its measured size is known before the collage is loaded once. Templates come from
 * JsonLoader by image count and index and are scaled to a square centred vertically in the view.
 * Each template point list becomes one GridBlockInfo. Later strip taps arrive in onItemClick,
 * which either replaces the texture or rebuilds the blocks through changeLayout.
 */
package com.bramerel.gallery.photo.albums.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.ironsource.mediationsdk.IronSource
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.databinding.ActivityPhotoCollageBinding
import com.bramerel.gallery.photo.albums.photocollage.App
import com.bramerel.gallery.photo.albums.photocollage.BitmapUtils
import com.bramerel.gallery.photo.albums.photocollage.ControlPoint
import com.bramerel.gallery.photo.albums.photocollage.CustomTouch
import com.bramerel.gallery.photo.albums.photocollage.FrameInfo
import com.bramerel.gallery.photo.albums.photocollage.GridBlockInfo
import com.bramerel.gallery.photo.albums.photocollage.ImageItem
import com.bramerel.gallery.photo.albums.photocollage.JsonLoader
import com.bramerel.gallery.photo.albums.photocollage.StickerAdapter
import com.bramerel.gallery.photo.albums.photocollage.StickerView
import com.bramerel.gallery.photo.albums.util.Utills

import java.io.File
import java.io.FileOutputStream

/**
 * Block taps from the sticker view and strip taps from the adapter both come back here, and every
 * handler acts on binding.stickerview.
 */
class PhotoCollageActivity1 : BaseActivity(), StickerView.ClickListener,
    StickerAdapter.onItemClick {
    lateinit var binding: ActivityPhotoCollageBinding
    /**
     * Decides what a strip tap with type 0 means: false picks a layout index, true picks an
     * App.PATTERN texture.
     */
    private var isBackground = false


    /**
     * Holds the block tapped last; it becomes null after a tap on anything that is not a
     * GridBlockInfo.
     */
    private var mBlockInfo: GridBlockInfo? = null


    private var mLoader: JsonLoader? = null

    /**
     * Filled once in loadGridLayouts in the same order as selectedImages, so image i goes into
     * template block i.
     */
    private val mPaths: MutableList<ImageItem> = ArrayList()

    var selectedImages: ArrayList<String> = ArrayList<String>()
    /**
     * Template index for the first load, read from the "pos" extra; it defaults to 1 when the
     * extra is missing.
     */
    private var pos = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhotoCollageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
        click()
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    fun init() {
        selectedImages = Utills.collageArray
        val llm = LinearLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerview.layoutManager = llm
        // The strip is one tenth of the screen height, so a 2400 px tall screen gives a 240 px
        // strip.
        pos = intent.getIntExtra("pos", 1)
        val displayMetrics = resources.displayMetrics
        val pa = binding.recyclerview.layoutParams
        pa.height = displayMetrics.heightPixels / 10

        val height = displayMetrics.widthPixels / 1.4
        Log.d("TAG", "init: " + height + "   " + displayMetrics.widthPixels)
        binding.recyclerview.layoutParams = pa
        // The adapter is given the image count and put in non-background mode; its taps return
        // through onItemClick.
        val stickerAdapter = StickerAdapter(applicationContext, this, selectedImages.size)
        stickerAdapter.setIsBackground(false)
        binding.recyclerview.adapter = stickerAdapter
        // Loading is deferred to viewCollageListene because the sticker view measures 0 x 0 until
        // it has been laid out.
        binding.stickerview.viewTreeObserver.addOnGlobalLayoutListener(viewCollageListene)
        mLoader = JsonLoader()
        binding.stickerview.setOnLongClickListener(this)
    }


    private fun click() {
        binding.imgBack.setOnClickListener {
            onBackPressed()

        }
        binding.color.setOnClickListener {
            // This button only switches the sticker view into free-hand drawing; no color is
            // chosen here.
            binding.stickerview.setFreHandDrawMode(true)
        }
        binding.txtDone.setOnClickListener {
            taskDone()
        }
    }

    /**
     * Captures the sticker layout and writes it to a PNG named by the current time in
     * milliseconds, in a folder named after in_app_name under the public Downloads directory. A
     * media-scan broadcast then makes the file visible to other apps.
     */
    private fun taskDone() {
        try {
            // The ad area is hidden before the capture and is made visible again only if saving
            // fails.
            binding.rlAd.visibility = View.GONE
            binding.stickerLayout.isDrawingCacheEnabled = true
            val b = binding.stickerLayout.drawingCache
            // CREATE A FOLDER
            val f = File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                )
                    .toString() + "/" + getString(R.string.in_app_name)
            )
            // The result of mkdir is not checked; if the folder is still missing, the
            // FileOutputStream call below throws and control goes to the catch block.
            if (!f.exists()) {
                f.mkdir()
            }

            // SAVE IMAGE
            val currentTimeMillis = System.currentTimeMillis()
            val file = File(f.absolutePath + "/" + currentTimeMillis + ".png")
            // use closes the stream even when compress throws.
            FileOutputStream(file).use { fos ->
                b.compress(Bitmap.CompressFormat.PNG, 100, fos)
            }
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = Uri.fromFile(File(file.absolutePath))
            sendBroadcast(intent)
            Toast
                .makeText(
                    applicationContext, resources
                        .getString(R.string.image_save_in) + " " + file.absolutePath,
                    Toast.LENGTH_SHORT
                )
                .show()
            // The activity closes only after a successful save. On any exception it stays open,
            // the ad area is shown again and the user is told the image was not saved.
            finish()
        } catch (e: Exception) {
            Log.d("TAG", "click: " + e.message)
            e.printStackTrace()
            binding.rlAd.visibility = View.VISIBLE
            Toast.makeText(applicationContext, "Image could not be saved", Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun onDoubletapListener(obj: Any, pointInfo: CustomTouch.PointInfo) {}
    /**
     * All items are deactivated first, so at most one block is active after a tap; a tap on a
     * non-block item also turns off resize mode.
     */
    override fun onClickListener(img: Any, pointInfo: CustomTouch.PointInfo) {
        binding.stickerview.deActivateAllItems()
        mBlockInfo = if (img is GridBlockInfo) {
            img
        } else null
        if (mBlockInfo != null) {
            (img as GridBlockInfo).setActive(true)
        } else {
            binding.stickerview.setResizeMode(false)
        }
        binding.stickerview.invalidate()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }


    /**
     * A non-zero type is treated as a color int and painted into a 150x150 bitmap that becomes the
     * texture. A type of 0, which includes Color.TRANSPARENT, means position is a layout or
     * pattern index.
     */
    override fun onItemClick(position: Int, type: Int) {
        // a non-zero type is a background color
        if (type != 0) {
            val bitmap = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(type)
            binding.stickerview.setTexture(bitmap)
            binding.stickerview.invalidate()
        } else {
            // layout or background position
            if (!isBackground) {
                changeLayout(
                    position,
                    binding.stickerview.width.toFloat(),
                    binding.stickerview.height.toFloat()
                )
            } else {
                // The App.PATTERN entry must be a BitmapDrawable, or this cast throws.
                binding.stickerview.setTexture((App.PATTERN[position] as BitmapDrawable).bitmap)
            }
            binding.stickerview.invalidate()
        }
    }

    /**
     * Rebuilds the current blocks into template index for the same image count, reusing each
     * block's bitmap and url so no image is decoded again. For example, three blocks and index 2
     * request entry 2 of "category3".
     */
    private fun changeLayout(index: Int, width: Float, height: Float) {
        val gridBlockInfos = binding.stickerview.images
        val listImages = gridBlockInfos
        if (!listImages.isEmpty()) {
            val info = mLoader?.getBlockControlMovingPoints(
                applicationContext,
                "rectangle", "category" + listImages.size, index
            )
            // If the template is missing or has no point lists, the current blocks are left as
            // they are.
            if (info == null || info.controlPoints.size <= 0) return
            val outFrameInfo =
                mLoader?.convertPointAsPerRequiredSize(info, width, width, 0f, (height - width) / 2)
            binding.stickerview.removeAllGridBlocks()
            if (outFrameInfo != null) {
                var i = 0
                // The loop stops at the shorter of the block count and the template's point-list
                // count.
                while (i < listImages.size && i < outFrameInfo.controlPoints.size) {
                    val blockInfo = GridBlockInfo(gridBlockInfos[i].bitmap, resources)
                    blockInfo.loadGridBlock(
                        resources,
                        outFrameInfo.controlPoints[i],
                        1000f,
                        1000f
                    )
                    blockInfo.url = gridBlockInfos[i].url
                    binding.stickerview.init(blockInfo)
                    binding.stickerview.loadImages(
                        applicationContext,
                        blockInfo.centerX,
                        blockInfo.centerY,
                        blockInfo.rectBoundry
                    )
                    i++
                }
            }
            binding.stickerview.setFrameClipRect(
                RectF(
                    0f,
                    (height - width) / 2,
                    width,
                    (height - width) / 2 + width
                )
            )
            binding.stickerview.resetPadding()
            // The corner angle is set to 15 only while the padding is applied, and then the
            // previous value is restored.
            val margin = binding.stickerview.cornerAngle
            binding.stickerview.cornerAngle = 15
            binding.stickerview.setBlockPadding(5)
            binding.stickerview.cornerAngle = margin
        }
        // Invalidate runs even when there were no blocks to rebuild.
        binding.stickerview.invalidate()
    }


    /**
     * Runs once from the layout listener. It turns the selected paths into ImageItems, loads
     * template pos for that image count, clips to the same centred square as changeLayout and
     * places the images. Unlike changeLayout, it leaves cornerAngle at 15 afterwards.
     */
    private fun loadGridLayouts(width: Float, height: Float) {
        for (i in 0 until selectedImages.size) {
            val item = ImageItem()
            Log.d("TAG", "loadGridLayouts: " + selectedImages.get(i))
            item.imagePath = selectedImages.get(i)
            mPaths.add(item)
        }
        // With no selected paths nothing is placed, and only the white texture set by the listener
        // appears.
        if (mPaths.size > 0) {
            val info: FrameInfo? = mLoader?.getBlockControlMovingPoints(
                applicationContext,
                "rectangle", "category" + mPaths.size, pos
            )
            if (info != null && info.controlPoints.size > 0) {

                val outFrameInfo = mLoader?.convertPointAsPerRequiredSize(
                    info,
                    width,
                    width,
                    0f,
                    (height - width) / 2
                )
                binding.stickerview.setFrameClipRect(
                    RectF(
                        0f,
                        (height - width) / 2,
                        width,
                        (height - width) / 2 + width
                    )
                )
                if (outFrameInfo != null) {
                    loadImages(mPaths, outFrameInfo.controlPoints)
                }
                binding.stickerview.setBlockPadding(5)
                binding.stickerview.cornerAngle = 15
            }
        }
    }


    /**
     * Each path is decoded through BitmapUtils and placed in the block built from the matching
     * control-point list; extra images or extra point lists are ignored.
     */
    private fun loadImages(
        listImages: List<ImageItem>,
        controlPoints: List<List<ControlPoint>>
    ) {
        for (i in 0 until Math.min(listImages.size, controlPoints.size)) {
            val blockInfo = GridBlockInfo(
                BitmapUtils.getBitmap(applicationContext, listImages[i].imagePath, 500, 500),
                resources
            )
            blockInfo.loadGridBlock(resources, controlPoints[i], 1000f, 1000f)
            blockInfo.url = mPaths[i].imagePath
            binding.stickerview.init(blockInfo)
            binding.stickerview.loadImages(
                applicationContext,
                blockInfo.centerX,
                blockInfo.centerY,
                blockInfo.rectBoundry
            )
        }
        binding.stickerview.invalidate()
    }


    private var viewCollageListene: ViewTreeObserver.OnGlobalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            // The listener removes itself first, so the collage is built on the first layout pass
            // only. Without this, each later pass would append the paths to mPaths again and add
            // another set of blocks.
            binding.stickerview.viewTreeObserver.removeGlobalOnLayoutListener(
                viewCollageListene
            )
            loadGridLayouts(
                binding.stickerview.measuredWidth.toFloat(),
                binding.stickerview.measuredHeight.toFloat()
            )
            // The starting background is a plain white 150x150 texture, built the same way as the
            // color case in onItemClick.
            val bitmap = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE)
            binding.stickerview.setTexture(bitmap)
            binding.stickerview.invalidate()
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun setColor(color: Int) {
        Log.d("TAG", "onClick:12335 ")
    }

    override fun onItemClick(position: Int, type: Drawable?) {

    }
}
