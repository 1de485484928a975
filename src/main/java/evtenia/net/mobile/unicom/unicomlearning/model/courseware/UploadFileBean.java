package evtenia.net.mobile.unicom.unicomlearning.model.courseware;

public class UploadFileBean {
}
