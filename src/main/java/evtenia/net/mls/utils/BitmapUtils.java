package evtenia.net.mls.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片的缩略图、按尺寸解码与压缩
 */
public class BitmapUtils {

    /**
     * 从媒体库取图片缩略图
     * @param name 图片文件名
     * @param kind 缩略图种类，如MediaStore.Images.Thumbnails.MICRO_KIND(3)
     * @return 没有时返回null
     */
    public static Bitmap getThumbnail(Context context, String name, int kind) {
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media._ID },
                MediaStore.Images.Media.DISPLAY_NAME + "=?", new String[] { name }, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(),
                    cursor.getLong(0), kind, null);
        } finally {
            cursor.close();
        }
    }

    /**
     * 按不小于指定宽高的采样率解码图片
     */
    public static Bitmap decodeBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= width
                && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 把图片缩到最长边不超过maxSize，按quality压成jpg写到dest
     */
    public static void createThumbnail(Context context, String src, String dest, int maxSize,
            int quality) throws IOException {
        Bitmap bitmap = decodeBitmap(src, maxSize, maxSize);
        if (bitmap == null) {
            throw new IOException("cannot decode " + src);
        }
        float scale = Math.min(1f, (float) maxSize / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap scaled = resizeBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale));
        File file = new File(dest);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
        out.close();
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
