/*
 * Downloads a file with the FileDownloader library after asking for storage permission at runtime,
 * and sends the session cookie with the request. fileDownload stores the URL, target path,
 * listener and cookie. The grant callback posts message 200 to handler, whose handleMessage builds
 * and starts the task. Progress, completion and errors reach the caller's DownloadListener, while
 * the other library callbacks only log. A denied permission is reported through permissionFailed
 * instead.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.List;

import org.apache.http.cookie.Cookie;

import evtenia.net.mobile.unicom.unicomlearning.utils.httprequest.Net;

public class DownloadUtil {

    private String url;
    private String filePath;
    private String cookieStr;
    /**
     * The handler binds to the Looper of the thread that constructs DownloadUtil. Message 200 is
     * handled only after the current message finishes. If fileDownload runs on that same thread,
     * the fields set at its end are already in place when the task is built.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 200) {
                // A new task is built on every 200 message, using whatever url, filePath and
                // cookieStr hold at that moment.
                FileDownloader.getImpl().create(url)
                        .addHeader("Cookie", cookieStr)
                        .setPath(filePath)
                        .setCallbackProgressTimes(300)
                        .setMinIntervalUpdateSpeed(400)
                        .setListener(new FileDownloadListener() {
                            @Override
                            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                Log.v("FileDownloader", "pending");
                            }

                            @Override
                            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                                Log.v("FileDownloader", "connected");
                            }

                            @Override
                            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                // The long cast keeps soFarBytes * 100 from overflowing int once
                                // more than about 21 MB has arrived. For example, 512,000 of
                                // 2,048,000 bytes gives 25. A totalBytes of 0 would throw
                                // ArithmeticException.
                                int progress = (int) ((long) soFarBytes * 100 / totalBytes);
                                if (mDownloadListener != null) {
                                    mDownloadListener.progress(task, soFarBytes, totalBytes, progress);
                                }
                            }

                            @Override
                            protected void blockComplete(BaseDownloadTask task) {
                                Log.v("FileDownloader", "blockComplete");
                            }

                            @Override
                            protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
                                Log.v("FileDownloader", "retry");
                            }

                            @Override
                            protected void completed(BaseDownloadTask task) {
                                Log.v("FileDownloader", "completed");
                                if (mDownloadListener != null) {
                                    mDownloadListener.completed(task);
                                }
                            }

                            @Override
                            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                Log.v("FileDownloader", "paused");
                            }

                            @Override
                            protected void error(BaseDownloadTask task, Throwable e) {
                                Log.v("FileDownloader", "error" + e.getMessage());
                                if (mDownloadListener != null) {
                                    mDownloadListener.error(task, e, e.getMessage());
                                }
                            }

                            @Override
                            protected void warn(BaseDownloadTask task) {
                                Log.v("FileDownloader", "warn");
                            }
                        }).start();
            }
        }
    };

    /**
     * 下载附件
     */
    public void fileDownload(Context context, String url, String filePath,final DownloadListener downloadListener) {
        AndPermission.with(context)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        handler.sendEmptyMessage(200);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        if (mDownloadListener != null) {
                            // requestCode is always 0 here; the denied permission names are passed
                            // through unchanged.
                            mDownloadListener.permissionFailed(0,data);
                        }
                    }
                })
                .start();
        mDownloadListener = downloadListener;
        this.filePath = filePath;
        this.url = url;
        // Only the first cookie in Net.cookieStore is used, and its value is sent as SESSION
        // together with fixed Path and HttpOnly text. An empty store makes get(0) throw
        // IndexOutOfBoundsException.
        List<Cookie> list = Net.cookieStore.getCookies();
        cookieStr = "SESSION=" + list.get(0).getValue() + "; Path=/; HttpOnly";
    }


    /**
     * Each fileDownload call replaces this field, and the task's callbacks read it when they fire.
     * An earlier download still running then reports to the newer listener.
     */
    private DownloadListener mDownloadListener = null;

    /**
     * Receives the progress, completion and error callbacks forwarded from the task's listener.
     * progress gets the computed percentage alongside the raw byte counts.
     */
    public interface DownloadListener {
        void progress(BaseDownloadTask task, int soFarBytes, int totalBytes, int progress);

        void completed(BaseDownloadTask task);

        void error(BaseDownloadTask task, Throwable e, String errmsg);

        /**
         * Called when the storage permission is denied.
         */
        void permissionFailed(int requestCode, List<String> deniedPermissions);
    }
}
