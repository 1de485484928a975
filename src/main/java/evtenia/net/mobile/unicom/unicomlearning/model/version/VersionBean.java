package evtenia.net.mobile.unicom.unicomlearning.model.version;

public class VersionBean {
}
