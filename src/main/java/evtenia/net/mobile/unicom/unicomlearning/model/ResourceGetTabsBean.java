package evtenia.net.mobile.unicom.unicomlearning.model;

public class ResourceGetTabsBean {
}
