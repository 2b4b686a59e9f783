/*
 * Hosts the main screen: it binds the toolbar and the settings popup, and it opens the
 * secure-vault or location fragment according to the launching intent's clickType extra. Activity
 * results drive the rest. Storage and tree-URI grants are saved, deletion results are confirmed,
 * and hiding of the photos in Utills.selectedimagesData is started. Hiding runs in HidePhotoTask
 * on the thread pool. It moves each file under Utills.HIDE_PATH and stores a JSON map from new
 * file name to original path. The companion's static activity, main_toolbar and back_menu are
 * assigned in onCreate and init, so code that reads them must run after those calls.
 */
package com.bramerel.gallery.photo.albums.activity

import android.Manifest
import android.app.ProgressDialog
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Typeface
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ironsource.mediationsdk.IronSource
import com.bramerel.gallery.photo.albums.Constant
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.fragment.LocationFragment1
import com.bramerel.gallery.photo.albums.fragment.SecureVaultFragment1
import com.bramerel.gallery.photo.albums.interfaces.FilterClickListener
import com.bramerel.gallery.photo.albums.interfaces.OnAllSelectClickListner
import com.bramerel.gallery.photo.albums.interfaces.getcount
import com.bramerel.gallery.photo.albums.models.DeleteFilesEvents
import com.bramerel.gallery.photo.albums.models.ImagesData
import com.bramerel.gallery.photo.albums.services.LocationCameraDataService
import com.bramerel.gallery.photo.albums.util.FileActionUtils
import com.bramerel.gallery.photo.albums.util.GoogleMobileAdsConsentManager
import com.bramerel.gallery.photo.albums.util.LoginPreferenceManager
import com.bramerel.gallery.photo.albums.util.MyApplication
import com.bramerel.gallery.photo.albums.util.NetworkConnectivityHelper
import com.bramerel.gallery.photo.albums.util.PrefUtils
import com.bramerel.gallery.photo.albums.util.PreferenceHelper
import com.bramerel.gallery.photo.albums.util.Utills
import com.bramerel.gallery.photo.albums.util.checkPerm
import com.bramerel.gallery.photo.albums.util.preferences

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

import org.greenrobot.eventbus.EventBus

/**
 * Hilt generates Hilt_MainActivity22 as a subclass of the base class named here, and this activity
 * extends that generated class to receive injection.
 */
@AndroidEntryPoint(BaseActivity::class)
class MainActivity22 : Hilt_MainActivity22(),
    NavigationView.OnNavigationItemSelectedListener,
    OnAllSelectClickListner, View.OnClickListener, getcount {

    /**
     * Holds the listener passed to setFilterClickListener1, and is null until that call is made.
     */
    var filterClickListener: FilterClickListener? = null
    private lateinit var txt_title: TextView
    private lateinit var menu_setting: ImageView
    /**
     * Starts empty. Whatever it holds when a delete result arrives is posted in a
     * DeleteFilesEvents by updateDataWhileDeleteAboveQ.
     */
    var selectedFileToDelete = ArrayList<File>()

    /**
     * These statics point at the most recently created instance and its views, and each onCreate
     * or init overwrites them.
     */
    companion object {
        private val TAG = "MainActivity"
        lateinit var activity: MainActivity22
        lateinit var main_toolbar: Toolbar
        lateinit var back_menu: ImageView

        // back_menu is lateinit, so calling this before init() has bound it throws
        // UninitializedPropertyAccessException.
        fun visibleHideBackIcon(isVisible: Boolean) {
            if (isVisible) {
                back_menu.visibility = View.VISIBLE
            } else {
                back_menu.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Set to true when onCreate loads a fragment from the clickType extra, and read by
     * onBackPressed together with the current fragment's type.
     */
    var isFragment = false

    private var onAllSelectClickListner: OnAllSelectClickListner? = null
    /**
     * Baseline for isNightConfigChanged. It is copied rather than referenced, so later changes to
     * resources.configuration do not alter the baseline.
     */
    private var lastConfig: Configuration? = null

    /**
     * The static activity and Utills.isFromSetting are set before super.onCreate, so both are in
     * place before any fragment restored by the superclass can read them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        activity = this

        // When the intent carries no extras, Utills.isFromSetting keeps its earlier value instead
        // of being reset to false.
        if (intent.extras != null) {
            Utills.isFromSetting = this.intent.getBooleanExtra("isFromSetting", false)
        }
        changeStatusBarColor()
        lastConfig = Configuration(resources.configuration)
        Log.e(TAG, "onCreate: mainActivity call");

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main22)

        onAllSelectClickListner = this

        // init must run before the clickType branch, because txt_title is bound inside bindView,
        // which init calls.
        init()
        // A clickType of 2 opens the vault only when a subscription id is stored, and otherwise
        // opens the purchase screen. A value of 4 opens the location fragment only with permission
        // granted. Any other value, including the default 0 when the extra is missing, leaves the
        // container empty.
        when (intent.getIntExtra("clickType", 0)) {
            2 -> {
                if (PreferenceHelper.getInstance().subScriptionId.isNotEmpty()) {
                    val fragment = SecureVaultFragment1()
                    isFragment = true
                    setContainerVisible()
                    txt_title.setText(R.string.title_secure_vault)
                    loadFragment(fragment)
                } else {
                    startActivity(Intent(this, InAppPurchase::class.java))
                }

            }
            4 -> {
                if (checkPerm.isPermissionGranted(this)) {
                    val fragment = LocationFragment1()
                    isFragment = true
                    setContainerVisible()
                    txt_title.setText(R.string.title_location)
                    loadFragment(fragment)
                }
            }
        }
    }

    /**
     * Views are always bound here. Listeners and the consent check follow only when checkPerm
     * reports permission. onActivityResult calls this again after media permissions are granted,
     * and the repeated setOnClickListener calls then replace the earlier listeners instead of
     * adding to them.
     */
    fun init() {
        main_toolbar = findViewById<View>(R.id.main_toolbar) as Toolbar
        back_menu = findViewById<View>(R.id.back_menu) as ImageView

        bindView()

        back_menu.setOnClickListener {
            onBackPressed()
        }


        if (checkPerm.isPermissionGranted(this)) {
            Log.e(TAG, "cdckjndjkcdgdghvjbjhs")
            setListeners()
            // init is called on the main thread, and runOnUiThread runs its block at once when
            // already on the UI thread, so this check happens synchronously.
            runOnUiThread {
                if (NetworkConnectivityHelper().isNetworkAvailable(this)) {
                    // The consent check runs only with a network connection and a non-null
                    // manager. Any exception it throws is printed and swallowed. Both callbacks
                    // are empty, so the outcome does not change this screen.
                    if (Constant.googleMobileAdsConsentManager != null) {
                        try {
                            Constant.googleMobileAdsConsentManager.CheckRequestConsentInfoUpdate(
                                this,
                                object :
                                    GoogleMobileAdsConsentManager.ConcentMangaerRequestAd {
                                    override fun onSuccess() {

                                    }

                                    override fun onFailed() {

                                    }

                                })
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }


    override fun onPause() {
        super.onPause()
        // Paired with IronSource.onResume in onResume, so the SDK sees every pause and resume of
        // this activity.
        IronSource.onPause(this)
    }

    /**
     * A new PopupMenu is inflated from R.menu.menu_setting on each click. Only the menu_setting
     * item is handled and returns true, and any other item returns false.
     */
    private fun setListeners() {
        menu_setting.setOnClickListener { view ->
            val menu = PopupMenu(this, view)
            menu.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.menu_setting -> {
                        Log.e(TAG, "displayNavigationItem: SETTINGGGGG:::Menu");
                        this.startActivity(Intent(this, SettingActivity1::class.java))
                        return@setOnMenuItemClickListener true
                    }
                }
                false
            }
            menu.inflate(R.menu.menu_setting)
            menu.show()
        }
    }

    /**
     * Reached on a successful delete result with request code 1. The toast and the EventBus post
     * happen only when the selection is non-null and non-empty and no album long-press is active.
     * Otherwise nothing happens.
     */
    fun updateDataWhileDeleteAboveQ() {
        val patharraylist = Utills.selectedimagesData

        if (patharraylist != null && patharraylist.size != 0 && !Utills.isAlbumLongPress) {
            Toast.makeText(
                this,
                R.string.delete_successfully,
                Toast.LENGTH_SHORT
            )
                .show()
            EventBus.getDefault().post(DeleteFilesEvents(selectedFileToDelete))
        }
    }

    /**
     * Only on API 30 and above does this update DISPLAY_NAME through the application-context
     * resolver. On older versions it does nothing. A null uri throws NullPointerException at the
     * !! operator.
     */
    fun rename(uri: Uri?, rename: String?) {
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, rename)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val resolver: ContentResolver = MyApplication.context.contentResolver
            resolver.update(uri!!, values, null)
        }
    }


    /**
     * Reports every item as handled and takes no action for it.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return true
    }

    override fun onAllClick() {}

    override fun onClick(v: View) {}

    /**
     * The request-code-111 check and the final request-code-1 check are independent if statements.
     * The codes between them form one else-if chain, so at most one of those branches runs per
     * result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Log.e(TAG, "onActivityResult: requestCode - $requestCode resultCode - $resultCode")

        // On API 33 and above, init is rerun only when both READ_MEDIA_IMAGES and READ_MEDIA_VIDEO
        // are granted. Below API 33 this result does nothing.
        if (requestCode == 111) {
            if (Build.VERSION.SDK_INT >= 33) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_MEDIA_IMAGES
                    ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_MEDIA_VIDEO
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    init()
                }
            }
        }

        if (requestCode == 1001 && resultCode == RESULT_OK) {
            Toast.makeText(this, R.string.share_successfully, Toast.LENGTH_SHORT)
                .show()

        } else if (requestCode == 90) {
            // On API 30 and above without all-files access, the settings screen is launched again
            // with the same code, so control returns here until access is granted. After that, or
            // on older versions, listeners are attached and LocationCameraDataService is started.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                val uri: Uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivityForResult(intent, 90)
            } else {
                setListeners()
                isOnCurrent = true
                startService(Intent(this, LocationCameraDataService::class.java))
            }
        } else if (requestCode == 1002 && resultCode == -1) {
            // A resultCode of -1 equals RESULT_OK. The task waits in the background for
            // Utills.ISPassSet and then calls hidePhoto on the main thread.
            DownloadWebPageTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        } else if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                val cropPath = data!!.getStringExtra("newFilePath")
                println("Created file : ****** $cropPath")
            }
            // The activity finishes whatever the result code is. The cropped path is only printed.
            finish()
        } else if (requestCode == 3 &&
            resultCode == RESULT_OK
        ) {
            // Only a persistable write grant is taken on the picked tree. Its string form is saved
            // as the hide URI before hidePhoto runs, so hidePhoto's check that the URI ends with
            // ".Photos" sees the new value.
            if (data!!.data != null) {
                val treeUri: Uri? = data.data
                val takeFlags: Int = Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                contentResolver.takePersistableUriPermission(treeUri.apply {  }!!, takeFlags)
                Log.e("onActivityResult", "treeUri--->> $treeUri")
                PrefUtils.putHideUri(treeUri.toString(), this)
                hidePhoto()
            }
        } else if (requestCode == 300) {
            // The tree URI is saved to preferences before the persistable read and write grant is
            // taken. If taking the grant throws, the exception is printed and the saved URI stays
            // in place.
            if (resultCode == RESULT_OK) {
                val treeUri = data!!.data
                if (treeUri != null) {
                    preferences.setSDCardTreeUri(this, treeUri.toString())
                }
                try {
                    contentResolver.takePersistableUriPermission(
                        treeUri!!,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Always reached for request code 1, because this check sits outside the else-if
            // chain. The update is posted to the UI thread.
            runOnUiThread { updateDataWhileDeleteAboveQ() }
        }
    }

    /**
     * On API 30 and above, hiding starts only when the stored hide URI ends with ".Photos".
     * Otherwise getPermissionForQ asks for the folder. At API 29 and below it goes straight to
     * hiding. For example, a valid URI with 3 selected photos creates the directory and starts
     * HidePhotoTask with those 3, while an empty selection only shows a toast.
     */
    fun hidePhoto() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            if (PrefUtils.getHideUri(this) == null || PrefUtils.getHideUri(this) == "") {
                getPermissionForQ()
            } else {
                val hideUri = PrefUtils.getHideUri(this)
                if (!hideUri!!.endsWith(".Photos")) {
                    getPermissionForQ()
                    return
                }
                val patharraylist = Utills.selectedimagesData
                createImageDir()
                if (patharraylist.size > 0) {
                    HidePhotoTask(patharraylist).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                } else {
                    Toast.makeText(
                        applicationContext,
                        "Please select at least one photo first!..",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        } else {
            val patharraylist = Utills.selectedimagesData
            createImageDir()
            if (patharraylist.size > 0) {
                HidePhotoTask(patharraylist).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            } else {
                Toast.makeText(
                    applicationContext,
                    "Please select at least one photo first!..",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    /**
     * If a stored hide URI already ends with ".Photos", hiding starts directly and no prompt
     * appears. Otherwise, on API 29 and above, the folder prompt is shown only when
     * FileActionUtils.isAppInstalled or isDirectoryCreated returns true. When both return false,
     * nothing happens.
     */
    private fun getPermissionForQ() {
        if (PrefUtils.getHideUri(this) != null && PrefUtils.getHideUri(this) != "") {
            val hideUri = PrefUtils.getHideUri(this)
            if (hideUri!!.endsWith(".Photos")) {
                val patharraylist = ArrayList<Any>()
                val selectedimagesData = Utills.selectedimagesData
                createImageDir()
                if (selectedimagesData.size > 0) {
                    HidePhotoTask(selectedimagesData).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                } else {
                    Toast.makeText(
                        applicationContext,
                        "Please select at least one photo first!..",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
                return
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (FileActionUtils.isAppInstalled()) {
                FileActionUtils.askPermission(this, "Pictures%2F.PhotoApp%2F.Photos")
            } else if (FileActionUtils.isDirectoryCreated()) {
                FileActionUtils.askPermission(this, "Pictures%2F.PhotoApp%2F.Photos")
            }
        }
    }

    /**
     * HIDE_PATH is checked first. Only when it is missing does API 30 and above switch to
     * HIDE_PATH_ABOVE_Q before creating a directory. The mkdirs result is discarded, so a failed
     * creation goes unreported, and only exceptions are printed.
     */
    fun createImageDir() {
        var direct = File(Utills.HIDE_PATH)
        if (direct.exists() && direct.isDirectory) {
            println("Directory exist")
        } else {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                direct = File(Utills.HIDE_PATH_ABOVE_Q)
            }
            //create directory if it's not exist
            if (direct.exists() && direct.isDirectory) {
                println("Directory exist")
            } else {
                try {
                    val dir: Boolean = direct.mkdirs()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Returns false without opening any stream when both paths are the same. Opening the output
     * stream would otherwise truncate the source before it is read. IOException propagates to the
     * caller.
     */
    @Throws(IOException::class)
    private fun copyFile(src: File?, dst: File?): Boolean {
        if (src!!.absolutePath.toString() == dst!!.absolutePath.toString()) {
            return false
        }
        // use closes both streams even when a read or write throws. The loop copies 1024-byte
        // chunks until read returns -1 at end of file.
        FileInputStream(src).use { `in` ->
            FileOutputStream(dst).use { out ->
                // Transfer bytes from in to out
                val buf = ByteArray(1024)
                var len: Int
                while (`in`.read(buf).also { len = it } > 0) {
                    out.write(buf, 0, len)
                }
            }
        }
        return true
    }

    /**
     * The toolbar becomes the action bar first, so its title TextView child can be found by
     * comparing its text with the activity title.
     */
    private fun bindView() {
        main_toolbar =
            findViewById<View>(R.id.main_toolbar) as Toolbar
        setSupportActionBar(main_toolbar)
        val childCount = main_toolbar.childCount
        for (i in 0 until childCount) {
            val child: View = main_toolbar.getChildAt(i)
            // Only the first TextView child whose text equals the title gets the bold asset font,
            // black color and 18sp size, and the loop stops there.
            if (child is TextView) {
                val typeface = Typeface.createFromAsset(
                    assets,
                    "fonts/" + getString(R.string.ProductSansBold)
                )
                if (child.getText() == title) {
                    child.setTypeface(typeface)
                    child.setTextColor(ContextCompat.getColor(applicationContext, R.color.black))
                    child.setTextSize(18f)
                    break
                }
            }
        }

        txt_title = main_toolbar.findViewById(R.id.txt_title)
        menu_setting = findViewById(R.id.menu_setting)
        txt_title = main_toolbar.findViewById(R.id.txt_title)
    }

    override fun getcountimages(count: Int) {}

    override fun getcountvideo(count: Int) {}

    override fun getcountboth(count: Int) {}

    /**
     * Replaces any previously registered listener, and the activity keeps only one.
     */
    fun setFilterClickListener1(filterClickListener: FilterClickListener) {
        this.filterClickListener = filterClickListener
    }

    /**
     * The activity finishes whichever fragment is in the container. Any exception thrown while
     * looking up the fragment is printed and swallowed.
     */
    override fun onBackPressed() {
        try {
            val f: Fragment? =
                supportFragmentManager.findFragmentById(R.id.container)
            if ((f is SecureVaultFragment1 || f is LocationFragment1) && isFragment) {
                super.finish()
            } else {
                super.finish()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
    }

    override fun onDestroy() {
        // Sets the splash flag and the two first-time flags as this activity goes away. Each
        // preference is written only when it is still false, so repeated destroys do not rewrite
        // it.
        SplashActivity2.isSplashScreen = true
        if (!preferences.getFirstHomeScreenNativeAdVisibility(applicationContext)) {
            preferences.setFirstHomeScreenNativeAdVisibility(applicationContext, true)
        }
        if (!preferences.isFirstTimeShow(this@MainActivity22)) {
            preferences.setIsFirstTimeShow(this@MainActivity22, true)
        }
        super.onDestroy()
    }

    /**
     * doInBackground busy-waits until Utills.ISPassSet becomes true. It then clears the flag, so
     * the next task waits again, and onPostExecute calls hidePhoto on the main thread.
     */
    private inner class DownloadWebPageTask :
        AsyncTask<String?, Void?, String?>() {
        override fun doInBackground(vararg strings: String?): String? {
            while (!Utills.ISPassSet) {
            }
            Utills.ISPassSet = false
            return null
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            hidePhoto()
        }
    }


    /**
     * Set to true in the request-code-90 branch of onActivityResult before the location service
     * starts, and it also starts as true.
     */
    var isOnCurrent = true

    private fun setContainerVisible() {
        visibleHideBackIcon(true)
    }

     /**
      * Existing views are cleared before the fragment transaction replaces the container's
      * content. The transaction is added to the back stack under an empty name and committed
      * asynchronously. A null fragment throws at the !! operator.
      */
     fun loadFragment(fragment: Fragment?) {
        val container: FrameLayout = findViewById(R.id.container)
        container.removeAllViews()
        val ft = supportFragmentManager.beginTransaction().addToBackStack("")
        ft.replace(R.id.container, fragment!!)
        ft.commit()
    }

    /**
     * The list passed in is kept by reference and not copied, so changes to
     * Utills.selectedimagesData while the task runs affect the loop.
     */
    inner class HidePhotoTask(pathlist: ArrayList<ImagesData>) :
        AsyncTask<Void?, String?, Void?>() {
        var progress: ProgressDialog? = ProgressDialog(this@MainActivity22)
        var patharraylist: ArrayList<ImagesData>
        var gson: Gson

        init {
            patharraylist = ArrayList()
            patharraylist = pathlist
            gson = Gson()
        }

        /**
         * Shows an indeterminate spinner that the user cannot cancel, so the user must wait until
         * onPostExecute dismisses it.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            if (progress != null) {
                progress!!.setMessage("Loading...")
                setTitleColor(resources.getColor(R.color.black))
                progress!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
                progress!!.setIndeterminate(false)
                progress!!.setCancelable(false)
                progress!!.show()
            }
        }

        override fun doInBackground(vararg params: Void?): Void? {
            val map: HashMap<String, String> = HashMap<String, String>()
            val list: ArrayList<String> = ArrayList<String>()
            // Each file goes to HIDE_PATH plus its name. If that path already exists, the current
            // time in milliseconds is prefixed, so IMG_1.jpg becomes HIDE_PATH plus something like
            // 1234IMG_1.jpg. The map records new name to old absolute path, which is how a hidden
            // file is traced back to its original location.
            for (i in patharraylist.indices) {
                val oldFile = File(patharraylist[i].path)
                var newFile = File(Utills.HIDE_PATH + oldFile.getName())
                Log.e("new path", "" + newFile.absolutePath)
                if (newFile.exists()) {
                    newFile = File(Utills.HIDE_PATH + System.currentTimeMillis() + oldFile.getName())
                }
                // On API 30 and above, the move is left to FileActionUtils. Only successful moves
                // are recorded, and their old paths are collected in list for the later delete
                // request.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    try {
                        if (FileActionUtils.hideFileOnAboveQ(this@MainActivity22, oldFile, newFile)) {
                            list.add(oldFile.path)
                            map[newFile.name] = oldFile.absolutePath
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                } else {
                    // Below API 30, a plain rename is tried first, and its MediaStore row is
                    // removed by matching the DATA column. If the rename fails, the file is
                    // copied, the row removed and the original deleted.
                    val rename = oldFile.renameTo(newFile)
                    if (rename) {
                        try {
                            contentResolver.delete(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                MediaStore.MediaColumns.DATA + "=?", arrayOf(oldFile.path)
                            )
                            map[newFile.name] = oldFile.absolutePath
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        try {
                            copyFile(oldFile, newFile)
                            contentResolver.delete(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                MediaStore.MediaColumns.DATA + "=?", arrayOf(oldFile.path)
                            )
                            map[newFile.name] = oldFile.absolutePath
                            oldFile.delete()
                            Log.e("rename", "" + rename)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            // Deletion of the originals is requested once, after the loop, for every path
            // collected in list.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                FileActionUtils.requestDeletePermission(this@MainActivity22, list)
            }
            // The map is serialized with an explicit HashMap type token. It contains only this
            // batch's files and is stored under the key actualphotopathist.
            val typeToken = object : TypeToken<HashMap<String?, String?>?>() {}.type
            LoginPreferenceManager.SaveStringData(
                this@MainActivity22,
                "actualphotopathist",
                gson.toJson(map, typeToken)
            )
            return null
        }

        /**
         * The dialog is dismissed only while the activity is not finishing and the dialog is
         * showing. Any exception from dismiss is printed and swallowed.
         */
        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            try {
                if (progress != null && !this@MainActivity22.isFinishing) {
                    if (progress!!.isShowing) {
                        progress!!.dismiss()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun isOnDarkMode(configuration: Configuration): Boolean {
        // Masks out the night bits of uiMode, so other UI mode flags such as the device type do
        // not affect the result.
        return (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The comparison must run against the old lastConfig, so lastConfig is replaced only after
        // configurationChanged returns.
        configurationChanged(newConfig)
        lastConfig = newConfig
    }

    private fun configurationChanged(newConfig: Configuration) {
        // When the night state flips, the night mode is reapplied 100 ms later from the saved
        // dark-theme preference. A value of 0 selects MODE_NIGHT_NO and any other value selects
        // MODE_NIGHT_YES. The static activity is recreated immediately.
        if (isNightConfigChanged(newConfig)) {
            if (preferences.getDarkTheme(this) == 0) {
                Handler().postDelayed({ AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO) },100)
            } else {
                Handler().postDelayed({ AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES) },100)
            }
            activity.recreate()
            Log.d("TAG45", "configurationChanged: ")

        }

    }

    /**
     * Both conditions must hold: the diff must include CONFIG_UI_MODE, and the dark state must
     * differ from lastConfig's, with a null lastConfig counted as light. For example, going from
     * day to night returns true, while a UI mode change that keeps the same night bits returns
     * false.
     */
    private fun isNightConfigChanged(newConfig: Configuration): Boolean {
        return (newConfig.diff(lastConfig) and ActivityInfo.CONFIG_UI_MODE) != 0 &&
                isOnDarkMode(newConfig) != (lastConfig?.let { isOnDarkMode(it) } ?: false)
    }


}
