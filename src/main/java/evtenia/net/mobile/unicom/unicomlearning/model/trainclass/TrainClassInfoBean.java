/*
 * Holds one training class's details and works out how its enrol button and play access should
 * look for the current user. Callers fill the fields and then call InitCustomData, which runs
 * initTrainDate. That method picks the button text, clickability and canPlayNow from the
 * enrollType and enrollStatus pair, then overrides them from the current time against startDate
 * and endDate, and finally from isArchived. Several setters also rewrite cantLearnReason, so
 * whichever of them runs last decides that text.
 */
package evtenia.net.mobile.unicom.unicomlearning.model.trainclass;

import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;

/**
 * 培训班信息实体类
 *
 */
public class TrainClassInfoBean {

	private int id;
	private String name;
	private String description;
	private String imageUrl;
	/**
	 * Compared with System.currentTimeMillis() in initTrainDate, so these dates are epoch
	 * milliseconds; a value of 0 for startDate or endDate skips the time checks that use it.
	 */
	private long startDate;
	private long createdDate;
	private long endDate;
	private long enrollStart;
	private long enrollEnd;
	private String enrollMax;
	private String enrollMin;
	private String enrollType;// 报名类型
	private String enrollStatus;// 报名状态
	private String trainingType;// 培训类别
	private String sumPeriod;
	private String sumAcquiredPeriod;
	private String sponsorDeptName;// 主办部门
	private String sponsorDeptNamePath;
	private String hostUnit;
	private String address;// 培训地点
	private String coOrganizer;// 协办单位

	private boolean isArchived;// 培训班是否已结班


	private boolean canClicked;//「立即报名、取消报名、申请报名」按钮是否可点击

	private boolean canPlayNow; //「canPlayNow」 培训班是否可以立即播放
	private boolean isBegin;//培训班是否已经开始
	private boolean isOver;//培训班是否已经结束

	private boolean assessReminder;//考核提醒
	/**
	 * Written by setEnrollStatus, setBegin, setOver, setIsArchived and the private
	 * setCantLearnReason, so its final text depends on the order of those calls.
	 */
	private String cantLearnReason;//不能学习的原因

	private String btnText;//立即报名/已报名/申请报名/已申请/申请未通过

	private boolean isAllowUploadCase;//是否允许上传案例

	private String cancelText;//注销按钮文字
	private boolean showCancelBt;//是否显示注销按钮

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

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public long getStartDate() {
		return startDate;
	}

	public void setStartDate(long startDate) {
		this.startDate = startDate;
	}

	public long getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(long createdDate) {
		this.createdDate = createdDate;
	}

	public long getEndDate() {
		return endDate;
	}

	public void setEndDate(long endDate) {
		this.endDate = endDate;
	}

	public long getEnrollStart() {
		return enrollStart;
	}

	public void setEnrollStart(long enrollStart) {
		this.enrollStart = enrollStart;
	}

	public long getEnrollEnd() {
		return enrollEnd;
	}

	public void setEnrollEnd(long enrollEnd) {
		this.enrollEnd = enrollEnd;
	}

	public String getEnrollMax() {
		return enrollMax;
	}

	public void setEnrollMax(String enrollMax) {
		this.enrollMax = enrollMax;
	}

	public String getEnrollMin() {
		return enrollMin;
	}

	public void setEnrollMin(String enrollMin) {
		this.enrollMin = enrollMin;
	}

	public String getEnrollType() {
		return enrollType;
	}

	public void setEnrollType(String enrollType) {
		this.enrollType = enrollType;
	}

	public String getEnrollStatus() {
		return enrollStatus;
	}

	public void setEnrollStatus(String enrollStatus) {
		this.enrollStatus = enrollStatus;
		// Recomputes the reason from the status alone, replacing any reason set earlier by
		// setBegin, setOver or setIsArchived.
		setCantLearnReason();
	}

	public String getTrainingType() {
		return trainingType;
	}

	public void setTrainingType(String trainingType) {
		this.trainingType = trainingType;
	}

	public String getSumPeriod() {
		return sumPeriod;
	}

	public void setSumPeriod(String sumPeriod) {
		this.sumPeriod = sumPeriod;
	}

	public String getSumAcquiredPeriod() {
		return sumAcquiredPeriod;
	}

	public void setSumAcquiredPeriod(String sumAcquiredPeriod) {
		this.sumAcquiredPeriod = sumAcquiredPeriod;
	}

	public String getSponsorDeptName() {
		return sponsorDeptName;
	}

	public void setSponsorDeptName(String sponsorDeptName) {
		this.sponsorDeptName = sponsorDeptName;
	}

	public String getSponsorDeptNamePath() {
		return sponsorDeptNamePath;
	}

	public void setSponsorDeptNamePath(String sponsorDeptNamePath) {
		this.sponsorDeptNamePath = sponsorDeptNamePath;
	}

	public String getHostUnit() {
		return hostUnit;
	}

	public void setHostUnit(String hostUnit) {
		this.hostUnit = hostUnit;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCoOrganizer() {
		return coOrganizer;
	}

	public void setCoOrganizer(String coOrganizer) {
		this.coOrganizer = coOrganizer;
	}

	public boolean isIsAllowUploadCase() {
		return isAllowUploadCase;
	}

	public void setIsAllowUploadCase(boolean isAllowUploadCase) {
		this.isAllowUploadCase = isAllowUploadCase;
	}

	public boolean isAssessReminder() {
		return assessReminder;
	}

	public void setAssessReminder(boolean assessReminder) {
		this.assessReminder = assessReminder;
	}

	public boolean isIsArchived() {
		return isArchived;
	}

	public void setIsArchived(boolean isArchived) {
		this.isArchived = isArchived;
		// Only true writes a reason; passing false leaves the earlier reason in place.
		if(isArchived){
			cantLearnReason = "班级已经结班！";
		}

	}

	public boolean isCanPlayNow() {
		return canPlayNow;
	}

	public void setCanPlayNow(boolean canPlayNow) {
		this.canPlayNow = canPlayNow;
	}

	public boolean isBegin() {
		return isBegin;
	}

	public void setBegin(boolean begin) {
		isBegin = begin;
		// Passing true leaves cantLearnReason untouched; only a class that has not begun gets this
		// reason.
		if(!isBegin){
			cantLearnReason = "班级还未开始！";
		}
	}

	public boolean isOver() {
		return isOver;
	}

	public void setOver(boolean over) {
		isOver = over;
		// Like setIsArchived, false does not clear a reason set earlier.
		if(isOver){
			cantLearnReason = "班级已经结束！";
		}
	}

	public String getCantLearnReason() {
		return cantLearnReason;
	}

	public void setCantLearnReason(String cantLearnReason) {
		this.cantLearnReason = cantLearnReason;
	}

	public String getBtnText() {
		return btnText;
	}

	public void setBtnText(String btnText) {
		this.btnText = btnText;
	}

	public boolean isCanClicked() {
		return canClicked;
	}

	public void setCanClicked(boolean canClicked) {
		this.canClicked = canClicked;
	}

	public String getCancelText() {
		return cancelText;
	}

	public void setCancelText(String cancelText) {
		this.cancelText = cancelText;
	}

	public boolean isShowCancelBt() {
		return showCancelBt;
	}

	public void setShowCancelBt(boolean showCancelBt) {
		this.showCancelBt = showCancelBt;
	}


	/**
	 * Must be called after the fields are filled. canPlayNow is reset to false so that only the
	 * ENROLLED branches below can enable it. setBegin(true) and setOver(false) reset the flags
	 * without writing any reason.
	 */
	public void InitCustomData(){

		setCanPlayNow(false);
		setBegin(true);
		setOver(false);

		//以报名状态为准
		initTrainDate();

	}

	private void initTrainDate() {
		// Clickable is the default, and each branch below turns it off where needed. btnText is
		// not reset here, so a type/status pair that matches no case keeps its previous btnText;
		// OPEN with APPLIED is one such pair.
		canClicked = true;
		cancelText = "注销";
		// nullToEmpty turns a null type into an empty string, which then falls to the default
		// branch. Switching on a null String would throw NullPointerException.
		switch (CommonUtils.nullToEmpty(enrollType)) {
			case "CLOSED":
				switch (CommonUtils.nullToEmpty(enrollStatus)) {
					case "APPLIED":
						btnText = "已申请";
						canClicked = false;
						break;
					case "ENROLLED":
						btnText = "取消报名";
						canPlayNow = true;
						break;
					case "NOT_ENROLLED":
						btnText = "申请报名";

						break;
					case "REFUSED":
						btnText = "申请未通过";
						canClicked = false;
						break;
				}
				break;
			case "OPEN":

				switch (CommonUtils.nullToEmpty(enrollStatus)) {
					case "ENROLLED":
						btnText = "取消报名";
						canPlayNow = true;
						break;
					case "NOT_ENROLLED":
						btnText = "立即报名";
						break;
				}
				break;
			// Compulsory enrolment: only ENROLLED is handled here, showing "已报名" as a button that
			// cannot be tapped while play is enabled.
			case "REQUIRED":
				//强制报名：已报名时按钮只显示已报名且不可点击
				switch (CommonUtils.nullToEmpty(enrollStatus)) {
					case "ENROLLED":
						btnText = "已报名";
						canClicked = false;
						canPlayNow = true;
						break;
				}
				break;
			// Any other or missing type lands here. A blank status shows "未注册"; any other status
			// shows "立即报名", but the button cannot be tapped.
			default:
				if(CommonUtils.isBlank(enrollStatus)){
					btnText = "未注册";
					canPlayNow = false;
					canClicked = false;
				}else {
					btnText = "立即报名";
					canClicked = false;
				}

				break;
		}

		// The time checks run only when an ENROLLED branch set canPlayNow. For example, if
		// isNotAfter(now, startDate) returns false for an enrolled user, the button reads "未开始",
		// cannot be tapped and isBegin becomes false.
		long currentTimeMillis = System.currentTimeMillis();
		if (!"REFUSED".equals(enrollStatus) && canPlayNow) {
			if (0 != startDate && !WebContentHelper.isNotAfter(currentTimeMillis, startDate)) {
				isBegin = false;
				btnText = "未开始";
				canClicked = false;
			}else if (0 != startDate && 0 != endDate && WebContentHelper.isNotAfter(currentTimeMillis, startDate) && !WebContentHelper.isEndReached(currentTimeMillis, endDate)) {
				isBegin = true;
				isOver = false;
			}else if (0 != endDate && WebContentHelper.isEndReached(currentTimeMillis, endDate)) {
				isOver = true;
				btnText = "已结束";
				canClicked = false;

			}
		}

		// Runs after the time checks, so an archived class always ends with "已结班" as a button that
		// cannot be tapped, whatever the dates say.
		if(isArchived) {
			isOver = true;
			btnText = "已结班";
			canClicked = false;
		}

		showCancelBt= false;
		// The order matters because each later call overwrites the reason. The status reason is
		// written first, then "ended", then "not started", then "archived". For example, an
		// archived class that has also passed its end date reports "班级已经结班！".
		setCantLearnReason();
		setOver(isOver);
		setBegin(isBegin);
		setIsArchived(isArchived);
	}

	/**
	 * Maps the status to a reason. ENROLLED gives an empty string, meaning nothing blocks
	 * learning. Null or any unlisted status gives "不满足注册条件！".
	 */
	private void setCantLearnReason() {
		switch (CommonUtils.nullToEmpty(enrollStatus)) {
			case "APPLIED":
				cantLearnReason = "您已申请报名，申请审批中！";
				break;
			case "NOT_ENROLLED":
				cantLearnReason = "您还没有报名！";
				break;
			case "REFUSED":
				cantLearnReason = "您的申请未通过！";
				break;
			case "ENROLLED":
				cantLearnReason = "";
				break;
			default:
				cantLearnReason = "不满足注册条件！";
				break;
		}
	}
}
