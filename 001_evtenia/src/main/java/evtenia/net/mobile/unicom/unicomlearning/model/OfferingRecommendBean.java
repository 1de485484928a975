package evtenia.net.mobile.unicom.unicomlearning.model;

public class OfferingRecommendBean {

    public static class ContentBean {
        private String courseType;
        private String learners;
        private String likes;
        private String offeringCourseId;
        private String offeringImage;
        private String offeringName;

        public String getCourseType() {
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public String getLearners() {
            return learners;
        }

        public void setLearners(String learners) {
            this.learners = learners;
        }

        public String getLikes() {
            return likes;
        }

        public void setLikes(String likes) {
            this.likes = likes;
        }

        public String getOfferingCourseId() {
            return offeringCourseId;
        }

        public void setOfferingCourseId(String offeringCourseId) {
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
