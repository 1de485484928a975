/*
 * Holds one learning subject's fields and derives its display state: button text, whether the
 * button can be clicked, whether content can be played now, and a reason message for why the user
 * cannot learn. InitCustomData is the entry point that computes this. It resets the flags and then
 * runs initTrainDate, which switches on enrollType and enrollStatus and then compares the current
 * time with startDate and endDate. setEnrollStatus, setBegin and setOver also rewrite
 * cantLearnReason as a side effect, so the reason shown depends on the order in which these
 * setters run.
 */
package evtenia.net.mobile.unicom.unicomlearning.model.subject;

import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;

@SuppressWarnings("ALL")
public class LearnSubjectInfoBean {

    private int id;
    private String name;
    private String description;
    private String imageUrl;
    private Object siteId;
    private Object siteName;
    private int noticeBoxId;
    private Object type;
    /**
     * This field is read and written through two accessor pairs, isIsPublished/setIsPublished and
     * isPublished/setPublished, so either pair changes the same value.
     */
    private boolean isPublished;
    private boolean isSuperior;
    private Object isArchived;
    private int userGroupId;
    private int displayOrder;
    private String userGroupName;
    private Object keyWords;
    private String content;
    private long startDate;
    private long endDate;
    private OpenConditionBean openCondition;
    private ClosedConditionBean closedCondition;
    private RequiredConditionBean requiredCondition;
    private int categoryId;
    private String categoryName;
    private Object link;
    /**
     * isBegin and isOver are overwritten by InitCustomData and initTrainDate, so any values set
     * earlier through setBegin or setOver do not survive initialization.
     */
    private boolean isBegin;
    private boolean isOver;
    private String innerOuter;
    private int materialGroupId;
    private boolean canPlayNow;
    private boolean salesEnabled;
    private String btnText;
    private boolean canClicked;
    private boolean showCancelBt;
    private String cancelText;
    private String enrollType;
    private String enrollStatus;
    private String subjectType;
    /**
     * Written by setEnrollStatus, setBegin, setOver, the public setter and initTrainDate; the last
     * writer wins.
     */
    private String cantLearnReason;

    private Object bigImageUrl;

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

    public Object getSiteId() {
        return siteId;
    }

    public void setSiteId(Object siteId) {
        this.siteId = siteId;
    }

    public Object getSiteName() {
        return siteName;
    }

    public void setSiteName(Object siteName) {
        this.siteName = siteName;
    }

    public int getNoticeBoxId() {
        return noticeBoxId;
    }

    public void setNoticeBoxId(int noticeBoxId) {
        this.noticeBoxId = noticeBoxId;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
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

    public Object getIsArchived() {
        return isArchived;
    }

    public void setIsArchived(Object isArchived) {
        this.isArchived = isArchived;
    }

    public int getUserGroupId() {
        return userGroupId;
    }

    public void setUserGroupId(int userGroupId) {
        this.userGroupId = userGroupId;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public int getMaterialGroupId() {
        return materialGroupId;
    }

    public void setMaterialGroupId(int materialGroupId) {
        this.materialGroupId = materialGroupId;
    }

    public boolean isSalesEnabled() {
        return salesEnabled;
    }

    public void setSalesEnabled(boolean salesEnabled) {
        this.salesEnabled = salesEnabled;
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

    /**
     * Recomputes cantLearnReason from the new status right away. If setBegin(false) or
     * setOver(true) ran earlier, their message is replaced by the status message.
     */
    public void setEnrollStatus(String enrollStatus) {
        this.enrollStatus = enrollStatus;
        setCantLearnReason();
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

    public boolean isPublished() {
        return isPublished;
    }

    public void setPublished(boolean published) {
        isPublished = published;
    }

    public boolean isSuperior() {
        return isSuperior;
    }

    public void setSuperior(boolean superior) {
        isSuperior = superior;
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

    /**
     * Only the false case writes a reason. Calling setBegin(true) leaves whatever cantLearnReason
     * already holds.
     */
    public void setBegin(boolean begin) {
        isBegin = begin;
        if (!isBegin) {
            this.cantLearnReason = "\u4e13\u533a\u8fd8\u672a\u5f00\u59cb\uff01";
        }
    }

    public boolean isOver() {
        return isOver;
    }

    /**
     * Only the true case writes a reason. setOver(false) keeps the current cantLearnReason.
     */
    public void setOver(boolean over) {
        isOver = over;
        if (isOver) {
            this.cantLearnReason = "\u4e13\u533a\u5df2\u7ecf\u7ed3\u675f\uff01";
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
     * Each of the three nested condition beans wraps a single int id and has no other behavior.
     */
    public static class OpenConditionBean {

        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    public static class ClosedConditionBean {

        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    public static class RequiredConditionBean {

        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    // 1.给该专区模块初始化，参数
    public void InitCustomData() {
        // The flags are reset before initTrainDate because that method only sets canPlayNow to
        // true and isBegin/isOver in some branches. Without the reset, a second call would keep a
        // stale true from an earlier status. enrollType, enrollStatus, startDate and endDate
        // should be set before this runs.
        canPlayNow = false;
        isBegin = true;
        isOver = false;
        initTrainDate();
    }

    /**
     * 初始化训务信息
     */
    private void initTrainDate() {

        // canClicked starts true and the branches below only ever clear it. cancelText is fixed
        // here regardless of status.
        canClicked = true;
        cancelText = "\u6ce8\u9500";
        // Switching directly on a null String would throw NullPointerException, so the value is
        // passed through CommonUtils.nullToEmpty first. Types that match none of the three cases
        // fall to default.
        switch (CommonUtils.nullToEmpty(enrollType)) {
            case "OPEN": // 判断能否报名，以及报名需要处理的业务
                // Statuses other than the two cases leave btnText at whatever it held before,
                // possibly null, and canPlayNow stays false.
                switch (CommonUtils.nullToEmpty(enrollStatus)) {
                    case "ENROLLED":
                        btnText = "\u53d6\u6d88\u62a5\u540d";
                        canPlayNow = true;
                        break;
                    case "NOT_ENROLLED":
                        btnText = "\u7acb\u5373\u62a5\u540d";
                        break;
                }
                break;
            case "CLOSED":// 判断能否报名，以及报名需要处理的业务,根据申请报名的作处理

                // This is the only type that handles REFUSED and APPLIED. Both set a fixed text
                // and disable clicking.
                switch (CommonUtils.nullToEmpty(enrollStatus)) {
                    case "ENROLLED":
                        btnText = "\u53d6\u6d88\u62a5\u540d";
                        canPlayNow = true;
                        break;
                    case "REFUSED":
                        btnText = "\u7533\u8bf7\u672a\u901a\u8fc7";
                        canClicked = false;
                        break;
                    case "NOT_ENROLLED":
                        btnText = "\u7533\u8bf7\u62a5\u540d";
                        break;
                    case "APPLIED":
                        btnText = "\u5df2\u7533\u8bf7";
                        canClicked = false;
                        break;

                }
                break;
            case "REQUIRED":// 判断能否报名，以及报名需要处理的业务,

                // Only ENROLLED is handled. It can play, but the button cannot be clicked; any
                // other status leaves btnText unchanged.
                switch (CommonUtils.nullToEmpty(enrollStatus)) {
                    case "ENROLLED":
                        btnText = "\u5df2\u62a5\u540d";
                        canClicked = false;
                        canPlayNow = true;
                        break;
                }
                break;
            default:
                // An unmatched type with a blank status disables both playing and clicking. With a
                // non-blank status, the button is only disabled, and canPlayNow keeps its reset
                // value of false.
                if (CommonUtils.isBlank(enrollStatus)) {
                    btnText = "\u672a\u6ce8\u518c";
                    canPlayNow = false;
                    canClicked = false;
                } else {
                    btnText = "\u7acb\u5373\u62a5\u540d";
                    canClicked = false;
                }
                break;
        }

        // 判断下是否开始结束，为后面看目录做准备，未报名的或者报名未通过的 那些都不改动，canPlayNow都为false
        long currentTimeMillis = System.currentTimeMillis();
        // The time checks run only for subjects already marked playable, so non-enrolled subjects
        // keep their button text. canPlayNow itself is never cleared here, even when the subject
        // has not begun or is over.
        if (!"REFUSED".equals(enrollStatus) && canPlayNow) {

            // A zero startDate skips this branch. When isNotAfter(now, startDate) returns false,
            // the subject is marked not begun and its button is disabled.
            if (startDate != 0 && !WebContentHelper.isNotAfter(currentTimeMillis, startDate)) {// 未开始
                isBegin = false;
                btnText = "\u672a\u5f00\u59cb";
                canClicked = false;
            } else if (startDate != 0 && endDate != 0 && WebContentHelper.isNotAfter(currentTimeMillis, startDate) && !WebContentHelper
                    .isEndReached(currentTimeMillis, endDate)) {// 已经开始，未结束
                // This case needs both dates to be non-zero, isNotAfter(now, startDate) to be true
                // and isEndReached(now, endDate) to be false.
                isBegin = true;
                isOver = false;
            } else if (endDate != 0 && WebContentHelper.isEndReached(currentTimeMillis, endDate)) { // 已经结束
                isOver = true;
                btnText = "\u5df2\u7ed3\u675f";
                canClicked = false;

            }
        }

        showCancelBt = false; // 不需要注销功能
        // These three calls must run in this order. The status message is written first,
        // setOver(true) then overrides it, and setBegin(false) overrides last. So a subject that
        // is both not begun and over shows the not-begun reason.
        setCantLearnReason();

        setOver(isOver);
        setBegin(isBegin);
    }

    /**
     * Maps enrollStatus to a reason. ENROLLED gives an empty string, NOT_ENROLLED, APPLIED and
     * REFUSED each give a fixed message, and any other value, including null, gives the default
     * message.
     */
    private void setCantLearnReason() {
        switch (CommonUtils.nullToEmpty(enrollStatus)) {
            case "ENROLLED":
                cantLearnReason = "";
                break;
            case "NOT_ENROLLED":
                cantLearnReason = "\u60a8\u8fd8\u6ca1\u6709\u62a5\u540d\uff01";
                break;
            case "APPLIED":
                cantLearnReason = "\u60a8\u5df2\u7533\u8bf7\u62a5\u540d\uff0c\u7533\u8bf7\u5ba1\u6279\u4e2d\uff01";
                break;
            case "REFUSED":
                cantLearnReason = "\u60a8\u7684\u7533\u8bf7\u672a\u901a\u8fc7\uff01";
                break;
            default:
                cantLearnReason = "\u4e0d\u6ee1\u8db3\u6ce8\u518c\u6761\u4ef6\uff01";

        }
    }
}
