/*
 * Holds one subject as mutable fields that have one getter and one setter each, and does not
 * validate, copy or derive anything. Values flow in through setters and back out unchanged through
 * getters. Nested objects are kept by reference: the forum and the open, closed and required
 * condition objects. With no imports, all of these resolve to classes in this same package. Unset
 * fields read 0, false or null according to their Java type.
 */
package evtenia.net.mobile.unicom.unicomlearning.model.subject.news.newsdetail;

/**
 * Every accessor pair reads or writes exactly one field, so adding a field means adding both
 * methods with matching names, or bean tooling will not see it.
 */
public class SubjectBean {

    private int id;
    private String name;
    private String description;
    /**
     * imageUrl, displayOrder, keyWords, content, link, materialGroupId, bigImageUrl, roleSign and
     * subjectLevel are typed Object and may hold anything, including null; callers must check the
     * type before casting.
     */
    private Object imageUrl;
    /**
     * The int ids cannot be null, so a missing siteId, userGroupId, categoryId or createdById
     * reads as 0, and an id of 0 looks the same as no id.
     */
    private int siteId;
    private String siteName;
    private int noticeBoxId;
    private String type;
    /**
     * For each isX boolean the getter is named isIsX, so introspection reports the properties as
     * isPublished, isSuperior, isArchived and isTop.
     */
    private boolean isPublished;
    private boolean isSuperior;
    private boolean isArchived;
    private int userGroupId;
    private Object displayOrder;
    private String userGroupName;
    private Object keyWords;
    private Object content;
    /**
     * startDate is the only long field, while endDate is Object. If neither is set, getStartDate
     * returns 0L and getEndDate returns null, so range checks must treat the two differently.
     */
    private long startDate;
    private Object endDate;
    /**
     * The condition objects are null until set, so code that reads a nested value must check the
     * getter result for null first.
     */
    private OpenConditionBean openCondition;
    private ClosedConditionBean closedCondition;
    private RequiredConditionBean requiredCondition;
    private int categoryId;
    private String categoryName;
    private Object link;
    private String innerOuter;
    private Object materialGroupId;
    private boolean salesEnabled;
    /**
     * This field holds the ForumBean of this package, because no import points elsewhere.
     */
    private ForumBean forum;
    private String subjectType;
    private Object bigImageUrl;
    private int createdById;
    private String createdByUsername;
    private String createdByDisplayName;
    private boolean isTop;
    private Object roleSign;
    private Object subjectLevel;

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

    public Object getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(Object imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public int getNoticeBoxId() {
        return noticeBoxId;
    }

    public void setNoticeBoxId(int noticeBoxId) {
        this.noticeBoxId = noticeBoxId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isIsPublished() {
        return isPublished;
    }

    public void setIsPublished(boolean isPublished) {
        this.isPublished = isPublished;
    }

    public boolean isIsSuperior() {
        return isSuperior;
    }

    public void setIsSuperior(boolean isSuperior) {
        this.isSuperior = isSuperior;
    }

    public boolean isIsArchived() {
        return isArchived;
    }

    public void setIsArchived(boolean isArchived) {
        this.isArchived = isArchived;
    }

    public int getUserGroupId() {
        return userGroupId;
    }

    public void setUserGroupId(int userGroupId) {
        this.userGroupId = userGroupId;
    }

    public Object getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(Object displayOrder) {
        this.displayOrder = displayOrder;
    }

    public String getUserGroupName() {
        return userGroupName;
    }

    public void setUserGroupName(String userGroupName) {
        this.userGroupName = userGroupName;
    }

    public Object getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(Object keyWords) {
        this.keyWords = keyWords;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    /**
     * Returns the stored long unchanged. This class applies no unit, so any date conversion is the
     * caller's job.
     */
    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public Object getEndDate() {
        return endDate;
    }

    public void setEndDate(Object endDate) {
        this.endDate = endDate;
    }

    /**
     * Returns the held condition object itself. Changing it changes this subject, and any other
     * subject that shares the instance.
     */
    public OpenConditionBean getOpenCondition() {
        return openCondition;
    }

    public void setOpenCondition(OpenConditionBean openCondition) {
        this.openCondition = openCondition;
    }

    public ClosedConditionBean getClosedCondition() {
        return closedCondition;
    }

    public void setClosedCondition(ClosedConditionBean closedCondition) {
        this.closedCondition = closedCondition;
    }

    public RequiredConditionBean getRequiredCondition() {
        return requiredCondition;
    }

    public void setRequiredCondition(RequiredConditionBean requiredCondition) {
        this.requiredCondition = requiredCondition;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Object getLink() {
        return link;
    }

    public void setLink(Object link) {
        this.link = link;
    }

    public String getInnerOuter() {
        return innerOuter;
    }

    public void setInnerOuter(String innerOuter) {
        this.innerOuter = innerOuter;
    }

    public Object getMaterialGroupId() {
        return materialGroupId;
    }

    public void setMaterialGroupId(Object materialGroupId) {
        this.materialGroupId = materialGroupId;
    }

    public boolean isSalesEnabled() {
        return salesEnabled;
    }

    public void setSalesEnabled(boolean salesEnabled) {
        this.salesEnabled = salesEnabled;
    }

    /**
     * Returns exactly the ForumBean given to setForum, or null if setForum has not been called or
     * was given null.
     */
    public ForumBean getForum() {
        return forum;
    }

    public void setForum(ForumBean forum) {
        this.forum = forum;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public Object getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(Object bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }

    public int getCreatedById() {
        return createdById;
    }

    public void setCreatedById(int createdById) {
        this.createdById = createdById;
    }

    public String getCreatedByUsername() {
        return createdByUsername;
    }

    public void setCreatedByUsername(String createdByUsername) {
        this.createdByUsername = createdByUsername;
    }

    public String getCreatedByDisplayName() {
        return createdByDisplayName;
    }

    public void setCreatedByDisplayName(String createdByDisplayName) {
        this.createdByDisplayName = createdByDisplayName;
    }

    /**
     * Reads false until setIsTop(true) is called, because a boolean field starts out false.
     */
    public boolean isIsTop() {
        return isTop;
    }

    public void setIsTop(boolean isTop) {
        this.isTop = isTop;
    }

    public Object getRoleSign() {
        return roleSign;
    }

    public void setRoleSign(Object roleSign) {
        this.roleSign = roleSign;
    }

    public Object getSubjectLevel() {
        return subjectLevel;
    }

    public void setSubjectLevel(Object subjectLevel) {
        this.subjectLevel = subjectLevel;
    }
}
