package evtenia.net.mls.model.zone;

import java.io.Serializable;

public class CourseItem implements Serializable {
}
