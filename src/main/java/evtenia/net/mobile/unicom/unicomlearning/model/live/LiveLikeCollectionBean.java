package evtenia.net.mobile.unicom.unicomlearning.model.live;

public class LiveLikeCollectionBean {
    private int isCollected;
    private int isLiked;

    public int getIsCollected() {
        return isCollected;
    }

    public void setIsCollected(int isCollected) {
        this.isCollected = isCollected;
    }

    public int getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(int isLiked) {
        this.isLiked = isLiked;
    }
}
