/*
 * Shows toasts from any thread by posting to the main looper and reusing one static Toast, so a
 * new message updates the existing toast rather than creating another. toastLock guards that
 * Toast. showNetError maps a network error object to either its server message or a generic
 * network error string.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import evtenia.net.mobile.unicom.unicomlearning.MlsApplication;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.model.NetErrorBean;

/**
 * 吐司工具
 */
public class ToastUtils {
    private static Toast toast;

    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    private static Object toastLock = new Object();

    public static void showToast(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void show(String text) {
        showToast(text);
    }

    public static void showToast(int resId) {
        showToast(resId, Toast.LENGTH_SHORT);
    }

    public static void showToast(final CharSequence text, final int duration) {
        // Null or empty text is dropped before posting, but whitespace-only text is still shown.
        if (null == text || text.equals("")) {
            return;
        }
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                synchronized (toastLock) {
                    if (toast != null) {
                        toast.setText(text);
                        toast.setDuration(duration);
                    } else {
                        toast = Toast.makeText(MlsApplication.instance, text, duration);
                    }

                    toast.show();
                }
            }
        });

    }

    /**
     * Unlike the text variant, this makes no check; the resource id goes straight to setText or
     * makeText.
     */
    public static void showToast(final int resId, final int duration) {
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                synchronized (toastLock) {
                    if (toast != null) {
                        toast.setText(resId);
                        toast.setDuration(duration);
                    } else {
                        toast = Toast.makeText(MlsApplication.instance, resId, duration);
                    }

                    toast.show();
                }
            }
        });

    }

    /**
     * error must be a NetErrorBean; any other type throws ClassCastException, which the catch
     * below turns into the generic message. Status 500 shows the server message only when it is
     * non-blank and shorter than 50 characters, so a 60-character message gives network_error.
     * Other statuses show any non-blank message.
     */
    public static void showNetError(Object error) {
        try {
            if (error != null) {
                NetErrorBean netError = (NetErrorBean) error;
                if (netError.getStatus() == 500) {
                    if (CommonUtils.isNotBlank(netError.getMessage()) && netError.getMessage().length() < 50) {
                        showToast(netError.getMessage());
                    } else {
                        showToast(R.string.network_error);
                    }
                } else {
                    if (CommonUtils.isNotBlank(netError.getMessage())) {
                        showToast(netError.getMessage());
                    } else {
                        showToast(R.string.network_error);
                    }
                }
            } else {
                showToast(R.string.network_error);
            }
        }catch (Exception e){
            showToast(R.string.network_error);
        }
    }
}
