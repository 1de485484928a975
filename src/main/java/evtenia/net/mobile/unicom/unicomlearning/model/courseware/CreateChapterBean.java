package evtenia.net.mobile.unicom.unicomlearning.model.courseware;

public class CreateChapterBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
