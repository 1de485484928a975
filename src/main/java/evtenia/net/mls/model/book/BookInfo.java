package evtenia.net.mls.model.book;

import java.io.Serializable;
import java.util.List;

public class BookInfo implements Serializable {
    private String name;
    private String remark;
    private List<?> items;
    private String totalPoints;
    private String coursePoints;
    private String examPoints;
    private String dataPoints;
    private String discussPoints;
    private List<?> books;
    private int beginPage;
    private int totalPage;
    private String titlePage;
    private String templatePath;
    private String trainDir;
    private String trainTitle;
    private String trainOwnerName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<?> getItems() {
        return items;
    }

    public void setItems(List<?> items) {
        this.items = items;
    }

    public String getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(String totalPoints) {
        this.totalPoints = totalPoints;
    }

    public String getCoursePoints() {
        return coursePoints;
    }

    public void setCoursePoints(String coursePoints) {
        this.coursePoints = coursePoints;
    }

    public String getExamPoints() {
        return examPoints;
    }

    public void setExamPoints(String examPoints) {
        this.examPoints = examPoints;
    }

    public String getDataPoints() {
        return dataPoints;
    }

    public void setDataPoints(String dataPoints) {
        this.dataPoints = dataPoints;
    }

    public String getDiscussPoints() {
        return discussPoints;
    }

    public void setDiscussPoints(String discussPoints) {
        this.discussPoints = discussPoints;
    }

    public void setBooks(List<?> books) {
        this.books = books;
    }

    public void setBeginPage(int beginPage) {
        this.beginPage = beginPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setTitlePage(String titlePage) {
        this.titlePage = titlePage;
    }

    public void setTemplatePath(String templatePath) {
        this.templatePath = templatePath;
    }

    public void setTrainDir(String trainDir) {
        this.trainDir = trainDir;
    }

    public void setTrainTitle(String trainTitle) {
        this.trainTitle = trainTitle;
    }

    public void setTrainOwnerName(String trainOwnerName) {
        this.trainOwnerName = trainOwnerName;
    }
}
