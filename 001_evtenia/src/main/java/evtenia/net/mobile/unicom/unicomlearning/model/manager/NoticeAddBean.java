package evtenia.net.mobile.unicom.unicomlearning.model.manager;

public class NoticeAddBean {
    private String content;
    private String id;
    private boolean isPublished;
    private NoticeBoxBean noticeBox;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIsPublished() {
        return isPublished;
    }

    public void setIsPublished(boolean isPublished) {
        this.isPublished = isPublished;
    }

    public NoticeBoxBean getNoticeBox() {
        return noticeBox;
    }

    public void setNoticeBox(NoticeBoxBean noticeBox) {
        this.noticeBox = noticeBox;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class NoticeBoxBean {
        private int id;
        private String type;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
