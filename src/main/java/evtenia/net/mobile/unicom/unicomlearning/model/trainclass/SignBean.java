/*
 * Holds one sign-in record as five strings, following the sample in the class comment, with no
 * parsing or checks in any accessor.
 */
package evtenia.net.mobile.unicom.unicomlearning.model.trainclass;

/**
 * 扫码签到测试数据
 */

public class SignBean {

	/**
	 * mobileClassId : se122
	 * classid : pe010
	 * createDate : 2017-08-10 14:22:31
	 * signid : segtcda514
	 * type : 1
	 */

	private String mobileClassId;
	private String classid;
	/**
	 * Kept as text in the sample's date-time format; nothing parses or validates it, so comparing
	 * dates needs an explicit conversion.
	 */
	private String createDate;
	private String signid;
	/**
	 * A string even though the sample value is a digit, so compare it with equals on text rather
	 * than numerically.
	 */
	private String type;

	public String getMobileClassId() {
		return mobileClassId;
	}

	public void setMobileClassId(String mobileClassId) {
		this.mobileClassId = mobileClassId;
	}

	public String getClassid() {
		return classid;
	}

	public void setClassid(String classid) {
		this.classid = classid;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getSignid() {
		return signid;
	}

	public void setSignid(String signid) {
		this.signid = signid;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
