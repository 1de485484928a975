package evtenia.net.mls.entity.survey;

import java.io.Serializable;
import java.util.List;

public class QuestionGroup implements Serializable {
    private Long id;
    private String title;
    private List<QuestionOption> options;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<QuestionOption> getOptions() {
        return options;
    }

    public void setOptions(List<QuestionOption> options) {
        this.options = options;
    }
}
