package evtenia.net.mls.model.record;

import java.io.Serializable;

public class RecordItem implements Serializable {
    private String title;
    private String startTime;
    private String endTime;
    private String hours;
    private String score;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
