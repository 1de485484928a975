package evtenia.net.mobile.unicom.unicomlearning.model.comment;

public class CommentsForumBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
