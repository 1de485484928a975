package evtenia.net.mobile.unicom.unicomlearning.model.course;

import java.util.ArrayList;

public class ClassificationBean {
    private ArrayList<CategoryTreeBean> statuses;

    public ArrayList<CategoryTreeBean> getStatuses() {
        return statuses;
    }

    public void setStatuses(ArrayList<CategoryTreeBean> statuses) {
        this.statuses = statuses;
    }
}
