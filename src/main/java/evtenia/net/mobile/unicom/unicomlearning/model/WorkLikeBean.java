package evtenia.net.mobile.unicom.unicomlearning.model;

public class WorkLikeBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
