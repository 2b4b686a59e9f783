package com.bramerel.gallery.photo.albums.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/** Storage roots of the device. */
public class FileUtils {

    /**
     * The root of a removable storage (an SD card) when removable is true, else of the shared
     * internal storage; "" when there is none.
     */
    public static String getExternalStoragePath(Context context, boolean removable) {
        for (File dir : context.getExternalFilesDirs(null)) {
            if (dir == null || Environment.isExternalStorageRemovable(dir) != removable) continue;
            String path = dir.getPath();
            int appData = path.indexOf("/Android/data/");
            return appData > 0 ? path.substring(0, appData) : path;
        }
        return "";
    }
}
