package evtenia.net.mobile.unicom.unicomlearning.model.course;

import java.util.List;

public class CategoryTreeListBean {
    private String leftString;
    private List<CategoryTreeBean> statuses;

    public String getLeftString() {
        return leftString;
    }

    public void setLeftString(String leftString) {
        this.leftString = leftString;
    }

    public List<CategoryTreeBean> getStatuses() {
        return statuses;
    }

    public void setStatuses(List<CategoryTreeBean> statuses) {
        this.statuses = statuses;
    }
}
