package evtenia.net.mobile.unicom.unicomlearning.model.courseware.course;

import java.util.List;

public class AudioCoursewareBean {
    private String chapterID;
    private String courseID;
    private String moreInfo;
    private String name;
    private List<PageDataBean> pageData;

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

    public String getMoreInfo() {
        return moreInfo;
    }

    public void setMoreInfo(String moreInfo) {
        this.moreInfo = moreInfo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PageDataBean> getPageData() {
        return pageData;
    }

    public void setPageData(List<PageDataBean> pageData) {
        this.pageData = pageData;
    }

    public static class PageDataBean {
        private double curTime;
        private String index;

        public double getCurTime() {
            return curTime;
        }

        public void setCurTime(double curTime) {
            this.curTime = curTime;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }
    }
}
