// Stand-in for the device's external-storage documents provider (authority
// "com.android.externalstorage.documents", the folders a user grants through the system folder
// picker), which Robolectric does not have. The app reads and writes its private vault through a
// tree uri of this provider above Android 10. It is not in the manifest: tests and the run command
// register it, e.g.
//   ExternalStorageDocumentsProvider provider = Robolectric.setupContentProvider(
//           ExternalStorageDocumentsProvider.class, ExternalStorageDocumentsProvider.AUTHORITY);
//   provider.setRoot(folder);   // optional; the default is the emulated external storage
// It answers the document and tree uris that DocumentsContract builds (document ids are "primary:"
// followed by the path under the root, as on a device) from the files themselves: queries of a
// document or of a folder's children, opening a document, and DocumentsContract's create and delete
// calls. It is a plain ContentProvider because Robolectric hands queries to a provider in the
// pre-Android-O form, which DocumentsProvider refuses.
package standin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ExternalStorageDocumentsProvider extends ContentProvider {
    public static final String AUTHORITY = "com.android.externalstorage.documents";
    private static final String ROOT_ID = "primary";
    // DocumentsContract's call methods and extra (hidden constants of the platform)
    private static final String METHOD_CREATE_DOCUMENT = "android:createDocument";
    private static final String METHOD_DELETE_DOCUMENT = "android:deleteDocument";
    private static final String EXTRA_URI = "uri";
    private static final String[] DOCUMENT_COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_MIME_TYPE, Document.COLUMN_LAST_MODIFIED, Document.COLUMN_SIZE, Document.COLUMN_FLAGS};
    private static final Map<String, String> MIME_TYPES = new HashMap<>();

    static {
        String[] types = {"jpg", "image/jpeg", "jpeg", "image/jpeg", "png", "image/png", "gif", "image/gif",
                "webp", "image/webp", "heic", "image/heic", "mp4", "video/mp4", "3gp", "video/3gpp",
                "mkv", "video/x-matroska", "webm", "video/webm", "avi", "video/x-msvideo"};
        for (int i = 0; i < types.length; i += 2) MIME_TYPES.put(types[i], types[i + 1]);
    }

    private File root;

    @Override
    public boolean onCreate() {
        root = Environment.getExternalStorageDirectory();
        return true;
    }

    /** The folder that stands for the device's shared storage. */
    public synchronized void setRoot(File root) {
        this.root = root;
    }

    private File file(String documentId) throws FileNotFoundException {
        if (documentId == null || !documentId.startsWith(ROOT_ID + ":")) throw new FileNotFoundException("no document " + documentId);
        String path = documentId.substring(ROOT_ID.length() + 1);
        File file = path.isEmpty() ? root : new File(root, path);
        if (!file.exists()) throw new FileNotFoundException("no document " + documentId);
        return file;
    }

    private String documentId(File file) {
        String base = root.getAbsolutePath();
        String path = file.getAbsolutePath();
        return ROOT_ID + ":" + (path.equals(base) ? "" : path.substring(base.length() + 1));
    }

    private static String mimeType(File file) {
        if (file.isDirectory()) return Document.MIME_TYPE_DIR;
        String name = file.getName();
        String type = MIME_TYPES.get(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
        return type != null ? type : "application/octet-stream";
    }

    private void addRow(MatrixCursor cursor, File file) {
        int flags = (file.isDirectory() ? Document.FLAG_DIR_SUPPORTS_CREATE : Document.FLAG_SUPPORTS_WRITE)
                | Document.FLAG_SUPPORTS_DELETE;
        cursor.newRow()
                .add(Document.COLUMN_DOCUMENT_ID, documentId(file))
                .add(Document.COLUMN_DISPLAY_NAME, file.getName())
                .add(Document.COLUMN_MIME_TYPE, mimeType(file))
                .add(Document.COLUMN_LAST_MODIFIED, file.lastModified())
                .add(Document.COLUMN_SIZE, file.length())
                .add(Document.COLUMN_FLAGS, flags);
    }

    /** A document's row, or one row per child for a ".../children" uri; empty when it is gone. */
    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : DOCUMENT_COLUMNS);
        try {
            File file = file(DocumentsContract.getDocumentId(uri));
            List<String> segments = uri.getPathSegments();
            if ("children".equals(segments.get(segments.size() - 1))) {
                File[] children = file.listFiles();
                if (children != null) for (File child : children) addRow(cursor, child);
            } else {
                addRow(cursor, file);
            }
        } catch (FileNotFoundException | IllegalArgumentException e) {
            // no such document: no rows, as DocumentFile expects
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        try {
            return mimeType(file(DocumentsContract.getDocumentId(uri)));
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
    }

    /** DocumentsContract.createDocument and deleteDocument arrive here. */
    @Override
    public synchronized Bundle call(String method, String arg, Bundle extras) {
        Uri uri = extras == null ? null : extras.getParcelable(EXTRA_URI);
        if (uri == null) return super.call(method, arg, extras);
        Bundle out = new Bundle();
        try {
            if (METHOD_CREATE_DOCUMENT.equals(method)) {
                String id = createDocument(file(DocumentsContract.getDocumentId(uri)),
                        extras.getString(Document.COLUMN_MIME_TYPE), extras.getString(Document.COLUMN_DISPLAY_NAME));
                out.putParcelable(EXTRA_URI, DocumentsContract.isTreeUri(uri)
                        ? DocumentsContract.buildDocumentUriUsingTree(uri, id) : DocumentsContract.buildDocumentUri(AUTHORITY, id));
            } else if (METHOD_DELETE_DOCUMENT.equals(method)) {
                delete(file(DocumentsContract.getDocumentId(uri)));
            } else {
                return super.call(method, arg, extras);
            }
        } catch (FileNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    /** Makes the file or folder, renamed "name (n)" when the name is taken, as the device does. */
    private String createDocument(File parent, String mimeType, String displayName) throws FileNotFoundException {
        File created = new File(parent, displayName);
        String stem = displayName.contains(".") ? displayName.substring(0, displayName.lastIndexOf('.')) : displayName;
        String ext = displayName.contains(".") ? displayName.substring(displayName.lastIndexOf('.')) : "";
        for (int n = 1; created.exists(); n++) created = new File(parent, stem + " (" + n + ")" + ext);
        try {
            if (Document.MIME_TYPE_DIR.equals(mimeType) ? !created.mkdirs() : !created.createNewFile()) {
                throw new FileNotFoundException("cannot create " + created);
            }
        } catch (IOException e) {
            throw new FileNotFoundException("cannot create " + created + ": " + e.getMessage());
        }
        return documentId(created);
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        file.delete();
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        try {
            delete(file(DocumentsContract.getDocumentId(uri)));
            return 1;
        } catch (FileNotFoundException e) {
            return 0;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
