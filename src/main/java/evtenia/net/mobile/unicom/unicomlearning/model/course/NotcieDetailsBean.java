package evtenia.net.mobile.unicom.unicomlearning.model.course;

import java.util.List;

public class NotcieDetailsBean {
    private String title;
    private String content;
    private long createdDate;
    private List<AttachementsBean> attachements;

    public static class AttachementsBean {
        private String originFileName;

        public String getOriginFileName() {
            return originFileName;
        }

        public void setOriginFileName(String originFileName) {
            this.originFileName = originFileName;
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public List<AttachementsBean> getAttachements() {
        return attachements;
    }

    public void setAttachements(List<AttachementsBean> attachements) {
        this.attachements = attachements;
    }
}
