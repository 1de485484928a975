package evtenia.net.mobile.unicom.unicomlearning.model;

import com.previewlibrary.entity.IThumbViewInfo;

/**
 * 大图预览的一张图片
 */
public class UserViewInfo implements IThumbViewInfo {

    private final String url;

    public UserViewInfo(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
