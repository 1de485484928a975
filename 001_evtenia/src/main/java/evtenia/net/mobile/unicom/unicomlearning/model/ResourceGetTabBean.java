package evtenia.net.mobile.unicom.unicomlearning.model;

public class ResourceGetTabBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
