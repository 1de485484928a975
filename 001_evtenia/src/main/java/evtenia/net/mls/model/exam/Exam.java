package evtenia.net.mls.model.exam;

import java.io.Serializable;

public class Exam implements Serializable {
    private long id;
    private String title;
    private String type;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
