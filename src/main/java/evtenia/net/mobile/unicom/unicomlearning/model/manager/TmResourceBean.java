package evtenia.net.mobile.unicom.unicomlearning.model.manager;

import java.util.List;

public class TmResourceBean {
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
        private String operationType;
        private String permission;
        private TrainingClassBean trainingClass;
        private long uplodeDate;
        private String viewScopes;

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

        public String getOperationType() {
            return operationType;
        }

        public void setOperationType(String operationType) {
            this.operationType = operationType;
        }

        public String getPermission() {
            return permission;
        }

        public void setPermission(String permission) {
            this.permission = permission;
        }

        public TrainingClassBean getTrainingClass() {
            return trainingClass;
        }

        public void setTrainingClass(TrainingClassBean trainingClass) {
            this.trainingClass = trainingClass;
        }

        public long getUplodeDate() {
            return uplodeDate;
        }

        public void setUplodeDate(long uplodeDate) {
            this.uplodeDate = uplodeDate;
        }

        public String getViewScopes() {
            return viewScopes;
        }

        public void setViewScopes(String viewScopes) {
            this.viewScopes = viewScopes;
        }

        public static class DocumentInfoBean {
            private String relativePath;

            public String getRelativePath() {
                return relativePath;
            }

            public void setRelativePath(String relativePath) {
                this.relativePath = relativePath;
            }
        }

        public static class TrainingClassBean {
            private int id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
