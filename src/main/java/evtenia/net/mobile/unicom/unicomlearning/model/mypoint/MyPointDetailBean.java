package evtenia.net.mobile.unicom.unicomlearning.model.mypoint;

import java.util.List;

public class MyPointDetailBean {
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
        private long createdDate;
        private int obtainScore;
        private String pointsDetail;

        public long getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(long createdDate) {
            this.createdDate = createdDate;
        }

        public int getObtainScore() {
            return obtainScore;
        }

        public void setObtainScore(int obtainScore) {
            this.obtainScore = obtainScore;
        }

        public String getPointsDetail() {
            return pointsDetail;
        }

        public void setPointsDetail(String pointsDetail) {
            this.pointsDetail = pointsDetail;
        }
    }
}
