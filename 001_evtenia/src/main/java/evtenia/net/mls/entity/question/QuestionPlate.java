package evtenia.net.mls.entity.question;

import java.io.Serializable;

public class QuestionPlate implements Serializable {
}
