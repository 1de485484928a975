/*
 * Describes one layout module, with fields mirroring the sample record in the class comment. It
 * adds three lists of course, teacher and article entries that are not part of that record and are
 * filled only through their own setters. No method does more than read or assign a field, so those
 * content lists stay null until a caller sets them. layoutId and displayOrder read 0 when unset,
 * and the three boolean flags read false.
 */
package evtenia.net.mobile.unicom.unicomlearning.model.template;

import java.util.List;

/**
 * 模块：
 {
 "id": 2155,
 "name": "今日直播",
 "layoutId": 49,
 "layoutModuleObjectDto": null,
 "moduleType": "TwoListModule",
 "layoutModuleTemplateId": null,
 "layoutModuleTemplateName": "今日直播",
 "displayOrder": 1,
 "isPublished": true,
 "tag": null,
 "rotationType": null,
 "moreArticle": false,
 "isStrategy": false,
 "strategyCourse": null
 }
 */

public class TemplateModuleBean {

	/**
	 * id : 2155
	 * name : 今日直播
	 * layoutId : 49
	 * layoutModuleObjectDto : null
	 * moduleType : TwoListModule
	 * layoutModuleTemplateId : null
	 * layoutModuleTemplateName : 今日直播
	 * displayOrder : 1
	 * isPublished : true
	 * tag : null
	 * rotationType : null
	 * moreArticle : false
	 * isStrategy : false
	 * strategyCourse : null
	 */

	private int id;
	private String name;
	private int layoutId;
	private Object layoutModuleObjectDto;
	/**
	 * Free-form string such as TwoListModule in the sample; nothing here restricts it to known
	 * values, so code that picks a layout from it has to handle unexpected text.
	 */
	private String moduleType;
	private Object layoutModuleTemplateId;
	private String layoutModuleTemplateName;
	/**
	 * Position of the module among others; the sample module has 1, and an unset value reads 0,
	 * which sorts ahead of it in ascending order.
	 */
	private int displayOrder;
	private boolean isPublished;
	private Object tag;
	private Object rotationType;
	private boolean moreArticle;
	private boolean isStrategy;
	private Object strategyCourse;

	/**
	 * Like the other two lists, this is absent from the sample record; the setter keeps the
	 * caller's list itself rather than a copy, so both sides see later changes.
	 */
	private List<TemplateCourseBean> courseBeanList;//课程列表
	private List<TemplateTeacherBean> teacherBeanList;//讲师列表
	/**
	 * Holds entries of the nested ContentBean type of TemplateArticleBean, not TemplateArticleBean
	 * objects themselves.
	 */
	private List<TemplateArticleBean.ContentBean> articleBeanList;//文章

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

	public int getLayoutId() {
		return layoutId;
	}

	public void setLayoutId(int layoutId) {
		this.layoutId = layoutId;
	}

	public Object getLayoutModuleObjectDto() {
		return layoutModuleObjectDto;
	}

	public void setLayoutModuleObjectDto(Object layoutModuleObjectDto) {
		this.layoutModuleObjectDto = layoutModuleObjectDto;
	}

	public String getModuleType() {
		return moduleType;
	}

	public void setModuleType(String moduleType) {
		this.moduleType = moduleType;
	}

	public Object getLayoutModuleTemplateId() {
		return layoutModuleTemplateId;
	}

	public void setLayoutModuleTemplateId(Object layoutModuleTemplateId) {
		this.layoutModuleTemplateId = layoutModuleTemplateId;
	}

	public String getLayoutModuleTemplateName() {
		return layoutModuleTemplateName;
	}

	public void setLayoutModuleTemplateName(String layoutModuleTemplateName) {
		this.layoutModuleTemplateName = layoutModuleTemplateName;
	}

	public int getDisplayOrder() {
		return displayOrder;
	}

	public void setDisplayOrder(int displayOrder) {
		this.displayOrder = displayOrder;
	}

	/**
	 * Bean introspection reads this accessor as a property named isPublished, which matches the
	 * sample key; isIsStrategy below follows the same pattern.
	 */
	public boolean isIsPublished() {
		return isPublished;
	}

	public void setIsPublished(boolean isPublished) {
		this.isPublished = isPublished;
	}

	public Object getTag() {
		return tag;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	public Object getRotationType() {
		return rotationType;
	}

	public void setRotationType(Object rotationType) {
		this.rotationType = rotationType;
	}

	public boolean isMoreArticle() {
		return moreArticle;
	}

	public void setMoreArticle(boolean moreArticle) {
		this.moreArticle = moreArticle;
	}

	public boolean isIsStrategy() {
		return isStrategy;
	}

	public void setIsStrategy(boolean isStrategy) {
		this.isStrategy = isStrategy;
	}

	public Object getStrategyCourse() {
		return strategyCourse;
	}

	public void setStrategyCourse(Object strategyCourse) {
		this.strategyCourse = strategyCourse;
	}

	public List<TemplateCourseBean> getCourseBeanList() {
		return courseBeanList;
	}

	public void setCourseBeanList(List<TemplateCourseBean> courseBeanList) {
		this.courseBeanList = courseBeanList;
	}

	public List<TemplateTeacherBean> getTeacherBeanList() {
		return teacherBeanList;
	}

	public void setTeacherBeanList(List<TemplateTeacherBean> teacherBeanList) {
		this.teacherBeanList = teacherBeanList;
	}

	public List<TemplateArticleBean.ContentBean> getArticleBeanList() {
		return articleBeanList;
	}

	public void setArticleBeanList(List<TemplateArticleBean.ContentBean> articleBeanList) {
		this.articleBeanList = articleBeanList;
	}
}
