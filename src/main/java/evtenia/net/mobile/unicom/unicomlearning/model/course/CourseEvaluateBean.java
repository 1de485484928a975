package evtenia.net.mobile.unicom.unicomlearning.model.course;

public class CourseEvaluateBean {
    private EvaluateBoxBean evaluateBox;
    private Float score;

    public EvaluateBoxBean getEvaluateBox() {
        return evaluateBox;
    }

    public void setEvaluateBox(EvaluateBoxBean evaluateBox) {
        this.evaluateBox = evaluateBox;
    }

    public Float getScore() {
        return score;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    public static class EvaluateBoxBean {
        private Float avgScore;
        private int totalNum;

        public Float getAvgScore() {
            return avgScore;
        }

        public void setAvgScore(Float avgScore) {
            this.avgScore = avgScore;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }
    }
}
