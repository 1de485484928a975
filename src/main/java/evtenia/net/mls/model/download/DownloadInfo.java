package evtenia.net.mls.model.download;

import java.io.Serializable;

public class DownloadInfo implements Serializable {
    private long courseId;
    private long classroomId;
    private long chapterId;
    private String courseName;
    private String chapterName;
    private String imagePath;
    private String savePath;
    private String period;
    private int fileLength;
    private int downloadedSize;
    private int state;

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public long getClassroomId() {
        return classroomId;
    }

    public void setClassroomId(long classroomId) {
        this.classroomId = classroomId;
    }

    public long getChapterId() {
        return chapterId;
    }

    public void setChapterId(long chapterId) {
        this.chapterId = chapterId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setFileLength(int fileLength) {
        this.fileLength = fileLength;
    }

    public void setDownloadedSize(int downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
