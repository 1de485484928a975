package evtenia.net.mobile.unicom.unicomlearning.model.course;

public class RocPlayHistoryBean {
    private double location;

    public double getLocation() {
        return location;
    }

    public void setLocation(double location) {
        this.location = location;
    }
}
