package evtenia.net.mls.model.pending;

import java.io.Serializable;

public class PendingItem implements Serializable {
}
