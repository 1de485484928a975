// Stands in for the ijkplayer wrapper's (com.dou361.ijkplayer) stream record; not served by any registry.
package com.dou361.ijkplayer.bean;

/**
 * One stream of a video: its label (e.g. 标清/高清) and its address.
 */
public class VideoijkBean {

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
}
