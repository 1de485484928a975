package evtenia.net.mobile.unicom.unicomlearning.model.usergroup;

public class UserGroupBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
