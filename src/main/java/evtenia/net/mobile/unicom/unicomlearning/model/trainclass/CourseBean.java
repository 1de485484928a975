package evtenia.net.mobile.unicom.unicomlearning.model.trainclass;

import java.util.List;

public class CourseBean {
    private List<ContentBean> content;
    private boolean first;
    private boolean last;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public static class ContentBean {
        private String imageUrl;
        private String name;
        private int offeringCourseId;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getOfferingCourseId() {
            return offeringCourseId;
        }

        public void setOfferingCourseId(int offeringCourseId) {
            this.offeringCourseId = offeringCourseId;
        }
    }
}
