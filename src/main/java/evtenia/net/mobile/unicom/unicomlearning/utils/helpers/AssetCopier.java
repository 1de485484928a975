/*
 * Recursively copies an asset path into the file system. A path whose asset listing has entries is
 * treated as a folder: it is mirrored with mkdirs and each entry is copied in turn. Any other path
 * is opened as a single asset and streamed to the target file. Every failure is printed and
 * swallowed, so callers get no signal.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils.helpers;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 复制 assets 文件的工具类
 */
public class AssetCopier {

    public static void copyAssets(Context context, String assetDir, String dir) {
        try {
            String[] files = context.getAssets().list(assetDir);
            // An empty listing is taken to mean a file, so such a path goes to the open branch
            // below.
            if (files.length > 0) {//如果是文件夹
                new File(dir).mkdirs();
                for (String file : files) {
                    copyAssets(context, assetDir + "/" + file, dir + "/" + file);
                }
            } else {//如果是文件
                InputStream is = context.getAssets().open(assetDir);
                FileOutputStream fos = null;
                try {
                    // The parent folder of dir must already exist; when recursing, the folder
                    // branch above creates it first.
                    fos = new FileOutputStream(new File(dir));
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                    fos.flush();
                } finally {
                    is.close();
                    if (fos != null) {
                        fos.close();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.v("", "");
        }
    }
}
