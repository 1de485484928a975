package evtenia.net.mobile.unicom.unicomlearning.utils;

import android.content.Context;

import com.liulishuo.filedownloader.BaseDownloadTask;

import java.util.List;

/**
 * Downloads a file with {@link DownloadUtil} (storage permission, session cookie) and reports to
 * a listener under the names the screens use.
 */
public class FileDownloadHelper {

    /**
     * Screens override the callbacks they need; completion is reported as onCompleted and
     * onComplete.
     */
    public abstract static class DownloadListener implements DownloadUtil.DownloadListener {

        public void onProgress(BaseDownloadTask task, int soFarBytes, int totalBytes, int speed) {
        }

        public void onCompleted(BaseDownloadTask task) {
        }

        public void onComplete(BaseDownloadTask task) {
        }

        public void onError(BaseDownloadTask task, Throwable e, String detail) {
        }

        public void onPermissionDenied(int requestCode, List<String> perms) {
        }

        public void onUrlsDetected(int type, List<String> detectedURLs) {
        }

        @Override
        public final void progress(BaseDownloadTask task, int soFarBytes, int totalBytes, int progress) {
            onProgress(task, soFarBytes, totalBytes, progress);
        }

        @Override
        public final void completed(BaseDownloadTask task) {
            onCompleted(task);
            onComplete(task);
        }

        @Override
        public final void error(BaseDownloadTask task, Throwable e, String errmsg) {
            onError(task, e, errmsg);
        }

        @Override
        public final void permissionFailed(int requestCode, List<String> deniedPermissions) {
            onPermissionDenied(requestCode, deniedPermissions);
        }
    }

    public abstract static class DownloadListener2 extends DownloadListener {
    }

    public void download(Context context, String url, String path, DownloadListener listener) {
        new DownloadUtil().fileDownload(context, url, path, listener);
    }
}
