/*
 * Stores one forum's settings in mutable fields that have plain accessors, with no validation,
 * defaults or computed values. Each setter overwrites its field with the given argument, and each
 * getter returns that field unchanged. Reference fields therefore stay null, numbers stay 0 and
 * flags stay false until they are set. With no imports in the file, SiteBeanXX must be a type in
 * this same package, and the SubjectBean here holds a forum of this class.
 */
package evtenia.net.mobile.unicom.unicomlearning.model.subject.news.newsdetail;

public class ForumBean {

    private int id;
    private String name;
    private String parentModelName;
    /**
     * These Object-typed fields accept anything, including null, so readers have to check the
     * runtime type before casting what the getter returns.
     */
    private Object description;
    private Object cover;
    /**
     * The field name already starts with is, so its accessors are isIsEnabled and setIsEnabled,
     * and bean tooling sees a property called isEnabled.
     */
    private boolean isEnabled;
    private boolean freeSpeech;
    /**
     * Both limits are primitive ints with no range check, so a negative value set here is stored
     * and returned as is, and an unset limit reads 0.
     */
    private int maxTopicOneDay;
    private int postInterval;
    private SiteBeanXX site;
    private String forumType;
    private Object topicApprovalStatus;
    private Object replyApprovalStatus;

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

    public String getParentModelName() {
        return parentModelName;
    }

    public void setParentModelName(String parentModelName) {
        this.parentModelName = parentModelName;
    }

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public Object getCover() {
        return cover;
    }

    public void setCover(Object cover) {
        this.cover = cover;
    }

    public boolean isIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public boolean isFreeSpeech() {
        return freeSpeech;
    }

    public void setFreeSpeech(boolean freeSpeech) {
        this.freeSpeech = freeSpeech;
    }

    public int getMaxTopicOneDay() {
        return maxTopicOneDay;
    }

    public void setMaxTopicOneDay(int maxTopicOneDay) {
        this.maxTopicOneDay = maxTopicOneDay;
    }

    public int getPostInterval() {
        return postInterval;
    }

    public void setPostInterval(int postInterval) {
        this.postInterval = postInterval;
    }

    /**
     * Returns the same SiteBeanXX instance last passed to setSite, or null if none was set; edits
     * to it are shared with every holder of that instance.
     */
    public SiteBeanXX getSite() {
        return site;
    }

    public void setSite(SiteBeanXX site) {
        this.site = site;
    }

    public String getForumType() {
        return forumType;
    }

    public void setForumType(String forumType) {
        this.forumType = forumType;
    }

    public Object getTopicApprovalStatus() {
        return topicApprovalStatus;
    }

    public void setTopicApprovalStatus(Object topicApprovalStatus) {
        this.topicApprovalStatus = topicApprovalStatus;
    }

    public Object getReplyApprovalStatus() {
        return replyApprovalStatus;
    }

    public void setReplyApprovalStatus(Object replyApprovalStatus) {
        this.replyApprovalStatus = replyApprovalStatus;
    }

}
