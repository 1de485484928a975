package evtenia.net.mls.model.exam;

import java.io.Serializable;
import java.util.List;

public class Question implements Serializable {
    private int number;
    private String type;
    private String textAnswer;
    private List<Answer> answers;
    private boolean answered;

    public int getNumber() {
        return number;
    }

    public String getType() {
        return type;
    }

    public String getTextAnswer() {
        return textAnswer;
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    public boolean isAnswered() {
        return answered;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }
}
