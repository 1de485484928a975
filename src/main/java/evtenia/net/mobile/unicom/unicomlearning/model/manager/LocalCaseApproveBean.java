package evtenia.net.mobile.unicom.unicomlearning.model.manager;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class LocalCaseApproveBean implements Parcelable {
    private List<CaseFilesBean> caseFiles;
    private CategoryBean category;
    private int categoryId;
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

    public List<CaseFilesBean> getCaseFiles() {
        return caseFiles;
    }

    public void setCaseFiles(List<CaseFilesBean> caseFiles) {
        this.caseFiles = caseFiles;
    }

    public CategoryBean getCategory() {
        return category;
    }

    public void setCategory(CategoryBean category) {
        this.category = category;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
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

    public LocalCaseApproveBean() {
    }

    protected LocalCaseApproveBean(Parcel in) {
        caseFiles = in.createTypedArrayList(CaseFilesBean.CREATOR);
        category = in.readParcelable(CategoryBean.class.getClassLoader());
        categoryId = in.readInt();
        content = in.readString();
        coverUrl = in.readString();
        documentInfo = in.readParcelable(DocumentInfoBean.class.getClassLoader());
        endtime = in.readLong();
        id = in.readString();
        introduction = in.readString();
        keyword = in.readString();
        name = in.readString();
        source = in.readString();
        theme = in.readString();
        userObject = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(caseFiles);
        dest.writeParcelable(category, flags);
        dest.writeInt(categoryId);
        dest.writeString(content);
        dest.writeString(coverUrl);
        dest.writeParcelable(documentInfo, flags);
        dest.writeLong(endtime);
        dest.writeString(id);
        dest.writeString(introduction);
        dest.writeString(keyword);
        dest.writeString(name);
        dest.writeString(source);
        dest.writeString(theme);
        dest.writeString(userObject);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocalCaseApproveBean> CREATOR = new Creator<LocalCaseApproveBean>() {
        @Override
        public LocalCaseApproveBean createFromParcel(Parcel in) {
            return new LocalCaseApproveBean(in);
        }

        @Override
        public LocalCaseApproveBean[] newArray(int size) {
            return new LocalCaseApproveBean[size];
        }
    };

    public static class CaseFilesBean implements Parcelable {
        private String extention;
        private String fileName;
        private String fileSize;
        private String fullPath;
        private String id;
        private String originFileName;
        private String relativePath;

        public String getExtention() {
            return extention;
        }

        public void setExtention(String extention) {
            this.extention = extention;
        }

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

        public CaseFilesBean() {
        }

        protected CaseFilesBean(Parcel in) {
            extention = in.readString();
            fileName = in.readString();
            fileSize = in.readString();
            fullPath = in.readString();
            id = in.readString();
            originFileName = in.readString();
            relativePath = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(extention);
            dest.writeString(fileName);
            dest.writeString(fileSize);
            dest.writeString(fullPath);
            dest.writeString(id);
            dest.writeString(originFileName);
            dest.writeString(relativePath);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CaseFilesBean> CREATOR = new Creator<CaseFilesBean>() {
            @Override
            public CaseFilesBean createFromParcel(Parcel in) {
                return new CaseFilesBean(in);
            }

            @Override
            public CaseFilesBean[] newArray(int size) {
                return new CaseFilesBean[size];
            }
        };
    }

    public static class CategoryBean implements Parcelable {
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

        public CategoryBean() {
        }

        protected CategoryBean(Parcel in) {
            id = in.readInt();
            name = in.readString();
            parent = in.readParcelable(ParentBean.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeParcelable(parent, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CategoryBean> CREATOR = new Creator<CategoryBean>() {
            @Override
            public CategoryBean createFromParcel(Parcel in) {
                return new CategoryBean(in);
            }

            @Override
            public CategoryBean[] newArray(int size) {
                return new CategoryBean[size];
            }
        };

        public static class ParentBean implements Parcelable {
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

            public ParentBean() {
            }

            protected ParentBean(Parcel in) {
                id = in.readInt();
                name = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeString(name);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<ParentBean> CREATOR = new Creator<ParentBean>() {
                @Override
                public ParentBean createFromParcel(Parcel in) {
                    return new ParentBean(in);
                }

                @Override
                public ParentBean[] newArray(int size) {
                    return new ParentBean[size];
                }
            };
        }
    }

    public static class DocumentInfoBean implements Parcelable {
        private String extention;
        private String fileName;
        private String fileSize;
        private String fullPath;
        private String originFileName;
        private String relativePath;

        public String getExtention() {
            return extention;
        }

        public void setExtention(String extention) {
            this.extention = extention;
        }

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

        public DocumentInfoBean() {
        }

        protected DocumentInfoBean(Parcel in) {
            extention = in.readString();
            fileName = in.readString();
            fileSize = in.readString();
            fullPath = in.readString();
            originFileName = in.readString();
            relativePath = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(extention);
            dest.writeString(fileName);
            dest.writeString(fileSize);
            dest.writeString(fullPath);
            dest.writeString(originFileName);
            dest.writeString(relativePath);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DocumentInfoBean> CREATOR = new Creator<DocumentInfoBean>() {
            @Override
            public DocumentInfoBean createFromParcel(Parcel in) {
                return new DocumentInfoBean(in);
            }

            @Override
            public DocumentInfoBean[] newArray(int size) {
                return new DocumentInfoBean[size];
            }
        };
    }
}
