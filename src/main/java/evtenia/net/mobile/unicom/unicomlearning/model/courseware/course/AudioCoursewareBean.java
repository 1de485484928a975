package evtenia.net.mobile.unicom.unicomlearning.model.courseware.course;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class AudioCoursewareBean implements Parcelable {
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

    public AudioCoursewareBean() {
    }

    protected AudioCoursewareBean(Parcel in) {
        chapterID = in.readString();
        courseID = in.readString();
        moreInfo = in.readString();
        name = in.readString();
        pageData = in.createTypedArrayList(PageDataBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(chapterID);
        dest.writeString(courseID);
        dest.writeString(moreInfo);
        dest.writeString(name);
        dest.writeTypedList(pageData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AudioCoursewareBean> CREATOR = new Creator<AudioCoursewareBean>() {
        @Override
        public AudioCoursewareBean createFromParcel(Parcel in) {
            return new AudioCoursewareBean(in);
        }

        @Override
        public AudioCoursewareBean[] newArray(int size) {
            return new AudioCoursewareBean[size];
        }
    };

    public static class PageDataBean implements Parcelable {
        private double curTime;
        private int index;

        public double getCurTime() {
            return curTime;
        }

        public void setCurTime(double curTime) {
            this.curTime = curTime;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public PageDataBean() {
        }

        protected PageDataBean(Parcel in) {
            curTime = in.readDouble();
            index = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(curTime);
            dest.writeInt(index);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PageDataBean> CREATOR = new Creator<PageDataBean>() {
            @Override
            public PageDataBean createFromParcel(Parcel in) {
                return new PageDataBean(in);
            }

            @Override
            public PageDataBean[] newArray(int size) {
                return new PageDataBean[size];
            }
        };
    }
}
