/*
 * Logging helpers that send info, error and warning messages to Logcat under one shared tag, while
 * both debug overloads produce no output.
 */
package com.bramerel.gallery.photo.albums.util

import android.util.Log

fun printInfo(message: Any) {
    Log.i("GalleryInfo", message.toString())
}

/**
 * Converts any value with toString and forwards it to the String overload, so debug calls of both
 * kinds end in the same place.
 */
fun printDebug(message: Any) {
    printDebug(message.toString())
}

// Debug output is disabled.
fun printDebug(message: String) {
}

fun printError(message: String) {
    Log.e("GalleryInfo", message)
}

fun printWarning(message: String) {
    Log.w("GalleryInfo", message)
}
