package evtenia.net.mobile.unicom.unicomlearning.base;

/**
 * The two steps of a screen's start: onLoad sets up its views, then onLoadData loads its data.
 */
public interface ListCallback {
     public  void onLoad();
     public  void onLoadData();
}
