// Stand-in for androidx.core's FileProvider. getUriForFile gives
// content://<authority>/<name of the file's folder>/<file name> (the app's paths xml names its one
// root "clips" after the folder files/clips); the provider serves such a uri from the app's files
// or cache folder.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

public class FileProvider extends ContentProvider {
    /**
     * The parent folder's name becomes the root segment with no check, unlike FileProvider, which
     * maps through its configured paths and throws for a file outside them.
     */
    public static Uri getUriForFile(Context context, String authority, File file) {
        File parent = file.getAbsoluteFile().getParentFile();
        String folder = parent == null ? "root" : parent.getName();
        return new Uri.Builder().scheme("content").authority(authority).appendPath(folder).appendPath(file.getName()).build();
    }

    private File fileFor(Uri uri) throws FileNotFoundException {
        List<String> segments = uri.getPathSegments();
        if (segments.size() != 2 || segments.get(1).contains("..")) {
            throw new FileNotFoundException(uri.toString());
        }
        Context context = getContext();
        for (File base : new File[]{context.getFilesDir(), context.getCacheDir()}) {
            File file = new File(new File(base, segments.get(0)), segments.get(1));
            if (file.exists()) {
                return file;
            }
        }
        throw new FileNotFoundException(uri.toString());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // mode is ignored and the file always opens read-only, unlike FileProvider, which honours
        // the mode.
        return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file;
        try {
            file = fileFor(uri);
        } catch (FileNotFoundException e) {
            // A uri that cannot be resolved gives null here, where FileProvider throws.
            return null;
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        cursor.addRow(new Object[]{file.getName(), file.length()});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String name = uri.getLastPathSegment();
        int dot = name == null ? -1 : name.lastIndexOf('.');
        String type = dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        try {
            return fileFor(uri).delete() ? 1 : 0;
        } catch (FileNotFoundException e) {
            return 0;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }
}
