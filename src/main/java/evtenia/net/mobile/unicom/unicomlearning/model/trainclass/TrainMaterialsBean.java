package evtenia.net.mobile.unicom.unicomlearning.model.trainclass;

import java.util.List;

public class TrainMaterialsBean {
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
        private String documentInfoCreatedByDisplayName;
        private long documentInfoCreatedDate;
        private String documentInfoFormat;
        private String id;
        private String name;

        public String getDocumentInfoCreatedByDisplayName() {
            return documentInfoCreatedByDisplayName;
        }

        public void setDocumentInfoCreatedByDisplayName(String documentInfoCreatedByDisplayName) {
            this.documentInfoCreatedByDisplayName = documentInfoCreatedByDisplayName;
        }

        public long getDocumentInfoCreatedDate() {
            return documentInfoCreatedDate;
        }

        public void setDocumentInfoCreatedDate(long documentInfoCreatedDate) {
            this.documentInfoCreatedDate = documentInfoCreatedDate;
        }

        public String getDocumentInfoFormat() {
            return documentInfoFormat;
        }

        public void setDocumentInfoFormat(String documentInfoFormat) {
            this.documentInfoFormat = documentInfoFormat;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
