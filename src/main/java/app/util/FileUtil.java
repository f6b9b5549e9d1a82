/*
 * Resolves an image Uri to a file path in steps. File Uris give their own path. Content Uris from
 * the storage, media and downloads document providers are mapped to a path or a _data lookup, and
 * other content Uris are queried directly. Anything still unresolved is copied through
 * MediaFileUtil. queryDataColumn is the shared lookup and returns null instead of throwing, so
 * every failed branch falls through to the copy.
 */
package app.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import compressor.MediaFileUtil;

/** Turns a picked image's Uri (file or content) into a file path the upload can read. */
public class FileUtil {

    /**
     * The filesystem path of the Uri. A content Uri with no readable path column is copied into
     * the cache folder and that copy's path is returned. "" when nothing works.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return "";
        String scheme = uri.getScheme();
        // A Uri with no scheme is taken as a bare path.
        if (scheme == null || "file".equalsIgnoreCase(scheme)) {
            return uri.getPath() == null ? "" : uri.getPath();
        }
        // Any other scheme gives "" without a copy attempt.
        if (!"content".equalsIgnoreCase(scheme)) return "";

        String path = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // A document id such as "primary:DCIM/a.jpg" becomes the external storage
                // directory plus "/DCIM/a.jpg". Ids on other volumes leave path null and go to the
                // copy.
                String[] split = docId.split(":");
                if (split.length > 1 && "primary".equalsIgnoreCase(split[0])) {
                    path = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                String[] split = docId.split(":");
                Uri contentUri = null;
                // An id such as "image:42" selects the Images table and looks up row _id 42. An
                // unknown type leaves contentUri null, so no query runs.
                if ("image".equals(split[0])) contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                else if ("video".equals(split[0])) contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                else if ("audio".equals(split[0])) contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                if (contentUri != null && split.length > 1) {
                    path = queryDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    path = queryDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException ignored) {
                    // not a numeric id: fall back to copying the stream below
                }
            }
        } else {
            // Content Uris that are not documents are asked for their _data column as they are.
            path = queryDataColumn(context, uri, null, null);
        }
        // A null or empty column value counts as not found.
        if (path != null && !path.isEmpty()) return path;

        try {
            return MediaFileUtil.getFileFromUri(context, uri).getAbsolutePath();
        } catch (Exception e) {
            Logger.error("getPath " + e.getMessage());
            return "";
        }
    }

    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            // Only the _data column is requested, and only the first row is read.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) return cursor.getString(index);
            }
        } catch (Exception e) {
            Logger.error("queryDataColumn " + e.getMessage());
        } finally {
            // Runs on every path, including after an exception.
            if (cursor != null) cursor.close();
        }
        return null;
    }
}
