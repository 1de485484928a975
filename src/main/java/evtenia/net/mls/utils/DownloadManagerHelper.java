package evtenia.net.mls.utils;

import android.app.DownloadManager;
import android.content.Context;

/**
 * 系统下载管理器
 */
public class DownloadManagerHelper {
    private static DownloadManagerHelper instance;
    private DownloadManager downloadManager;

    private DownloadManagerHelper(Context context) {
        downloadManager = (DownloadManager) context.getApplicationContext()
                .getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public static synchronized DownloadManagerHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManagerHelper(context);
        }
        return instance;
    }

    public DownloadManager getDownloadManager() {
        return downloadManager;
    }

    /**
     * @return 已下载的百分比，总大小未知时为0
     */
    public static int getProgressPercent(long totalBytes, long downloadedBytes) {
        if (totalBytes <= 0) {
            return 0;
        }
        return (int) (downloadedBytes * 100 / totalBytes);
    }
}
