package evtenia.net.mls.model.media;

import java.io.Serializable;

public class LrcInfo implements Serializable {
}
