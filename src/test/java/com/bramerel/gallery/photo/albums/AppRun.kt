package com.bramerel.gallery.photo.albums

import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.os.storage.StorageManager
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import androidx.test.core.app.ApplicationProvider
import com.bramerel.gallery.photo.albums.activity.PermissionActivity
import com.bramerel.gallery.photo.albums.activity.SplashActivity2
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.StorageVolumeBuilder
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import com.bramerel.gallery.photo.albums.util.PurchaseManager
import com.bramerel.gallery.photo.albums.util.Utills
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import standin.ExternalStorageDocumentsProvider
import standin.MediaStoreProvider

/**
 * Test helper: the app on a device as a user runs it. The device's shared storage is [storage]; the
 * MediaStore stand-in serves its pictures and videos. [use] runs the app for a while as a user who
 * allows every permission asked, runs each service it starts and returns the next screen it opens.
 */
class AppRun(val storage: File = Environment.getExternalStorageDirectory()) {
    val app: Application = ApplicationProvider.getApplicationContext()
    lateinit var media: MediaStoreProvider
    var grantAll = true
    /** The screens of other apps and of the system (but permission requests) that [use] saw started. */
    val outside = mutableListOf<Intent>()
    private var answered: Any? = null
    private var serviceId = 0

    /**
     * Sets up the device: [storage] as its shared storage (the camera folder is its DCIM/Camera), an
     * ANDROID_ID (the consent request hashes it), the media provider, the public folders and the
     * primary storage volume.
     */
    fun device(): AppRun {
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath())
        // a fresh app process, as each start on a device: the file provider reads its roots from this storage
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f3e9a1c2b7d4e60")
        media = Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media").apply { setRoot(storage) }
        // as on a device, showing over other apps waits for the user's allow in the system settings
        app.getSystemService(AppOpsManager::class.java).setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
            Process.myUid(), app.packageName, AppOpsManager.MODE_DEFAULT)
        // As on a device, the public folders (DCIM, Download, ...) lie in the shared storage, the primary volume.
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath())
        shadowOf(app.getSystemService(StorageManager::class.java)).addStorageVolume(StorageVolumeBuilder("emulated;0", storage,
            "Internal shared storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build())
        return this
    }

    /** A drawn JPEG at [path] under the shared storage, taken at [time], with a GPS position if given. */
    fun photo(path: String, time: Long = System.currentTimeMillis(), color: Int = Color.BLUE,
              latLong: DoubleArray? = null, width: Int = 160, height: Int = 120): File {
        val file = File(storage, path).apply { parentFile!!.mkdirs() }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawColor(color)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        if (latLong != null) ExifInterface(file).apply { setLatLong(latLong[0], latLong[1]); saveAttributes() }
        file.setLastModified(time)
        return file
    }

    /** A video file at [path] whose metadata (as the device's reader gives it) says [durationMs]. */
    fun video(path: String, durationMs: Long, time: Long = System.currentTimeMillis()): File {
        val file = File(storage, path).apply { parentFile!!.mkdirs() }
        file.writeBytes(ByteArray(2048) { it.toByte() })
        ShadowMediaMetadataRetriever.addMetadata(file.absolutePath, MediaMetadataRetriever.METADATA_KEY_DURATION, "$durationMs")
        ShadowMediaMetadataRetriever.addMetadata(file.absolutePath, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320")
        ShadowMediaMetadataRetriever.addMetadata(file.absolutePath, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240")
        file.setLastModified(time)
        return file
    }

    /** Starts the app as the launcher does and returns the home screen it opens. */
    fun startHome(): Activity {
        val splash = Robolectric.buildActivity(SplashActivity2::class.java).setup().get()
        return open(use(splash, 3000)!!).also { use(it, 3000) }
    }

    /** Creates and shows the screen that [intent] names, as Android does. */
    fun open(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Runs the app for [millis] on the main looper's clock (and real time for its worker threads):
     * answers each permission request of [activity] (all allowed, or all denied if not [grantAll]),
     * starts each service and returns the next screen of the app that [activity] starts, if any.
     */
    fun use(activity: Activity, millis: Long = 1000): Intent? {
        var waited = 0L
        while (waited < millis) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
            waited += 50
            val request = shadowOf(activity).lastRequestedPermission
            if (request != null && request !== answered) {
                answered = request
                asked += request.requestedPermissions.toList()
                if (grantAll) shadowOf(app).grantPermissions(*request.requestedPermissions)
                val result = if (grantAll) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
                // handed back as Android does, which also lets the screen ask its next request
                val answer = Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(request.requestedPermissions.size) { result })
                ReflectionHelpers.callInstanceMethod<Unit>(activity, "dispatchRequestPermissionsResult",
                    ClassParameter.from(Int::class.javaPrimitiveType, request.requestCode), ClassParameter.from(Intent::class.java, answer))
            }
            runServices()
            val next = shadowOf(activity).nextStartedActivity ?: continue
            if (next.component?.packageName == app.packageName) return next
            if (next.action != PackageManager.ACTION_REQUEST_PERMISSIONS) outside += next
        }
        return null
    }

    /** Runs each service that was started: created, then given its start command. */
    fun runServices() {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            val cls = Class.forName(intent.component!!.className).asSubclass(Service::class.java)
            Robolectric.buildService(cls, intent).create().startCommand(0, ++serviceId)
        }
    }

    /** The permissions that [use] saw asked, one list a request. */
    val asked = mutableListOf<List<String>>()

    /**
     * Answers the system's delete confirmation that [activity] asked for (MediaStore.createDeleteRequest)
     * as the user does: Allow deletes the files, Deny keeps them; the result goes back to the screen.
     */
    fun answerDeleteRequest(activity: Activity, allow: Boolean) {
        if (allow) MediaStoreProvider.approvePendingDeletes() else MediaStoreProvider.denyPendingDeletes()
        val request = shadowOf(activity).lastIntentSenderRequest
        shadowOf(activity).callOnActivityResult(request.requestCode, if (allow) Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
        use(activity, 100)
    }

    /** Hands the result that [screen] finished with back to [caller], which started it for a result. */
    fun returnResult(caller: Activity, screen: Activity) {
        shadowOf(caller).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        use(caller, 500)
    }

    /**
     * The primary storage volume's documents provider and the vault folder in its Pictures: the system folder picker opens on it and a granted folder is
     * read and written through it. The vault folder is computed once per process; each test has its
     * own storage, so it is computed again here as the app does.
     */
    fun primaryVolume(): AppRun {
        Utills.HIDE_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/.PhotoApp/.Photos/"
        Utills.HIDE_PATH_ABOVE_Q = Utills.HIDE_PATH
        Robolectric.setupContentProvider(ExternalStorageDocumentsProvider::class.java, ExternalStorageDocumentsProvider.AUTHORITY)
            .setRoot(storage)
        return this
    }

    /** The older screens' start: Allow on PermissionActivity, the services it starts, then the tools hub it opens. */
    fun startOld(): Activity {
        ShadowEnvironment.addExternalDir(storage.path) // the volume that ToolsActivity's all-files access check reads
        val permission = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        permission.findViewById<View>(R.id.btnAllow).performClick()
        return open(use(permission, 3000)!!).also { use(it, 2000) }
    }

    /** Loads the pictures as the older screens do (LoadDataService, newest first) and returns them. */
    fun loadForOlderScreens(): ArrayList<com.bramerel.gallery.photo.albums.util.ImagesData> {
        app.startService(Intent(app, com.bramerel.gallery.photo.albums.services.LoadDataService::class.java))
        runServices()
        while (!com.bramerel.gallery.photo.albums.services.LoadDataService.isImageComplate) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        return com.bramerel.gallery.photo.albums.services.LoadDataService.images
    }

    /** The user has bought the lifetime product: the store's answer to a completed purchase. */
    fun purchased(): AppRun {
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        val lifetime = """{"productId":"lifetime","purchaseState":0,"purchaseToken":"t","acknowledged":true}"""
        PurchaseManager(app).onPurchasesUpdated(ok, mutableListOf(Purchase(lifetime, "")))
        return this
    }

    /** Taps the view of [activity] that shows [text] (the first one that takes taps, from it upwards). */
    fun tap(activity: Activity, text: String) {
        val found = ArrayList<View>()
        activity.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        var view = found.first()
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    /**
     * Forgets the open screens, which AppCompat keeps in a static list to apply a night-mode change
     * to: those that earlier tests in this JVM left open (a device has only the app's own), or at a
     * test's end its own (the next test's app start sets the night mode again).
     */
    fun forgetOpenScreens(): AppRun {
        val open = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
        (open.get(null) as MutableCollection<*>).clear()
        return this
    }
}
