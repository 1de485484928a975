package evtenia.net.mobile.unicom.unicomlearning.model.course;

public class ActivityAuditJudgeBean {
    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
