package evtenia.net.mobile.unicom.unicomlearning.model;

public class StudentMapDetailBean {
    private String name;
    private float percent;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }
}
