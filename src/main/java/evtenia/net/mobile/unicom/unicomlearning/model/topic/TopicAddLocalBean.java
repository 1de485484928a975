package evtenia.net.mobile.unicom.unicomlearning.model.topic;

public class TopicAddLocalBean {
    private int boardId;
    private String content;
    private String title;

    public int getBoardId() {
        return boardId;
    }

    public void setBoardId(int boardId) {
        this.boardId = boardId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
