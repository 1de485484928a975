package evtenia.net.mobile.unicom.unicomlearning.model.course;

import java.util.List;

public class LearnerConditionsBean {
    private List<ConditionsBean> conditions;
    private float studyProgress;
    private String studyStatus;

    public List<ConditionsBean> getConditions() {
        return conditions;
    }

    public void setConditions(List<ConditionsBean> conditions) {
        this.conditions = conditions;
    }

    public float getStudyProgress() {
        return studyProgress;
    }

    public void setStudyProgress(float studyProgress) {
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
