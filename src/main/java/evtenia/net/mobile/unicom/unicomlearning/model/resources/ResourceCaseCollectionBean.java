package evtenia.net.mobile.unicom.unicomlearning.model.resources;

import java.util.List;

public class ResourceCaseCollectionBean {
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
        private String caseInfoAuthor;
        private String caseInfoCoverUrl;
        private int caseInfoEvaluateBoxAvgScore;
        private String caseInfoId;
        private String caseInfoName;
        private String caseInfoUserGroupName;
        private long createdDate;

        public String getCaseInfoAuthor() {
            return caseInfoAuthor;
        }

        public void setCaseInfoAuthor(String caseInfoAuthor) {
            this.caseInfoAuthor = caseInfoAuthor;
        }

        public String getCaseInfoCoverUrl() {
            return caseInfoCoverUrl;
        }

        public void setCaseInfoCoverUrl(String caseInfoCoverUrl) {
            this.caseInfoCoverUrl = caseInfoCoverUrl;
        }

        public int getCaseInfoEvaluateBoxAvgScore() {
            return caseInfoEvaluateBoxAvgScore;
        }

        public void setCaseInfoEvaluateBoxAvgScore(int caseInfoEvaluateBoxAvgScore) {
            this.caseInfoEvaluateBoxAvgScore = caseInfoEvaluateBoxAvgScore;
        }

        public String getCaseInfoId() {
            return caseInfoId;
        }

        public void setCaseInfoId(String caseInfoId) {
            this.caseInfoId = caseInfoId;
        }

        public String getCaseInfoName() {
            return caseInfoName;
        }

        public void setCaseInfoName(String caseInfoName) {
            this.caseInfoName = caseInfoName;
        }

        public String getCaseInfoUserGroupName() {
            return caseInfoUserGroupName;
        }

        public void setCaseInfoUserGroupName(String caseInfoUserGroupName) {
            this.caseInfoUserGroupName = caseInfoUserGroupName;
        }

        public long getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(long createdDate) {
            this.createdDate = createdDate;
        }
    }
}
