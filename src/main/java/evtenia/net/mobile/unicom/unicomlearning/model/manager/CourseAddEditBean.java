package evtenia.net.mobile.unicom.unicomlearning.model.manager;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseAddEditBean implements Parcelable {
    private String code;
    private String courseType;
    private String description;
    private String duration;
    private String id;
    private String imageUrl;
    private String keyWords;
    private String name;
    private String period;
    private String platform;
    private int point;
    private UserGroupBean userGroup;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public UserGroupBean getUserGroup() {
        return userGroup;
    }

    public void setUserGroup(UserGroupBean userGroup) {
        this.userGroup = userGroup;
    }

    public CourseAddEditBean() {
    }

    protected CourseAddEditBean(Parcel in) {
        code = in.readString();
        courseType = in.readString();
        description = in.readString();
        duration = in.readString();
        id = in.readString();
        imageUrl = in.readString();
        keyWords = in.readString();
        name = in.readString();
        period = in.readString();
        platform = in.readString();
        point = in.readInt();
        userGroup = in.readParcelable(UserGroupBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(courseType);
        dest.writeString(description);
        dest.writeString(duration);
        dest.writeString(id);
        dest.writeString(imageUrl);
        dest.writeString(keyWords);
        dest.writeString(name);
        dest.writeString(period);
        dest.writeString(platform);
        dest.writeInt(point);
        dest.writeParcelable(userGroup, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CourseAddEditBean> CREATOR = new Creator<CourseAddEditBean>() {
        @Override
        public CourseAddEditBean createFromParcel(Parcel in) {
            return new CourseAddEditBean(in);
        }

        @Override
        public CourseAddEditBean[] newArray(int size) {
            return new CourseAddEditBean[size];
        }
    };

    public static class UserGroupBean implements Parcelable {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public UserGroupBean() {
        }

        protected UserGroupBean(Parcel in) {
            id = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<UserGroupBean> CREATOR = new Creator<UserGroupBean>() {
            @Override
            public UserGroupBean createFromParcel(Parcel in) {
                return new UserGroupBean(in);
            }

            @Override
            public UserGroupBean[] newArray(int size) {
                return new UserGroupBean[size];
            }
        };
    }
}
