/*
 * Carries one message's id, title, creation date, source type and content as a mutable bean. Each
 * field is read and written only through its own getter and setter, with no checks or conversion.
 */
package evtenia.net.mobile.unicom.unicomlearning.model;

public class MessageDetailBean {
    private int id;
    private String innerMessageTitle;
    /**
     * The creation date is kept as a String exactly as set, so any parsing or formatting is left
     * to the caller; until set, id is 0 and the String fields are null.
     */
    private String innerMessageCreatedDate;
    private String innerMessageSourceType;
    private String innerMessageContent;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInnerMessageTitle() {
        return innerMessageTitle;
    }

    public void setInnerMessageTitle(String innerMessageTitle) {
        this.innerMessageTitle = innerMessageTitle;
    }

    public String getInnerMessageCreatedDate() {
        return innerMessageCreatedDate;
    }

    public void setInnerMessageCreatedDate(String innerMessageCreatedDate) {
        this.innerMessageCreatedDate = innerMessageCreatedDate;
    }

    public String getInnerMessageSourceType() {
        return innerMessageSourceType;
    }

    public void setInnerMessageSourceType(String innerMessageSourceType) {
        this.innerMessageSourceType = innerMessageSourceType;
    }

    public String getInnerMessageContent() {
        return innerMessageContent;
    }

    public void setInnerMessageContent(String innerMessageContent) {
        this.innerMessageContent = innerMessageContent;
    }
}
