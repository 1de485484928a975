package evtenia.net.mls.entity.trainclass;

import java.io.Serializable;

public class TrainClassInfo implements Serializable {
    private String key;
    private String name;
    private String imageUrl;
    private String teacherName;
    private String startTime;
    private String endTime;
    private String signUpStartTime;
    private String signUpEndTime;
    private String progress;
    private boolean finished;
    private boolean evaluated;
    private boolean signedUp;
    private String questionBankKey;

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setSignUpStartTime(String signUpStartTime) {
        this.signUpStartTime = signUpStartTime;
    }

    public void setSignUpEndTime(String signUpEndTime) {
        this.signUpEndTime = signUpEndTime;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setEvaluated(boolean evaluated) {
        this.evaluated = evaluated;
    }

    public void setSignedUp(boolean signedUp) {
        this.signedUp = signedUp;
    }

    public void setQuestionBankKey(String questionBankKey) {
        this.questionBankKey = questionBankKey;
    }
}
