/*
 * Bitmap and image file helpers. saveImages writes a bitmap as a JPEG under a folder path, through
 * a MediaStore entry on Android R and later and by writing the file directly before that.
 * saveFileOnAboveQ creates that MediaStore row and uses getMimeType to fill in its type. Other
 * helpers look up a MediaStore data path, draw a bitmap over a scaled background, and rotate an
 * image from its EXIF orientation before resizing it with its aspect ratio kept, with rotateImage
 * recycling its input.
 */
package com.example.storymaker.data.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Writes the receiver to folderName/name and returns a Uri parsed from that absolute file path,
 * not a MediaStore content Uri. If no stream could be opened, nothing is written, but the Uri is
 * still returned.
 */
fun Bitmap.saveImages(mContext: Context, folderName: String, name: String): Uri? {

    val root: String = folderName
    val file: File = File(root)
    if (!file.exists()) {
        // mkdir creates only the last directory level, so the parent directories must already
        // exist.
        file.mkdir()
    }
    val file1 = File(root, name)
    var fileOutputStream: OutputStream? = null
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val realPath: String? = file1.absolutePath
        // On R and later the bytes go through the MediaStore entry, and a null Uri from
        // saveFileOnAboveQ leaves the stream null.
        val uri = saveFileOnAboveQ(realPath!!, mContext)
        if (uri != null) {
            fileOutputStream = mContext.contentResolver.openOutputStream(uri)
        }
    } else {
        fileOutputStream = FileOutputStream(file1)
    }

    val uri = Uri.parse(file1.absolutePath)
    println("saved path : ${file1.absolutePath}")
    if (fileOutputStream != null) {
        // JPEG at quality 90 is always used, whatever extension the name has.
        this.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream)
    }

    fileOutputStream?.flush()
    fileOutputStream?.close()

    return uri
}

/**
 * Inserts an Images row named after the file, with its MIME type and a relative path taken from
 * the parent directory. It returns the new content Uri, or null if the path is outside Pictures or
 * the insert throws.
 */
fun saveFileOnAboveQ(filepath: String, context: Context): Uri? {
    val contentResolver = context.contentResolver
    val file = File(filepath)
    val parentFile = file.parentFile

    var imageUri: Uri? = null
    // Only paths below the Pictures directory can be inserted into MediaStore
    if (parentFile.absolutePath != null && parentFile.absolutePath != "" &&
        parentFile.absolutePath.indexOf(Environment.DIRECTORY_PICTURES, 0, false) != -1
    ) {
        // The relative path runs from the first Pictures segment onward, so a parent of
        // /storage/emulated/0/Pictures/Story gives Pictures/Story.
        val relativePath = parentFile.absolutePath.substring(
            parentFile.absolutePath.indexOf(
                Environment.DIRECTORY_PICTURES,
                0,
                false
            )
        )

        // Any exception thrown in this block is only printed, and imageUri stays null.
        try {
            val mimeType = getMimeType(filepath)
            file.name.substring(0, file.name.indexOf(".", 0, false))
            val values = ContentValues()
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, file.name)
            if (mimeType == null) {

                when (file.name.substring(file.name.indexOf(".", 0, false) + 1)) {
                    "jpg", "jpeg" -> {
                    }
                }
            } else {
                values.put(MediaStore.Images.ImageColumns.MIME_TYPE, mimeType)
            }

            // RELATIVE_PATH makes MediaStore place the file under that folder of shared storage.
            values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, relativePath)

            imageUri = contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return imageUri
}

/**
 * Maps the extension of url to a MIME type, for example a.jpg to image/jpeg, and returns null when
 * MimeTypeMap has no mapping.
 */
fun getMimeType(url: String?): String? {
    var type: String? = null
    val extension = MimeTypeMap.getFileExtensionFromUrl(url)
    if (extension != null) {
        type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }
    return type
}

/**
 * Reads the DATA column of the first row for uri and returns null if the query gives no cursor or
 * no rows. A null uri throws at the non-null assertion.
 */
fun getPath(uri: Uri?, context: Context): String? {
    val projection = arrayOf(MediaStore.Images.Media.DATA)
    val cursor = context.contentResolver.query(
        uri!!, projection, null, null,
        null
    )
        ?: return null
    val column_index =
        cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
    val s = if (cursor.moveToFirst()) cursor.getString(column_index) else null
    cursor.close()
    return s
}

/**
 * Scales trans to the display size as a mutable background. Only when the receiver is portrait
 * (width below height) is it also scaled to the display size and drawn over that background.
 */
fun Bitmap.squareThis(trans: Bitmap, displayWidth: Int, displayHeight: Int): Bitmap {

    val largestDimension = Math.max(this.getWidth(), this.getHeight())
    // The copy is mutable, which a Canvas needs in order to draw onto it.
    val bitmap = Bitmap.createScaledBitmap(
        trans,
        displayWidth,
        displayHeight,
        true
    ).copy(Bitmap.Config.ARGB_8888, true)
    val transBitmap = Bitmap.createScaledBitmap(
        trans,
        displayWidth,
        displayHeight,
        true
    )

    //will draw both bitmap here
    val cavas = Canvas(bitmap)

    //first draw image

    //draw bitmap
    cavas.drawBitmap(
        transBitmap, 0f, 0f,
        null
    )
    cavas.getClipBounds(Rect())

    //draw original bitmap

    //TODO: custom logic if need to manage landscape/ and potrate mode
    if (this.width < this.height) {
        val bitmap2 = Bitmap.createScaledBitmap(
            this,
            displayWidth,
            displayHeight,
            true
        )
        cavas.drawBitmap(
            bitmap2, 0f, 0f,
            null
        )
    }
    return bitmap
}

/**
 * Reads the EXIF orientation from path, rotates to match, and then fits the image inside maxWidth
 * by maxHeight with its aspect ratio kept. If either bound is zero or negative, no scaling is
 * done.
 */
fun Bitmap.resizeThis(maxWidth: Int, maxHeight: Int, path: String): Bitmap? {
    val exif: ExifInterface

    var orientation: Int = 0
    exif = ExifInterface(path)
    orientation =
        exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, orientation)

    var scaledBitmap = this
    // 3, 6 and 8 are the EXIF rotate 180, 90 and 270 orientations. Flipped, normal or missing
    // orientations leave the bitmap unrotated.
    when (orientation) {
        // rotateImage recycles its input, so after a rotation the original receiver can no longer
        // be drawn.
        3 -> scaledBitmap = rotateImage(scaledBitmap, 180)
        6 -> scaledBitmap = rotateImage(scaledBitmap, 90)
        8 -> scaledBitmap = rotateImage(scaledBitmap, 270)
        else -> {
        }
    }

    var width = maxWidth
    var height = maxHeight

    if ((height > 0) && (width > 0)) {

        // Despite its name, widthRatio is the image aspect ratio, width over height.
        val widthRatio = (scaledBitmap?.width!!.toFloat()) / scaledBitmap.height
        val bitmapRatio = width.toFloat() / height

        // For a 4000x3000 image and bounds 1080x1920, widthRatio is 1.333 and bitmapRatio is
        // 0.5625. The else branch then gives height 1080/1.333, which is 810, so the output is
        // 1080x810.
        if (bitmapRatio > widthRatio) {
            width = (height * widthRatio).toInt()
        } else {
            height = (width / widthRatio).toInt()
        }
        scaledBitmap = Bitmap.createScaledBitmap(scaledBitmap, width, height, true)
    }

    return scaledBitmap
}

/**
 * Returns a rotated copy made by a rotation matrix and recycles img, so callers must not use img
 * afterwards.
 */
private fun rotateImage(img: Bitmap, degree: Int): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(degree.toFloat())
    val rotatedImg = Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
    img.recycle()
    return rotatedImg
}
