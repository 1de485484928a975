package evtenia.net.mobile.unicom.unicomlearning.model.exam;

import java.util.List;

public class ExamListBean {
    private List<ContentBean> content;
    private boolean first;
    private boolean last;
    private int totalElements;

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

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public static class ContentBean {
        private String answerDisplayTime;
        private String displayStatusDesc;
        private long endTime;
        private String enrollEnd;
        private String enrollStart;
        private String enrollStatus;
        private String enrollType;
        private String enterExamTime;
        private int examId;
        private String examName;
        private String examScore;
        private String examStatusDesc;
        private String examWh;
        private String images;
        private String ingExamStatusDesc;
        private int joinCount;
        private String lowLine;
        private String mr;
        private int offeringId;
        private int passStatus;
        private int scoreDisplayTime;
        private long startTime;
        private String userScore;
        private String userScoreDesc;

        public String getAnswerDisplayTime() {
            return answerDisplayTime;
        }

        public void setAnswerDisplayTime(String answerDisplayTime) {
            this.answerDisplayTime = answerDisplayTime;
        }

        public String getDisplayStatusDesc() {
            return displayStatusDesc;
        }

        public void setDisplayStatusDesc(String displayStatusDesc) {
            this.displayStatusDesc = displayStatusDesc;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getEnrollEnd() {
            return enrollEnd;
        }

        public void setEnrollEnd(String enrollEnd) {
            this.enrollEnd = enrollEnd;
        }

        public String getEnrollStart() {
            return enrollStart;
        }

        public void setEnrollStart(String enrollStart) {
            this.enrollStart = enrollStart;
        }

        public String getEnrollStatus() {
            return enrollStatus;
        }

        public void setEnrollStatus(String enrollStatus) {
            this.enrollStatus = enrollStatus;
        }

        public String getEnrollType() {
            return enrollType;
        }

        public void setEnrollType(String enrollType) {
            this.enrollType = enrollType;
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

        public String getExamStatusDesc() {
            return examStatusDesc;
        }

        public void setExamStatusDesc(String examStatusDesc) {
            this.examStatusDesc = examStatusDesc;
        }

        public String getExamWh() {
            return examWh;
        }

        public void setExamWh(String examWh) {
            this.examWh = examWh;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getIngExamStatusDesc() {
            return ingExamStatusDesc;
        }

        public void setIngExamStatusDesc(String ingExamStatusDesc) {
            this.ingExamStatusDesc = ingExamStatusDesc;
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

        public String getMr() {
            return mr;
        }

        public void setMr(String mr) {
            this.mr = mr;
        }

        public int getOfferingId() {
            return offeringId;
        }

        public void setOfferingId(int offeringId) {
            this.offeringId = offeringId;
        }

        public int getPassStatus() {
            return passStatus;
        }

        public void setPassStatus(int passStatus) {
            this.passStatus = passStatus;
        }

        public int getScoreDisplayTime() {
            return scoreDisplayTime;
        }

        public void setScoreDisplayTime(int scoreDisplayTime) {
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

        public String getUserScoreDesc() {
            return userScoreDesc;
        }

        public void setUserScoreDesc(String userScoreDesc) {
            this.userScoreDesc = userScoreDesc;
        }
    }
}
