package evtenia.net.mobile.unicom.unicomlearning.model.course;

import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.CourseBean;

public class CourseCenterBean extends CourseBean<CourseCenterBean.ContentBean> {
    private int totalElements;

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public static class ContentBean extends CourseBean.ContentBean {
        private String avgScore;
        private int courseId;
        private String courseType;
        private int id;
        private boolean isLiked;
        private String learners;
        private int likes;
        private int offeringId;
        private String platform;
        private String progress;
        private String status;

        public String getAvgScore() {
            return avgScore;
        }

        public void setAvgScore(String avgScore) {
            this.avgScore = avgScore;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public String getCourseType() {
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isIsLiked() {
            return isLiked;
        }

        public void setIsLiked(boolean isLiked) {
            this.isLiked = isLiked;
        }

        public String getLearners() {
            return learners;
        }

        public void setLearners(String learners) {
            this.learners = learners;
        }

        public int getLikes() {
            return likes;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }

        public int getOfferingId() {
            return offeringId;
        }

        public void setOfferingId(int offeringId) {
            this.offeringId = offeringId;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getProgress() {
            return progress;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
