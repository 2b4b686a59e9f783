// Stand-in for the device's media provider (MediaStore, authority "media"), which Robolectric does
// not have. It is not in the manifest: tests and the run command register it, e.g.
//   MediaStoreProvider provider = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
//   provider.setRoot(folder);   // optional; the default is the emulated external storage
// It lists the image and video files under the root folder (hidden files and folders, folders with
// a .nomedia file and Android/data, Android/obb left out) in an in-memory SQLite table, read again
// from the files before each call: sizes and dates from the file, width, height, orientation, date
// taken and location from the image's EXIF data, duration and size of a video from its metadata.
// Queries, inserts, updates (a new display name renames the file) and deletes (which delete the
// file) run on that table with the caller's projection, selection and sort order. A delete request
// (MediaStore.createDeleteRequest) is carried out by approvePendingDeletes, as the user tapping
// Allow in the system dialog would.
package standin;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public class MediaStoreProvider extends ContentProvider {
    private static final String TAG = "MediaStoreProvider";
    private static final int MEDIA_TYPE_IMAGE = 1;
    private static final int MEDIA_TYPE_AUDIO = 2;
    private static final int MEDIA_TYPE_VIDEO = 3;
    private static final Map<String, String> MIME_TYPES = new HashMap<>();

    static {
        String[] types = {"jpg", "image/jpeg", "jpeg", "image/jpeg", "png", "image/png", "gif", "image/gif",
                "webp", "image/webp", "bmp", "image/bmp", "heic", "image/heic", "heif", "image/heif",
                "mp4", "video/mp4", "m4v", "video/mp4", "3gp", "video/3gpp", "mkv", "video/x-matroska",
                "webm", "video/webm", "mov", "video/quicktime", "avi", "video/x-msvideo"};
        for (int i = 0; i < types.length; i += 2) MIME_TYPES.put(types[i], types[i + 1]);
    }

    private static MediaStoreProvider current;
    private static final List<Uri> pendingDeletes = new ArrayList<>();

    private SQLiteDatabase db;
    private File root;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE,"
                + " _display_name TEXT, title TEXT, mime_type TEXT, media_type INTEGER, _size INTEGER,"
                + " date_added INTEGER, date_modified INTEGER, datetaken INTEGER, orientation INTEGER,"
                + " width INTEGER, height INTEGER, resolution TEXT, duration INTEGER, bucket_id INTEGER,"
                + " bucket_display_name TEXT, relative_path TEXT, volume_name TEXT, latitude REAL,"
                + " longitude REAL, is_pending INTEGER DEFAULT 0, scanned_modified INTEGER)");
        root = Environment.getExternalStorageDirectory();
        current = this;
        return true;
    }

    /** The folder whose pictures and videos are served (and where inserted files go). */
    public synchronized void setRoot(File root) {
        this.root = root;
        db.delete("files", null, null);
    }

    // ---- the table kept in step with the files ----

    /** Reads the folder again; returns whether a row was added, changed or removed. */
    private boolean scan() {
        Map<String, long[]> known = new HashMap<>();
        try (Cursor c = db.query("files", new String[]{"_data", "scanned_modified", "_size", "is_pending"}, null, null, null, null, null)) {
            while (c.moveToNext()) known.put(c.getString(0), new long[]{c.getLong(1), c.getLong(2), c.getLong(3)});
        }
        Set<String> seen = new HashSet<>();
        boolean changed = false;
        List<File> files = new ArrayList<>();
        collect(root, files);
        for (File file : files) {
            String path = file.getAbsolutePath();
            seen.add(path);
            long[] row = known.get(path);
            if (row == null || row[0] != file.lastModified() || row[1] != file.length()) {
                ContentValues values = describe(file);
                if (row == null) {
                    values.put("date_added", System.currentTimeMillis() / 1000);
                    db.insert("files", null, values);
                } else {
                    db.update("files", values, "_data=?", new String[]{path});
                }
                changed = true;
            }
        }
        for (Map.Entry<String, long[]> e : known.entrySet()) {
            if (!seen.contains(e.getKey()) && e.getValue()[2] == 0) {
                db.delete("files", "_data=?", new String[]{e.getKey()});
                changed = true;
            }
        }
        return changed;
    }

    private void collect(File dir, List<File> out) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null || new File(dir, ".nomedia").exists()) return;
        for (File child : children) {
            if (child.getName().startsWith(".")) continue;
            if (child.isDirectory()) {
                String relative = relativePath(child);
                if (!relative.equals("Android/data/") && !relative.equals("Android/obb/")) collect(child, out);
            } else if (mimeType(child.getName()) != null) {
                out.add(child);
            }
        }
    }

    private static String mimeType(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? null : MIME_TYPES.get(name.substring(dot + 1).toLowerCase(Locale.ROOT));
    }

    /** The folder of file (or the folder itself) relative to the root, ending in "/". */
    private String relativePath(File fileOrDir) {
        File dir = fileOrDir.isDirectory() ? fileOrDir : fileOrDir.getParentFile();
        String base = root.getAbsolutePath();
        String path = dir.getAbsolutePath();
        if (path.equals(base)) return "";
        return (path.startsWith(base + "/") ? path.substring(base.length() + 1) : path) + "/";
    }

    /** The row of a file, read from the file itself. */
    private ContentValues describe(File file) {
        String name = file.getName();
        String mime = mimeType(name);
        ContentValues v = new ContentValues();
        v.put("_data", file.getAbsolutePath());
        v.put("_display_name", name);
        v.put("title", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        v.put("mime_type", mime);
        v.put("_size", file.length());
        v.put("date_modified", file.lastModified() / 1000);
        v.put("scanned_modified", file.lastModified());
        File parent = file.getParentFile();
        v.put("bucket_id", parent.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode());
        v.put("bucket_display_name", parent.getName());
        v.put("relative_path", relativePath(file));
        v.put("volume_name", "external_primary");
        long taken = file.lastModified();
        if (mime != null && mime.startsWith("video/")) {
            v.put("media_type", MEDIA_TYPE_VIDEO);
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(file.getAbsolutePath());
                putLong(v, "duration", retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                putLong(v, "width", retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                putLong(v, "height", retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                putLong(v, "orientation", retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
                String date = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE);
                if (date != null) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.US);
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    taken = format.parse(date).getTime();
                }
            } catch (RuntimeException | ParseException e) {
                Log.w(TAG, "no video metadata in " + file + ": " + e);
            } finally {
                try {
                    retriever.release();
                } catch (IOException e) {
                    // nothing held
                }
            }
        } else {
            v.put("media_type", MEDIA_TYPE_IMAGE);
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
            if (bounds.outWidth > 0) {
                v.put("width", bounds.outWidth);
                v.put("height", bounds.outHeight);
            }
            try {
                ExifInterface exif = new ExifInterface(file.getAbsolutePath());
                v.put("orientation", exif.getRotationDegrees());
                Long original = exif.getDateTimeOriginal();
                if (original != null) taken = original;
                double[] latLong = exif.getLatLong();
                if (latLong != null) {
                    v.put("latitude", latLong[0]);
                    v.put("longitude", latLong[1]);
                }
            } catch (IOException | RuntimeException e) {
                v.put("orientation", 0);
            }
        }
        if (v.containsKey("width") && v.containsKey("height")) {
            v.put("resolution", v.getAsString("width") + "\u00d7" + v.getAsString("height"));
        }
        v.put("datetaken", taken);
        return v;
    }

    private static void putLong(ContentValues values, String key, String value) {
        if (value != null) values.put(key, Long.parseLong(value.trim()));
    }

    // ---- uris ----

    /** The rows a uri names: its volume, its kind (images, video, audio or all files) and an id at its end. */
    private static String scope(Uri uri) {
        List<String> segments = uri.getPathSegments();
        // A uri outside the external volumes, such as MediaStore's internal-volume uris, matches
        // no rows here, while the device's provider serves the internal volume too.
        if (segments.isEmpty() || !segments.get(0).startsWith("external")) return "0";
        String kind = segments.size() > 1 ? segments.get(1) : "";
        String where;
        switch (kind) {
            case "images": where = "media_type=" + MEDIA_TYPE_IMAGE; break;
            case "video": where = "media_type=" + MEDIA_TYPE_VIDEO; break;
            // Audio uris are accepted, but MIME_TYPES holds no audio extension, so collect never
            // lists an audio file and these uris find no rows; the device's provider indexes audio
            // files.
            case "audio": where = "media_type=" + MEDIA_TYPE_AUDIO; break;
            case "file": where = "1"; break;
            default: return "0";
        }
        String last = uri.getLastPathSegment();
        if (last != null && last.matches("\\d+")) where += " AND _id=" + last;
        return where;
    }

    private static String where(Uri uri, String selection) {
        String scope = scope(uri);
        return selection == null || selection.trim().isEmpty() ? scope : "(" + scope + ") AND (" + selection + ")";
    }

    /** The uri of kind (images, video or file) without an id, for new rows and notifications. */
    private static Uri base(Uri uri) {
        List<String> segments = uri.getPathSegments();
        Uri.Builder b = uri.buildUpon().path(null);
        for (String s : segments) {
            if (s.matches("\\d+")) break;
            b.appendPath(s);
        }
        return b.build();
    }

    private void notifyChange(Uri uri) {
        if (getContext() != null) getContext().getContentResolver().notifyChange(uri, null);
    }

    // ---- the provider's calls ----

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Each query rereads the folder first, so a file written straight to disk shows up at
        // once; on a device it appears only after the media scanner has seen it.
        if (scan()) notifyChange(base(uri));
        if (projection == null) {
            projection = new String[]{"_id", "_data", "_display_name", "title", "mime_type", "media_type", "_size",
                    "date_added", "date_modified", "datetaken", "orientation", "width", "height", "resolution",
                    "duration", "bucket_id", "bucket_display_name", "relative_path", "volume_name", "latitude",
                    "longitude", "is_pending"};
        }
        Cursor cursor = db.query("files", projection, where(uri, selection), selectionArgs, null, null, sortOrder);
        if (getContext() != null) cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        try (Cursor c = db.query("files", new String[]{"mime_type"}, scope(uri), null, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /**
     * With _data: lists that file (read from it when it exists). Without: makes an empty file from
     * _display_name and relative_path under the root (renamed "name (n)" when taken), to be written
     * through openOutputStream.
     */
    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        scan();
        ContentValues row = values == null ? new ContentValues() : new ContentValues(values);
        String kind = uri.getPathSegments().size() > 1 ? uri.getPathSegments().get(1) : "file";
        File file;
        if (row.getAsString("_data") != null) {
            file = new File(row.getAsString("_data"));
        } else {
            String name = row.getAsString("_display_name");
            if (name == null) name = String.valueOf(System.currentTimeMillis());
            if (mimeType(name) == null) {
                String mime = row.getAsString("mime_type");
                for (Map.Entry<String, String> e : MIME_TYPES.entrySet()) {
                    if (e.getValue().equals(mime)) {
                        name += "." + e.getKey();
                        break;
                    }
                }
            }
            String relative = row.getAsString("relative_path");
            if (relative == null) relative = kind.equals("video") ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES;
            File dir = new File(root, relative);
            dir.mkdirs();
            file = new File(dir, name);
            String stem = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
            for (int n = 1; file.exists(); n++) file = new File(dir, stem + " (" + n + ")" + ext);
            try {
                file.createNewFile();
            } catch (IOException e) {
                Log.w(TAG, "cannot create " + file + ": " + e);
                return null;
            }
        }
        ContentValues described = file.exists() ? describe(file) : new ContentValues();
        described.put("_data", file.getAbsolutePath());
        if (!file.exists()) {
            described.put("_display_name", file.getName());
            described.put("media_type", kind.equals("video") ? MEDIA_TYPE_VIDEO : MEDIA_TYPE_IMAGE);
        }
        for (String key : new String[]{"_display_name", "relative_path"}) row.remove(key);
        row.remove("_data");
        described.putAll(row);
        described.put("date_added", System.currentTimeMillis() / 1000);
        long id;
        try (Cursor c = db.query("files", new String[]{"_id"}, "_data=?", new String[]{file.getAbsolutePath()}, null, null, null)) {
            id = c.moveToFirst() ? c.getLong(0) : -1;
        }
        if (id >= 0) {
            described.remove("date_added");
            db.update("files", described, "_id=" + id, null);
        } else {
            id = db.insert("files", null, described);
        }
        Uri inserted = ContentUris.withAppendedId(base(uri), id);
        notifyChange(base(uri));
        return inserted;
    }

    /** Sets the values; a new _display_name or relative_path moves the file. */
    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        scan();
        List<long[]> ids = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        try (Cursor c = db.query("files", new String[]{"_id", "_data", "relative_path"}, where(uri, selection), selectionArgs, null, null, null)) {
            while (c.moveToNext()) {
                ids.add(new long[]{c.getLong(0)});
                paths.add(c.getString(1));
            }
        }
        for (int i = 0; i < ids.size(); i++) {
            ContentValues row = new ContentValues(values);
            File file = new File(paths.get(i));
            String name = row.getAsString("_display_name");
            String relative = row.getAsString("relative_path");
            if (name != null || relative != null) {
                File dir = relative != null ? new File(root, relative) : file.getParentFile();
                File target = new File(dir, name != null ? name : file.getName());
                dir.mkdirs();
                if (!target.equals(file) && file.renameTo(target)) {
                    ContentValues moved = describe(target);
                    moved.putAll(row);
                    row = moved;
                } else if (!target.equals(file)) {
                    Log.w(TAG, "cannot move " + file + " to " + target);
                    continue;
                }
            }
            db.update("files", row, "_id=" + ids.get(i)[0], null);
        }
        if (!ids.isEmpty()) notifyChange(base(uri));
        return ids.size();
    }

    /** Deletes the rows and their files. */
    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        scan();
        List<String> paths = new ArrayList<>();
        String where = where(uri, selection);
        try (Cursor c = db.query("files", new String[]{"_data"}, where, selectionArgs, null, null, null)) {
            while (c.moveToNext()) paths.add(c.getString(0));
        }
        for (String path : paths) {
            File file = new File(path);
            if (file.exists() && !file.delete()) Log.w(TAG, "cannot delete " + path);
        }
        int count = db.delete("files", where, selectionArgs);
        if (count > 0) notifyChange(base(uri));
        return count;
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor c = db.query("files", new String[]{"_data"}, scope(uri), null, null, null, null)) {
            if (!c.moveToFirst() || !uri.getLastPathSegment().matches("\\d+")) throw new FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    /**
     * MediaStore.createDeleteRequest calls "create_delete_request" with the uris as clip data
     * ("clip_data") and takes the PendingIntent from "result". The uris wait until
     * approvePendingDeletes (Allow) or denyPendingDeletes (Deny).
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"create_delete_request".equals(method) || extras == null) return super.call(method, arg, extras);
        @SuppressWarnings("deprecation") ClipData clip = extras.getParcelable("clip_data");
        synchronized (pendingDeletes) {
            for (int i = 0; clip != null && i < clip.getItemCount(); i++) pendingDeletes.add(clip.getItemAt(i).getUri());
        }
        // The PendingIntent names an action in the app's own package rather than the system's
        // confirmation dialog, and sending it deletes nothing: the uris stay queued until
        // approvePendingDeletes or denyPendingDeletes.
        Intent intent = new Intent("standin.mediastore.DELETE_REQUEST").setPackage(getContext().getPackageName());
        intent.setClipData(clip);
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), pendingDeletes.size(), intent,
                PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    /** Deletes what the delete requests asked for, as Allow in the system dialog would; returns the rows deleted. */
    public static int approvePendingDeletes() {
        List<Uri> uris;
        synchronized (pendingDeletes) {
            uris = new ArrayList<>(pendingDeletes);
            pendingDeletes.clear();
        }
        int count = 0;
        for (Uri uri : uris) {
            if (current != null) count += current.delete(uri, null, null);
        }
        return count;
    }

    /** Drops the waiting delete requests, as Deny would. */
    public static void denyPendingDeletes() {
        synchronized (pendingDeletes) {
            pendingDeletes.clear();
        }
    }
}
