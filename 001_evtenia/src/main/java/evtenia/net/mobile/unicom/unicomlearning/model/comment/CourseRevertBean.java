package evtenia.net.mobile.unicom.unicomlearning.model.comment;

public class CourseRevertBean {
    private boolean canFavor;
    private String content;
    private long createData;
    private String id;
    private String img;
    private String likeCount;
    private String name;
    private String postTime;
    private String replyCount;
    private String title;
    private String userPraised;

    public boolean isCanFavor() {
        return canFavor;
    }

    public void setCanFavor(boolean canFavor) {
        this.canFavor = canFavor;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateData() {
        return createData;
    }

    public void setCreateData(long createData) {
        this.createData = createData;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPostTime() {
        return postTime;
    }

    public void setPostTime(String postTime) {
        this.postTime = postTime;
    }

    public String getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(String replyCount) {
        this.replyCount = replyCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserPraised() {
        return userPraised;
    }

    public void setUserPraised(String userPraised) {
        this.userPraised = userPraised;
    }
}
