package evtenia.net.mls.utils.download.model;

import java.io.Serializable;

public class DownloadItem implements Serializable {
}
