/*
 * Holds one course-type task package as a plain mutable bean: a private field per property, plus a
 * public getter and setter that read or write it with no checks, conversion or copying. Values are
 * kept exactly as set, so any validation falls to callers. Properties typed as Object accept any
 * value and start as null. Primitive ones start at 0, 0.0 or false until set, so an unset int or
 * boolean cannot be told apart from a real zero or false. The class keeps no shared state and
 * needs no call order.
 */
package evtenia.net.mobile.unicom.unicomlearning.model.weeklytask;

/**
 * 课程类型的任务包
 *
 */
public class ClassroomPackageBean {

    /**
     * Kept as free text, and nothing here limits it to a set of known values.
     */
    private String type;

    /**
     * Primitive ids start at 0 and the bean has no null marker, so 0 is also what a never-set id
     * returns. The same holds for offeringId, courseId, sourceCourseId, evaluateBoxId and
     * packageId.
     */
    private int id;

    private int offeringId;

    private int courseId;

    private int sourceCourseId;

    private int evaluateBoxId;

    /**
     * Typed Object, unlike the int ids above it, so it can hold null or a value of any type, and
     * callers must check the runtime type before casting.
     */
    private Object noticeBoxId;

    private Object userGroupId;

    private String name;

    private Object offeringName;

    private Object archivedStatus;

    private String courseName;

    private Object keyWords;

    private Object description;

    /**
     * The start and end values are longs with no unit or zone attached. The bean never compares
     * them, so nothing stops endDate from being earlier than startDate.
     */
    private long startDate;

    private long endDate;

    private Object enrollStart;

    private Object enrollEnd;

    /**
     * Read through isAllowedEnroll, which gives false both when set to false and when never set.
     */
    private boolean allowedEnroll;

    private Object enrollStatus;

    private Object enrollType;

    private Object enrollMax;

    private String status;

    private Object completedDate;

    /**
     * Its getter is isIsEnd and its setter setIsEnd, so under the JavaBeans naming rule the
     * property is named isEnd. Renaming either accessor changes the property name that
     * reflection-based tools see.
     */
    private boolean isEnd;

    private int likes;

    /**
     * The other is-prefixed values here (isLiked, isPublished, isArchived) are Object rather than
     * boolean, so they can be null, whereas isEnd and isCollected default to false.
     */
    private Object isLiked;

    private int learners;

    private int collectors;

    /**
     * Stored as a String, so any numeric reading of progress is left to callers.
     */
    private String progress;

    private String imageUrl;

    private String courseType;

    private String code;

    /**
     * duration and score are doubles, while totalTime and totalTimes are ints. No field here is
     * derived from another, and setting one never updates the rest.
     */
    private double duration;

    private String period;

    private String platform;

    private Object browsers;

    private int point;

    private String stage;

    private boolean isCollected;

    private Object isPublished;

    private Object excludeEnrolled;

    private String categoryName;

    private Object categoryId;

    private Object courseCollectionId;

    private Object collectedDate;

    private Object lastStudyDate;

    private Object isArchived;

    private Object offeringArchived;

    private double score;

    /**
     * totalTime and totalTimes differ by one letter and are separate fields with separate
     * accessors, and neither getter falls back to the other.
     */
    private int totalTime;

    private int totalTimes;

    /**
     * salesEnabled is a primitive flag, but originalPrice, price and monetaryUnit below are
     * untyped Objects. The bean neither ties a price to a unit nor checks that one is set when
     * sales are enabled.
     */
    private boolean salesEnabled;

    private Object originalPrice;

    private Object price;

    private Object monetaryUnit;

    /**
     * packageId and packageTitle sit beside the course fields in the same flat object, and there
     * is no nested package type.
     */
    private int packageId;

    private String packageTitle;

    /**
     * Each getter returns the stored reference as it is, so a mutable value stored in an Object
     * field is shared between the bean and every caller that reads it.
     */
    public String getType() {
        return type;
    }

    /**
     * Setters overwrite without checks, so passing null to a String or Object setter simply stores
     * null.
     */
    public void setType(String type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOfferingId() {
        return offeringId;
    }

    public void setOfferingId(int offeringId) {
        this.offeringId = offeringId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getSourceCourseId() {
        return sourceCourseId;
    }

    public void setSourceCourseId(int sourceCourseId) {
        this.sourceCourseId = sourceCourseId;
    }

    public int getEvaluateBoxId() {
        return evaluateBoxId;
    }

    public void setEvaluateBoxId(int evaluateBoxId) {
        this.evaluateBoxId = evaluateBoxId;
    }

    public Object getNoticeBoxId() {
        return noticeBoxId;
    }

    public void setNoticeBoxId(Object noticeBoxId) {
        this.noticeBoxId = noticeBoxId;
    }

    public Object getUserGroupId() {
        return userGroupId;
    }

    public void setUserGroupId(Object userGroupId) {
        this.userGroupId = userGroupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getOfferingName() {
        return offeringName;
    }

    public void setOfferingName(Object offeringName) {
        this.offeringName = offeringName;
    }

    public Object getArchivedStatus() {
        return archivedStatus;
    }

    public void setArchivedStatus(Object archivedStatus) {
        this.archivedStatus = archivedStatus;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public Object getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(Object keyWords) {
        this.keyWords = keyWords;
    }

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public Object getEnrollStart() {
        return enrollStart;
    }

    public void setEnrollStart(Object enrollStart) {
        this.enrollStart = enrollStart;
    }

    public Object getEnrollEnd() {
        return enrollEnd;
    }

    public void setEnrollEnd(Object enrollEnd) {
        this.enrollEnd = enrollEnd;
    }

    public boolean isAllowedEnroll() {
        return allowedEnroll;
    }

    public void setAllowedEnroll(boolean allowedEnroll) {
        this.allowedEnroll = allowedEnroll;
    }

    public Object getEnrollStatus() {
        return enrollStatus;
    }

    public void setEnrollStatus(Object enrollStatus) {
        this.enrollStatus = enrollStatus;
    }

    public Object getEnrollType() {
        return enrollType;
    }

    public void setEnrollType(Object enrollType) {
        this.enrollType = enrollType;
    }

    public Object getEnrollMax() {
        return enrollMax;
    }

    public void setEnrollMax(Object enrollMax) {
        this.enrollMax = enrollMax;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getCompletedDate() {
        return completedDate;
    }

    public void setCompletedDate(Object completedDate) {
        this.completedDate = completedDate;
    }

    public boolean isIsEnd() {
        return isEnd;
    }

    public void setIsEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public Object getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(Object isLiked) {
        this.isLiked = isLiked;
    }

    public int getLearners() {
        return learners;
    }

    public void setLearners(int learners) {
        this.learners = learners;
    }

    public int getCollectors() {
        return collectors;
    }

    public void setCollectors(int collectors) {
        this.collectors = collectors;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public Object getBrowsers() {
        return browsers;
    }

    public void setBrowsers(Object browsers) {
        this.browsers = browsers;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    /**
     * As with isEnd, the doubled prefix makes the bean property name isCollected.
     */
    public boolean isIsCollected() {
        return isCollected;
    }

    public void setIsCollected(boolean isCollected) {
        this.isCollected = isCollected;
    }

    public Object getIsPublished() {
        return isPublished;
    }

    public void setIsPublished(Object isPublished) {
        this.isPublished = isPublished;
    }

    public Object getExcludeEnrolled() {
        return excludeEnrolled;
    }

    public void setExcludeEnrolled(Object excludeEnrolled) {
        this.excludeEnrolled = excludeEnrolled;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Object getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Object categoryId) {
        this.categoryId = categoryId;
    }

    public Object getCourseCollectionId() {
        return courseCollectionId;
    }

    public void setCourseCollectionId(Object courseCollectionId) {
        this.courseCollectionId = courseCollectionId;
    }

    public Object getCollectedDate() {
        return collectedDate;
    }

    public void setCollectedDate(Object collectedDate) {
        this.collectedDate = collectedDate;
    }

    public Object getLastStudyDate() {
        return lastStudyDate;
    }

    public void setLastStudyDate(Object lastStudyDate) {
        this.lastStudyDate = lastStudyDate;
    }

    /**
     * Returns Object, not boolean, so a caller testing it must handle null and cast. By contrast,
     * isIsCollected always yields a primitive.
     */
    public Object getIsArchived() {
        return isArchived;
    }

    public void setIsArchived(Object isArchived) {
        this.isArchived = isArchived;
    }

    public Object getOfferingArchived() {
        return offeringArchived;
    }

    public void setOfferingArchived(Object offeringArchived) {
        this.offeringArchived = offeringArchived;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getTotalTimes() {
        return totalTimes;
    }

    public void setTotalTimes(int totalTimes) {
        this.totalTimes = totalTimes;
    }

    public boolean isSalesEnabled() {
        return salesEnabled;
    }

    public void setSalesEnabled(boolean salesEnabled) {
        this.salesEnabled = salesEnabled;
    }

    public Object getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(Object originalPrice) {
        this.originalPrice = originalPrice;
    }

    public Object getPrice() {
        return price;
    }

    public void setPrice(Object price) {
        this.price = price;
    }

    public Object getMonetaryUnit() {
        return monetaryUnit;
    }

    public void setMonetaryUnit(Object monetaryUnit) {
        this.monetaryUnit = monetaryUnit;
    }

    public int getPackageId() {
        return packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public String getPackageTitle() {
        return packageTitle;
    }

    public void setPackageTitle(String packageTitle) {
        this.packageTitle = packageTitle;
    }
}
