package evtenia.net.mls.model.record;

import java.io.Serializable;

public class RecordItem implements Serializable {
}
