package evtenia.net.mls.model.topic;

import java.io.Serializable;

public class Topic implements Serializable {
    private long id;
    private long topicId;
    private String title;
    private String content;
    private String preview;
    private String topicType;
    private long categoryId;
    private String courseType;
    private String createTime;
    private long creatorId;
    private String creatorName;
    private long userId;
    private String userName;
    private String avatarUrl;
    private String headerPic;
    private String imageUrl;
    private String fileName;
    private String filePath;
    private String uuid;
    private int answerCount;
    private int commentCount;
    private int replyCount;
    private int upCount;
    private int downCount;
    private int downloadCount;
    private boolean hasAnswer;
    private boolean hasModeratorAnswer;
    private String lastReplyTime;
    private String replyTime;
    private String endTime;
    private long plateId;
    private String plateName;
    private String plateTitle;
    private boolean essence;
    private boolean locked;
    private boolean top;
    private String state;
    private boolean adopt;
    private boolean mineTopic;
    private boolean voted;
    private boolean upDown;
    private String name;
    private String department;
    private String email;
    private String phone;
    private String photoUrl;
    private String position;
    private String score;
    private String sex;

    public void setId(long id) {
        this.id = id;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreatorId(long creatorId) {
        this.creatorId = creatorId;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setHeaderPic(String headerPic) {
        this.headerPic = headerPic;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public int getUpCount() {
        return upCount;
    }

    public void setUpCount(int upCount) {
        this.upCount = upCount;
    }

    public int getDownCount() {
        return downCount;
    }

    public void setDownCount(int downCount) {
        this.downCount = downCount;
    }

    public void setDownloadCount(int downloadCount) {
        this.downloadCount = downloadCount;
    }

    public void setHasAnswer(boolean hasAnswer) {
        this.hasAnswer = hasAnswer;
    }

    public void setHasModeratorAnswer(boolean hasModeratorAnswer) {
        this.hasModeratorAnswer = hasModeratorAnswer;
    }

    public void setLastReplyTime(String lastReplyTime) {
        this.lastReplyTime = lastReplyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPlateId(long plateId) {
        this.plateId = plateId;
    }

    public void setPlateName(String plateName) {
        this.plateName = plateName;
    }

    public void setPlateTitle(String plateTitle) {
        this.plateTitle = plateTitle;
    }

    public void setEssence(boolean essence) {
        this.essence = essence;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public void setState(String state) {
        this.state = state;
    }

    public boolean isAdopt() {
        return adopt;
    }

    public void setAdopt(boolean adopt) {
        this.adopt = adopt;
    }

    public boolean isMineTopic() {
        return mineTopic;
    }

    public void setMineTopic(boolean mineTopic) {
        this.mineTopic = mineTopic;
    }

    public boolean isVoted() {
        return voted;
    }

    public void setVoted(boolean voted) {
        this.voted = voted;
    }

    public boolean isUpDown() {
        return upDown;
    }

    public void setUpDown(boolean upDown) {
        this.upDown = upDown;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
