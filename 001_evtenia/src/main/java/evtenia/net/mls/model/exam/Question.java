package evtenia.net.mls.model.exam;

import java.io.Serializable;

public class Question implements Serializable {
}
