/*
 * Callback reporting whether the status check finished or failed.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.html.checkhttp.listerner;

public interface CheckRequestCallBack {
    public void requestFinish();

    public void requestError();
}
