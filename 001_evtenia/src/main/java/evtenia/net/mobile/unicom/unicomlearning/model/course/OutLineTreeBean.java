package evtenia.net.mobile.unicom.unicomlearning.model.course;

import java.util.ArrayList;

public class OutLineTreeBean {
    private ChildrenBean children;
    private String contentType;
    private boolean current;
    private boolean enabled;
    private int id;
    private String status;
    private String title;
    private String trackingType;

    public ChildrenBean getChildren() {
        return children;
    }

    public void setChildren(ChildrenBean children) {
        this.children = children;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTrackingType() {
        return trackingType;
    }

    public void setTrackingType(String trackingType) {
        this.trackingType = trackingType;
    }

    public static class ChildrenBean {
        private ArrayList<OutLineTreeBean> statuses;

        public ArrayList<OutLineTreeBean> getStatuses() {
            return statuses;
        }

        public void setStatuses(ArrayList<OutLineTreeBean> statuses) {
            this.statuses = statuses;
        }
    }
}
