package evtenia.net.mobile.unicom.unicomlearning.model.manager;

import java.util.List;

public class TmNoticeBoxesBean {
    private List<ContentBean> content;
    private boolean first;
    private boolean last;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public static class ContentBean {
        private String content;
        private String createdByDisplayName;
        private long createdDate;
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

        public String getCreatedByDisplayName() {
            return createdByDisplayName;
        }

        public void setCreatedByDisplayName(String createdByDisplayName) {
            this.createdByDisplayName = createdByDisplayName;
        }

        public long getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(long createdDate) {
            this.createdDate = createdDate;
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
}
