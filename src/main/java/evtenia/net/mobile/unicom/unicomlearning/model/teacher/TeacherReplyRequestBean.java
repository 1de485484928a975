package evtenia.net.mobile.unicom.unicomlearning.model.teacher;

public class TeacherReplyRequestBean {
    private String message;
    private MessageboardBean messageboard;
    private ReferenceIdBean reference_id;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public MessageboardBean getMessageboard() {
        return messageboard;
    }

    public void setMessageboard(MessageboardBean messageboard) {
        this.messageboard = messageboard;
    }

    public ReferenceIdBean getReference_id() {
        return reference_id;
    }

    public void setReference_id(ReferenceIdBean reference_id) {
        this.reference_id = reference_id;
    }

    public static class MessageboardBean {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    public static class ReferenceIdBean {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
