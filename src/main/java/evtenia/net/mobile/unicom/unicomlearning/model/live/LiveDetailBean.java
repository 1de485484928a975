/*
 * Holds the data for a single live session as plain mutable state: each private field is read and
 * written only through its matching public getter and setter, with no validation, conversion or
 * checks across fields. Nothing ties related fields together, so startDate, endDate, sysdate and
 * the rele dates, or isEnd and stage, can hold any combination a caller sets. Fields left unset
 * keep Java defaults: 0 for numbers, false for booleans and null for Object and String fields.
 * Fields typed Object accept any value and hand it back unchanged, so readers must check its
 * runtime type before casting.
 */
package evtenia.net.mobile.unicom.unicomlearning.model.live;

/**
 * No equals, hashCode or toString is overridden, so two instances holding the same field values
 * are still unequal under equals and compare by identity.
 */
public class LiveDetailBean {
    private String evaluateBoxId;

    /**
     * Held as int, so setId cannot take a value beyond the int range, whereas courseCollectionId
     * and materialGroupId are long.
     */
    private int id;
    private String name;
    private String description;
    private String type;
    /**
     * startDate and endDate are plain longs with no check that endDate is not before startDate; an
     * unset value reads as 0.
     */
    private long startDate;
    private long endDate;
    /**
     * The enrollment window and minimum are typed Object, so whatever is set, null, a number or a
     * string, is returned as is; enrollMax, by contrast, is an int and reads 0 when unset.
     */
    private Object enrollStart;
    private Object enrollEnd;
    private int enrollMax;
    private Object enrollMin;
    private Object status;
    /**
     * The boolean flags start false, so a bean on which setIsCollected, setIsEnd, setIsLiked,
     * setCanSendMessage or setOutline was never called returns false from each matching getter.
     */
    private boolean isCollected;
    private boolean isEnd;
    private String stage;
    private int learners;
    private Object progress;
    private String imageUrl;
    /**
     * courseId is an int while offerringCourseId is a String; the bean stores both independently
     * and never checks that they agree.
     */
    private int courseId;
    private String enrollType;
    private String courseType;
    private Object categoryName;
    private long courseCollectionId;
    private String userGroupName;
    private String teacherDesc;
    /**
     * The three tokens and the organizer and panelist join URLs are typed Object, while
     * attendeeJoinUrl is a String, so only the attendee URL can be used as text without a cast.
     */
    private Object attendeeToken;
    private Object organizerToken;
    private Object panelistToken;
    private Object plan;
    private Object organizerJoinUrl;
    private Object panelistJoinUrl;
    private String attendeeJoinUrl;
    private Object web_id;
    private Object is_stop;
    private boolean isLiked;
    private String liveType;
    /**
     * sysdate is stored apart from the start and end dates; any comparison between them, such as
     * deciding whether the session has begun, is left to the caller.
     */
    private long sysdate;
    private int likes;
    private String offerringCourseId;
    /**
     * releStartDate and releEndDate are separate longs from startDate and endDate, and the bean
     * keeps no relation between the two pairs.
     */
    private long releStartDate;
    private long releEndDate;
    private long materialGroupId;
    private boolean canSendMessage;
    private boolean outline;


    public String getEvaluateBoxId() {
        return evaluateBoxId;
    }

    public void setEvaluateBoxId(String evaluateBoxId) {
        this.evaluateBoxId = evaluateBoxId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getEnrollStatus() {
        return enrollStatus;
    }

    public void setEnrollStatus(String enrollStatus) {
        this.enrollStatus = enrollStatus;
    }

    public String getEnrollType() {
        return enrollType;
    }

    public void setEnrollType(String enrollType) {
        this.enrollType = enrollType;
    }

    /**
     * Declared after the accessors that use it; Java resolves a field wherever it sits in the
     * class, so this position has no effect on getEnrollStatus or setEnrollStatus.
     */
    private String enrollStatus;

    public int getEnrollMax() {
        return enrollMax;
    }

    public void setEnrollMax(int enrollMax) {
        this.enrollMax = enrollMax;
    }

    public Object getEnrollMin() {
        return enrollMin;
    }

    public void setEnrollMin(Object enrollMin) {
        this.enrollMin = enrollMin;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    /**
     * Under JavaBeans naming the is prefix is added to a field that already starts with is, giving
     * isIsCollected and setIsCollected; the property these describe is named isCollected, and
     * isIsEnd and isIsLiked follow the same pattern.
     */
    public boolean isIsCollected() {
        return isCollected;
    }

    public void setIsCollected(boolean isCollected) {
        this.isCollected = isCollected;
    }

    public boolean isIsEnd() {
        return isEnd;
    }

    public void setIsEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getLearners() {
        return learners;
    }

    public void setLearners(int learners) {
        this.learners = learners;
    }

    public Object getProgress() {
        return progress;
    }

    public void setProgress(Object progress) {
        this.progress = progress;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public Object getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(Object categoryName) {
        this.categoryName = categoryName;
    }

    public long getCourseCollectionId() {
        return courseCollectionId;
    }

    public void setCourseCollectionId(long courseCollectionId) {
        this.courseCollectionId = courseCollectionId;
    }

    public String getUserGroupName() {
        return userGroupName;
    }

    public void setUserGroupName(String userGroupName) {
        this.userGroupName = userGroupName;
    }

    public String getTeacherDesc() {
        return teacherDesc;
    }

    public void setTeacherDesc(String teacherDesc) {
        this.teacherDesc = teacherDesc;
    }

    public Object getAttendeeToken() {
        return attendeeToken;
    }

    public void setAttendeeToken(Object attendeeToken) {
        this.attendeeToken = attendeeToken;
    }

    public Object getOrganizerToken() {
        return organizerToken;
    }

    public void setOrganizerToken(Object organizerToken) {
        this.organizerToken = organizerToken;
    }

    public Object getPanelistToken() {
        return panelistToken;
    }

    public void setPanelistToken(Object panelistToken) {
        this.panelistToken = panelistToken;
    }

    public Object getPlan() {
        return plan;
    }

    public void setPlan(Object plan) {
        this.plan = plan;
    }

    public Object getOrganizerJoinUrl() {
        return organizerJoinUrl;
    }

    public void setOrganizerJoinUrl(Object organizerJoinUrl) {
        this.organizerJoinUrl = organizerJoinUrl;
    }

    public Object getPanelistJoinUrl() {
        return panelistJoinUrl;
    }

    public void setPanelistJoinUrl(Object panelistJoinUrl) {
        this.panelistJoinUrl = panelistJoinUrl;
    }

    public String getAttendeeJoinUrl() {
        return attendeeJoinUrl;
    }

    public void setAttendeeJoinUrl(String attendeeJoinUrl) {
        this.attendeeJoinUrl = attendeeJoinUrl;
    }

    /**
     * The accessor names keep the underscore from web_id and is_stop; both values are typed Object
     * and returned exactly as set.
     */
    public Object getWeb_id() {
        return web_id;
    }

    public void setWeb_id(Object web_id) {
        this.web_id = web_id;
    }

    public Object getIs_stop() {
        return is_stop;
    }

    public void setIs_stop(Object is_stop) {
        this.is_stop = is_stop;
    }

    public boolean isIsLiked() {
        return isLiked;
    }

    public void setIsLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public String getLiveType() {
        return liveType;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }

    public long getSysdate() {
        return sysdate;
    }

    public void setSysdate(long sysdate) {
        this.sysdate = sysdate;
    }

    public String getOfferringCourseId() {
        return offerringCourseId;
    }

    public void setOfferringCourseId(String offerringCourseId) {
        this.offerringCourseId = offerringCourseId;
    }

    public long getReleStartDate() {
        return releStartDate;
    }

    public void setReleStartDate(long releStartDate) {
        this.releStartDate = releStartDate;
    }

    public long getReleEndDate() {
        return releEndDate;
    }

    public void setReleEndDate(long releEndDate) {
        this.releEndDate = releEndDate;
    }

    public long getMaterialGroupId() {
        return materialGroupId;
    }

    public void setMaterialGroupId(long materialGroupId) {
        this.materialGroupId = materialGroupId;
    }

    public boolean isCanSendMessage() {
        return canSendMessage;
    }

    public void setCanSendMessage(boolean canSendMessage) {
        this.canSendMessage = canSendMessage;
    }

    public boolean isOutline() {
        return outline;
    }

    public void setOutline(boolean outline) {
        this.outline = outline;
    }
}
