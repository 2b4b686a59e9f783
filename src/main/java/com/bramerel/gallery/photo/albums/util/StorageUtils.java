package com.bramerel.gallery.photo.albums.util;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;

/** Writing to an SD card, which goes through the folder access the user granted for it. */
public class StorageUtils {
    public static final int PERMISSION_GRANTED = 1;
    public static final int PERMISSION_NEEDED = 2;

    /** PERMISSION_GRANTED when files under the SD card root may be changed, else PERMISSION_NEEDED. */
    public static int checkFSDCardPermission(File sdCardRoot, Activity activity) {
        if (sdCardRoot.canWrite() || !TextUtils.isEmpty(preferences.getSDCardTreeUri(activity))) {
            return PERMISSION_GRANTED;
        }
        return PERMISSION_NEEDED;
    }

    /** Deletes the file directly, or through the granted SD card folder when that is refused. */
    public static boolean deleteFile(File file, Activity activity) {
        if (file.delete()) return true;
        String treeUri = preferences.getSDCardTreeUri(activity);
        String root = FileUtils.getExternalStoragePath(activity, true);
        if (TextUtils.isEmpty(treeUri) || TextUtils.isEmpty(root) || !file.getPath().startsWith(root)) return false;
        DocumentFile document = DocumentFile.fromTreeUri(activity, Uri.parse(treeUri));
        for (String name : file.getPath().substring(root.length()).split("/")) {
            if (document == null) return false;
            if (!name.isEmpty()) document = document.findFile(name);
        }
        return document != null && document.delete();
    }
}
