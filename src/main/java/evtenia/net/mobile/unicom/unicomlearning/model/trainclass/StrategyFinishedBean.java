package evtenia.net.mobile.unicom.unicomlearning.model.trainclass;

import java.util.List;

public class StrategyFinishedBean {
    private String achievePeriod;
    private List<ConditionsBean> conditions;
    private String coursePeriod;
    private String passScore;
    private String realScore;
    private String totalScore;

    public String getAchievePeriod() {
        return achievePeriod;
    }

    public void setAchievePeriod(String achievePeriod) {
        this.achievePeriod = achievePeriod;
    }

    public List<ConditionsBean> getConditions() {
        return conditions;
    }

    public void setConditions(List<ConditionsBean> conditions) {
        this.conditions = conditions;
    }

    public String getCoursePeriod() {
        return coursePeriod;
    }

    public void setCoursePeriod(String coursePeriod) {
        this.coursePeriod = coursePeriod;
    }

    public String getPassScore() {
        return passScore;
    }

    public void setPassScore(String passScore) {
        this.passScore = passScore;
    }

    public String getRealScore() {
        return realScore;
    }

    public void setRealScore(String realScore) {
        this.realScore = realScore;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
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
