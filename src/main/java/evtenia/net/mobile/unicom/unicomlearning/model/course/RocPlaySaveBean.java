/*
 * Groups the values for one courseware play save: attempt token, learner attempt id, course, rocid
 * and offid identifiers, playback location, status text and session time. All eight fields are
 * Strings that start as null and pass through plain accessors without checks. toString prints them
 * for logging.
 */
package evtenia.net.mobile.unicom.unicomlearning.model.course;

/**
 * 描述：
 * 1 保存课件学习信息的bean 用于客户端数据交互
 */
public class RocPlaySaveBean {
    /**
     * The identifier fields are not validated here, so a null or empty value is stored and
     * returned as is.
     */
    private String attemptToken;
    private String learnerAttemptId;
    private String courseId;
    private String rocid;
    private String offid;
    /**
     * 播放的位置信息
     */
    private String location;

    private String statusStr;

    /**
     * Kept as a String, so no unit or format is enforced here.
     */
    private String sessionTime;

    public String getAttemptToken() {
        return attemptToken;
    }

    public void setAttemptToken(String attemptToken) {
        this.attemptToken = attemptToken;
    }

    public String getLearnerAttemptId() {
        return learnerAttemptId;
    }

    public void setLearnerAttemptId(String learnerAttemptId) {
        this.learnerAttemptId = learnerAttemptId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getRocid() {
        return rocid;
    }

    public void setRocid(String rocid) {
        this.rocid = rocid;
    }

    public String getOffid() {
        return offid;
    }

    public void setOffid(String offid) {
        this.offid = offid;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getSessionTime() {
        return sessionTime;
    }

    public void setSessionTime(String sessionTime) {
        this.sessionTime = sessionTime;
    }

    @Override
    public String toString() {
        // Null fields print as the text null inside quotes, so an unset field and one set to the
        // string "null" look the same.
        return "RocPlaySaveBean{" +
                "attemptToken='" + attemptToken + '\'' +
                ", learnerAttemptId='" + learnerAttemptId + '\'' +
                ", courseId='" + courseId + '\'' +
                ", rocid='" + rocid + '\'' +
                ", offid='" + offid + '\'' +
                ", location='" + location + '\'' +
                ", statusStr='" + statusStr + '\'' +
                ", sessionTime='" + sessionTime + '\'' +
                '}';
    }
}
