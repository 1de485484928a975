package evtenia.net.mobile.unicom.unicomlearning.model.comment;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseRevertBean implements Parcelable {
    private boolean canFavor;
    private String content;
    private long createData;
    private String id;
    private String img;
    private String likeCount;
    private String name;
    private String postTime;
    private String replyCount;
    private String title;
    private boolean userPraised;

    public boolean isCanFavor() {
        return canFavor;
    }

    public void setCanFavor(boolean canFavor) {
        this.canFavor = canFavor;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateData() {
        return createData;
    }

    public void setCreateData(long createData) {
        this.createData = createData;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPostTime() {
        return postTime;
    }

    public void setPostTime(String postTime) {
        this.postTime = postTime;
    }

    public String getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(String replyCount) {
        this.replyCount = replyCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isUserPraised() {
        return userPraised;
    }

    public void setUserPraised(boolean userPraised) {
        this.userPraised = userPraised;
    }

    public CourseRevertBean() {
    }

    protected CourseRevertBean(Parcel in) {
        canFavor = in.readByte() != 0;
        content = in.readString();
        createData = in.readLong();
        id = in.readString();
        img = in.readString();
        likeCount = in.readString();
        name = in.readString();
        postTime = in.readString();
        replyCount = in.readString();
        title = in.readString();
        userPraised = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(canFavor ? (byte) 1 : (byte) 0);
        dest.writeString(content);
        dest.writeLong(createData);
        dest.writeString(id);
        dest.writeString(img);
        dest.writeString(likeCount);
        dest.writeString(name);
        dest.writeString(postTime);
        dest.writeString(replyCount);
        dest.writeString(title);
        dest.writeByte(userPraised ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CourseRevertBean> CREATOR = new Creator<CourseRevertBean>() {
        @Override
        public CourseRevertBean createFromParcel(Parcel in) {
            return new CourseRevertBean(in);
        }

        @Override
        public CourseRevertBean[] newArray(int size) {
            return new CourseRevertBean[size];
        }
    };
}
