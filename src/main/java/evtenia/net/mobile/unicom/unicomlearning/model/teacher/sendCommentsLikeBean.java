/*
 * Pairs a target id with a comment id as two plain strings; nothing checks either value, so null
 * or empty ids pass through unchanged.
 */
package evtenia.net.mobile.unicom.unicomlearning.model.teacher;

public class sendCommentsLikeBean {
	private String	agentTargetId;
	private String commentId;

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
}
