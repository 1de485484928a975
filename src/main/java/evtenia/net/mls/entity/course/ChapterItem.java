package evtenia.net.mls.entity.course;

import java.io.Serializable;

public class ChapterItem implements Serializable {
    private long chapterId;
    private String title;
    private String url;
    private String localPath;

    public long getChapterId() {
        return chapterId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getLocalPath() {
        return localPath;
    }
}
