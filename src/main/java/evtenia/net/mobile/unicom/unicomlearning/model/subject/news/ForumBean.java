/*
 * Holds one forum's settings as plain mutable fields, each with one getter and one setter. Nothing
 * is validated or derived. A setter stores exactly what it receives, and the matching getter
 * returns that same value or reference. Until a setter runs, int fields read 0, boolean fields
 * read false and reference fields read null. The file has no imports, so SiteBeanXX resolves to a
 * type in this same package.
 */
package evtenia.net.mobile.unicom.unicomlearning.model.subject.news;

public class ForumBean {

	private int id;
	private String name;
	private String parentModelName;
	/**
	 * The description, cover and both approval statuses are typed Object, so any value, including
	 * null, is accepted; callers must check the runtime type before casting what the getter
	 * returns.
	 */
	private Object description;
	private Object cover;
	/**
	 * Because the field itself is named isEnabled, its accessors are isIsEnabled and setIsEnabled,
	 * and bean introspection derives the property name isEnabled from them, not enabled.
	 */
	private boolean isEnabled;
	private boolean freeSpeech;
	/**
	 * maxTopicOneDay and postInterval are primitives and can never be null, so an unset value and
	 * an explicit 0 both read back as 0.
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
	 * Returns the stored instance itself, not a copy, so changes made through it are seen by every
	 * holder of this forum.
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
