/*
 * Hosts the Compose collage picker on top of BaseActivity1 through Hilt, with a
 * CollagePhotosViewModel scoped to the activity. The theme follows the view model's dark-mode
 * state and recomposes when that state changes. CollageScreen reports three actions: going back,
 * saving a rendered layout View as a PNG, and choosing a layout. Choosing a layout stores up to
 * six image paths in Utills.collageArray and opens PhotoCollageActivity1.
 */
package com.bramerel.gallery.photo.albums.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import com.bramerel.gallery.photo.albums.Components.CollageScreen
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.models.ImagesData
import com.bramerel.gallery.photo.albums.theme.SignInWithGoogleTheme
import com.bramerel.gallery.photo.albums.util.Utills
import com.bramerel.gallery.photo.albums.util.preferences
import com.bramerel.gallery.photo.albums.viewmodels.CollagePhotosViewModel

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList

/**
 * The annotation names BaseActivity1 as the class that Hilt_CollageActivity1 extends, which is why
 * changeNavigationColor can be called here.
 */
@AndroidEntryPoint(BaseActivity1::class)
class CollageActivity1 : Hilt_CollageActivity1() {
    internal val viewModel: CollagePhotosViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        Log.d("onResume", "onResume: >>>>>")
    }

    override fun onDestroy() {
        Log.d("onDestroyeHomepage", "onDestroy: >>>>>")
        super.onDestroy()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after the base onCreate has styled the status bar, and changes only the navigation
        // bar.
        changeNavigationColor()
        setContent {
            Log.e("CHECK_DARK_MODE", "onCreate: ${preferences.getDarkTheme(this@CollageActivity1)}")
            // collectAsState without an initial value needs a StateFlow, whose current value is
            // read at once; each new value recomposes the theme.
            val isDark by viewModel.isDarkMode().collectAsState()
            SignInWithGoogleTheme(darkTheme = isDark) {
                CollageScreen(
                    viewModel = viewModel,
                    onBackClick = { onBackPressed() },
                    onSaveClick = { layout: View ->
                        try {
                            // The drawing cache turns the layout's current rendering into a
                            // Bitmap; if it comes back null, compress throws and the catch below
                            // reports it.
                            layout.isDrawingCacheEnabled = true
                            val bm = layout.drawingCache
                            // The target folder is public Downloads plus the app-name string.
                            // mkdir creates only that last level, so if Downloads is missing the
                            // file write throws into the catch.
                            val root = Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOWNLOADS
                            )
                                .toString() + "/" + getString(R.string.in_app_name)
                            val myDir = File(root)
                            if (!myDir.exists()) {
                                myDir.mkdir()
                            }
                            // A millisecond timestamp gives each save its own file name.
                            val file = File(
                                myDir.absolutePath + "/" + System.currentTimeMillis() + ".png"
                            )
                            // use closes the stream even when compress throws; PNG is lossless, so
                            // the quality value of 100 has no effect.
                            FileOutputStream(file).use { fileOutputStream ->
                                bm.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                            }
                            // The scan broadcast asks the media scanner to index the new file so
                            // that media queries can find it.
                            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                            val contentUri = Uri.fromFile(File(file.absolutePath))
                            intent.data = contentUri
                            sendBroadcast(intent)
                            Toast.makeText(
                                this@CollageActivity1,
                                getString(R.string.image_save_in) + " " + file.absolutePath,
                                Toast.LENGTH_SHORT
                            ).show()
                        } catch (e: Exception) {
                            // Any failure from folder creation to compress is logged and shown as
                            // a toast, which falls back to toString when there is no localized
                            // message.
                            Log.e("CollageActivity1", "onSaveClick: image not saved", e)
                            Toast.makeText(
                                this@CollageActivity1,
                                e.localizedMessage ?: e.toString(),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    },
                    onEditData =
                        { name: String, pathList: ArrayList<ImagesData>, position: Int ->
                            Utills.collageArray = arrayListOf()
                            var count = 0
                            val size = if (pathList.size > 6) 6 else pathList.size
                            while (count < size) {
                                // At most the first 6 paths go into the shared collageArray, which
                                // is replaced on every click. With 9 images, 6 are copied; with 4,
                                // all 4 are.
                                Utills.collageArray.add(pathList[count].path)
                                // count stops at size, the smaller of the list size and 6. The
                                // array must be filled before startActivity, because the intent
                                // carries only the position and name.
                                count++
                            }
                            val intent = Intent(
                                this@CollageActivity1,
                                PhotoCollageActivity1::class.java
                            )
                            // "pos" is the index of the first layout within that count's layouts
                            intent.putExtra("pos", position)
                            intent.putExtra("name", name)
                            startActivity(intent)
                        }
                )
            }
        }
    }
}
