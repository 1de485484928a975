package evtenia.net.mobile.unicom.unicomlearning.utils.httprequest;

import android.app.Activity;
import android.content.Context;

import org.apache.http.NameValuePair;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.utils.request.HttpRequest;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ResponseCallback;

/**
 * The request of HttpTools: an {@link HttpRequest} (same forms, same cookie store) that reports
 * to a {@link NetListener}.
 */
public class Net extends HttpRequest {

    public Net(String url) {
        super(url);
    }

    public Net(String url, List<? extends NameValuePair> params) {
        super(url, params);
    }

    public Net(String url, List<? extends NameValuePair> params, boolean flag) {
        super(url, params, flag);
    }

    public Net(String url, List<? extends NameValuePair> params, boolean flag, String method) {
        super(url, params, flag, method);
    }

    public Net(String url, String body, List<? extends NameValuePair> params, boolean flag, String method) {
        super(url, body, params, flag, method);
    }

    public void setListener(final NetListener listener) {
        setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] data) {
                listener.onFinish(data);
            }

            @Override
            public void onFailure(byte[] data, int status) {
                listener.onError(data, status);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        });
    }

    public void requestData(Activity activity) {
        execute(activity);
    }

    public void requestServiceData(Context context) {
        execute(context);
    }
}
