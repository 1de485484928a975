package evtenia.net.mls.model.record;

import java.io.Serializable;

public class LearningRecord implements Serializable {
}
