/*
 * Mutable holder for a comment's text and the target id it is posted against; both fields stay
 * null until their setters run.
 */
package evtenia.net.mobile.unicom.unicomlearning.model.teacher;

public class CommentsAddBean {

	private String content;
	private String agentTargetId;

	public String getAgentTargetId() {
		return agentTargetId;
	}

	public void setAgentTargetId(String agentTargetId) {
		this.agentTargetId = agentTargetId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
