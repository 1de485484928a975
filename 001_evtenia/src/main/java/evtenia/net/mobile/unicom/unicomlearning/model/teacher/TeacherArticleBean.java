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
        private String content;
        private long createdDate;
        private int id;
        private String name;
        private int observer;
        private String readCount;
        private int readOption;

        public CommentAgentBean getCommentAgent() {
            return commentAgent;
        }

        public void setCommentAgent(CommentAgentBean commentAgent) {
            this.commentAgent = commentAgent;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(long createdDate) {
            this.createdDate = createdDate;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getObserver() {
            return observer;
        }

        public void setObserver(int observer) {
            this.observer = observer;
        }

        public String getReadCount() {
            return readCount;
        }

        public void setReadCount(String readCount) {
            this.readCount = readCount;
        }

        public int getReadOption() {
            return readOption;
        }

        public void setReadOption(int readOption) {
            this.readOption = readOption;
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
    }
}
