package com.bramerel.gallery.photo.albums.util

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import java.io.File

/** The file path behind a content, document or file URI, or null when it has none. */
object RealPathUtil {
    fun getRealPathFromURI(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        if (uri.authority == "com.android.externalstorage.documents" && DocumentsContract.isDocumentUri(context, uri)) {
            // a document id is "<volume>:<path inside it>", the volume "primary" for the shared storage
            val parts = DocumentsContract.getDocumentId(uri).split(":", limit = 2)
            val inside = parts.getOrElse(1) { "" }
            return if (parts[0].equals("primary", ignoreCase = true)) {
                File(Environment.getExternalStorageDirectory(), inside).path
            } else {
                "/storage/${parts[0]}/$inside"
            }
        }
        if (uri.scheme == null || uri.scheme == "file") return uri.path
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            if (it.moveToFirst()) return it.getString(0)
        }
        return null
    }
}
