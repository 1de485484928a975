package evtenia.net.mls.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import evtenia.net.mls.model.media.MediaInfo;

/**
 * 文件工具
 */
public class FileUtils2 {

    public static boolean isSdCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean exists(String path) {
        return new File(path).exists();
    }

    public static boolean delete(String path) {
        return new File(path).delete();
    }

    public static boolean mkdirs(String path) {
        return new File(path).mkdirs();
    }

    /**
     * 删除目录及其下所有文件
     */
    public static void deleteDirectory(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteDirectory(f);
                } else {
                    f.delete();
                }
            }
        }
        dir.delete();
    }

    /**
     * @return 路径中最后一个"/"之后的文件名
     */
    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf("/") + 1);
    }

    /**
     * @return 不带"."的扩展名，没有扩展名时返回""
     */
    public static String getExtension(String path) {
        int index = path.lastIndexOf(".");
        return index == -1 ? "" : path.substring(index + 1);
    }

    /**
     * 缓存文件名：以地址或缓存键的MD5命名
     */
    public static String getCacheFileName(String key) {
        return Md5Utils.md5(key);
    }

    /**
     * 能下载后用其它应用打开的资料类型
     * @param ext 带"."的小写扩展名
     */
    public static boolean isSupportedType(String ext) {
        return ".pdf".equals(ext) || ".doc".equals(ext) || ".docx".equals(ext)
                || ".xls".equals(ext) || ".xlsx".equals(ext) || ".ppt".equals(ext)
                || ".pptx".equals(ext);
    }

    /**
     * @return 本地已下载的媒体文件，没有时返回null
     */
    public static File findLocal(MediaInfo mediaInfo) {
        if (mediaInfo.getUrl() == null) {
            return null;
        }
        File file = new File(mediaInfo.getUrl());
        return file.exists() ? file : null;
    }

    /**
     * 把assets下的目录复制到目标目录下
     */
    public static void copyAssets(Context context, String assetDir, String destDir) {
        try {
            String[] names = context.getAssets().list(assetDir);
            File dir = new File(destDir, assetDir);
            dir.mkdirs();
            for (String name : names) {
                String assetPath = assetDir + "/" + name;
                String[] children = context.getAssets().list(assetPath);
                if (children != null && children.length > 0) {
                    copyAssets(context, assetPath, destDir);
                } else {
                    InputStream in = context.getAssets().open(assetPath);
                    try {
                        FileOutputStream out = new FileOutputStream(new File(dir, name));
                        try {
                            byte[] buffer = new byte[8192];
                            int len;
                            while ((len = in.read(buffer)) != -1) {
                                out.write(buffer, 0, len);
                            }
                        } finally {
                            out.close();
                        }
                    } finally {
                        in.close();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
