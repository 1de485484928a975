package evtenia.net.mobile.unicom.unicomlearning.model.manager;

public class CoursesCourseCodeBean {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
