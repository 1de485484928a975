package evtenia.net.mls.model.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class LrcInfo implements Serializable {
    private String text;
    private LinkedHashMap<Long,String> lines;
    private ArrayList<Long> times;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public LinkedHashMap<Long,String> getLines() {
        return lines;
    }

    public void setLines(LinkedHashMap<Long,String> lines) {
        this.lines = lines;
    }

    public ArrayList<Long> getTimes() {
        return times;
    }

    public void setTimes(ArrayList<Long> times) {
        this.times = times;
    }
}
