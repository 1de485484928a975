/*
 * Stores a class id and a sign id as strings; the underscore in class_id is part of the field and
 * accessor names.
 */
package evtenia.net.mobile.unicom.unicomlearning.model.trainclass;

public class HistorySignBean {

	private String class_id;
	private String signId;

	public String getClass_id() {
		return class_id;
	}

	public void setClass_id(String class_id) {
		this.class_id = class_id;
	}

	public String getSignId() {
		return signId;
	}

	public void setSignId(String signId) {
		this.signId = signId;
	}
}
