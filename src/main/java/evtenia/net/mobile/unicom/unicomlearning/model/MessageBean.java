package evtenia.net.mobile.unicom.unicomlearning.model;

import java.util.List;

public class MessageBean {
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
        private int id;
        private String innerMessageCreatedDate;
        private String innerMessageSourceName;
        private String innerMessageTitle;
        private boolean isRead;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getInnerMessageCreatedDate() {
            return innerMessageCreatedDate;
        }

        public void setInnerMessageCreatedDate(String innerMessageCreatedDate) {
            this.innerMessageCreatedDate = innerMessageCreatedDate;
        }

        public String getInnerMessageSourceName() {
            return innerMessageSourceName;
        }

        public void setInnerMessageSourceName(String innerMessageSourceName) {
            this.innerMessageSourceName = innerMessageSourceName;
        }

        public String getInnerMessageTitle() {
            return innerMessageTitle;
        }

        public void setInnerMessageTitle(String innerMessageTitle) {
            this.innerMessageTitle = innerMessageTitle;
        }

        public boolean isIsRead() {
            return isRead;
        }

        public void setIsRead(boolean isRead) {
            this.isRead = isRead;
        }
    }
}
