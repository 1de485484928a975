package evtenia.net.mobile.unicom.unicomlearning.model;

public class UserViewInfo {
    private String url;

    public UserViewInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
