package evtenia.net.mobile.unicom.unicomlearning.model.subject;

public class LearnSubjectComponentsBean {
    private String displayOrder;
    private String name;
    private boolean status;

    public String getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(String displayOrder) {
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
