package evtenia.net.mls.entity.survey;

import java.io.Serializable;
import java.util.List;

public class Question implements Serializable {
    private Long id;
    private long surveyId;
    private String title;
    private String type;
    private String required;
    private String score;
    private int sort;
    private String answer;
    private List<QuestionOption> options;
    private List<QuestionGroup> groups;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSurveyId(long surveyId) {
        this.surveyId = surveyId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRequired() {
        return required;
    }

    public void setRequired(String required) {
        this.required = required;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public List<QuestionOption> getOptions() {
        return options;
    }

    public void setOptions(List<QuestionOption> options) {
        this.options = options;
    }

    public List<QuestionGroup> getGroups() {
        return groups;
    }

    public void setGroups(List<QuestionGroup> groups) {
        this.groups = groups;
    }
}
