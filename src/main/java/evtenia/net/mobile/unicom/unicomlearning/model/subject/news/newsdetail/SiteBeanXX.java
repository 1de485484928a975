package evtenia.net.mobile.unicom.unicomlearning.model.subject.news.newsdetail;

public class SiteBeanXX {
}
