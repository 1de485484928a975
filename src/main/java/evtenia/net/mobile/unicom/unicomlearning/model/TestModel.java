package evtenia.net.mobile.unicom.unicomlearning.model;

public class TestModel {
    private boolean checked;
    public String text;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
