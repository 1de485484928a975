package evtenia.net.mobile.unicom.unicomlearning.model;

import com.previewlibrary.entity.IThumbViewInfo;

public class UserViewInfo implements IThumbViewInfo {
    private String url;

    public UserViewInfo(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
