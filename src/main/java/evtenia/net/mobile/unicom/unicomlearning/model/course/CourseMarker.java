package evtenia.net.mobile.unicom.unicomlearning.model.course;

public class CourseMarker {

    public static class DataBean {

        public static class ListBean {
        }
    }
}
