package evtenia.net.mobile.unicom.unicomlearning.model.teacher;

public class TeacherArticleDetailBean {
    private CommentAgentBean commentAgent;
    private String content;
    private long createdDate;
    private String name;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class CommentAgentBean {
        private int commentCount;
        private String id;

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
