package evtenia.net.mls.model.section;

import java.io.Serializable;
import java.util.List;

import evtenia.net.mls.model.course.Course;

public class CourseSection implements Serializable {
    private long id;
    private String title;
    private String description;
    private String type;
    private int colorRes;
    private List<Course> courseList;

    public void setId(long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    public List<Course> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<Course> courseList) {
        this.courseList = courseList;
    }
}
