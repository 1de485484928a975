package evtenia.net.mobile.unicom.unicomlearning.model.citypicker;

public class City {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
