package evtenia.net.mobile.unicom.unicomlearning.model.live;

public class LiveCollectionBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
