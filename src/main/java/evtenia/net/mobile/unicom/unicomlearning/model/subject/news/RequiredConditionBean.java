package evtenia.net.mobile.unicom.unicomlearning.model.subject.news;

public class RequiredConditionBean {
}
