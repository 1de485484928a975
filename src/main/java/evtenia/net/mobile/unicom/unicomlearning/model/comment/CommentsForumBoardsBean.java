/*
 * Describes a forum board (name, description, cover, topic and user counts, published and default
 * flags, organization, type, creator and creation time) and lets it move between Android
 * components as a Parcelable. A Parcel carries no field names, so writeToParcel and the Parcel
 * constructor must handle the fields in exactly the same order and with matching types. CREATOR is
 * the hook Android calls to rebuild instances through that constructor.
 */
package evtenia.net.mobile.unicom.unicomlearning.model.comment;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentsForumBoardsBean implements Parcelable {

    private int id;
    private String name;
    private String description;
    private String cover;
    private int topicCount;
    private int userCount;
    private boolean isPublished;
    private boolean isDefault;
    private String organization;
    private String boardType;
    private String createdBy;
    private long createdDate;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getTopicCount() {
        return topicCount;
    }

    public void setTopicCount(int topicCount) {
        this.topicCount = topicCount;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public boolean isPublished() {
        return isPublished;
    }

    public void setPublished(boolean published) {
        isPublished = published;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getBoardType() {
        return boardType;
    }

    public void setBoardType(String boardType) {
        this.boardType = boardType;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * Returns 0 because the bean holds only primitives and Strings, with no file descriptors that
     * would need flagging.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back one for one; adding or
     * reordering a field here needs the same change there, or every later value is read from the
     * wrong position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.cover);
        dest.writeInt(this.topicCount);
        dest.writeInt(this.userCount);
        // Each boolean is written as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isPublished ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDefault ? (byte) 1 : (byte) 0);
        dest.writeString(this.organization);
        dest.writeString(this.boardType);
        dest.writeString(this.createdBy);
        dest.writeLong(this.createdDate);
    }

    /**
     * Leaves ints at 0, booleans false and Strings null, for code that fills the bean through
     * setters.
     */
    public CommentsForumBoardsBean() {
    }

    /**
     * Rebuilds a bean from a Parcel made by writeToParcel, reading each value in the same order
     * and type it was written.
     */
    protected CommentsForumBoardsBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.description = in.readString();
        this.cover = in.readString();
        this.topicCount = in.readInt();
        this.userCount = in.readInt();
        this.isPublished = in.readByte() != 0;
        this.isDefault = in.readByte() != 0;
        this.organization = in.readString();
        this.boardType = in.readString();
        this.createdBy = in.readString();
        this.createdDate = in.readLong();
    }

    /**
     * Android uses this to unparcel single beans through the Parcel constructor and to allocate
     * arrays of them; newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<CommentsForumBoardsBean> CREATOR = new Parcelable.Creator<CommentsForumBoardsBean>() {
        @Override
        public CommentsForumBoardsBean createFromParcel(Parcel source) {
            return new CommentsForumBoardsBean(source);
        }

        @Override
        public CommentsForumBoardsBean[] newArray(int size) {
            return new CommentsForumBoardsBean[size];
        }
    };
}
