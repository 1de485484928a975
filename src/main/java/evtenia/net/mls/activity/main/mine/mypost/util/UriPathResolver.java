package evtenia.net.mls.activity.main.mine.mypost.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 把相册返回的Uri转成文件路径
 */
public class UriPathResolver {

    public static String getPath(Uri uri, Context context) throws PathResolveException {
        if (uri == null) {
            throw new PathResolveException("uri is null");
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri,
                new String[] { MediaStore.Images.Media.DATA }, null, null, null);
        if (cursor == null) {
            throw new PathResolveException("no path for " + uri);
        }
        try {
            if (!cursor.moveToFirst()) {
                throw new PathResolveException("no path for " + uri);
            }
            return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
        } finally {
            cursor.close();
        }
    }
}
