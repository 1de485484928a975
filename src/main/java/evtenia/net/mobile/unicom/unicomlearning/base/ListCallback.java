package evtenia.net.mobile.unicom.unicomlearning.base;

/**
 * Both callbacks take no arguments, so error details never reach the listener.
 */
public interface ListCallback {
     public  void onLoad();
     public  void onError2();
}
