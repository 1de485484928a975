package evtenia.net.mobile.unicom.unicomlearning.model.course;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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

    public void parse(String json) {
        Object root = JSON.parse(json);
        JSONArray nodes;
        if (root instanceof JSONArray) {
            nodes = (JSONArray) root;
        } else {
            JSONObject node = (JSONObject) root;
            nodes = (JSONArray) node.remove("children");
            OutLineTreeBean self = node.toJavaObject(OutLineTreeBean.class);
            id = self.id;
            title = self.title;
            contentType = self.contentType;
            status = self.status;
            trackingType = self.trackingType;
            enabled = self.enabled;
            current = self.current;
        }
        children = new ChildrenBean();
        children.setStatuses(parseNodes(nodes));
    }

    private static ArrayList<OutLineTreeBean> parseNodes(JSONArray nodes) {
        ArrayList<OutLineTreeBean> list = new ArrayList<OutLineTreeBean>();
        if (nodes == null) {
            return list;
        }
        for (int i = 0; i < nodes.size(); i++) {
            JSONObject node = nodes.getJSONObject(i);
            JSONArray children = (JSONArray) node.remove("children");
            OutLineTreeBean bean = node.toJavaObject(OutLineTreeBean.class);
            bean.children = new ChildrenBean();
            // A leaf has no child list: the outline tells folders from items by it.
            bean.children.setStatuses(children == null || children.isEmpty() ? null : parseNodes(children));
            list.add(bean);
        }
        return list;
    }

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
