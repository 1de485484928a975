/*
 * Carries twelve independent boolean switches, one for each training-class section such as
 * materials, exams, discussion and members, each with an is-prefixed getter and a setter. A new
 * instance has every switch false, so each wanted section must be set to true explicitly. No
 * method relates one switch to another, so any combination can be stored.
 */
package evtenia.net.mobile.unicom.unicomlearning.model.trainclass;

public class LocalShowTabBean {

	/**
	 * Because each flag is a primitive it can never be null; a flag that was never set and one set
	 * to false look the same to callers.
	 */
	private boolean showTrainMaterials;
	private boolean showTrainAssess;
	private boolean showTrainExam;
	private boolean showTrainCourse;
	private boolean showTrainCaseSearch;
	private boolean showTrainMyCase;
	private boolean showTrainResourceGroup;
	private boolean showTrainSurveys;
	private boolean showTrainLecturer;
	private boolean showTrainResourcePhoto;
	private boolean showTrainDiscuss;
	private boolean showTrainMembers;

	/**
	 * The is prefix lets bean tools see a boolean property named showTrainMaterials; the other
	 * eleven accessors follow the same pattern.
	 */
	public boolean isShowTrainMaterials() {
		return showTrainMaterials;
	}

	public void setShowTrainMaterials(boolean showTrainMaterials) {
		this.showTrainMaterials = showTrainMaterials;
	}

	public boolean isShowTrainAssess() {
		return showTrainAssess;
	}

	public void setShowTrainAssess(boolean showTrainAssess) {
		this.showTrainAssess = showTrainAssess;
	}

	public boolean isShowTrainExam() {
		return showTrainExam;
	}

	public void setShowTrainExam(boolean showTrainExam) {
		this.showTrainExam = showTrainExam;
	}

	public boolean isShowTrainCourse() {
		return showTrainCourse;
	}

	public void setShowTrainCourse(boolean showTrainCourse) {
		this.showTrainCourse = showTrainCourse;
	}

	public boolean isShowTrainCaseSearch() {
		return showTrainCaseSearch;
	}

	public void setShowTrainCaseSearch(boolean showTrainCaseSearch) {
		this.showTrainCaseSearch = showTrainCaseSearch;
	}

	public boolean isShowTrainMyCase() {
		return showTrainMyCase;
	}

	public void setShowTrainMyCase(boolean showTrainMyCase) {
		this.showTrainMyCase = showTrainMyCase;
	}

	public boolean isShowTrainResourceGroup() {
		return showTrainResourceGroup;
	}

	public void setShowTrainResourceGroup(boolean showTrainResourceGroup) {
		this.showTrainResourceGroup = showTrainResourceGroup;
	}

	public boolean isShowTrainSurveys() {
		return showTrainSurveys;
	}

	public void setShowTrainSurveys(boolean showTrainSurveys) {
		this.showTrainSurveys = showTrainSurveys;
	}

	public boolean isShowTrainLecturer() {
		return showTrainLecturer;
	}

	public void setShowTrainLecturer(boolean showTrainLecturer) {
		this.showTrainLecturer = showTrainLecturer;
	}

	public boolean isShowTrainResourcePhoto() {
		return showTrainResourcePhoto;
	}

	public void setShowTrainResourcePhoto(boolean showTrainResourcePhoto) {
		this.showTrainResourcePhoto = showTrainResourcePhoto;
	}

	public boolean isShowTrainDiscuss() {
		return showTrainDiscuss;
	}

	public void setShowTrainDiscuss(boolean showTrainDiscuss) {
		this.showTrainDiscuss = showTrainDiscuss;
	}

	public boolean isShowTrainMembers() {
		return showTrainMembers;
	}

	public void setShowTrainMembers(boolean showTrainMembers) {
		this.showTrainMembers = showTrainMembers;
	}
}
