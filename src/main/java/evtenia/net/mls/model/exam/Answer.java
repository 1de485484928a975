package evtenia.net.mls.model.exam;

import java.io.Serializable;

public class Answer implements Serializable {
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }
}
