package evtenia.net.mobile.unicom.unicomlearning.model.article;

public class NewsGroupBean {
}
