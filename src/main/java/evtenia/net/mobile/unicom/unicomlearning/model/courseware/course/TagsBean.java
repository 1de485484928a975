package evtenia.net.mobile.unicom.unicomlearning.model.courseware.course;

public class TagsBean {
    private boolean edit;
    private String id;
    private String name;

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
