package evtenia.net.mobile.unicom.unicomlearning.model.resources;

import java.util.List;

public class LearnerDissertationBean {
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
        private DocumentInfoBean documentInfo;
        private int id;
        private String name;
        private OrgGroupBean orgGroup;

        public long getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(long createdDate) {
            this.createdDate = createdDate;
        }

        public DocumentInfoBean getDocumentInfo() {
            return documentInfo;
        }

        public void setDocumentInfo(DocumentInfoBean documentInfo) {
            this.documentInfo = documentInfo;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public OrgGroupBean getOrgGroup() {
            return orgGroup;
        }

        public void setOrgGroup(OrgGroupBean orgGroup) {
            this.orgGroup = orgGroup;
        }

        public static class DocumentInfoBean {
            private int downloads;
            private String format;
            private int views;

            public int getDownloads() {
                return downloads;
            }

            public void setDownloads(int downloads) {
                this.downloads = downloads;
            }

            public String getFormat() {
                return format;
            }

            public void setFormat(String format) {
                this.format = format;
            }

            public int getViews() {
                return views;
            }

            public void setViews(int views) {
                this.views = views;
            }
        }

        public static class OrgGroupBean {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
