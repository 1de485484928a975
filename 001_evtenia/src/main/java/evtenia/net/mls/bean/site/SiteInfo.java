package evtenia.net.mls.bean.site;

import java.io.Serializable;

public class SiteInfo implements Serializable {
}
