package evtenia.net.mobile.unicom.unicomlearning.model.courseware.course;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseDetailBean implements Parcelable {
    private CategoryBean category;
    private long createdDate;
    private int id;
    private String imageUrl;
    private String intro;
    private long lastModifiedDate;
    private String name;
    private UserTagBean userTag;

    public CategoryBean getCategory() {
        return category;
    }

    public void setCategory(CategoryBean category) {
        this.category = category;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public long getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(long lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public UserTagBean getUserTag() {
        return userTag;
    }

    public void setUserTag(UserTagBean userTag) {
        this.userTag = userTag;
    }

    public CourseDetailBean() {
    }

    protected CourseDetailBean(Parcel in) {
        category = in.readParcelable(CategoryBean.class.getClassLoader());
        createdDate = in.readLong();
        id = in.readInt();
        imageUrl = in.readString();
        intro = in.readString();
        lastModifiedDate = in.readLong();
        name = in.readString();
        userTag = in.readParcelable(UserTagBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(category, flags);
        dest.writeLong(createdDate);
        dest.writeInt(id);
        dest.writeString(imageUrl);
        dest.writeString(intro);
        dest.writeLong(lastModifiedDate);
        dest.writeString(name);
        dest.writeParcelable(userTag, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CourseDetailBean> CREATOR = new Creator<CourseDetailBean>() {
        @Override
        public CourseDetailBean createFromParcel(Parcel in) {
            return new CourseDetailBean(in);
        }

        @Override
        public CourseDetailBean[] newArray(int size) {
            return new CourseDetailBean[size];
        }
    };

    public static class CategoryBean implements Parcelable {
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

        public CategoryBean() {
        }

        protected CategoryBean(Parcel in) {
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
    }

    public static class UserTagBean implements Parcelable {
        private String id;
        private String name;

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

        public UserTagBean() {
        }

        protected UserTagBean(Parcel in) {
            id = in.readString();
            name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<UserTagBean> CREATOR = new Creator<UserTagBean>() {
            @Override
            public UserTagBean createFromParcel(Parcel in) {
                return new UserTagBean(in);
            }

            @Override
            public UserTagBean[] newArray(int size) {
                return new UserTagBean[size];
            }
        };
    }
}
