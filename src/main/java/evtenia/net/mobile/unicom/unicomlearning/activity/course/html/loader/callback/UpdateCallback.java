package evtenia.net.mobile.unicom.unicomlearning.activity.course.html.loader.callback;

/**
 * Each check ends in exactly one of these calls.
 */
public interface UpdateCallback {

    /**
     * Called when the state request succeeded or was skipped.
     */
    void onSucceeded();

    /**
     * Called when the request failed.
     */
    void onFinished();
}
