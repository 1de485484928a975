package evtenia.net.mobile.unicom.unicomlearning.model.teacher;

public class PersonalDetailsBean {
    private String content;
    private boolean more;
    private String name;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
