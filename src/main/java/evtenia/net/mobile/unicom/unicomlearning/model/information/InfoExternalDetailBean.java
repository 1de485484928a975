package evtenia.net.mobile.unicom.unicomlearning.model.information;

public class InfoExternalDetailBean {
    private String description;
    private int downloadCount;
    private String imgSquareLogoUrl;
    private String name;
    private int previewCount;
    private int publishCourseCount;
    private int publishDocCount;
    private int teacherCount;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDownloadCount() {
        return downloadCount;
    }

    public void setDownloadCount(int downloadCount) {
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

    public int getPreviewCount() {
        return previewCount;
    }

    public void setPreviewCount(int previewCount) {
        this.previewCount = previewCount;
    }

    public int getPublishCourseCount() {
        return publishCourseCount;
    }

    public void setPublishCourseCount(int publishCourseCount) {
        this.publishCourseCount = publishCourseCount;
    }

    public int getPublishDocCount() {
        return publishDocCount;
    }

    public void setPublishDocCount(int publishDocCount) {
        this.publishDocCount = publishDocCount;
    }

    public int getTeacherCount() {
        return teacherCount;
    }

    public void setTeacherCount(int teacherCount) {
        this.teacherCount = teacherCount;
    }
}
