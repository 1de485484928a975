package evtenia.net.mls.model.learndata;

import java.io.Serializable;

public class LearnDataItem implements Serializable {
}
