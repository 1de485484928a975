package evtenia.net.mls.utils.download.manager;

import android.app.DownloadManager;

/**
 * 下载记录查询条件
 */
public class DownloadQuery extends DownloadManager.Query {

    /**
     * @param onlyCompleted 只查已下载完成的
     */
    public DownloadQuery setOnlyCompleted(boolean onlyCompleted) {
        if (onlyCompleted) {
            setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
        }
        return this;
    }
}
