package evtenia.net.mobile.unicom.unicomlearning.model.trainclass;

public class LearnerFirstOrderTabBean {
    private boolean check;
    private String name;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
