package evtenia.net.mls.model.section;

import java.io.Serializable;

public class CourseSection implements Serializable {
}
