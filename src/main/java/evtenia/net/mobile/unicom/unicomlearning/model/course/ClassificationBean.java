package evtenia.net.mobile.unicom.unicomlearning.model.course;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;

public class ClassificationBean {
    private ArrayList<CategoryTreeBean> statuses;

    public void parseJSON(String json) {
        Object root = JSON.parse(json);
        JSONArray nodes = root instanceof JSONArray ? (JSONArray) root : ((JSONObject) root).getJSONArray("children");
        statuses = parseNodes(nodes);
    }

    private static ArrayList<CategoryTreeBean> parseNodes(JSONArray nodes) {
        ArrayList<CategoryTreeBean> list = new ArrayList<CategoryTreeBean>();
        if (nodes == null) {
            return list;
        }
        for (int i = 0; i < nodes.size(); i++) {
            JSONObject node = nodes.getJSONObject(i);
            JSONArray children = (JSONArray) node.remove("children");
            CategoryTreeBean bean = node.toJavaObject(CategoryTreeBean.class);
            CategoryTreeBean.ChildrenBean childrenBean = new CategoryTreeBean.ChildrenBean();
            childrenBean.setStatuses(parseNodes(children));
            bean.setChildren(childrenBean);
            bean.setHasChildren(!childrenBean.getStatuses().isEmpty());
            list.add(bean);
        }
        return list;
    }

    public ArrayList<CategoryTreeBean> getStatuses() {
        return statuses;
    }

    public void setStatuses(ArrayList<CategoryTreeBean> statuses) {
        this.statuses = statuses;
    }
}
