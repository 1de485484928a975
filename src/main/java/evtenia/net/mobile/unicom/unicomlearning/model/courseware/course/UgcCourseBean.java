package evtenia.net.mobile.unicom.unicomlearning.model.courseware.course;

public class UgcCourseBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
