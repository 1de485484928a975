package evtenia.net.mobile.unicom.unicomlearning.model.manager;

public class SurveyQuestionBean {
}
