/*
 * Turns a Uri into a filesystem path. File Uris give their path directly; any other scheme is
 * queried through the ContentResolver for the MediaStore DATA column, and the first row's value is
 * used.
 */
package evtenia.net.mls.pdf.poqop.document.utils;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class PathFromUri {
    public static String retrieve(ContentResolver resolver, Uri uri) {

        String path;
        if (uri.getScheme().equals("file")) {
            path = uri.getPath();
        } else {
            Cursor cursor = resolver.query(uri,
                    new String[] {MediaStore.MediaColumns.DATA}, null, null, null);

            try {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                } else {
                    // An empty query result ends in a RuntimeException; the finally block still
                    // closes the cursor.
                    throw new RuntimeException("Can't retrieve path from uri: " + uri.toString());
                }
            } finally {
                cursor.close();
            }
        }
        return path;
    }
}
