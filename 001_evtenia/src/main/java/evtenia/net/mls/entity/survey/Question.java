package evtenia.net.mls.entity.survey;

import java.io.Serializable;

public class Question implements Serializable {
}
