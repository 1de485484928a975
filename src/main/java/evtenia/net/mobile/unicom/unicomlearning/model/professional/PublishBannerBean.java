package evtenia.net.mobile.unicom.unicomlearning.model.professional;

public class PublishBannerBean {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
