package evtenia.net.mobile.unicom.unicomlearning.model.subject;

public class LearnSubjectComponentsBean {
    private int displayOrder;
    private String name;
    private boolean status;

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
