package evtenia.net.mls.utils;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Locale;

/**
 * 下载资料文件并用手机上的应用打开
 */
public class FileDownloader {
    private Activity activity;

    public FileDownloader(Activity activity) {
        this.activity = activity;
    }

    /**
     * 在后台下载url到localPath，完成后打开
     */
    public FileDownloader(Activity activity, final String url, final String localPath) {
        this.activity = activity;
        Toast.makeText(activity, "正在下载...", Toast.LENGTH_SHORT).show();
        new Thread() {
            @Override
            public void run() {
                try {
                    File file = new File(localPath);
                    file.getParentFile().mkdirs();
                    InputStream in = new URL(url).openStream();
                    try {
                        FileOutputStream out = new FileOutputStream(file);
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
                    FileDownloader.this.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            openFile(localPath);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    FileDownloader.this.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(FileDownloader.this.activity, "下载失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * 按扩展名用对应的应用打开本地文件
     */
    public void openFile(String path) {
        String ext = FileUtils2.getExtension(path).toLowerCase(Locale.CHINA);
        Intent intent;
        if ("pdf".equals(ext)) {
            intent = FileIntentUtils.pdfIntent(path);
        } else if (ext.startsWith("doc")) {
            intent = FileIntentUtils.wordIntent(path);
        } else if (ext.startsWith("xls")) {
            intent = FileIntentUtils.excelIntent(path);
        } else {
            intent = FileIntentUtils.pptIntent(path);
        }
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(activity, "没有可以打开此文件的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
