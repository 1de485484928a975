package evtenia.net.mobile.unicom.unicomlearning.model;

public class OfferingRecommendBean {

    public static class ContentBean {
        private String courseType;
        private int learners;
        private int likes;
        private int offeringCourseId;
        private String offeringImage;
        private String offeringName;

        public String getCourseType() {
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public int getLearners() {
            return learners;
        }

        public void setLearners(int learners) {
            this.learners = learners;
        }

        public int getLikes() {
            return likes;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }

        public int getOfferingCourseId() {
            return offeringCourseId;
        }

        public void setOfferingCourseId(int offeringCourseId) {
            this.offeringCourseId = offeringCourseId;
        }

        public String getOfferingImage() {
            return offeringImage;
        }

        public void setOfferingImage(String offeringImage) {
            this.offeringImage = offeringImage;
        }

        public String getOfferingName() {
            return offeringName;
        }

        public void setOfferingName(String offeringName) {
            this.offeringName = offeringName;
        }
    }
}
