package evtenia.net.mobile.unicom.unicomlearning.model.course;

import java.util.List;

public class CourseDataBean {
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
        private DocumentInfoBean documentInfo;
        private int id;
        private String name;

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

        public static class DocumentInfoBean {
            private String format;
            private String id;
            private String prettyFileSize;

            public String getFormat() {
                return format;
            }

            public void setFormat(String format) {
                this.format = format;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPrettyFileSize() {
                return prettyFileSize;
            }

            public void setPrettyFileSize(String prettyFileSize) {
                this.prettyFileSize = prettyFileSize;
            }
        }
    }
}
