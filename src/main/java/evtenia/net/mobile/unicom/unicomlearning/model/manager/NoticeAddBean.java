package evtenia.net.mobile.unicom.unicomlearning.model.manager;

import android.os.Parcel;
import android.os.Parcelable;

public class NoticeAddBean implements Parcelable {
    private String content;
    private String id;
    private boolean isPublished;
    private NoticeBoxBean noticeBox;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIsPublished() {
        return isPublished;
    }

    public void setIsPublished(boolean isPublished) {
        this.isPublished = isPublished;
    }

    public NoticeBoxBean getNoticeBox() {
        return noticeBox;
    }

    public void setNoticeBox(NoticeBoxBean noticeBox) {
        this.noticeBox = noticeBox;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public NoticeAddBean() {
    }

    protected NoticeAddBean(Parcel in) {
        content = in.readString();
        id = in.readString();
        isPublished = in.readByte() != 0;
        noticeBox = in.readParcelable(NoticeBoxBean.class.getClassLoader());
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(id);
        dest.writeByte(isPublished ? (byte) 1 : (byte) 0);
        dest.writeParcelable(noticeBox, flags);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NoticeAddBean> CREATOR = new Creator<NoticeAddBean>() {
        @Override
        public NoticeAddBean createFromParcel(Parcel in) {
            return new NoticeAddBean(in);
        }

        @Override
        public NoticeAddBean[] newArray(int size) {
            return new NoticeAddBean[size];
        }
    };

    public static class NoticeBoxBean implements Parcelable {
        private int id;
        private String type;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public NoticeBoxBean() {
        }

        protected NoticeBoxBean(Parcel in) {
            id = in.readInt();
            type = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(type);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<NoticeBoxBean> CREATOR = new Creator<NoticeBoxBean>() {
            @Override
            public NoticeBoxBean createFromParcel(Parcel in) {
                return new NoticeBoxBean(in);
            }

            @Override
            public NoticeBoxBean[] newArray(int size) {
                return new NoticeBoxBean[size];
            }
        };
    }
}
