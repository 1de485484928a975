package evtenia.net.mobile.unicom.unicomlearning.model.resources;

import java.util.List;

public class ResourceDocsMeBean {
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
        private DocumentLibBean documentLib;

        public DocumentLibBean getDocumentLib() {
            return documentLib;
        }

        public void setDocumentLib(DocumentLibBean documentLib) {
            this.documentLib = documentLib;
        }

        public static class DocumentLibBean {
            private CategoryBean category;
            private CommentAgentBean commentAgent;
            private DocumentInfoBean documentInfo;
            private String id;
            private String name;
            private String summary;
            private UserGroupBean userGroup;

            public CategoryBean getCategory() {
                return category;
            }

            public void setCategory(CategoryBean category) {
                this.category = category;
            }

            public CommentAgentBean getCommentAgent() {
                return commentAgent;
            }

            public void setCommentAgent(CommentAgentBean commentAgent) {
                this.commentAgent = commentAgent;
            }

            public DocumentInfoBean getDocumentInfo() {
                return documentInfo;
            }

            public void setDocumentInfo(DocumentInfoBean documentInfo) {
                this.documentInfo = documentInfo;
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

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public UserGroupBean getUserGroup() {
                return userGroup;
            }

            public void setUserGroup(UserGroupBean userGroup) {
                this.userGroup = userGroup;
            }

            public static class CategoryBean {
                private String namePath;

                public String getNamePath() {
                    return namePath;
                }

                public void setNamePath(String namePath) {
                    this.namePath = namePath;
                }
            }

            public static class CommentAgentBean {
                private int commentCount;

                public int getCommentCount() {
                    return commentCount;
                }

                public void setCommentCount(int commentCount) {
                    this.commentCount = commentCount;
                }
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

            public static class UserGroupBean {
                private String namePath;

                public String getNamePath() {
                    return namePath;
                }

                public void setNamePath(String namePath) {
                    this.namePath = namePath;
                }
            }
        }
    }
}
