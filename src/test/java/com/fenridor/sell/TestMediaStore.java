/*
 * A content provider that stands in for the media store during tests. Each insert hands out the
 * next numbered row under the given Uri and creates an empty cache file for it; query returns an
 * empty cursor, update reports one row changed, and delete removes the file.
 */
package com.fenridor.sell;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import java.io.File;
import java.io.IOException;

/**
 * The device's media store for the tests: MediaStore.Images.Media.insertImage inserts a row here
 * (content://media/external/images/media/N) and writes the picture through the returned Uri, whose
 * streams the test registers on the shadow resolver. Register it with
 * Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY).
 */
public class TestMediaStore extends ContentProvider {
    private int next;

    @Override
    public boolean onCreate() {
        return true;
    }

    private File file(Uri uri) {
        // The backing file is keyed on the last path segment only, so row 1 maps to media-1.jpg in
        // the cache dir.
        return new File(getContext().getCacheDir(), "media-" + uri.getLastPathSegment() + ".jpg");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri row = uri.buildUpon().appendPath(String.valueOf(++next)).build();
        try {
            file(row).createNewFile();
        } catch (IOException e) {
            // Null tells the caller the insert failed.
            return null;
        }
        return row;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        // Always empty; with no projection the cursor still has an _id column.
        return new MatrixCursor(projection == null ? new String[]{"_id"} : projection);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // 1 only when the backing file existed and was removed, otherwise 0.
        return file(uri).delete() ? 1 : 0;
    }

    @Override
    public String getType(Uri uri) {
        // Every row is reported as a JPEG whatever the Uri.
        return "image/jpeg";
    }
}
