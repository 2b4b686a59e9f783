/*
 * Lets the user pick a destination album for a pending move or copy, and returns that folder path
 * to the caller without touching any files itself. The mode comes from the shared Utills.ISMove
 * and Utills.ISCopy flags. init() lists albums from the view model, keeping only those that pass
 * isStandardPublicMediaDir. onItemClick() takes the folder of an album's first item, and
 * showCRateAlbumDialogue() creates a new folder under Pictures. Each path ends in a confirmation
 * whose Yes button sets RESULT_OK with an Intent carrying the folder in the "path" extra, then
 * finishes; leaving through back clears both flags instead.
 */
package com.bramerel.gallery.photo.albums.activity

import android.app.Activity
import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ironsource.mediationsdk.IronSource
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.adapter.VideoPasteFolderAdapter
import com.bramerel.gallery.photo.albums.interfaces.OnItemClickListner
import com.bramerel.gallery.photo.albums.util.BucketData1
import com.bramerel.gallery.photo.albums.util.Utills
import com.bramerel.gallery.photo.albums.util.preferences
import com.bramerel.gallery.photo.albums.viewmodels.HomePhotosViewModel

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * The annotation names AppCompatActivity as the real base while the class extends
 * Hilt_ImageCopyPasteActivity1, which is how Hilt wires injection, including the view model below,
 * into this activity.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class ImageCopyPasteActivity1 : Hilt_ImageCopyPasteActivity1(), OnItemClickListner {
    /**
     * Created once in init() over the same buckets instance, so every position the adapter reports
     * to onItemClick indexes straight into buckets.
     */
    lateinit var videoPasteFolderAdapter: VideoPasteFolderAdapter
    private lateinit var All_folder_recyclerview: RecyclerView
    private lateinit var menu_createalbum: LinearLayout
    private lateinit var main_toolbar: LinearLayout
    private lateinit var txt_title: TextView
    private lateinit var progressbar: ProgressBar
     /**
      * Written when a list choice is confirmed or a new album name passes validation, and sent as
      * the "path" extra of the result; it stays "" until then.
      */
     var MoveOrCopyPath = ""
    /**
     * Used only by the new-album dialog; one compiled pattern is shared and each check makes a
     * fresh Matcher from it.
     */
    var special: Pattern = Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE)
    /**
     * viewModels() scopes this view model to the activity; init() reads its album key list and
     * album map once.
     */
    private val copyCutViewModel: HomePhotosViewModel by viewModels()
    private lateinit var rl_ad: FrameLayout

    companion object {
        private const val TAG = "ImageCopyPasteActivity"
    }

    /**
     * The albums shown as targets; init() fills it only with entries that pass
     * isStandardPublicMediaDir, so list positions and adapter positions line up.
     */
    var buckets = ArrayList<BucketData1>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_copy_paste)

        rl_ad = findViewById(R.id.rl_ad)
        buckets = ArrayList<BucketData1>()

        // init() must run before click(), because click() sets a listener on menu_createalbum,
        // which only init() assigns; the reverse order would throw
        // UninitializedPropertyAccessException.
        init()
        click()
    }

    override fun onResume() {
        super.onResume()
        // The ad SDK's pause/resume calls are kept paired with the activity lifecycle here and in
        // onPause.
        IronSource.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    private fun click() {
        findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            onBack()
        }

        // Both modes open the same dialog, which branches on the mode only after the name is
        // accepted; with neither flag set the tap does nothing.
        menu_createalbum.setOnClickListener {
            if (Utills.ISMove) {
                this.showCRateAlbumDialogue()
            } else if (Utills.ISCopy) {
                this.showCRateAlbumDialogue()
            }
        }
    }


    private fun init() {
        main_toolbar = findViewById(R.id.main_toolbar)
        txt_title = main_toolbar.findViewById(R.id.txt_title)
        // Any state other than move, including neither flag set, shows the copy title.
        if (Utills.ISMove) {
            txt_title.text = getString(R.string.move_to_album)
        } else {
            txt_title.text = getString(R.string.copy_to_album)
        }

        menu_createalbum = findViewById(R.id.menu_createalbum)
        All_folder_recyclerview = findViewById(R.id.All_folder_recyclerview)
        val staggeredHorizontalGridLayoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Chooses which public folders count as targets; a missing extra falls back to 0, which
        // offers DCIM and Pictures albums.
        val selectedFilesType = getIntent().getIntExtra("selectedFilesType", 0)


        All_folder_recyclerview.layoutManager = staggeredHorizontalGridLayoutManager
        progressbar = findViewById(R.id.progressbar)
        progressbar.visibility = View.GONE

        // The view model values are read a single time here and nothing observes them, so later
        // changes to its data do not refresh this list.
        buckets.clear()
        for (data in copyCutViewModel.allAlbumsKeyList.value) {
            val bucketData = BucketData1()
            bucketData.bucketName = data
            // The map lookup can yield null for a key; onItemClick checks for null and empty
            // before using the list.
            bucketData.imageVideoModel = copyCutViewModel.allAlbumsList.value[data]
            if ((copyCutViewModel.allAlbumsList.value[data]?.size ?: 0) > 0) {
                Log.e(
                    TAG,
                    "init: " + copyCutViewModel.allAlbumsList.value[data]?.get(0)?.imagePath
                )
                val check =
                    copyCutViewModel.allAlbumsList.value[data]?.get(0)?.isVideo
            }
            // Only albums inside the public media folders are offered as targets
            val isStandardPath =
                isStandardPublicMediaDir(data, selectedFilesType)
            // Since only accessible entries are added below, every bucket in the list ends up with
            // isAccessible true.
            bucketData.isAccessible = isStandardPath
            if (isStandardPath) {
                buckets.add(bucketData)
            }

        }

        videoPasteFolderAdapter = VideoPasteFolderAdapter(this, buckets, this)
        All_folder_recyclerview.adapter = videoPasteFolderAdapter
    }

    override fun onItemClick(position: Int) {

        // With neither flag set, a tap on an album shows no dialog and returns nothing.
        if (Utills.ISMove) {

            val alertDialog =
                AlertDialog.Builder(this).setCancelable(false)
                    .setPositiveButton("Yes") { v, i ->

                        if (buckets.size > position) {
                            if (buckets[position].imageVideoModel != null) {

                                if (buckets[position].imageVideoModel.size > 0) {
                                    // The target is the folder holding the album's first item,
                                    // e.g. /storage/emulated/0/DCIM/Camera/a.jpg gives
                                    // /storage/emulated/0/DCIM/Camera; for an empty album or an
                                    // out-of-range position, Yes just closes the dialog.
                                    val path =
                                        File(buckets[position].imageVideoModel[0].imagePath)
                                    MoveOrCopyPath = path.parent!!
                                    Log.d(
                                        TAG, "onItemClick: " + path + ">>" + path.parent

                                    )
                                    // The caller reads the folder from the "path" extra; the
                                    // action string only labels the Intent.
                                    val intent = Intent("COPY_ACTION")
                                    intent.putExtra("path", MoveOrCopyPath)
                                    setResult(RESULT_OK, intent)
                                    finish()
                                }
                            }
                        }


                    }.setNegativeButton("No") { dialog, which ->
                        dialog.dismiss()

                    }
            // SDK_INT above Q (API 29), i.e. Android 11 and later, gets its own move wording.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                alertDialog.setMessage(resources.getString(R.string.move_confirmation_above_q))
            } else {
                alertDialog.setMessage(resources.getString(R.string.move_confirmation))
            }
            val dialog: AlertDialog = alertDialog.create()


            dialog.show()
            // AlertDialog.getButton returns the buttons only once the dialog is shown, so
            // recolouring has to follow show().
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(resources.getColor(R.color.black))
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(resources.getColor(R.color.black))
        } else if (Utills.ISCopy) {
            // Copy mode uses one message on every API level and an accent-coloured Yes, unlike
            // move; the result it returns is built the same way.
            val alertDialog =
                AlertDialog.Builder(this)
                    .setMessage(resources.getString(R.string.copy_confirmation))
                    .setCancelable(false)
                    .setPositiveButton("Yes") { v, i ->

                        if (buckets.size > position) {
                            if (buckets[position].imageVideoModel != null) {

                                if (buckets[position].imageVideoModel.size > 0) {
                                    MoveOrCopyPath =
                                        File(buckets[position].imageVideoModel[0].imagePath).parent.toString()
                                    val intent = Intent("COPY_ACTION")
                                    intent.putExtra("path", MoveOrCopyPath)
                                    setResult(RESULT_OK, intent)
                                    finish()
                                }
                            }
                        }

                    }.setNegativeButton("No") { dialog, which ->
                        dialog.dismiss()

                    }
            val dialog: AlertDialog = alertDialog.create()


            dialog.show()
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(resources.getColor(R.color.colorAccent))
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(resources.getColor(R.color.black))

        }
    }

    fun showCRateAlbumDialogue() {
        val context: Context = this
        val dialog = Dialog(context)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custom_dialog)
        dialog.setCancelable(true)
        // The dialog is centred and wraps its height, with a width of the screen minus 120 px,
        // e.g. 1080 px gives 960 px.
        val width = resources.displayMetrics.widthPixels
        val wlp = WindowManager.LayoutParams()
        wlp.copyFrom(dialog.window?.attributes)
        wlp.width = width - 120
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
        wlp.gravity = Gravity.CENTER
        dialog.window?.attributes = wlp
        // A rounded rectangle with a 50 px corner radius and the selection colour replaces the
        // window background.
        val drawable = GradientDrawable()
        drawable.setShape(GradientDrawable.RECTANGLE)
        drawable.cornerRadius = 50f
        drawable.setColor(
            ContextCompat.getColor(
                context,
                R.color.selection_back
            )
        )
        dialog.window?.setBackgroundDrawable(drawable)
        val editText = dialog.findViewById<EditText>(R.id.edit1)
        val tvCancel = dialog.findViewById<TextView>(R.id.tvCancel)
        val tvDone = dialog.findViewById<TextView>(R.id.tvDone)
        val imm =
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
        dialog.setTitle(getString(R.string.create_album))
        val activity: Activity = this
        // Validation runs in order: blank input, first character, separator, then an existing
        // folder; only a name passing all of them creates anything.
        tvDone.setOnClickListener { view: View? ->
            if (editText.text.toString().isNotEmpty() && editText.text.toString().trim { it <= ' ' }
                    .isNotEmpty()
            ) {
                // trim with it <= ' ' strips spaces and control characters from both ends, e.g. "
                // Trip  " becomes "Trip".
                val az: String = editText.text.toString().trim { it <= ' ' }
                // The blank check above guarantees az has at least one character here.
                val checkfirstletter: String = az.substring(0, 1)
                // The pattern flags any character that is not a letter, digit or space, in either
                // case. Only the first character is checked, so "_trip" is rejected but "trip_1"
                // is accepted. A name with a path separator is rejected too.
                val matcher: Matcher = special.matcher(checkfirstletter)
                if (checkfirstletter.equals(" ", ignoreCase = true)) {
                    Toast.makeText(
                        this,
                        resources.getText(R.string.error_space),
                        Toast.LENGTH_LONG
                    ).show()
                } else if (matcher.find() || az.contains(File.separator)) {
                    Toast.makeText(
                        this,
                        resources.getText(R.string.error_special_character),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    // A new album always sits directly under the public Pictures directory, e.g.
                    // "Trip" gives <Pictures>/Trip.
                    MoveOrCopyPath =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                            .toString() + File.separator + az
                    val filePath = File(MoveOrCopyPath)
                    // If the folder already exists, the dialog closes with a toast and no result
                    // is returned.
                    if (!filePath.exists()) {

                        imm.hideSoftInputFromWindow(editText.windowToken, 1)
                        dialog.dismiss()


                        // The folder is made before the confirmation is shown, so answering No
                        // leaves the new empty folder in place; the mkdirs result is not checked.
                        if (!filePath.exists()) {
                            filePath.mkdirs()
                        }
                        // Same confirmation as in onItemClick, but Yes returns the new folder path
                        // directly, since there is no album item to take it from.
                        if (Utills.ISMove) {
                            val alertDialog: AlertDialog.Builder =
                                AlertDialog.Builder(this).setCancelable(false)
                                    .setPositiveButton(
                                        getString(R.string.Yes)
                                    ) { v, i ->


                                        val intent = Intent("COPY_ACTION")
                                        intent.putExtra("path", MoveOrCopyPath)
                                        setResult(RESULT_OK, intent)
                                        finish()
                                    }.setNegativeButton(getString(R.string.No)) { dialog, which ->
                                        dialog.dismiss()

                                    }

                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                                alertDialog.setMessage(resources.getString(R.string.move_confirmation_above_q))
                            } else {
                                alertDialog.setMessage(resources.getString(R.string.move_confirmation))
                            }
                            val dialog2 = alertDialog.create()


                            dialog2.show()
                            dialog2.getButton(DialogInterface.BUTTON_POSITIVE)
                                .setTextColor(resources.getColor(R.color.colorAccent))
                            dialog2.getButton(DialogInterface.BUTTON_NEGATIVE)
                                .setTextColor(resources.getColor(R.color.black))
                        } else if (Utills.ISCopy) {
                            val alertDialog =
                                AlertDialog.Builder(this)
                                    .setMessage(resources.getString(R.string.copy_confirmation))
                                    .setCancelable(false)
                                    .setPositiveButton(
                                        getString(R.string.Yes)
                                    ) { v, i ->

                                        val intent = Intent("COPY_ACTION")
                                        intent.putExtra("path", MoveOrCopyPath)
                                        setResult(RESULT_OK, intent)
                                        finish()
                                    }.setNegativeButton(getString(R.string.No)) { dialog, which ->
                                        dialog.dismiss()

                                    }
                            val dialog2 = alertDialog.create()


                            dialog2.show()
                            dialog2.getButton(DialogInterface.BUTTON_POSITIVE)
                                .setTextColor(resources.getColor(R.color.colorAccent))
                            dialog2.getButton(DialogInterface.BUTTON_NEGATIVE)
                                .setTextColor(resources.getColor(R.color.black))
                        }
                    } else {
                        // The keyboard is hidden before dismissing so it does not stay up over the
                        // list.
                        imm.hideSoftInputFromWindow(editText.windowToken, 1)
                        dialog.dismiss()
                        Toast.makeText(
                            activity,
                            getString(R.string.this_file_already_exists),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            } else {
                Toast.makeText(activity, R.string.enter_album_name, Toast.LENGTH_SHORT).show()
            }
        }
        // Cancelling keeps MoveOrCopyPath unchanged and returns nothing.
        tvCancel.setOnClickListener { view: View? -> dialog.dismiss() }
        dialog.show()
    }

    override fun onBackPressed() {
        onBack()
    }

    /**
     * Returns true when path starts with one of the public roots for filesTYpe; 1 adds Movies to
     * DCIM and Pictures, and every other value uses DCIM and Pictures only.
     */
    fun isStandardPublicMediaDir(path: String, filesTYpe: Int): Boolean {
        val listOfVolumes: List<String>
        listOfVolumes = when (filesTYpe) {
            0 -> listOf(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath,
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
                ).absolutePath
            )

            1 -> listOf(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath,
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
                ).absolutePath,
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_MOVIES
                ).absolutePath
            )

            2 -> listOf(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath,
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
                ).absolutePath
            )

            else -> listOf(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath,
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
                ).absolutePath
            )
        }
        // The test is a case-insensitive string prefix, so /storage/emulated/0/dcim/Camera matches
        // a DCIM root of /storage/emulated/0/DCIM; the first matching root returns at once.
        for (dir in listOfVolumes) {
            if (path.startsWith(dir, ignoreCase = true)) {
                return true
            }
        }
        return false
    }


    /**
     * Both shared flags are cleared so no copy or move mode is left set once this screen closes
     * without a choice.
     */
    private fun onBack() {
        Utills.ISCopy = false
        Utills.ISMove = false
        finish()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request 300 with RESULT_OK, the returned tree URI is saved in preferences and a
        // persistable read and write grant is taken, so access survives restarts; a failed grant
        // is only printed.
        if (requestCode == 300) {
            if (resultCode == RESULT_OK) {
                val treeUri = data!!.data
                if (treeUri != null) {
                    preferences.setSDCardTreeUri(
                        this@ImageCopyPasteActivity1,
                        treeUri.toString()
                    )
                }
                // Both flags are requested together; the grant is taken for exactly these.
                val takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                try {
                    val contentResolver: ContentResolver =
                        this@ImageCopyPasteActivity1.contentResolver
                    contentResolver.takePersistableUriPermission(treeUri!!, takeFlags)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

    }
}
