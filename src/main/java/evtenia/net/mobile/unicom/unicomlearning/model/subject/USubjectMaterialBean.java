package evtenia.net.mobile.unicom.unicomlearning.model.subject;

import java.util.List;

public class USubjectMaterialBean {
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
        private String createdByDisplayName;
        private String description;
        private DocumentInfoBean documentInfo;
        private String documentInfoCreatedDate;
        private String name;
        private int id;

        public String getCreatedByDisplayName() {
            return createdByDisplayName;
        }

        public void setCreatedByDisplayName(String createdByDisplayName) {
            this.createdByDisplayName = createdByDisplayName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public DocumentInfoBean getDocumentInfo() {
            return documentInfo;
        }

        public void setDocumentInfo(DocumentInfoBean documentInfo) {
            this.documentInfo = documentInfo;
        }

        public String getDocumentInfoCreatedDate() {
            return documentInfoCreatedDate;
        }

        public void setDocumentInfoCreatedDate(String documentInfoCreatedDate) {
            this.documentInfoCreatedDate = documentInfoCreatedDate;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
