package com.bramerel.gallery.photo.albums

import android.app.Activity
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
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import androidx.test.core.app.ApplicationProvider
import com.bramerel.gallery.photo.albums.activity.SplashActivity2
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.StorageVolumeBuilder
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
    /** The screens of other apps and of the system that [use] saw started (the user comes back). */
    val outside = mutableListOf<Intent>()
    private var answered: Any? = null
    private var serviceId = 0

    /** Sets up the device: an ANDROID_ID (the consent request hashes it), the media provider, the public folders and the primary storage volume. */
    fun device(): AppRun {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f3e9a1c2b7d4e60")
        media = Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media").apply { setRoot(storage) }
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath()) // DCIM, Pictures... under the storage, as on a device
        // A test is a new process: FileProvider's roots, kept per process, are read again for this storage.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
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
                if (grantAll) shadowOf(app).grantPermissions(*request.requestedPermissions)
                val result = if (grantAll) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    IntArray(request.requestedPermissions.size) { result })
            }
            runServices()
            val next = shadowOf(activity).nextStartedActivity ?: continue
            if (next.component?.packageName == app.packageName) return next
            outside += next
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
}
