package evtenia.net.mls.utils.download.model;

import java.io.Serializable;

public class DownloadItem implements Serializable {
    private long downloadId;
    private long downloadedSize;
    private long totalSize;
    private int percent;
    private int status;

    public long getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
