package evtenia.net.mobile.unicom.unicomlearning.model;

public class HistoryBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
