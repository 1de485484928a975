package evtenia.net.mls.model.course;

import java.io.Serializable;

public class CourseSort implements Serializable {
}
