/*
 * Holds Android helpers that hide the navigation bar and set status-bar icon contrast from night
 * mode, format durations and timestamps, build the app's picture folders on external storage, and
 * set view visibility. convertIntoDate and convertToTitle share the top-level cal and overwrite
 * its time on each call. getStoryVideoFolder goes through createAppFolder, which deletes the app
 * folder's direct children and recreates the folder whenever it already exists.
 */
package com.example.storymaker.data.util

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Environment
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.core.view.WindowCompat
import com.example.storymaker.R
import java.io.File
import java.util.Calendar
import java.util.Locale
import java.util.Random

var cal = Calendar.getInstance()

/**
 * Picks a value in first..endInclusive: (3..5) calls nextInt(3), giving 0..2, and then adds 3. An
 * empty range makes the bound zero or negative, and nextInt then throws IllegalArgumentException.
 */
fun IntRange.random() =
    Random().nextInt((endInclusive + 1) - first) + first


/**
 * On API 30 and higher it hides the navigation bar through WindowInsetsController, and a swipe
 * reveals the bars briefly. Older versions set the legacy systemUiVisibility flags instead.
 */
fun setSystemUIVisibility(activity: Activity) {
    val decorView = activity.window.decorView
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val controller = decorView.windowInsetsController
        controller?.let {
            controller.hide(WindowInsets.Type.navigationBars())
            controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
        val insetsController = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        // Dark status-bar icons are requested only when the night-mode bits say night mode is off.
        val isLightMode =
            activity.resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO
        insetsController.isAppearanceLightStatusBars = isLightMode
    } else {
        val isNightMode =
            activity.resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.or(
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        ).or(
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        )

        // Dark status bar icons only outside night mode
        if (isNightMode) {
            // Infix and/or share one precedence and run left to right, so this clears only the
            // light-status bit and then re-adds immersive-sticky and hide-navigation.
            decorView.systemUiVisibility = decorView.systemUiVisibility and
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        } else {
            // Evaluated left to right, this keeps only the light-status bit of the current value
            // and then ORs the two other flags back in, so any other bits are cleared.
            decorView.systemUiVisibility = decorView.systemUiVisibility and
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }
}

/**
 * Formats milliseconds as minutes and seconds: 125000 gives 125 s, which becomes "2:05". Minutes
 * are not padded, and a single-digit second gets a leading zero.
 */
fun millisecondsToTime(milliseconds: Long): String {
    val seconds = milliseconds / 1000
    val minute = seconds / 60
    var stringSecond = (seconds % 60).toString()
    stringSecond = if (stringSecond.length >= 2) stringSecond.substring(0, 2) else "0$stringSecond"
    return "$minute:$stringSecond"
}

/**
 * Produces day.month.year hour:minute, where the month is the short name in the default locale and
 * the hour is 24-hour.
 */
fun convertIntoDate(time: Long): String {
    cal.timeInMillis = time
    val date = cal.get(Calendar.DAY_OF_MONTH)
    val month = cal.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault())
    val year = cal.get(Calendar.YEAR)
    val hour = cal.get(Calendar.HOUR_OF_DAY)
    val minute = cal.get(Calendar.MINUTE)
    return "%02d.%s.%04d %02d:%02d".format(date, month, year, hour, minute)
}

/**
 * The title is the R.string.memory text, then the short month name and a two-digit day, such as
 * "<memory> Mar 05".
 */
fun convertToTitle(time: Long, c: Context): String {
    cal.timeInMillis = time
    val month = cal.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault())
    val date = cal.get(Calendar.DAY_OF_MONTH)

    return "${c.resources.getString(R.string.memory)} " +
            String.format("%s %02d", month, date)
}

/**
 * The path is external storage, then Pictures, then the app_name string. When creation fails, the
 * return value is an error message rather than a path, so callers receive a String either way.
 */
fun createAppFolder(context: Context): String {
    val folderPath =
        Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + context.resources.getString(
            R.string.app_name
        )
    val dir = File(folderPath)
    if (dir.isDirectory) {
        val children = dir.listFiles()
        children?.forEach {
            it.delete()
        }
        dir.delete()
    }
    if (!dir.exists()) {
        return if (dir.mkdir()) dir.absolutePath else "Folder creation error ${dir.absolutePath}"
    }
    return dir.absolutePath
}

fun Context.getStoryVideoFolder(): String {
    val folderPath =
        createAppFolder(this) + File.separator + "storyVideo"
    val dir = File(folderPath)
    if (!dir.exists()) {
        return if (dir.mkdir()) dir.absolutePath else "Folder creation error ${dir.absolutePath}"
    }
    // When the folder already exists, the path is returned as built, without absolutePath.
    return folderPath
}

fun show(view: View) {
    view.visibility = View.VISIBLE
}

/**
 * INVISIBLE keeps the view's layout space, while gone() releases it.
 */
fun hide(view: View) {
    view.visibility = View.INVISIBLE
}

fun gone(view: View) {
    view.visibility = View.GONE
}
