package evtenia.net.mobile.unicom.unicomlearning.model.information;

public class InfoExaternalDocumentBean {
}
