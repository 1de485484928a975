package evtenia.net.mls.model.trainclass;

import java.io.Serializable;

public class TrainClass implements Serializable {
    private long id;
    private String name;
    private String title;
    private String address;
    private String trainAddress;
    private String badge;
    private String cityId;
    private String classStatus;
    private String contactName;
    private String courseCount;
    private String courseTotal;
    private String coverUrl;
    private String createTime;
    private String creator;
    private String credit;
    private String dataCount;
    private String describe;
    private String description;
    private String startTime;
    private String endTime;
    private String examCount;
    private String isOpen;
    private String isSignIn;
    private String maxCount;
    private String price;
    private String principal;
    private String progress;
    private String status;
    private String studentCount;
    private String summary;
    private String teacher;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setTrainAddress(String trainAddress) {
        this.trainAddress = trainAddress;
    }

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setClassStatus(String classStatus) {
        this.classStatus = classStatus;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setCourseCount(String courseCount) {
        this.courseCount = courseCount;
    }

    public String getCourseTotal() {
        return courseTotal;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setDataCount(String dataCount) {
        this.dataCount = dataCount;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExamCount(String examCount) {
        this.examCount = examCount;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public void setIsSignIn(String isSignIn) {
        this.isSignIn = isSignIn;
    }

    public void setMaxCount(String maxCount) {
        this.maxCount = maxCount;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(String studentCount) {
        this.studentCount = studentCount;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }
}
