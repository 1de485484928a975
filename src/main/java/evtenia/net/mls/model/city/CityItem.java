package evtenia.net.mls.model.city;

import java.io.Serializable;

public class CityItem implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
