package evtenia.net.mobile.unicom.unicomlearning.model.course;

public class ActivityDetailsBean {
    private String content;
    private String cover;
    private long enrollEndDate;
    private long enrollStartDate;
    private boolean isShowWork;
    private boolean isShowWorkSource;
    private String noticeBoxId;
    private String sourceType;
    private long startDate;
    private String title;
    private String viewCount;
    private long voteStartDate;
    private String workCaseCount;
    private String workCount;
    private String workDocumentCount;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getEnrollEndDate() {
        return enrollEndDate;
    }

    public void setEnrollEndDate(long enrollEndDate) {
        this.enrollEndDate = enrollEndDate;
    }

    public long getEnrollStartDate() {
        return enrollStartDate;
    }

    public void setEnrollStartDate(long enrollStartDate) {
        this.enrollStartDate = enrollStartDate;
    }

    public boolean isIsShowWork() {
        return isShowWork;
    }

    public void setIsShowWork(boolean isShowWork) {
        this.isShowWork = isShowWork;
    }

    public boolean isIsShowWorkSource() {
        return isShowWorkSource;
    }

    public void setIsShowWorkSource(boolean isShowWorkSource) {
        this.isShowWorkSource = isShowWorkSource;
    }

    public String getNoticeBoxId() {
        return noticeBoxId;
    }

    public void setNoticeBoxId(String noticeBoxId) {
        this.noticeBoxId = noticeBoxId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public long getVoteStartDate() {
        return voteStartDate;
    }

    public void setVoteStartDate(long voteStartDate) {
        this.voteStartDate = voteStartDate;
    }

    public String getWorkCaseCount() {
        return workCaseCount;
    }

    public void setWorkCaseCount(String workCaseCount) {
        this.workCaseCount = workCaseCount;
    }

    public String getWorkCount() {
        return workCount;
    }

    public void setWorkCount(String workCount) {
        this.workCount = workCount;
    }

    public String getWorkDocumentCount() {
        return workDocumentCount;
    }

    public void setWorkDocumentCount(String workDocumentCount) {
        this.workDocumentCount = workDocumentCount;
    }
}
