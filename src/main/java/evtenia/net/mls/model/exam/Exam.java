package evtenia.net.mls.model.exam;

import java.io.Serializable;

public class Exam implements Serializable {
    private Long id;
    private String title;
    private int type;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
