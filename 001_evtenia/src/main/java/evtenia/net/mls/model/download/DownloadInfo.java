package evtenia.net.mls.model.download;

import java.io.Serializable;

public class DownloadInfo implements Serializable {
}
