package com.bramerel.gallery.photo.albums

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.PixelCopy
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bramerel.gallery.photo.albums.activity.SplashActivity2
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import standin.MediaStoreProvider

/**
 * The start command (`./build.sh run [-Dpictures=FOLDER]`, not a test): starts SplashActivity2 as the
 * launcher would, with the pictures and videos of FOLDER (default: a few drawn ones) served by the
 * MediaStore stand-in. It grants each permission the app asks for, runs the services it starts, opens
 * each screen it starts and saves a screenshot of each one in target/screens/.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi", shadows = [standin.GeocoderShadow::class])
class LaunchApp {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val screens = File("target/screens").apply { deleteRecursively(); mkdirs() }
    private var shots = 0
    private var serviceId = 0
    private var answered: Any? = null
    private var dialog: Any? = null

    @Test
    fun launch() {
        // Frames come every 16 ms of the looper's clock, as on a screen, so that an endless animation
        // (a progress spinner) does not keep the looper busy forever.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // Screens are drawn by the hardware renderer, as on a device (images may be hardware bitmaps).
        System.setProperty("robolectric.pixelCopyRenderMode", "hardware")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f3e9a1c2b7d4e60")
        val folder = (System.getProperty("pictures")?.let(::File) ?: samplePictures(File("target/pictures"))).absoluteFile
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media").setRoot(folder)
        println("pictures: ${folder.absolutePath}")

        var activity: Activity = Robolectric.buildActivity(SplashActivity2::class.java).setup().get()
        shot(activity)
        repeat(4) {
            val next = use(activity, 6000) ?: return@repeat
            val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(cls, next).setup().get()
            use(activity, 8000)
            shot(activity)
        }
        println("screens: ${screens.absolutePath}")
    }

    /**
     * Runs the app for [millis] as a user who allows every permission: answers each permission
     * request, starts each service and returns the next screen of the app that [activity] starts.
     */
    private fun use(activity: Activity, millis: Long): android.content.Intent? {
        var waited = 0L
        while (waited < millis) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
            waited += 50
            val request = shadowOf(activity).lastRequestedPermission
            if (request != null && request !== answered) {
                answered = request
                println("grants ${request.requestedPermissions.joinToString()}")
                shadowOf(app).grantPermissions(*request.requestedPermissions)
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
            }
            while (true) {
                val intent = shadowOf(app).nextStartedService ?: break
                val cls = Class.forName(intent.component!!.className).asSubclass(Service::class.java)
                println("starts ${cls.simpleName}")
                Robolectric.buildService(cls, intent).create().startCommand(0, ++serviceId)
            }
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it !== dialog }?.let {
                dialog = it
                println("dialog on ${activity.javaClass.simpleName}: ${texts(it.window!!.decorView).joinToString(" | ")}")
            }
            val next = shadowOf(activity).nextStartedActivity ?: continue
            if (next.component?.packageName == app.packageName) return next
            if (next.action != PackageManager.ACTION_REQUEST_PERMISSIONS) println("system screen ${next.action} (the user comes back)")
        }
        return null
    }

    private fun texts(view: android.view.View): List<CharSequence> = when (view) {
        is android.widget.TextView -> listOf(view.text)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shot(activity: Activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // a few frames: layout and drawing
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // Robolectric draws the window only when asked, not at each frame as a screen does: what
        // starts at its first drawing (Coil's crossfade of a loaded picture over its placeholder)
        // is drawn once here and shot when it has ended.
        PixelCopy.request(activity.window, bitmap, {}, Handler(Looper.getMainLooper()))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        PixelCopy.request(activity.window, bitmap, {}, Handler(Looper.getMainLooper()))
        shadowOf(Looper.getMainLooper()).idle()
        val file = File(screens, "${++shots}-${activity.javaClass.simpleName}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen ${file.name}")
    }

    /** A folder of drawn photos in two albums, taken on different days. */
    private fun samplePictures(root: File): File {
        root.deleteRecursively()
        val colors = intArrayOf(Color.rgb(230, 90, 60), Color.rgb(60, 140, 220), Color.rgb(80, 180, 90),
            Color.rgb(240, 190, 50), Color.rgb(150, 80, 200), Color.rgb(40, 170, 170))
        colors.forEachIndexed { i, color ->
            val file = File(root, (if (i < 4) "Camera" else "Screenshots") + "/IMG_$i.jpg")
            file.parentFile!!.mkdirs()
            val bitmap = Bitmap.createBitmap(480, 360, Bitmap.Config.ARGB_8888)
            Canvas(bitmap).drawPaint(Paint().apply {
                shader = LinearGradient(0f, 0f, 480f, 360f, color, Color.WHITE, Shader.TileMode.CLAMP)
            })
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            file.setLastModified(System.currentTimeMillis() - i / 2 * 86_400_000L)
        }
        return root
    }
}
