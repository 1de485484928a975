package evtenia.net.mobile.unicom.unicomlearning.model.login;

public class GetFirstOneBean {
    private boolean haveCourses;
    private int id;
    private String name;

    public boolean isHaveCourses() {
        return haveCourses;
    }

    public void setHaveCourses(boolean haveCourses) {
        this.haveCourses = haveCourses;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
