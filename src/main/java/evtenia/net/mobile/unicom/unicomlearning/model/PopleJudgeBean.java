package evtenia.net.mobile.unicom.unicomlearning.model;

public class PopleJudgeBean {
    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
