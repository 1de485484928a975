package evtenia.net.mobile.unicom.unicomlearning.model.course;

public class PointCountBean {
    private int complete;
    private int result;

    public int getComplete() {
        return complete;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
