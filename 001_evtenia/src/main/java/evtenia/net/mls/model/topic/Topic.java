package evtenia.net.mls.model.topic;

import java.io.Serializable;

public class Topic implements Serializable {
}
