package evtenia.net.mls.model.version;

import java.io.Serializable;

public class VersionData implements Serializable {
}
