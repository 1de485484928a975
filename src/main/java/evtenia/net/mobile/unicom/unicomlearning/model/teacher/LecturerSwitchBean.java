package evtenia.net.mobile.unicom.unicomlearning.model.teacher;

public class LecturerSwitchBean {
    private String note;
    private String status;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
