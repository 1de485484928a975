package evtenia.net.mobile.unicom.unicomlearning.activity.course.html.loader.callback;

/**
 * Each check ends in exactly one of these calls.
 */
public interface UpdateCallback {

    /**
     * Called when the state request succeeded.
     */
    void onSucceeded();

    /**
     * Called when the check was skipped or the request failed.
     */
    void onFinished();
}
