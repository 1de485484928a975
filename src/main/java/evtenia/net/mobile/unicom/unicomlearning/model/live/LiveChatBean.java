package evtenia.net.mobile.unicom.unicomlearning.model.live;

public class LiveChatBean {
    private String displayName;
    private int liveClassroomId;
    private String message;
    private String type;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getLiveClassroomId() {
        return liveClassroomId;
    }

    public void setLiveClassroomId(int liveClassroomId) {
        this.liveClassroomId = liveClassroomId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
