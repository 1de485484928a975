package evtenia.net.mobile.unicom.unicomlearning.model.courseware;

public class UpLoadZipChildBean {
    private String courseId;
    private String enterFileName;
    private String id;
    private String intro;
    private String title;
    private String type;
    private String zipPath;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getEnterFileName() {
        return enterFileName;
    }

    public void setEnterFileName(String enterFileName) {
        this.enterFileName = enterFileName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getZipPath() {
        return zipPath;
    }

    public void setZipPath(String zipPath) {
        this.zipPath = zipPath;
    }
}
