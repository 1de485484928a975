package evtenia.net.mobile.unicom.unicomlearning.model.manager;

public class AssistTbcBean {
    private long materialGroupId;
    private long noticeBoxId;
    private RequiredConditionBean requiredCondition;
    private long userGroupId;

    public long getMaterialGroupId() {
        return materialGroupId;
    }

    public void setMaterialGroupId(long materialGroupId) {
        this.materialGroupId = materialGroupId;
    }

    public long getNoticeBoxId() {
        return noticeBoxId;
    }

    public void setNoticeBoxId(long noticeBoxId) {
        this.noticeBoxId = noticeBoxId;
    }

    public RequiredConditionBean getRequiredCondition() {
        return requiredCondition;
    }

    public void setRequiredCondition(RequiredConditionBean requiredCondition) {
        this.requiredCondition = requiredCondition;
    }

    public long getUserGroupId() {
        return userGroupId;
    }

    public void setUserGroupId(long userGroupId) {
        this.userGroupId = userGroupId;
    }

    public static class RequiredConditionBean {
        private long id;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }
    }
}
