/*
 * Carries a single liveType string through a getter and setter; it stays null until set.
 */
package evtenia.net.mobile.unicom.unicomlearning.model.live;

public class LiveTypeBean {
    private String liveType;

    public String getLiveType() {
        return liveType;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }
}
