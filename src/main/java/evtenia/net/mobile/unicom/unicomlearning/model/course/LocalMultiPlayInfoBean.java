/*
 * Holds a title and rcoId pair that Android can pass between components as a Parcelable.
 * writeToParcel, the Parcel constructor and readFromParcel all move the two strings in the same
 * order, title first. That order matters because a Parcel has no field names.
 */
package evtenia.net.mobile.unicom.unicomlearning.model.course;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：本地课件多关页面bean
 * 1 传递参数使用
 * 2 设置参数使用
 * 包含的字段：
 * 1 title 每关课件名称
 * 2 rcoId
 */
public class LocalMultiPlayInfoBean implements Parcelable {


    private String title;
    private String rcoId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRcoId() {
        return rcoId;
    }

    public void setRcoId(String rcoId) {
        this.rcoId = rcoId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.rcoId);
    }



    /**
     * Refills an existing instance instead of creating a new one, and must read in the same order
     * that writeToParcel wrote.
     */
    public void readFromParcel(Parcel source) {
        this.title = source.readString();
        this.rcoId = source.readString();
    }




    public LocalMultiPlayInfoBean() {
    }

    protected LocalMultiPlayInfoBean(Parcel in) {
        this.title = in.readString();
        this.rcoId = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<LocalMultiPlayInfoBean> CREATOR = new Parcelable.Creator<LocalMultiPlayInfoBean>() {
        @Override
        public LocalMultiPlayInfoBean createFromParcel(Parcel source) {
            return new LocalMultiPlayInfoBean(source);
        }

        @Override
        public LocalMultiPlayInfoBean[] newArray(int size) {
            return new LocalMultiPlayInfoBean[size];
        }
    };
}
