/*
 * Callbacks a request reports to: finished data, cancellation, or error data plus code.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils.httprequest;

/**
 *网络请求监听事件
 */
public interface NetListener {
    void onFinish(byte[] data);

    void onCancel();

    void onError(byte[] data, int error);
}
