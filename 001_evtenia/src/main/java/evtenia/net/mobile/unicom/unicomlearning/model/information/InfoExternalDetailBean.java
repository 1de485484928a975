package evtenia.net.mobile.unicom.unicomlearning.model.information;

public class InfoExternalDetailBean {
    private String description;
    private String downloadCount;
    private String imgSquareLogoUrl;
    private String name;
    private String previewCount;
    private String publishCourseCount;
    private String publishDocCount;
    private String teacherCount;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDownloadCount() {
        return downloadCount;
    }

    public void setDownloadCount(String downloadCount) {
        this.downloadCount = downloadCount;
    }

    public String getImgSquareLogoUrl() {
        return imgSquareLogoUrl;
    }

    public void setImgSquareLogoUrl(String imgSquareLogoUrl) {
        this.imgSquareLogoUrl = imgSquareLogoUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPreviewCount() {
        return previewCount;
    }

    public void setPreviewCount(String previewCount) {
        this.previewCount = previewCount;
    }

    public String getPublishCourseCount() {
        return publishCourseCount;
    }

    public void setPublishCourseCount(String publishCourseCount) {
        this.publishCourseCount = publishCourseCount;
    }

    public String getPublishDocCount() {
        return publishDocCount;
    }

    public void setPublishDocCount(String publishDocCount) {
        this.publishDocCount = publishDocCount;
    }

    public String getTeacherCount() {
        return teacherCount;
    }

    public void setTeacherCount(String teacherCount) {
        this.teacherCount = teacherCount;
    }
}
