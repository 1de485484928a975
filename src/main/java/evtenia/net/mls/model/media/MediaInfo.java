package evtenia.net.mls.model.media;

import java.io.Serializable;

public class MediaInfo implements Serializable {
    private String id;
    private String title;
    private String url;
    private String lrcPath;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setLrcPath(String lrcPath) {
        this.lrcPath = lrcPath;
    }
}
