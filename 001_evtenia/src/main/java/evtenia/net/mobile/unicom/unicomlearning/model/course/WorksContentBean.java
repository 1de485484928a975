package evtenia.net.mobile.unicom.unicomlearning.model.course;

public class WorksContentBean {
    private String commentAgentId;
    private String courseId;
    private String courseImageUrl;
    private String courseIntro;
    private String courseName;
    private String id;
    private boolean isLiked;
    private boolean isVoted;
    private String likedId;
    private String optionId;
    private String status;
    private int votes;

    public String getCommentAgentId() {
        return commentAgentId;
    }

    public void setCommentAgentId(String commentAgentId) {
        this.commentAgentId = commentAgentId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseImageUrl() {
        return courseImageUrl;
    }

    public void setCourseImageUrl(String courseImageUrl) {
        this.courseImageUrl = courseImageUrl;
    }

    public String getCourseIntro() {
        return courseIntro;
    }

    public void setCourseIntro(String courseIntro) {
        this.courseIntro = courseIntro;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIsLiked() {
        return isLiked;
    }

    public void setIsLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public boolean isIsVoted() {
        return isVoted;
    }

    public void setIsVoted(boolean isVoted) {
        this.isVoted = isVoted;
    }

    public String getLikedId() {
        return likedId;
    }

    public void setLikedId(String likedId) {
        this.likedId = likedId;
    }

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getVotes() {
        return votes;
    }

    public void setVotes(int votes) {
        this.votes = votes;
    }
}
