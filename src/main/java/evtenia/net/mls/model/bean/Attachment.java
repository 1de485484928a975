package evtenia.net.mls.model.bean;

import java.io.Serializable;

public class Attachment implements Serializable {
    private long id;
    private String title;
    private String summary;
    private String content;
    private String rawContent;
    private String displayContent;
    private String preview;
    private boolean contentEmpty;
    private String imageUrls;
    private boolean noImage;
    private String image;
    private String avatar;
    private String createImg;
    private String createTime;
    private long creatorId;
    private String creatorName;
    private long userId;
    private String userName;
    private int praiseCount;
    private int replyCount;
    private boolean adopted;
    private String quoteAuthor;
    private String quoteContent;
    private String refContent;
    private String refTitle;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRawContent() {
        return rawContent;
    }

    public void setRawContent(String rawContent) {
        this.rawContent = rawContent;
    }

    public String getDisplayContent() {
        return displayContent;
    }

    public void setDisplayContent(String displayContent) {
        this.displayContent = displayContent;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setContentEmpty(boolean contentEmpty) {
        this.contentEmpty = contentEmpty;
    }

    public String getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(String imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setNoImage(boolean noImage) {
        this.noImage = noImage;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCreateImg() {
        return createImg;
    }

    public void setCreateImg(String createImg) {
        this.createImg = createImg;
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

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public void setAdopted(boolean adopted) {
        this.adopted = adopted;
    }

    public void setQuoteAuthor(String quoteAuthor) {
        this.quoteAuthor = quoteAuthor;
    }

    public void setQuoteContent(String quoteContent) {
        this.quoteContent = quoteContent;
    }

    public void setRefContent(String refContent) {
        this.refContent = refContent;
    }

    public void setRefTitle(String refTitle) {
        this.refTitle = refTitle;
    }
}
