/*
 * Hosts the tools screen. onCreate sets up the toolbar, loads the tools menu fragment, starts the
 * all-files-access check and shows a banner ad when a network is available. Menu picks arrive
 * through openFragment, which clears any pending long-press selection, checks storage permission
 * and swaps the chosen tool into the container under its own title. Adapters report selection
 * counts through setSelectedData and its variants, which restore the title saved by selctLongPress
 * once the count falls to 0. The toolbar is published through the companion's main_toolbar, which
 * exists only after an instance has run onCreate.
 */
package com.bramerel.gallery.photo.albums.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.example.storymaker.view.activity.ActMain1
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.ads.AdEventListener
import com.bramerel.gallery.photo.albums.ads.AdmobAdManager
import com.bramerel.gallery.photo.albums.customview.CustomTextView
import com.bramerel.gallery.photo.albums.fragment.AlbumFragment
import com.bramerel.gallery.photo.albums.fragment.FavouriteFragment
import com.bramerel.gallery.photo.albums.fragment.ImageCollageFragment
import com.bramerel.gallery.photo.albums.fragment.LocationFragment
import com.bramerel.gallery.photo.albums.fragment.MomentFragment
import com.bramerel.gallery.photo.albums.fragment.PhotosFragment
import com.bramerel.gallery.photo.albums.fragment.SecureVaultFragment
import com.bramerel.gallery.photo.albums.fragment.ToolsFragment
import com.bramerel.gallery.photo.albums.fragment.VideoFragment
import com.bramerel.gallery.photo.albums.services.CameraDataService
import com.bramerel.gallery.photo.albums.services.LocationCameraDataService
import com.bramerel.gallery.photo.albums.services.VideoDataService
import com.bramerel.gallery.photo.albums.util.NetworkConnectivityHelper
import com.bramerel.gallery.photo.albums.util.Utills
import dagger.hilt.android.AndroidEntryPoint

/**
 * The tools hub of the older screens, which also stands for their old home: the adapters of its
 * fragments report selection here, and the vault's hide list hides [main_toolbar] in its action
 * mode. Hilt entry point because the vault's PIN fragment is one.
 */
@AndroidEntryPoint(BaseActivity::class)
class ToolsActivity : Hilt_ToolsActivity() {
    /**
     * Set to true by openFragment once a tool is loaded. While it is false, removeLongPress clears
     * the photo and album adapters; once it is true, it clears the open tool's adapter instead.
     */
    var isFragment = false
    lateinit var toolbar_title : CustomTextView

    companion object {
        /** Raised when a moment screen is left, as the old home did before its rating prompt. */
        @JvmField
        var IsShowRatingDialogue = false
        /**
         * This is a lateinit static field. Reading it before any ToolsActivity has run onCreate
         * throws UninitializedPropertyAccessException, and each new instance overwrites it with
         * its own toolbar.
         */
        lateinit var main_toolbar: Toolbar
    }

    /** The title of the open tool, shown again once nothing is selected. */
    private var toolTitle: CharSequence = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tools)
        val toolbar: Toolbar = findViewById<Toolbar>(R.id.toolbar)
        main_toolbar = toolbar
        setSupportActionBar(toolbar)
        // The !! cannot fail here, because setSupportActionBar on the line above has just
        // installed an action bar.
        getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        getSupportActionBar()!!.setDisplayShowHomeEnabled(true)
        toolbar_title = toolbar.findViewById<View>(R.id.txt_title) as CustomTextView
        toolbar_title.setText("Tools")
        toolbar.setNavigationIcon(R.drawable.back)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        ToolsFragment()
        // The menu fragment receives a callback that opens ActMain1 for a result under request
        // code 101.
        loadFragment(ToolsFragment({
           startActivityForResult(
               Intent(
                   this,
                   ActMain1::class.java
               ), 101
           )
        }, this@ToolsActivity))

        // The tools' data services start once all-files access is granted, as the answer to
        // asking for it (request 90) does.
        onActivityResult(90, RESULT_CANCELED, null)

        val framelayout = findViewById<FrameLayout>(R.id.adsView)
        framelayout.visibility = View.VISIBLE
        // The banner loads only while a network is reachable. Otherwise its container is set to
        // GONE so it takes no space.
        if (NetworkConnectivityHelper().isNetworkAvailable(this)) {
            AdmobAdManager().LoadAdaptiveBanner(this, framelayout, resources.getString(R.string.banner_id), object : AdEventListener {
                override fun onAdLoaded(data: Any?) {}
                override fun onLoadError(error: String?) {
                    Log.e("TAG", "onLoadError: $error")
                }
                override fun onAdClosed() {}
            }, false)
        } else framelayout.visibility = View.GONE
    }

    /**
     * Replaces whatever is in the container and records the step on the back stack. Passing null
     * throws at the !! before any transaction is begun.
     */
    fun loadFragment(fragment: Fragment?) {
        findViewById<FrameLayout>(R.id.fragmentContainer).removeAllViews()
        val supportFragmentManager: FragmentManager = supportFragmentManager
        val beginTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.addToBackStack(fragment!!.getTag()).replace(R.id.fragmentContainer, fragment).commit()
    }

    override fun onBackPressed() {
        // The menu fragment is the first back-stack entry, because loadFragment adds it too. With
        // only that entry left, popping would leave an empty container, so back finishes the
        // activity instead.
        if (supportFragmentManager.backStackEntryCount > 1) {
            getSupportFragmentManager().popBackStack()
        } else finish()
    }


    /**
     * pos selects the tool: 0 video, 1 collage, 2 favourite, 3 location, 4 moments and 5 secure
     * vault. Only 5 skips the storage check. Without that permission, positions 0 to 4 open
     * nothing, and any other pos only clears the selection.
     */
    fun openFragment(pos: Int) {
        removeLongPress()
        if (pos != 0) {
            if (pos != 1) {
                if (pos != 2) {
                    if (pos != 3) {
                        if (pos != 4) {
                            if (pos == 5) {
                                isFragment = true
                                toolbar_title.setText(R.string.title_secure_vault)
                                loadFragment(SecureVaultFragment())
                            }
                        } else if (isStoragePermissionGranted()) {
                            isFragment = true
                            toolbar_title.setText(R.string.title_moments)
                            loadFragment(MomentFragment())
                        }
                    } else if (isStoragePermissionGranted()) {
                        isFragment = true
                        toolbar_title.setText(R.string.title_location)
                        loadFragment(LocationFragment())
                    }
                } else if (isStoragePermissionGranted()) {
                    isFragment = true
                    toolbar_title.setText(R.string.title_favourite)
                    loadFragment(FavouriteFragment())
                }
            } else if (isStoragePermissionGranted()) {
                isFragment = true
                toolbar_title.setText(R.string.title_collage)
                loadFragment(ImageCollageFragment())
            }
        } else if (isStoragePermissionGranted()) {
            isFragment = true
            toolbar_title.setText(R.string.title_video)
            loadFragment(VideoFragment())
        }
    }

    fun removeLongPress() {
        // This is the fragment currently shown, used to pick which adapter's selection to clear.
        val findFragmentById: Fragment? = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        if (!isFragment) {
            PhotosFragment.adapterRecycler?.removeLongPress()
            if (PhotosFragment.photosDataAdapter != null) {
                PhotosFragment.photosDataAdapter!!.removeLongPress()
            }
            if (AlbumFragment.folderAdapter != null) {
                AlbumFragment.folderAdapter!!.removeLongPress()
            }
        } else if (findFragmentById is VideoFragment) {
            if (VideoFragment.folderAdapter != null) {
                VideoFragment.folderAdapter.removeLongPress()
            }
        } else if (findFragmentById is FavouriteFragment && FavouriteFragment.galleryDataAdapter != null) {
            FavouriteFragment.galleryDataAdapter.removeLongPress()
        }
    }

    /** Selection mode started by a long press in a tool's grid. */
    fun selctLongPress() {
        // Keeps the title as it stands now, so that setSelectedData(0) can put it back. Until this
        // runs, toolTitle is still the empty string.
        toolTitle = toolbar_title.text
    }

    /**
     * The title shows the selection count, "1 item" or "3 items", and the tool's own title again
     * once the count is 0.
     */
    fun setSelectedData(count: Int) {
        if (count == 0) {
            toolbar_title.text = toolTitle
        } else if (count > 1) {
            toolbar_title.text = "$count items"
        } else {
            toolbar_title.text = "$count item"
        }
    }

    /**
     * Forwards the count unchanged.
     */
    fun setSelectedDataFav(count: Int) {
        setSelectedData(count)
    }

    /** [albumCount] is the number of albums shown; the count shown is that of the selected ones. */
    fun setSelectedDataAlbum(albumCount: Int) {
        // The count comes from the size of Utills.selectedAlbumData, not from the parameter. With
        // two entries in that list the title reads "2 items", whatever albumCount is.
        setSelectedData(Utills.selectedAlbumData.size)
    }

    fun isStoragePermissionGranted(): Boolean {
        // Below API 23, permissions are granted at install time, so the check answers true.
        // Otherwise the result is compared with 0, the value of PackageManager.PERMISSION_GRANTED.
        return if (Build.VERSION.SDK_INT < 23) true else if (ActivityCompat.checkSelfPermission(
                applicationContext, "android.permission.WRITE_EXTERNAL_STORAGE"
            ) == 0
        ) true else false
    }

    /**
     * Appends the permission to the list when it is not granted. Returns false only when it is
     * missing and the system advises no rationale; a granted permission, or one that needs a
     * rationale, gives true.
     */
    private fun addPermission(permissionsList: MutableList<String>, permission: String): Boolean {
        if (applicationContext.checkSelfPermission(permission) != 0) {
            permissionsList.add(permission)
            if (!shouldShowRequestPermissionRationale(permission)) return false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 90 drives a loop. On API 30 and above without all-files access, the settings
        // page is reopened under the same code, so every return checks the access again. Once
        // access is granted, or on older APIs, the power prompt is shown and the three data
        // services are started.
        if (requestCode == 90) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                // A URI of the form "package:<name>" opens this app's own entry on the settings
                // page rather than the full list.
                intent.data = Uri.fromParts("package", packageName, null)
                startActivityForResult(intent, 90)
            } else {
                openPowerSettings()
                // These starts repeat each time onCreate finds access already granted. Starting a
                // service that is already running delivers another onStartCommand to it rather
                // than creating a second instance.
                startService(Intent(this@ToolsActivity, VideoDataService::class.java))
                startService(Intent(this@ToolsActivity, LocationCameraDataService::class.java))
                startService(Intent(this@ToolsActivity, CameraDataService::class.java))
            }
        }
    }

    // Asks the user to exempt the app from battery optimizations
    private fun openPowerSettings() {
        // isIgnoringBatteryOptimizations exists only from API 23 onward. The system prompt is
        // shown only while the app is not yet exempt, so later calls do nothing once the user has
        // agreed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intent = Intent()
            val packageName = packageName
            val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
            if (!pm.isIgnoringBatteryOptimizations(packageName)
            ) {
                intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                intent.data = Uri.parse("package:$packageName")
                startActivity(intent)
            }
        }
    }


}
