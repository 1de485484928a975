package evtenia.net.mobile.unicom.unicomlearning.model.information;

import java.util.List;

public class InfoDetailBean {
    private String content;
    private long createdDate;
    private String documentInfoBaseOriginFileName;
    private String documentInfoClassroomOriginFileName;
    private List<DocumentInfosBean> documentInfos;
    private String name;
    private long startDate;
    private UserGroupBean userGroup;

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

    public String getDocumentInfoBaseOriginFileName() {
        return documentInfoBaseOriginFileName;
    }

    public void setDocumentInfoBaseOriginFileName(String documentInfoBaseOriginFileName) {
        this.documentInfoBaseOriginFileName = documentInfoBaseOriginFileName;
    }

    public String getDocumentInfoClassroomOriginFileName() {
        return documentInfoClassroomOriginFileName;
    }

    public void setDocumentInfoClassroomOriginFileName(String documentInfoClassroomOriginFileName) {
        this.documentInfoClassroomOriginFileName = documentInfoClassroomOriginFileName;
    }

    public List<DocumentInfosBean> getDocumentInfos() {
        return documentInfos;
    }

    public void setDocumentInfos(List<DocumentInfosBean> documentInfos) {
        this.documentInfos = documentInfos;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public UserGroupBean getUserGroup() {
        return userGroup;
    }

    public void setUserGroup(UserGroupBean userGroup) {
        this.userGroup = userGroup;
    }

    public static class DocumentInfosBean {
        private String originFileName;

        public String getOriginFileName() {
            return originFileName;
        }

        public void setOriginFileName(String originFileName) {
            this.originFileName = originFileName;
        }
    }

    public static class UserGroupBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
