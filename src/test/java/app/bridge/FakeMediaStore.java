package app.bridge;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The phone's media store ("media"), which plain Robolectric lacks: inserted rows and the bytes written to them. */
public final class FakeMediaStore extends ContentProvider {
    final List<ContentValues> rows = new ArrayList<>();
    final List<ByteArrayOutputStream> bytes = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        rows.add(new ContentValues(values));
        bytes.add(new ByteArrayOutputStream());
        Uri row = ContentUris.withAppendedId(uri, rows.size() - 1);
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(row, bytes.get(rows.size() - 1));
        return row;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        rows.get((int) ContentUris.parseId(uri)).putAll(values);
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        rows.set((int) ContentUris.parseId(uri), null);
        return 1;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
