package evtenia.net.mobile.unicom.unicomlearning.model.course;

import java.util.List;

public class CategoryTreeListBean {
    private String leftString;
    private String rightString;
    private List<CategoryTreeBean> statuses;

    public String getLeftString() {
        return leftString;
    }

    public void setLeftString(String leftString) {
        this.leftString = leftString;
    }

    public String getRightString() {
        return rightString;
    }

    public void setRightString(String rightString) {
        this.rightString = rightString;
    }

    public List<CategoryTreeBean> getStatuses() {
        return statuses;
    }

    public void setStatuses(List<CategoryTreeBean> statuses) {
        this.statuses = statuses;
    }
}
