package evtenia.net.mobile.unicom.unicomlearning.model.course;

public class CourseCollectBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
