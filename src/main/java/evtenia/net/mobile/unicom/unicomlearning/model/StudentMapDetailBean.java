package evtenia.net.mobile.unicom.unicomlearning.model;

public class StudentMapDetailBean {
    private int id;
    private String name;
    private float percent;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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
