// Stand-in for the device's MediaStore (the system "media" content provider), which Robolectric
// does not have. Each inserted row (Downloads, Images, Video) is backed by a file under
// <root>/<relative_path>/<_display_name>, where root is the app's data folder's "media" folder.
// Runs and tests register it with Robolectric for the authority "media".
package device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicLong;

public final class MediaStoreProvider extends ContentProvider {
    private static final String[] COLUMNS = {"_id", "_display_name", "relative_path", "mime_type", "is_pending"};
    private final Map<Long, ContentValues> rows = new ConcurrentSkipListMap<>();
    private final AtomicLong nextId = new AtomicLong(1);

    @Override
    public boolean onCreate() {
        return true;
    }

    /** The file behind a row's uri. */
    public File fileFor(Uri uri) {
        ContentValues row = rows.get(ContentUris.parseId(uri));
        if (row == null) {
            return null;
        }
        File root = new File(getContext().getFilesDir().getParentFile(), "media");
        return new File(new File(root, row.getAsString("relative_path")), row.getAsString("_display_name"));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Rows are kept just as given, with no checks and no filled-in columns, unlike the
        // device's store, which adds columns such as the date added.
        long id = nextId.getAndIncrement();
        rows.put(id, new ContentValues(values));
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = fileFor(uri);
        if (file == null) {
            throw new FileNotFoundException(uri.toString());
        }
        file.getParentFile().mkdirs();
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        ContentValues row = rows.get(ContentUris.parseId(uri));
        if (row == null) {
            return 0;
        }
        row.putAll(values);
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        File file = fileFor(uri);
        if (file != null) {
            file.delete();
        }
        return rows.remove(ContentUris.parseId(uri)) != null ? 1 : 0;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Every row comes back with all five columns, because projection, selection, arguments and
        // sort order are ignored, unlike the device's store, which filters and sorts by them.
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        for (Map.Entry<Long, ContentValues> row : rows.entrySet()) {
            ContentValues values = row.getValue();
            cursor.addRow(new Object[]{row.getKey(), values.getAsString("_display_name"), values.getAsString("relative_path"),
                    values.getAsString("mime_type"), values.getAsInteger("is_pending")});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        ContentValues row = rows.get(ContentUris.parseId(uri));
        if (row == null) {
            return null;
        }
        // As the device's store does, a row saved without a type gets the one its name implies.
        String type = row.getAsString("mime_type");
        return type != null ? type : java.net.URLConnection.guessContentTypeFromName(row.getAsString("_display_name"));
    }
}
