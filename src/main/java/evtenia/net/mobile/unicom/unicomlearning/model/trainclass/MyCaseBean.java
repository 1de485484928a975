package evtenia.net.mobile.unicom.unicomlearning.model.trainclass;

import java.util.List;

public class MyCaseBean {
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
        private String approveState;
        private CaseInfoBean caseInfo;
        private int id;

        public String getApproveState() {
            return approveState;
        }

        public void setApproveState(String approveState) {
            this.approveState = approveState;
        }

        public CaseInfoBean getCaseInfo() {
            return caseInfo;
        }

        public void setCaseInfo(CaseInfoBean caseInfo) {
            this.caseInfo = caseInfo;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public static class CaseInfoBean {
            private List<AttachementsBean> attachements;
            private CategoryBean category;
            private String content;
            private String coverUrl;
            private DocumentInfoBean documentInfo;
            private long endtime;
            private String id;
            private String introduction;
            private String keyword;
            private String name;
            private String source;
            private String theme;
            private String userObject;

            public List<AttachementsBean> getAttachements() {
                return attachements;
            }

            public void setAttachements(List<AttachementsBean> attachements) {
                this.attachements = attachements;
            }

            public CategoryBean getCategory() {
                return category;
            }

            public void setCategory(CategoryBean category) {
                this.category = category;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public DocumentInfoBean getDocumentInfo() {
                return documentInfo;
            }

            public void setDocumentInfo(DocumentInfoBean documentInfo) {
                this.documentInfo = documentInfo;
            }

            public long getEndtime() {
                return endtime;
            }

            public void setEndtime(long endtime) {
                this.endtime = endtime;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getKeyword() {
                return keyword;
            }

            public void setKeyword(String keyword) {
                this.keyword = keyword;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getTheme() {
                return theme;
            }

            public void setTheme(String theme) {
                this.theme = theme;
            }

            public String getUserObject() {
                return userObject;
            }

            public void setUserObject(String userObject) {
                this.userObject = userObject;
            }

            public static class AttachementsBean {
                private String fileName;
                private String fileSize;
                private String format;
                private String fullPath;
                private String id;
                private String originFileName;
                private String relativePath;

                public String getFileName() {
                    return fileName;
                }

                public void setFileName(String fileName) {
                    this.fileName = fileName;
                }

                public String getFileSize() {
                    return fileSize;
                }

                public void setFileSize(String fileSize) {
                    this.fileSize = fileSize;
                }

                public String getFormat() {
                    return format;
                }

                public void setFormat(String format) {
                    this.format = format;
                }

                public String getFullPath() {
                    return fullPath;
                }

                public void setFullPath(String fullPath) {
                    this.fullPath = fullPath;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getOriginFileName() {
                    return originFileName;
                }

                public void setOriginFileName(String originFileName) {
                    this.originFileName = originFileName;
                }

                public String getRelativePath() {
                    return relativePath;
                }

                public void setRelativePath(String relativePath) {
                    this.relativePath = relativePath;
                }
            }

            public static class CategoryBean {
                private int id;
                private String name;
                private ParentBean parent;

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

                public ParentBean getParent() {
                    return parent;
                }

                public void setParent(ParentBean parent) {
                    this.parent = parent;
                }

                public static class ParentBean {
                    private int id;
                    private String name;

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
                }
            }

            public static class DocumentInfoBean {
                private String fileName;
                private String fileSize;
                private String format;
                private String fullPath;
                private String originFileName;
                private String relativePath;

                public String getFileName() {
                    return fileName;
                }

                public void setFileName(String fileName) {
                    this.fileName = fileName;
                }

                public String getFileSize() {
                    return fileSize;
                }

                public void setFileSize(String fileSize) {
                    this.fileSize = fileSize;
                }

                public String getFormat() {
                    return format;
                }

                public void setFormat(String format) {
                    this.format = format;
                }

                public String getFullPath() {
                    return fullPath;
                }

                public void setFullPath(String fullPath) {
                    this.fullPath = fullPath;
                }

                public String getOriginFileName() {
                    return originFileName;
                }

                public void setOriginFileName(String originFileName) {
                    this.originFileName = originFileName;
                }

                public String getRelativePath() {
                    return relativePath;
                }

                public void setRelativePath(String relativePath) {
                    this.relativePath = relativePath;
                }
            }
        }
    }
}
