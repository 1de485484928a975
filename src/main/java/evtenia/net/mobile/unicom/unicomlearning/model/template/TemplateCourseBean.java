/*
 * Holds one course record whose field names and types follow the sample record in the class
 * comment below, with a plain getter and setter per field and no logic between them. The primitive
 * fields (id, likes, learners, offeringCourseId, avgScore and the two boolean flags) read as zero
 * or false when never set. Every other field stays null until set, so a caller cannot tell a
 * missing count from a real zero.
 */
package evtenia.net.mobile.unicom.unicomlearning.model.template;

import java.util.List;

/**
 * 课程
 */

public class TemplateCourseBean {
	/**
	 * id : 1638
	 * name : 人力资源定额定员
	 * code : null
	 * imageUrl : /evtenia/assets/c237aef3/img/default/attach-icon-big.png
	 * imgUrl : null
	 * description : null
	 * duration : null
	 * period : null
	 * version : null
	 * point : null
	 * courseType : Elearning
	 * platform : PC,MOBILE
	 * likes : 0
	 * learners : 2
	 * offeringCourseId : 1644
	 * userGroupId : null
	 * positionTable : null
	 * userGroupName : null
	 * isPublished : true
	 * isDeleted : false
	 * isArchived : null
	 * keyWords : null
	 * userGroup : null
	 * category : null
	 * sourceType : null
	 * isStandard : null
	 * avgScore : 3
	 * materialGroupId : null
	 * browsers : []
	 */

	private int id;
	private String name;
	/**
	 * Typed as Object, as are description, duration, period, version, point and the other loosely
	 * typed fields below; callers must check the runtime type before casting, because this class
	 * does no conversion.
	 */
	private Object code;
	/**
	 * The sample value is a root-relative path with no host; imgUrl is a separate field, and
	 * neither getter falls back to the other when its own value is null.
	 */
	private String imageUrl;
	private String imgUrl;
	private Object description;
	private Object duration;
	private Object period;
	private Object version;
	private Object point;
	private String courseType;
	/**
	 * The sample holds several platforms in one comma-separated string (PC and MOBILE), so
	 * checking for a single platform means splitting or searching the text rather than comparing
	 * the whole value.
	 */
	private String platform;
	private int likes;
	private int learners;
	/**
	 * An id distinct from id; in the sample the two differ (1644 against 1638), so the two must
	 * not be used interchangeably.
	 */
	private int offeringCourseId;
	private Object userGroupId;
	private Object positionTable;
	private Object userGroupName;
	/**
	 * With this field name the accessor is isIsPublished, which bean introspection reads as a
	 * property named isPublished, matching the key in the sample record.
	 */
	private boolean isPublished;
	private boolean isDeleted;
	/**
	 * Unlike isPublished and isDeleted, this flag is an Object, so it can hold null, and its
	 * accessor is getIsArchived rather than an is-prefixed boolean getter.
	 */
	private Object isArchived;
	private Object keyWords;
	private Object userGroup;
	private Object category;
	private Object sourceType;
	private Object isStandard;
	/**
	 * An int, so it holds whole numbers only; the sample value 3 fits, and a score that was never
	 * set reads as 0.
	 */
	private int avgScore;
	private Object materialGroupId;
	/**
	 * Wildcard list, so elements come back as Object; the setter stores the caller's list
	 * reference itself, so later changes to that list show through the getter.
	 */
	private List<?> browsers;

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

	public Object getCode() {
		return code;
	}

	public void setCode(Object code) {
		this.code = code;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public Object getDescription() {
		return description;
	}

	public void setDescription(Object description) {
		this.description = description;
	}

	public Object getDuration() {
		return duration;
	}

	public void setDuration(Object duration) {
		this.duration = duration;
	}

	public Object getPeriod() {
		return period;
	}

	public void setPeriod(Object period) {
		this.period = period;
	}

	public Object getVersion() {
		return version;
	}

	public void setVersion(Object version) {
		this.version = version;
	}

	public Object getPoint() {
		return point;
	}

	public void setPoint(Object point) {
		this.point = point;
	}

	public String getCourseType() {
		return courseType;
	}

	public void setCourseType(String courseType) {
		this.courseType = courseType;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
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

	public int getOfferingCourseId() {
		return offeringCourseId;
	}

	public void setOfferingCourseId(int offeringCourseId) {
		this.offeringCourseId = offeringCourseId;
	}

	public Object getUserGroupId() {
		return userGroupId;
	}

	public void setUserGroupId(Object userGroupId) {
		this.userGroupId = userGroupId;
	}

	public Object getPositionTable() {
		return positionTable;
	}

	public void setPositionTable(Object positionTable) {
		this.positionTable = positionTable;
	}

	public Object getUserGroupName() {
		return userGroupName;
	}

	public void setUserGroupName(Object userGroupName) {
		this.userGroupName = userGroupName;
	}

	public boolean isIsPublished() {
		return isPublished;
	}

	public void setIsPublished(boolean isPublished) {
		this.isPublished = isPublished;
	}

	public boolean isIsDeleted() {
		return isDeleted;
	}

	public void setIsDeleted(boolean isDeleted) {
		this.isDeleted = isDeleted;
	}

	public Object getIsArchived() {
		return isArchived;
	}

	public void setIsArchived(Object isArchived) {
		this.isArchived = isArchived;
	}

	public Object getKeyWords() {
		return keyWords;
	}

	public void setKeyWords(Object keyWords) {
		this.keyWords = keyWords;
	}

	public Object getUserGroup() {
		return userGroup;
	}

	public void setUserGroup(Object userGroup) {
		this.userGroup = userGroup;
	}

	public Object getCategory() {
		return category;
	}

	public void setCategory(Object category) {
		this.category = category;
	}

	public Object getSourceType() {
		return sourceType;
	}

	public void setSourceType(Object sourceType) {
		this.sourceType = sourceType;
	}

	public Object getIsStandard() {
		return isStandard;
	}

	public void setIsStandard(Object isStandard) {
		this.isStandard = isStandard;
	}

	public int getAvgScore() {
		return avgScore;
	}

	public void setAvgScore(int avgScore) {
		this.avgScore = avgScore;
	}

	public Object getMaterialGroupId() {
		return materialGroupId;
	}

	public void setMaterialGroupId(Object materialGroupId) {
		this.materialGroupId = materialGroupId;
	}

	public List<?> getBrowsers() {
		return browsers;
	}

	public void setBrowsers(List<?> browsers) {
		this.browsers = browsers;
	}
}
