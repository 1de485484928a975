package evtenia.net.mobile.unicom.unicomlearning.model.teacher;

public class TeacherLeaveRequestBean {
    private String message;
    private TeacherBean teacher;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public TeacherBean getTeacher() {
        return teacher;
    }

    public void setTeacher(TeacherBean teacher) {
        this.teacher = teacher;
    }

    public static class TeacherBean {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
