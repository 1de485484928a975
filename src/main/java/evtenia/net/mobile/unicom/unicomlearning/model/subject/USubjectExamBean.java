package evtenia.net.mobile.unicom.unicomlearning.model.subject;

import java.util.List;

public class USubjectExamBean {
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
        private String answerDisplayTime;
        private String enterExamTime;
        private int examId;
        private String examName;
        private String examScore;
        private String images;
        private int joinCount;
        private String lowLine;
        private boolean passStatus;
        private String scoreDisplayTime;
        private long startTime;
        private String userScore;

        public String getAnswerDisplayTime() {
            return answerDisplayTime;
        }

        public void setAnswerDisplayTime(String answerDisplayTime) {
            this.answerDisplayTime = answerDisplayTime;
        }

        public String getEnterExamTime() {
            return enterExamTime;
        }

        public void setEnterExamTime(String enterExamTime) {
            this.enterExamTime = enterExamTime;
        }

        public int getExamId() {
            return examId;
        }

        public void setExamId(int examId) {
            this.examId = examId;
        }

        public String getExamName() {
            return examName;
        }

        public void setExamName(String examName) {
            this.examName = examName;
        }

        public String getExamScore() {
            return examScore;
        }

        public void setExamScore(String examScore) {
            this.examScore = examScore;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public int getJoinCount() {
            return joinCount;
        }

        public void setJoinCount(int joinCount) {
            this.joinCount = joinCount;
        }

        public String getLowLine() {
            return lowLine;
        }

        public void setLowLine(String lowLine) {
            this.lowLine = lowLine;
        }

        public boolean getPassStatus() {
            return passStatus;
        }

        public void setPassStatus(boolean passStatus) {
            this.passStatus = passStatus;
        }

        public String getScoreDisplayTime() {
            return scoreDisplayTime;
        }

        public void setScoreDisplayTime(String scoreDisplayTime) {
            this.scoreDisplayTime = scoreDisplayTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public String getUserScore() {
            return userScore;
        }

        public void setUserScore(String userScore) {
            this.userScore = userScore;
        }
    }
}
