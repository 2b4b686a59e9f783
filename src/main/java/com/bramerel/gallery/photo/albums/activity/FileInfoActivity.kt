/*
 * Shows a details screen for one image or video file named in the launching intent. onCreate reads
 * the path, video flag and keyPath extras. It works out pixel dimensions from a bitmap decode or,
 * for videos, from media metadata. It also formats the file length as an MB/KB/Byte label and the
 * last-modified time as separate date and time strings. All values are computed once before
 * setContent and passed as fixed arguments to FileInfoView inside the themed shared-elements root,
 * so they are not refreshed if the file changes while the screen is open.
 */
package com.bramerel.gallery.photo.albums.activity

import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import com.bramerel.gallery.photo.albums.Components.FileInfoView
import com.bramerel.gallery.photo.albums.Components.sharedelements.SharedElementsRoot
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.theme.SignInWithGoogleTheme
import com.bramerel.gallery.photo.albums.theme.extendedColors
import com.bramerel.gallery.photo.albums.util.preferences
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FileInfoActivity : BaseActivity1() {

    /**
     * Binary unit thresholds of 1,048,576 and 1,024 bytes, compared below with a strict
     * greater-than.
     */
    private val MiB = (1024f * 1024f).toLong()
    private val KiB = (1024f).toLong()
    /**
     * Prints at most two decimal places and drops trailing zeros, giving 1.5 rather than 1.50; the
     * decimal separator follows the default locale.
     */
    private val format = DecimalFormat("#.##")


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar takes the fileInfoC1 color; the second argument is whether the dark-theme
        // preference equals 0, the same preference the theme below reads.
        changeStatusBarColor(
            ContextCompat.getColor(this, R.color.fileInfoC1),
            preferences.getDarkTheme(this) == 0
        )
        val filePath: String? = intent.getStringExtra("path")
        val isVideo: Boolean = intent.getBooleanExtra("isVideo",false)
        val keyPath: String? = intent.getStringExtra("keyPath")
        val file = File(filePath)


        var width = 0
        var height = 0
        // Decodes the full bitmap only to read its size; a null result means the file could not be
        // decoded as an image, which leaves 0 by 0.
        var bitmap = BitmapFactory.decodeFile(filePath)
        if (bitmap != null) {
            width = bitmap.width
            height = bitmap.height
        }
        // For videos the metadata values replace any bitmap result; a missing key gives 0, and a
        // parse or data-source failure is logged while keeping whatever dimension was already set.
        if (isVideo) {
            val mediaMetadataRetriever = MediaMetadataRetriever()
            try {
                mediaMetadataRetriever.setDataSource(filePath)
                width =
                    mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                        ?.let { Integer.parseInt(it) } ?: 0
                height =
                    mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                        ?.let { Integer.parseInt(it) } ?: 0
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Release runs even after a failure, and runCatching swallows any error it throws
                // so onCreate continues.
                runCatching { mediaMetadataRetriever.release() }
            }
        }

        var photoSize: String = ""
        var photoSizeBytes: Double = file.length().toDouble()
        // Worked example: 1,572,864 bytes exceeds MiB and becomes "1.5 MB", and 2,048 bytes
        // becomes "2 KB"; exactly 1,024 bytes is not above KiB and shows "1024 Byte".
        if (photoSizeBytes > MiB) {
            photoSizeBytes /= 1024 * 1024
            photoSize = format.format(photoSizeBytes) + " MB"
        } else if (photoSizeBytes > KiB) {
            photoSizeBytes /= 1024
            photoSize = format.format(photoSizeBytes) + " KB"
        } else {
            photoSize = format.format(photoSizeBytes) + " Byte"
        }

        // File.lastModified returns 0 when the file does not exist or cannot be read, so the
        // labels then show the epoch start.
        val lastModDate = file.lastModified()

        // Both patterns use English month names and the default time zone, and HH gives a 24-hour
        // clock.
        val month = SimpleDateFormat("MMM dd", Locale.ENGLISH)
        val time = SimpleDateFormat("HH:mm", Locale.ENGLISH).format(Date(lastModDate))
        val dateString = month.format(Date(lastModDate))


        setContent {

            // The dark theme is used whenever the stored preference is nonzero.
            SignInWithGoogleTheme(preferences.getDarkTheme(this) != 0) {
                SharedElementsRoot {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // weight(1f) lets this column take all the space of the outer column. The
                        // background is applied before the system-bar inset padding, so white
                        // fills behind the bars while the info view stays clear of them.
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxSize()
                                .background(MaterialTheme.extendedColors.white)
                            .windowInsetsPadding(WindowInsets.systemBars),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // ::onBackPressed is passed as the view's back action, and a missing
                            // keyPath extra is passed as an empty string.
                            FileInfoView(
                                ::onBackPressed,
                                file = file,
                                height,
                                width,
                                photoSize,
                                time,
                                dateString,
                                isVideo,
                                keyPath ?: ""
                            )
                        }


                    }
                }
            }
        }


    }
}
