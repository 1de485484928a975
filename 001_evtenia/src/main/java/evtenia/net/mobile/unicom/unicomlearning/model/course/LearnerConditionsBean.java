package evtenia.net.mobile.unicom.unicomlearning.model.course;

public class LearnerConditionsBean {
    private String conditions;
    private int studyProgress;
    private String studyStatus;

    public String getConditions() {
        return conditions;
    }

    public void setConditions(String conditions) {
        this.conditions = conditions;
    }

    public int getStudyProgress() {
        return studyProgress;
    }

    public void setStudyProgress(int studyProgress) {
        this.studyProgress = studyProgress;
    }

    public String getStudyStatus() {
        return studyStatus;
    }

    public void setStudyStatus(String studyStatus) {
        this.studyStatus = studyStatus;
    }

    public static class ConditionsBean {
        private String formatDescription;
        private boolean passedStatus;

        public String getFormatDescription() {
            return formatDescription;
        }

        public void setFormatDescription(String formatDescription) {
            this.formatDescription = formatDescription;
        }

        public boolean isPassedStatus() {
            return passedStatus;
        }

        public void setPassedStatus(boolean passedStatus) {
            this.passedStatus = passedStatus;
        }
    }
}
