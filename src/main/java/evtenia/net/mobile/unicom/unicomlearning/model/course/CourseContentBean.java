/*
 * Holds one course offering and derives the state its enrollment button and player need: button
 * text, whether the button can be clicked, whether playback is allowed, whether a cancel button
 * shows, and why learning is blocked. The raw fields such as enrollType, enrollStatus, startDate,
 * endDate, allowedEnroll and offeringArchived must be set first. InitCustomData then resets the
 * derived flags and runs initCourseDate, which decides them in a fixed order where later steps
 * override earlier ones. cantLearnReason is written by several setters, so whichever of them runs
 * last decides its text.
 */
package evtenia.net.mobile.unicom.unicomlearning.model.course;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;

public class CourseContentBean {

    private int id;
    private int offeringId;
    private int courseId;
    /**
     * Several fields are typed Object with no fixed Java type, so callers must check or cast the
     * runtime value before using it.
     */
    private Object sourceCourseId;
    private Object noticeBoxId;
    private Object userGroupId;
    private String name;
    private String description;
    /**
     * Start and end times as longs; initCourseDate treats 0 as not set and skips every date check
     * that depends on a zero value.
     */
    private long startDate;
    private long endDate;
    private Object enrollStart;
    private Object enrollEnd;
    private boolean allowedEnroll;
    private String enrollStatus;
    private String enrollType;
    private Object enrollMax;
    private Object status;
    /**
     * isEnd, isLiked and isCollected each have two accessor pairs, isIsX/setIsX and isX/setX, and
     * both pairs read and write the same field.
     */
    private boolean isEnd;
    private int likes;
    private boolean isLiked;
    private int learners;
    private Object progress;
    private String imageUrl;
    private String courseType;
    private String type;
    private String code;
    private int duration;
    private String period;
    private String platform;
    private int point;
    private String stage;
    private boolean isCollected;
    private Object excludeEnrolled;
    private String categoryName;
    private Object categoryId;
    private String courseCollectionId;
    private Object lastStudyDate;
    private int collectors;
    private String keyWords;
    private String evaluateBoxId;
    private boolean offeringArchived;
    private boolean recordedFlag;
    /**
     * Labels attached to the course, stored as given, so the list stays null until it is set.
     */
    private List<AssociatedLabelBean> associatedLabel;

    /**
     * After InitCustomData this is true only if enrollStatus was ENROLLED under a REQUIRED, OPEN
     * or CLOSED enrollType and allowedEnroll is true; setCanPlayNow can change it afterwards.
     */
    public boolean isCanPlayNow() {
        return canPlayNow;
    }

    public void setCanPlayNow(boolean canPlayNow) {
        this.canPlayNow = canPlayNow;
    }

    public boolean isBegin() {
        return isBegin;
    }

    /**
     * Passing false also overwrites cantLearnReason with the not-started message, while passing
     * true leaves the reason untouched.
     */
    public void setBegin(boolean begin) {
        isBegin = begin;
        if(!isBegin){
            setCantLearnReason("课程还未开始！");
        }
    }

    public boolean isOver() {
        return isOver;
    }

    /**
     * Passing true also overwrites cantLearnReason with the course-ended message; false leaves it
     * as it was.
     */
    public void setOver(boolean over) {
        isOver = over;
        if(isOver){
            setCantLearnReason("课程已经结束！");
        }
    }

    /**
     * Derived fields that InitCustomData computes from the course and enrollment fields; each also
     * has a plain setter.
     */
    private boolean canPlayNow;
    private boolean isBegin;
    private boolean isOver;
    private String btnText;
    private String cantLearnReason;

    /**
     * Click state, cancel-button visibility and cancel-button text are likewise set by
     * initCourseDate.
     */
    private boolean canClicked;
    private boolean showCancelBt;
    private String cancelText;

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

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public String getCantLearnReason() {
        return cantLearnReason;
    }

    public void setCantLearnReason(String cantLearnReason) {
        this.cantLearnReason = cantLearnReason;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOfferingId() {
        return offeringId;
    }

    public void setOfferingId(int offeringId) {
        this.offeringId = offeringId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public Object getSourceCourseId() {
        return sourceCourseId;
    }

    public void setSourceCourseId(Object sourceCourseId) {
        this.sourceCourseId = sourceCourseId;
    }

    public Object getNoticeBoxId() {
        return noticeBoxId;
    }

    public void setNoticeBoxId(Object noticeBoxId) {
        this.noticeBoxId = noticeBoxId;
    }

    public Object getUserGroupId() {
        return userGroupId;
    }

    public void setUserGroupId(Object userGroupId) {
        this.userGroupId = userGroupId;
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

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public Object getEnrollStart() {
        return enrollStart;
    }

    public void setEnrollStart(Object enrollStart) {
        this.enrollStart = enrollStart;
    }

    public Object getEnrollEnd() {
        return enrollEnd;
    }

    public void setEnrollEnd(Object enrollEnd) {
        this.enrollEnd = enrollEnd;
    }

    public boolean isAllowedEnroll() {
        return allowedEnroll;
    }

    public void setAllowedEnroll(boolean allowedEnroll) {
        this.allowedEnroll = allowedEnroll;
    }

    public String getEnrollStatus() {
        return enrollStatus;
    }

    /**
     * Setting the status at once recomputes cantLearnReason from it, replacing any reason set
     * earlier by setBegin, setOver or setOfferingArchived.
     */
    public void setEnrollStatus(String enrollStatus) {
        this.enrollStatus = enrollStatus;
        setCantLearnReason();
    }

    public String getEnrollType() {
        return enrollType;
    }

    public void setEnrollType(String enrollType) {
        this.enrollType = enrollType;
    }

    public Object getEnrollMax() {
        return enrollMax;
    }

    public void setEnrollMax(Object enrollMax) {
        this.enrollMax = enrollMax;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public boolean isIsEnd() {
        return isEnd;
    }

    public void setIsEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public boolean isIsLiked() {
        return isLiked;
    }

    public void setIsLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public int getLearners() {
        return learners;
    }

    public void setLearners(int learners) {
        this.learners = learners;
    }

    public Object getProgress() {
        return progress;
    }

    public void setProgress(Object progress) {
        this.progress = progress;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public boolean isIsCollected() {
        return isCollected;
    }

    public void setIsCollected(boolean isCollected) {
        this.isCollected = isCollected;
    }

    public Object getExcludeEnrolled() {
        return excludeEnrolled;
    }

    public void setExcludeEnrolled(Object excludeEnrolled) {
        this.excludeEnrolled = excludeEnrolled;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Object getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Object categoryId) {
        this.categoryId = categoryId;
    }

    public String getCourseCollectionId() {
        return courseCollectionId;
    }

    public void setCourseCollectionId(String courseCollectionId) {
        this.courseCollectionId = courseCollectionId;
    }

    public Object getLastStudyDate() {
        return lastStudyDate;
    }

    public void setLastStudyDate(Object lastStudyDate) {
        this.lastStudyDate = lastStudyDate;
    }

    public int getCollectors() {
        return collectors;
    }

    public void setCollectors(int collectors) {
        this.collectors = collectors;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public String getEvaluateBoxId() {
        return evaluateBoxId;
    }

    public void setEvaluateBoxId(String evaluateBoxId) {
        this.evaluateBoxId = evaluateBoxId;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    public boolean isCollected() {
        return isCollected;
    }

    public void setCollected(boolean collected) {
        isCollected = collected;
    }

    public List<AssociatedLabelBean> getAssociatedLabel() {
        return associatedLabel;
    }

    public void setAssociatedLabel(List<AssociatedLabelBean> associatedLabel) {
        this.associatedLabel = associatedLabel;
    }

    public boolean isOfferingArchived() {
        return offeringArchived;
    }

    /**
     * Passing true also overwrites cantLearnReason with the archived message; false leaves it
     * unchanged.
     */
    public void setOfferingArchived(boolean offeringArchived) {
        this.offeringArchived = offeringArchived;
        if(offeringArchived){
            setCantLearnReason("课程已经归档！");
        }
    }

    public boolean isRecordedFlag() {
        return recordedFlag;
    }

    public void setRecordedFlag(boolean recordedFlag) {
        this.recordedFlag = recordedFlag;
    }

    /**
     * One label linked to the course; a plain bean with no logic, where most of the metadata
     * fields are typed Object.
     */
    public static class AssociatedLabelBean {

        private Object createdBy;
        private Object createdDate;
        private Object lastModifiedBy;
        private Object lastModifiedDate;
        private Object isDeleted;
        private int id;
        private String labelName;
        private String labelType;
        private int parentId;
        private Object ids;
        private Object labelId;
        private Object rlabelType;

        public Object getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(Object createdBy) {
            this.createdBy = createdBy;
        }

        public Object getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(Object createdDate) {
            this.createdDate = createdDate;
        }

        public Object getLastModifiedBy() {
            return lastModifiedBy;
        }

        public void setLastModifiedBy(Object lastModifiedBy) {
            this.lastModifiedBy = lastModifiedBy;
        }

        public Object getLastModifiedDate() {
            return lastModifiedDate;
        }

        public void setLastModifiedDate(Object lastModifiedDate) {
            this.lastModifiedDate = lastModifiedDate;
        }

        public Object getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(Object isDeleted) {
            this.isDeleted = isDeleted;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public String getLabelType() {
            return labelType;
        }

        public void setLabelType(String labelType) {
            this.labelType = labelType;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public Object getIds() {
            return ids;
        }

        public void setIds(Object ids) {
            this.ids = ids;
        }

        public Object getLabelId() {
            return labelId;
        }

        public void setLabelId(Object labelId) {
            this.labelId = labelId;
        }

        public Object getRlabelType() {
            return rlabelType;
        }

        public void setRlabelType(Object rlabelType) {
            this.rlabelType = rlabelType;
        }
    }
    /**
     * Call this after the raw fields are populated. Resetting canPlayNow to false, isBegin to true
     * and isOver to false first means those three flags never carry over from an earlier call;
     * initCourseDate then sets the button state from the current fields.
     */
    public void InitCustomData() {
        canPlayNow = false;
        isBegin = true;
        isOver = false;
        initCourseDate();
    }

    private void initCourseDate(){
        // Defaults before the switch: the button is clickable and the cancel label is ready, and
        // the steps below only ever turn clicking off.
        canClicked = true;//报名按钮可点击
        cancelText = "退课";
        // Chooses button text and playback by enrollType, then by enrollStatus. Only an ENROLLED
        // status under REQUIRED, OPEN or CLOSED sets canPlayNow to true; for example OPEN with
        // NOT_ENROLLED shows the start-learning text but leaves canPlayNow false.
        switch (CommonUtils.nullToEmpty(enrollType)) {
            case "REQUIRED":
                // Under REQUIRED, any status other than ENROLLED leaves btnText as it was before
                // this call and canPlayNow false.
                if (CommonUtils.nullToEmpty(enrollStatus).equals("ENROLLED")) {
                    btnText = "开始学习";
                    canPlayNow = true;
                }
                break;
            case "OPEN":
                switch (CommonUtils.nullToEmpty(enrollStatus)) {
                    case "NOT_ENROLLED":
                        btnText = "开始学习";
                        break;
                    //已经报名
                    case "ENROLLED":
                        btnText = "开始学习";
                        canPlayNow = true;
                        break;
                }
                break;
            case "CLOSED":
                // Under CLOSED, APPLIED and REFUSED show their status and disable the button,
                // NOT_ENROLLED offers to apply, and ENROLLED can start; any other status leaves
                // btnText unchanged.
                switch (CommonUtils.nullToEmpty(enrollStatus)) {
                    //已经申请报名
                    case "APPLIED":
                        btnText = "已申请";
                        canClicked = false;
                        break;
                    //该学员的申请未被通过
                    case "REFUSED":
                        btnText = "申请未通过";
                        canClicked = false;
                        break;
                    //该学员没有申请该课程
                    case "NOT_ENROLLED":
                        btnText = "申请报名";
                        break;
                    //已报名
                    case "ENROLLED":
                        btnText = "开始学习";
                        canPlayNow = true;
                        break;
                }
                break;
            default:


                // Any other enrollType: when CommonUtils.isBlank(enrollStatus) holds, the
                // unregistered text is shown, otherwise the enroll-now text; in both cases the
                // button cannot be clicked.
                if(CommonUtils.isBlank(enrollStatus)) {
                    btnText = "未注册";
                    canPlayNow = false;
                    canClicked = false;
                }else {
                    btnText = "立即报名";
                    canClicked = false;
                }

                break;

        }


        //开课时间
        long current_date = System.currentTimeMillis();
        // Date checks run only for a learner who can play and was not refused, and compare the
        // current clock time with startDate and endDate through WebContentHelper; a zero date
        // disables every check that uses it.
        if (!"REFUSED".equals(enrollStatus) && canPlayNow) {

            // If isNotAfter(now, startDate) is false, the course counts as not started: isBegin
            // goes false and the button shows the not-started text, disabled.
            if (startDate != 0 && !WebContentHelper.isNotAfter(current_date, startDate)) {//课程未开始
                isBegin = false;
                btnText = "未开始";
                canClicked = false;
            } else if (startDate != 0 && endDate != 0 && WebContentHelper.isNotAfter(current_date, startDate) && !WebContentHelper.isEndReached(current_date, endDate)) {//课程已经开始，未结束
                isBegin = true;
                isOver = false;
            } else if (endDate != 0 && WebContentHelper.isEndReached(current_date, endDate)) {//课程已经结束
                isOver = true;
                btnText = "已结束";
                canClicked = false;
            }
        }

        // Archiving runs after the date checks, so its text and disabled button replace theirs,
        // and it also marks the course as over.
        if (offeringArchived) {//已经归档
            isOver = true;
            btnText = "已归档";
            canClicked = false;
        }

        // A cancel button is offered only to an enrolled learner who can play and whose enrollType
        // is not REQUIRED: OPEN with ENROLLED gives true, REQUIRED with ENROLLED gives false.
        if(canPlayNow && enrollStatus.equals("ENROLLED") && !enrollType.equals("REQUIRED")){
            showCancelBt = true;
        }else{
            showCancelBt = false;
        }
        // allowedEnroll false replaces the button text, click state and playback chosen above with
        // the not-selectable text, a disabled button and no playback.
        if(!allowedEnroll){
            btnText = "不可选";
            canClicked = false;
            canPlayNow = false;
        }

        // Order decides cantLearnReason: first the status-based reason, then setOver, setBegin and
        // setOfferingArchived may each replace it, so archived beats not-started, which beats
        // ended. For example an ENROLLED course that has ended and is archived ends with the
        // archived message, not the empty ENROLLED reason.
        setCantLearnReason();
        setOver(isOver);
        setBegin(isBegin);
        setOfferingArchived(offeringArchived);

    }
    // 按报名状态设置不能学习的原因
    private void setCantLearnReason(){
        // ENROLLED gives an empty string, meaning enrollment is no obstacle; APPLIED, NOT_ENROLLED
        // and REFUSED get their own messages, and any other value falls to the default message.
        switch (CommonUtils.nullToEmpty(enrollStatus)) {
            case "APPLIED":
                cantLearnReason = "您已申请选课，申请审批中！";
                break;
            case "NOT_ENROLLED":
                cantLearnReason = "您还没有开始学习！";
                break;
            case "ENROLLED":
                cantLearnReason = "";

                break;
            case "REFUSED":
                cantLearnReason = "您的申请未通过！";
                break;
            default:
                cantLearnReason = "不满足注册条件！";
                break;
        }
    }

}
