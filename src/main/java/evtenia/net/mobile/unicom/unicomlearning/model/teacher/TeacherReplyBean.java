package evtenia.net.mobile.unicom.unicomlearning.model.teacher;

public class TeacherReplyBean {
}
