package evtenia.net.mls.model.exam;

import java.io.Serializable;

public class Exam implements Serializable {
}
