/*
 * Checks the user's status at most once per 30 minutes and reports the outcome through a
 * CheckRequestCallBack. startRequest either answers at once from the saved last-check time, or
 * resets the counters, shows a WaitDialog and sends the request via HttpTools with this object's
 * Handler. Each message the Handler receives is counted by addRequestCount. Once
 * REQUEST_TOTAL_COUNT replies have arrived, the dialog is dismissed and requestError or
 * requestFinish fires. The callback must be set before startRequest: with a null callback no
 * result is delivered and no check time is saved.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.html.checkhttp;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import evtenia.net.mobile.unicom.unicomlearning.activity.course.html.checkhttp.listerner.CheckRequestCallBack;
import evtenia.net.mobile.unicom.unicomlearning.utils.PrefsUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;
import evtenia.net.mobile.unicom.unicomlearning.utils.httprequest.HttpTools;

/**
 * 检查用户状态是否异常
 *
 */
public class CheckHttpStateUtil {
    public static final String LAST_CHECK_TIME = "lastCheckTime";
    private static final int REQUEST_TOTAL_COUNT = 1;
    private int requestCount, requestErrorCount;
    private Activity mContext;
    private WaitDialog mWaitDialog;
    private CheckRequestCallBack checkRequestCallBack = null;
    /**
     * The no-argument Handler binds to the looper of the thread that builds this object, normally
     * the main thread. A what of 0 is counted as an error; any other value, 213 included, is
     * counted as a success.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                addRequestCount(true);
            } else {
                switch (msg.what) {
                    case 213:
                        addRequestCount(false);
                        return;
                }
                addRequestCount(false);
            }
        }
    };

    public CheckHttpStateUtil(Activity context) {
        mContext = context;
        mWaitDialog = new WaitDialog(context);
    }

    public void startRequest() {
        long time = System.currentTimeMillis();
        long lastTime = PrefsUtils.getLong(mContext, LAST_CHECK_TIME, 0);
        // Elapsed time is in seconds. A check 20 minutes ago gives 1200, which is under 1800, so
        // no request is sent. A saved 0 means no check has been made yet, so the request always
        // goes out.
        int timeDiff = (int) ((time - lastTime) / 1000);
        if (lastTime != 0 && timeDiff < 30 * 60) {//距上一次检测未过30分
            if (checkRequestCallBack != null) {
                checkRequestCallBack.requestFinish();
            }
        } else {
            clearCount();
            mWaitDialog.show();
            sendStateRequest();
        }
    }

    private void addRequestCount(boolean isError) {
        requestCount++;
        if (isError) {
            requestErrorCount++;
        }
        if (requestCount >= REQUEST_TOTAL_COUNT) {
            mWaitDialog.dismiss();
            if (requestErrorCount >= 1) {
                if (checkRequestCallBack != null) {
                    checkRequestCallBack.requestError();
                }
                return;
            } else {
                if (checkRequestCallBack != null) {
                    long time = System.currentTimeMillis();
                    PrefsUtils.putLong(mContext, LAST_CHECK_TIME, time);
                    checkRequestCallBack.requestFinish();
                }
            }
        }
    }

    private void clearCount() {
        requestCount = 0;
        requestErrorCount = 0;
    }

    /**
     * 请求状态
     */
    private void sendStateRequest() {
        HttpTools.sendStateRequest(mContext, handler);
    }

    public void setOnCheckRequestListener(CheckRequestCallBack callBack) {
        checkRequestCallBack = callBack;
    }
}
