package evtenia.net.mobile.unicom.unicomlearning.model.template;

public class TemplateDefaultBean {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
