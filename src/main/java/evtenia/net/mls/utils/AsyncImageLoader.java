package evtenia.net.mls.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * 在后台线程下载图片，存入SD卡缓存目录后在主线程回调
 */
public class AsyncImageLoader {

    public interface ImageCallback {
        void onLoaded(Drawable imageDrawable, String imageUrl);

        void onFailed(String imageUrl);
    }

    public void loadImage(Context context, final String imageUrl, final ImageCallback callback) {
        final Handler handler = new Handler();
        new Thread() {
            @Override
            public void run() {
                try {
                    InputStream in = new URL(imageUrl).openStream();
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int len;
                    try {
                        while ((len = in.read(buffer)) != -1) {
                            bos.write(buffer, 0, len);
                        }
                    } finally {
                        in.close();
                    }
                    byte[] data = bos.toByteArray();
                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                        File dir = new File(Environment.getExternalStorageDirectory().getPath()
                                + "/SampleEduApp/cache/");
                        dir.mkdirs();
                        FileOutputStream out = new FileOutputStream(
                                new File(dir, FileUtils2.getFileName(imageUrl)));
                        try {
                            out.write(data);
                        } finally {
                            out.close();
                        }
                    }
                    final Drawable drawable = Drawable.createFromStream(
                            new ByteArrayInputStream(data), imageUrl);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onLoaded(drawable, imageUrl);
                        }
                    });
                } catch (Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailed(imageUrl);
                        }
                    });
                }
            }
        }.start();
    }
}
