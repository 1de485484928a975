/*
 * Common base for the app's activities. onCreate prepares the window, content view, shared fields
 * and view binding, then runs the subclass start-up hooks in a fixed order. Each activity
 * registers itself with the application's update info on create, and passes itself back there on
 * destroy and on a back press. The class also offers a keyboard-height listener built on global
 * layout events, plus a one-time relogin with the current user's stored credentials, whose reply
 * arrives in reloginHandler.
 */
package evtenia.net.mobile.unicom.unicomlearning.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.MlsApplication;
import evtenia.net.mobile.unicom.unicomlearning.utils.PasswordEncryptor;
import evtenia.net.mobile.unicom.unicomlearning.utils.ScrollHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.crypto.CryptoHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * Subclasses must supply getLayoutId, and onClick from View.OnClickListener is not implemented
 * here, so it is left to them.
 */
public abstract class BaseActivity extends FragmentActivity implements
        View.OnClickListener, ListCallback {

    protected   Activity                activity;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    public boolean isResumed = true;
    protected LayoutInflater            inflater;
    protected InputMethodManager        inputMethodManager;
    private   int                       pendingCount         = 0;
    protected MlsApplication app                = null;
    protected Context                   context              = null;
    public boolean                      isFlagged            = false;
    private CryptoHelper subscription               = null;
    protected int                       defaultOrientation   = ActivityInfo.SCREEN_ORIENTATION_USER;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // While AppConfig.isUploading is set, FLAG_SECURE keeps this window out of screenshots and
        // non-secure displays; after that the screen is locked to portrait for every subclass.
        if (AppConfig.isUploading) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // With a layout id of 0, no content view is set here.
        if (0 != getLayoutId()) {
            setContentView(getLayoutId());
        }
        // These fields are filled before the hooks at the end of onCreate run, so the hooks can
        // use them.
        activity = this;
        context = this;
        app = (MlsApplication) getApplication();
        app.getUpdateInfo().push(this);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inflater = getLayoutInflater();
        // ButterKnife binds after setContentView so the annotated views exist; onLoad and then
        // onLoadData run last, after binding.
        ButterKnife.bind(this);
        onLoad();
        onLoadData();
    }

    protected abstract int getLayoutId();

    /**
     * Screens that split their start into initViews/initView/setupViews and initData/loadData get
     * those run from here; screens that override onLoad and onLoadData run their own.
     */
    public void onLoad() {
        initViews();
        initView();
        setupViews();
    }

    public void onLoadData() {
        initData();
    }

    public void initViews() {
    }

    public void initView() {
    }

    public void setupViews() {
    }

    /**
     * Default data chain: onLoadData calls initData, which calls loadData, and loadData does
     * nothing unless overridden.
     */
    public void initData() {
        loadData();
    }

    public void loadData() {
    }

    protected MlsApplication getMlsApplication() {
        // Reads the application through activity, so it works only after onCreate has set that
        // field.
        return (MlsApplication) activity.getApplication();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onResume() {
        isResumed = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
    
    public void setKeyboardListener(final View view, final ScrollHelper.OnScrollListener listener) {
        // On every global layout of view's tree, measures how much of the root view's height lies
        // below the visible frame. Example: a root height of 1920 and a visible bottom of 1200
        // give 720, which is more than 640, so onScroll(720) is sent; with a bottom of 1800 the
        // 120 gap counts as no keyboard and onScroll(0) is sent.
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                view.getWindowVisibleDisplayFrame(r);
                int screenHeight = view.getRootView().getHeight();
                int keypadHeight = screenHeight - r.bottom;
                boolean isKeyboardShown = false;
                if (keypadHeight > screenHeight / 3) { // 如果高度差超过屏幕1/3，说明已弹出键盘
                    isKeyboardShown = true;
                }
                if (isKeyboardShown) {
                    if (listener != null) {
                        listener.onScroll(keypadHeight);
                    }
                } else {
                    if (listener != null) {
                        listener.onScroll(0);
                    }
                }
            }
        };
        // Only the latest listener is kept in globalLayoutListener, so a second call replaces the
        // reference that onDestroy uses.
        view.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onDestroy() {

        if (globalLayoutListener != null) {
            // removeOnGlobalLayoutListener exists from API 16 (JELLY_BEAN); older versions only
            // have the deprecated removeGlobalOnLayoutListener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            } else {
                getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
            }
        }
        super.onDestroy();
        // After super.onDestroy, the activity is passed back to the update info it was pushed onto
        // in onCreate.
        app.getUpdateInfo().finish(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every back key event is consumed, so the platform's default back handling never runs;
        // only the first down press, not its repeats or the release, passes the activity to
        // getUpdateInfo().finish.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                ((MlsApplication) getApplication()).getUpdateInfo().finish(this);
                return true;
            }
            return true;
        } else
            return super.dispatchKeyEvent(event);
    }

    // 根据id获取字符串值，给textview  
    protected void setTextRes(TextView mTextView, int textResId) {
        mTextView.setText(getResources().getString(textResId));
    }

    // 根据字符串value获取字符串值，给textview  
    protected void setText(TextView mTextView, String text) {
        mTextView.setText(text);
    }

    protected void showToast(Object object) {
        ToastUtils.showNetError(object);
    }

    /**
     * Clears AppConfig.isDownloading on codes 162 and 196; code 0 and any other code do nothing.
     */
    Handler                             loginHandler = new Handler() {
                                                         @Override
                                                         public void handleMessage(Message msg) {
                                                             switch (msg.what) {
                                                             case 0:
                                                                 break;
                                                             case 162:
                                                                 AppConfig.isDownloading = false;
                                                                 break;
                                                             case 196:
                                                                 AppConfig.isDownloading = false;
                                                                 break;
                                                             }
                                                         }
                                                     };
    
    /**
     * Nothing in this class clears this flag, so requestRelogin starts at most one relogin per
     * activity instance and ignores later calls.
     */
    private boolean isReloginPending = false;

    public void requestRelogin() {
        if (!isReloginPending) {
            isReloginPending = true;
            onReloginRequested();
        }
    }

    /**
     * Subclasses can override this to react differently; the default logs in again.
     */
    protected void onReloginRequested() {
        performRelogin();
    }

    private void performRelogin() {
        // Without a current user, no request is sent; otherwise the stored name and the password
        // passed through PasswordEncryptor.encrypt go to ApiRequests.login, and the reply arrives
        // in reloginHandler.
        if (MlsApplication.currentUser != null) {
            ToastUtils.showToast("链接超时，正在重新登录...");
            ApiRequests.login(activity, reloginHandler, MlsApplication.currentUser.getName(),
                    PasswordEncryptor.encrypt(MlsApplication.currentUser.getPassword()));
        }
    }

    public Handler                      reloginHandler               = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only code 162 is acted on, with a success toast; any other reply is ignored without
            // notice.
            switch (msg.what) {
                case 162:
                    ToastUtils.showToast("重新登录成功!");
                    break;
            }
        }
    };

}
