/*
 * Decodes an image file into a low-memory bitmap, and crops a bitmap around its center to a target
 * aspect ratio, optionally recycling the source.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class BitmapUtils {
    public static Bitmap decodeFile(Context context, File file)
            throws FileNotFoundException {
        FileInputStream fis = null;
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 stores two bytes per pixel and no alpha.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;

        // Opened before the try, so a missing file throws before any close is needed.
        fis = new FileInputStream(file);
        try {
            // Null when the data cannot be decoded; that null is returned as is.
            bitmap = BitmapFactory.decodeStream(fis, null, options);
        } finally {
            try {
                fis.close();
            } catch (IOException e) {
                // ignore
            }
        }
        return bitmap;

    }

    /**
     * 按比例从中心裁剪
     * @param bitmap 原图
     * @param croppedWidth
     * @param croppedHeight
     * @param recycle 是否回收原图
     * @return Bitmap
     */
    public static Bitmap cropCenter(Bitmap bitmap, int croppedWidth, int croppedHeight, boolean recycle) {
        if (bitmap == null) {
            return null;
        }

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        int x = 0;
        int y = 0;

        int cropWidth = bitmapWidth;
        int cropHeight = bitmapHeight;

        // 按比例换算出与原图等高时的裁剪宽度
        int scaledWidth = bitmapHeight * croppedWidth / croppedHeight;
        // 原图更宽时裁掉左右两侧，否则裁掉上下两端
        if (bitmapWidth > scaledWidth) {
            x = (bitmapWidth - scaledWidth) / 2;
            cropWidth = scaledWidth;
        } else {
            // Example: a 600x1000 source with a 4:3 target gives 450, so y=275.
            cropHeight = croppedHeight * bitmapWidth / croppedWidth;
            y = (bitmapHeight - cropHeight) / 2;
        }

        // Integer truncation can reach zero on tiny sources, and createBitmap rejects zero sizes.
        cropWidth = cropWidth == 0 ? 1 : cropWidth;
        cropHeight = cropHeight == 0 ? 1 : cropHeight;
        Bitmap cropped = Bitmap.createBitmap(bitmap, x, y, cropWidth, cropHeight,
                null, false);

        // createBitmap may return the source itself when the region covers all of it, so recycling
        // then would destroy the result.
        if (recycle && bitmap != null && !bitmap.equals(cropped) && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return cropped;

    }

}
