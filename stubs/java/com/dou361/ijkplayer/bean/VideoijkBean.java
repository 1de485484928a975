// Stands in for the ijkplayer wrapper's (com.dou361.ijkplayer) stream record; not served by any registry.
package com.dou361.ijkplayer.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One stream of a video: its label (e.g. 标清/高清) and its address. Parcelable, as the players
 * pass the list of streams in an intent.
 */
public class VideoijkBean implements Parcelable {

    private String stream;
    private String url;

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public VideoijkBean() {
    }

    protected VideoijkBean(Parcel in) {
        stream = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(stream);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoijkBean> CREATOR = new Creator<VideoijkBean>() {
        @Override
        public VideoijkBean createFromParcel(Parcel in) {
            return new VideoijkBean(in);
        }

        @Override
        public VideoijkBean[] newArray(int size) {
            return new VideoijkBean[size];
        }
    };
}
