package com.example.storymaker.data.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

/**
 * Turns a file: or content: URI into a file path.
 */
class UriUtil {
    fun getPath(context: Context, uri: Uri): String? =
        if (uri.scheme == ContentResolver.SCHEME_FILE) uri.path
        else com.example.storymaker.data.util.getPath(uri, context)
}
