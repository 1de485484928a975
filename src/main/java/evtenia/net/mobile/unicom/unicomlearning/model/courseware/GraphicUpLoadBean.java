package evtenia.net.mobile.unicom.unicomlearning.model.courseware;

import java.util.List;

public class GraphicUpLoadBean {
    private String chapterID;
    private String courseID;
    private String coverimg;
    private ImageChapterBean imageChapter;
    private String name;
    private String type;

    public String getChapterID() {
        return chapterID;
    }

    public void setChapterID(String chapterID) {
        this.chapterID = chapterID;
    }

    public String getCourseID() {
        return courseID;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    public String getCoverimg() {
        return coverimg;
    }

    public void setCoverimg(String coverimg) {
        this.coverimg = coverimg;
    }

    public ImageChapterBean getImageChapter() {
        return imageChapter;
    }

    public void setImageChapter(ImageChapterBean imageChapter) {
        this.imageChapter = imageChapter;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class ImageChapterBean {
        private CoverDataBean coverData;
        private List<ImageOrTextDataBean> imageOrTextData;

        public CoverDataBean getCoverData() {
            return coverData;
        }

        public void setCoverData(CoverDataBean coverData) {
            this.coverData = coverData;
        }

        public List<ImageOrTextDataBean> getImageOrTextData() {
            return imageOrTextData;
        }

        public void setImageOrTextData(List<ImageOrTextDataBean> imageOrTextData) {
            this.imageOrTextData = imageOrTextData;
        }

        public static class CoverDataBean {
            private String imageName;
            private String imagePath;
            private String title;
            private String type;

            public String getImageName() {
                return imageName;
            }

            public void setImageName(String imageName) {
                this.imageName = imageName;
            }

            public String getImagePath() {
                return imagePath;
            }

            public void setImagePath(String imagePath) {
                this.imagePath = imagePath;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        public static class ImageOrTextDataBean {
            private String imageName;
            private String title;
            private String type;

            public String getImageName() {
                return imageName;
            }

            public void setImageName(String imageName) {
                this.imageName = imageName;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
