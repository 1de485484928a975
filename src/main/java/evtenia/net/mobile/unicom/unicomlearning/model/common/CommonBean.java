package evtenia.net.mobile.unicom.unicomlearning.model.common;

public class CommonBean {
    private boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
