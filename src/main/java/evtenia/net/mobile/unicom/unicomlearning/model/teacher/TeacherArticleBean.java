package evtenia.net.mobile.unicom.unicomlearning.model.teacher;

import java.util.List;

public class TeacherArticleBean {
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
        private CommentAgentBean commentAgent;
        private long createdDate;
        private String name;
        private String readCount;
        private int id;
        private String content;
        private String readOption;
        private String observer;

        public CommentAgentBean getCommentAgent() {
            return commentAgent;
        }

        public void setCommentAgent(CommentAgentBean commentAgent) {
            this.commentAgent = commentAgent;
        }

        public long getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(long createdDate) {
            this.createdDate = createdDate;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getReadCount() {
            return readCount;
        }

        public void setReadCount(String readCount) {
            this.readCount = readCount;
        }

        public static class CommentAgentBean {
            private String commentCount;

            public String getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(String commentCount) {
                this.commentCount = commentCount;
            }
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getReadOption() {
            return readOption;
        }

        public void setReadOption(String readOption) {
            this.readOption = readOption;
        }

        public String getObserver() {
            return observer;
        }

        public void setObserver(String observer) {
            this.observer = observer;
        }
    }
}
