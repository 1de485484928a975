package evtenia.net.mobile.unicom.unicomlearning.utils.request;

/**
 * Result of an {@link HttpRequest}, delivered on the main thread. Callers override one method of
 * each kind under the name they use; the others stay empty:
 * <ul>
 * <li>success body: onSuccess(byte[]) or onFinish(byte[]) (null when the body is empty);</li>
 * <li>HTTP error with its body and status: onFailure(byte[], int) or onError(byte[], int);</li>
 * <li>no answer (cancelled, or the connection failed): onError(), onFailure(), onCancel(),
 * onFail() or onNetworkError().</li>
 * </ul>
 */
public abstract class ResponseCallback {

    public void onSuccess(byte[] data) {
    }

    public void onFinish(byte[] data) {
    }

    public void onFailure(byte[] data, int status) {
    }

    public void onError(byte[] data, int status) {
    }

    public void onError() {
    }

    public void onFailure() {
    }

    public void onCancel() {
    }

    public void onFail() {
    }

    public void onNetworkError() {
    }

    void success(byte[] data) {
        onSuccess(data);
        onFinish(data);
    }

    void httpError(byte[] data, int status) {
        onFailure(data, status);
        onError(data, status);
    }

    void noAnswer() {
        onError();
        onFailure();
        onCancel();
        onFail();
        onNetworkError();
    }
}
