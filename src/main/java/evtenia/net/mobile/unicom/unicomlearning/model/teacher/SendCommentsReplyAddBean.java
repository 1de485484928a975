package evtenia.net.mobile.unicom.unicomlearning.model.teacher;

public class SendCommentsReplyAddBean {
    private String agentTargetId;
    private String commentId;
    private String content;

    public String getAgentTargetId() {
        return agentTargetId;
    }

    public void setAgentTargetId(String agentTargetId) {
        this.agentTargetId = agentTargetId;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
