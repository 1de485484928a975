package evtenia.net.mobile.unicom.unicomlearning.model.course;

import java.util.List;

public class CategoryTreeBean {
    private boolean check;
    private ChildrenBean children;
    private String courseType;
    private boolean hasChildren;
    private int id;
    private String name;
    private int parentId;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public ChildrenBean getChildren() {
        return children;
    }

    public void setChildren(ChildrenBean children) {
        this.children = children;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public boolean isHasChildren() {
        return hasChildren;
    }

    public void setHasChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
    }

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

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public static class ChildrenBean {
        private List<CategoryTreeBean> statuses;

        public List<CategoryTreeBean> getStatuses() {
            return statuses;
        }

        public void setStatuses(List<CategoryTreeBean> statuses) {
            this.statuses = statuses;
        }
    }
}
