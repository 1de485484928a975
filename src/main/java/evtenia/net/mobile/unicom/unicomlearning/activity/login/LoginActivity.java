/*
 * Drives the login screen: it fills the name and password from encrypted SharedPreferences, checks
 * the input, logs in and then follows a chain of requests until MainActivity opens. Requests go
 * through ApiRequests together with the shared handler, and handleMessage dispatches each reply by
 * its what code. On login (code 1) the user and credentials are saved, and the app either opens
 * MainActivity at once or asks for user-group data; case 195 stores that data and requests the
 * skin, and case 392 applies the skin and opens MainActivity. The password is taken from
 * SecureKeyboard.typedText, which the custom keyboard fills, and not from pwdEdit.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mpt.android.stv.SpannableTextView;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.MainActivity;
import evtenia.net.mobile.unicom.unicomlearning.MlsApplication;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.dao.UserDao;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.login.GetFirstOneBean;
import evtenia.net.mobile.unicom.unicomlearning.model.login.LoginBean;
import evtenia.net.mobile.unicom.unicomlearning.model.login.OpenCaptchaBean;
import evtenia.net.mobile.unicom.unicomlearning.model.login.User;
import evtenia.net.mobile.unicom.unicomlearning.model.skin.SkinCheckedBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.CountdownTimer;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.PasswordEncryptor;
import evtenia.net.mobile.unicom.unicomlearning.utils.PrefsUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ServerConfig;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.helpers.PreferenceStore;
import evtenia.net.mobile.unicom.unicomlearning.utils.crypto.CryptoHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.security.SecureKeyboard;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.HttpRequest;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.DiscussTextDialog;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.SettingServerDialog;

import skin.support.SkinCompatManager;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity {
    /**
     * These are looked up by id in initViews rather than bound, so they stay null until initViews
     * has run.
     */
    EditText nameEdit = null, pwdEdit = null;
    Button submitBtn = null;
    /**
     * Created in onLoad and refilled by validateInput before each login. onLoginSuccess,
     * saveLoginInfo and case 195 all read or write this same object.
     */
    private User user = null;
    private UserDao loginPresenter;
    private HttpRequest httpRequest = null;
    /**
     * Obtained lazily with CryptoHelper.getInstance wherever it is needed; onLoad sets it before
     * initViews uses it.
     */
    private CryptoHelper cryptoHelper = null;

    private boolean isForgetPwd;// 是否是进入了忘记密码页面
    /**
     * Static handle to the "data" preferences file, fetched again wherever it may still be null.
     */
    private static SharedPreferences prefs;
    private SecureKeyboard pwdKeyboard;
    private SettingServerDialog serverDialog;
    private CountdownTimer verifyCountDownTimer;
    /**
     * Set to false while the SMS-code countdown runs; onClick and case 393 check it before sending
     * or restarting.
     */
    private boolean canSendVerifyCode = true;// 是否可以发送验证码
    /**
     * Filled from case 144. When it is true, validateInput requires the SMS code.
     */
    private boolean isMobileVerification;// 是否需要手机验证码
    /**
     * Read from the launching intent in onLoad. When it is set, initViews prefills umUserName and
     * skips restoring the saved credentials.
     */
    private boolean isUmLogin;
    private String umUserName;
    private TextView forgetPwdBtn;
    private long uSiteId;

    private MlsApplication app3;

    @BindView(R.id.code_img)
    ImageView codeImg;
    @BindView(R.id.login_verify_code_btn)
    TextView loginVerifyCodeBtn;// 验证码
    @BindView(R.id.login_verify_code_Edit)
    EditText loginVerifyCodeEdit;
    @BindView(R.id.login_verify_code_RR)
    RelativeLayout loginVerifyCodeRR;

    @BindView(R.id.logincodeEdit)
    EditText logincodeEdit;
    @BindView(R.id.logincode_RR)
    RelativeLayout logincodeRR;

    @BindView(R.id.privacyCb)
    CheckBox privacyCb;
    @BindView(R.id.privacySpan)
    SpannableTextView privacySpan;
    @BindView(R.id.setting_server_btn)
    TextView settingServerBtn;

    private String decryptedName;// 从配置中获取的解密后的用户名
    private String encryptedName;// 加密后的用户名
    private String encryptedSiteId;// 从配置中获取的解密后的siteId
    private String savedPassword;// 配置中保存的密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so an offline session never shows a saved password when the user
        // comes back to the screen.
        clearOfflinePassword();
        resumeVerifyCountdown();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseVerifyCountdown();
    }

    /**
     * 需要时清空已保存的密码
     */
    private void clearOfflinePassword() {
        // Only offline mode wipes the password. The editor is committed at once so the cleared
        // value is on disk before anything reads it.
        if (AppConfig.isOffline) {
            if (prefs == null) {
                prefs = getSharedPreferences("data", MODE_PRIVATE);
            }
            SharedPreferences.Editor editor = prefs.edit();
            // An empty value makes the isNotBlank check in initViews skip restoring the password.
            editor.putString("strEncPassword", "");
            editor.commit();
            pwdEdit.setText("");
            SecureKeyboard.typedText = "";
        }
    }

    /**
     * 初始化服务
     */
    private void initServices() {
        app3 = ((MlsApplication) getApplication());
        loginPresenter = new UserDao(this);
        initViews();
    }

    /**
     * Created on the main thread with the activity, so every reply and countdown update posted
     * here can touch views.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Final step of the post-login chain. The skin is applied before MainActivity
                // starts, and this activity is then finished along with the others closed by
                // finishAll.
                case 392: {//主题请求
                    SkinCheckedBean responseData = (SkinCheckedBean) msg.obj;
                    // 进行换肤
                    applySkin(responseData.getSymbol());

                    IntentLauncher.startActivity(activity, MainActivity.class);
                    finish();
                    app3.getUpdateInfo().finishAll();
                }
                break;
                case 393: {
                    ToastUtils.showToast("验证码发送成功，请注意查收");
                    // Restarts the countdown only if none is running, so a late reply cannot reset
                    // a countdown already in progress.
                    if (canSendVerifyCode) {
                        startVerifyCountdown();
                    }
                }
                break;
                case 928: {//错误结果
                    showToast(msg.obj);
                }
                break;
                case 953://登录错误提示
                    showToast(msg.obj);
                    break;
                case 195: {//获取用户组信息
                    GetFirstOneBean responseData = (GetFirstOneBean) msg.obj;
                    user.setUserGroupId(responseData.getId());
                    user.setUserGroupName(responseData.getName());
                    user.setHaveCourses(responseData.isHaveCourses());
                    // After the group data is merged into user, the skin request follows, and its
                    // reply arrives as case 392.
                    requestFirstGroup();
                }
                break;

                case 931: {
                    ToastUtils.showToast("用户组织信息获取失败，请重新登录！");
                }
                break;
                // Shows the message, then requests the captcha and verification settings again.
                case 0:
                    showToast(msg.obj);
                    fetchServerConfig();
                    break;
                case 2:
                    // Verify Code
                    Object obj2 = msg.obj;
                    // A tick carrying 57 shows "57s".
                    loginVerifyCodeBtn.setText(obj2 + "s");
                    break;
                case 3:
                    // Verify Code
                    loginVerifyCodeBtn.setText("发送验证码");
                    break;
                case 143: {//验证码
                    Bitmap bitmapResponseData = (Bitmap) msg.obj;
                    showCaptcha(bitmapResponseData);
                }
                break;
                case 144: {//是否显示验证码
                    OpenCaptchaBean openCaptcha = (OpenCaptchaBean) msg.obj;

                    // The flag is stored before the rows are toggled, so validateInput matches
                    // what the user sees.
                    isMobileVerification = openCaptcha.isIsMobilePhoneVerification();

                    setCaptchaVisible(openCaptcha.isIsCaptcha());
                    setVerifyCodeVisible(openCaptcha.isIsMobilePhoneVerification());
                }
                break;
                case 1://登录成功
                    LoginBean loginBean = (LoginBean) msg.obj;
                    onLoginSuccess(loginBean);
                    break;
                case 951://登录直接进入
                    IntentLauncher.startActivity(activity, MainActivity.class);
                    finish();
                    app3.getUpdateInfo().finishAll();
                    break;
            }
        }
    };

    private void onLoginSuccess(LoginBean loginBean) {
        LoginBean.UserTokenBean.UserBean userBean = loginBean.getUserToken().getUser();

        AppConfig.isOffline = false;
        user.setLogin(true);
        // name keeps the text exactly as typed, while username is the value the server returned.
        user.setName(nameEdit.getText().toString().trim());
        user.setUsername(userBean.getUsername());
        user.setDisplayName(userBean.getDisplayName());
        // The password comes from SecureKeyboard.typedText, not pwdEdit, because the custom
        // keyboard holds the typed text.
        user.setPassword(SecureKeyboard.typedText.trim());
        user.setUserId(userBean.getId());

        // A user with no site gets siteId 0, and saveLoginInfo stores that 0.
        if (userBean.getSite() != null) {
            user.setSiteId(userBean.getSite().getId());
        } else {
            user.setSiteId(0L);
        }
        user.setCircleId(0L);
        user.setMobilePhone(userBean.getPhoneNumber());
        user.setFaceURL(userBean.getAvatar());
        // Without a user group, the group fields keep whatever the User already held.
        if (null != userBean.getUserGroup()) {
            user.setUserGroupName(userBean.getUserGroup().getName());
            user.setUserGroupId(userBean.getUserGroup().getId());
        }

        // Must run before loginPresenter.saveUser, because it writes the strEnc* values onto user
        // that saveUser then persists.
        saveLoginInfo();// 保存登录状态信息
        user.setLastLoginTime(String.valueOf(System.currentTimeMillis()));
        app3.setUser(user);
        loginPresenter.saveUser(user);

        WebContentHelper.showToast(loginBean.getRspMsg());

        // When autoPlayEnabled is set, the group and skin requests are skipped and MainActivity
        // opens directly.
        if (AppConfig.autoPlayEnabled) {
            IntentLauncher.startActivity(activity, MainActivity.class);
            finish();
            app3.getUpdateInfo().finishAll();
        } else {
            requestSiteInfo(user.getUserGroupId());
        }
    }

    /**
     * 初始化View
     */
    public void initViews() {
        nameEdit = (EditText) findViewById(R.id.loginNameEdit);
        pwdEdit = (EditText) findViewById(R.id.loginpwdEdit);
        submitBtn = (Button) findViewById(R.id.loginSubmitBtn);
        forgetPwdBtn = (TextView) findViewById(R.id.forgetPwd);

        // Reads the saved values; only strEncName, strEncPassword and strEncSite are decrypted
        // here, all with decryptCompat, the pair of the encryptCompat calls in saveLoginInfo.
        prefs = getSharedPreferences("data", MODE_PRIVATE);
        savedPassword = prefs.getString("password", "");
        uSiteId = prefs.getLong("uSiteId", 0L);
        String rememberPwd = prefs.getString("rememberPwd", "");
        String encPassword = prefs.getString("strEncPassword", ""); // 从配置文件中获取已加密的密码
        String encName = prefs.getString("strEncName", ""); // 从配置文件中获取已加密的用户名
        String encSite = prefs.getString("strEncSite", ""); // 从配置文件中获取已加密的站点

        // Priority order: a name passed in by intent wins; otherwise a saved encrypted name
        // restores the name and, if remembered, the password.
        if (isUmLogin) {
            nameEdit.setText(umUserName);
        } else if (CommonUtils.isNotBlank(encName)) {
            if (cryptoHelper == null) {
                cryptoHelper = CryptoHelper.getInstance(getApplicationContext());
            }
            decryptedName = cryptoHelper.decryptCompat(encName);
            nameEdit.setText(decryptedName);

            // The password is restored only when rememberPwd holds some value. It is written to
            // both the field and SecureKeyboard.typedText because the login reads typedText.
            if ("".equals(rememberPwd)) {// 没有记住密码，清空内存和输入框
                pwdEdit.setText("");
                SecureKeyboard.typedText = "";
            } else {// 已记住密码，设置到输入框和内存
                if (CommonUtils.isNotBlank(encPassword)) {
                    String pwd = cryptoHelper.decryptCompat(encPassword);
                    pwdEdit.setText(pwd);
                    SecureKeyboard.typedText = pwd;
                    pwdEdit.setFocusable(true);
                }
            }
        }
        // cryptoHelper is not null here, because onLoad sets it before initServices calls this
        // method.
        if (CommonUtils.isNotBlank(encSite)) {
            encryptedSiteId = cryptoHelper.decryptCompat(encSite);
        }

        // The IME Done action hides the system keyboard and submits the form, the same as pressing
        // the login button.
        pwdEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(pwdEdit.getWindowToken(), 0);
                    submitLogin();
                    return true;
                } else {
                    return false;
                }
            }
        });

        // On each touch the field switches to the custom SecureKeyboard instead of the system
        // keyboard.
        pwdEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int inputType = pwdEdit.getInputType();
                // Input type is set to TYPE_NULL while the custom keyboard opens, so the touch
                // does not bring up the system soft keyboard, and the original type is restored
                // right afterwards.
                pwdEdit.setInputType(InputType.TYPE_NULL);
                if (pwdKeyboard == null) {
                    pwdKeyboard = new SecureKeyboard(LoginActivity.this, getApplicationContext(), pwdEdit);
                }
                pwdKeyboard.show();

                pwdEdit.setInputType(inputType);
                pwdEdit.setSelection(pwdEdit.getText().toString().length());
                // Posted with a short delay so the hide runs after the touch has moved focus. The
                // cursor is then moved to the end of the text again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                        pwdEdit.setSelection(pwdEdit.getText().toString().length());
                    }
                }, 1L);

                // Returning false lets the EditText still handle the touch, so it gains focus and
                // the focus listener below runs.
                return false;
            }
        });
        // Turning off long-click removes the text-selection menu on the password field.
        pwdEdit.setLongClickable(false);
        // Losing focus hides the custom keyboard; gaining focus hides the system one.
        pwdEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (pwdKeyboard != null) {
                        pwdKeyboard.hide();
                    }
                } else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });

        // Done on the captcha field submits the form, like Done on the password field.
        logincodeEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(pwdEdit.getWindowToken(), 0);
                    submitLogin();
                    return true;
                } else {
                    return false;
                }
            }
        });

        // Builds the consent line as plain text followed by a coloured, clickable policy slice.
        // display() renders the slices added so far.
        privacySpan.addSlice(new com.mpt.android.stv.Slice.Builder("已阅读并同意 ").build());
        // 隐私
        privacySpan.addSlice(new com.mpt.android.stv.Slice.Builder("《用户隐私政策》")
                .textColor(Color.parseColor("#304ffe"))
                .setOnTextClick(new com.mpt.android.stv.event.OnTextClick() {
                    @Override
                    public void onTextClick(View widget, com.mpt.android.stv.Slice span) {
                        IntentLauncher.openPrivacyPolicy(activity);
                    }
                }).build());
        privacySpan.display();
    }

    /**
     * 提交登录
     */
    private void submitLogin() {
        isForgetPwd = false;
        // Must run before requestLogin, because it copies the name and typedText into user, which
        // requestLogin sends.
        int errorRes = validateInput();
        if (errorRes != 0) {
            ToastUtils.showToast(errorRes);
            return;
        }
        requestLogin();
    }

    @OnClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loginSubmitBtn://登录
                submitLogin();
                break;
            case R.id.code_img://二维码
                requestCaptcha();
                break;
            case R.id.login_verify_code_btn://验证码
                // Ignored while a countdown runs. A blank name is rejected before any request goes
                // out.
                if (!canSendVerifyCode) {
                    return;
                }
                String userName = nameEdit.getText().toString().trim();
                if (CommonUtils.isBlank(userName)) {
                    ToastUtils.showToast(R.string.login_input_name_hint);
                    return;
                }
                requestVerifyCode(userName);
                break;
            case R.id.setting_server_btn://服务器设置页面
                showServerDialog();
                break;
            case R.id.forgetPwd:
                IntentLauncher.startActivity(activity, ForgetPasswordActivity.class);
                break;
        }
    }

    /**
     * 提交登录信息
     */
    private void requestLogin() {
        // Only the password is encrypted. The captcha and SMS-code texts are sent untrimmed, as
        // typed.
        ApiRequests.loginUser(activity, handler, user.getUsername(), PasswordEncryptor.encrypt(user.getPassword()), logincodeEdit.getText().toString(), loginVerifyCodeEdit.getText().toString());
    }

    /**
     * 保存登录信息
     */
    private void saveLoginInfo() {
        if (prefs == null) {
            prefs = getSharedPreferences("data", MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("firstlogin", "1");

        if (cryptoHelper == null) {
            cryptoHelper = CryptoHelper.getInstance(getApplicationContext());
        }
        // userid is written only for a non-zero id. The site id is stored in several forms:
        // encrypted, as a raw long, and in the compat encoding.
        if (user.getUserId() != 0L) {
            editor.putString("userid", cryptoHelper.encrypt(String.valueOf(user.getUserId())));
        }
        editor.putString("name", cryptoHelper.encrypt(user.getName()));
        editor.putString("password", cryptoHelper.encrypt(user.getPassword()));

        String encSiteId = cryptoHelper.encrypt(String.valueOf(user.getSiteId()));
        // The same encrypted site id is stored under both sitid and sitname.
        editor.putString("sitid", encSiteId);
        editor.putString("sitname", encSiteId);
        editor.putLong("uSiteId", user.getSiteId());

        // These compat-encoded entries are the ones initViews reads back on the next launch.
        String encForName = cryptoHelper.encryptCompat(user.getName());
        editor.putString("strEncName", encForName);
        String encforPwd = cryptoHelper.encryptCompat(user.getPassword());
        editor.putString("strEncPassword", encforPwd);
        String encforSite = cryptoHelper.encryptCompat(String.valueOf(user.getSiteId()));
        editor.putString("strEncSite", encforSite);
        editor.putBoolean("isWSXLogin", false);
        // commit writes synchronously, so the entries exist before onLoginSuccess moves on to the
        // next screen.
        editor.commit();

        // The encoded user id is only placed on user, not in preferences.
        String encUserId = cryptoHelper.encryptCompat(String.valueOf(user.getUserId()));
        user.setStrEncUser(encForName);
        user.setStrEncPwd(encforPwd);
        user.setStrEncSite(encforSite);
        user.setStrEncUserId(encUserId);
    }

    /**
     * 检查输入数据
     */
    private int validateInput() {
        // Returns 0 when everything is valid, or else the string resource for the first failed
        // check, in this order: name, password, SMS code (only when isMobileVerification), privacy
        // box. For example, name "abc" with an empty typedText returns login_input_pwd_hint.
        if (user == null) {
            user = new User();
        }
        user.setUsername(nameEdit.getText().toString().trim());
        user.setPassword(SecureKeyboard.typedText.trim());
        String verifyCode = loginVerifyCodeEdit.getText().toString().trim();

        return "".equals(user.getUsername()) ? R.string.login_input_name_hint
                : "".equals(user.getPassword()) ? R.string.login_input_pwd_hint
                : isMobileVerification && CommonUtils.isBlank(verifyCode) ? R.string.login_input_verify_hint
                : !privacyCb.isChecked() ? R.string.login_privacy_hint : 0;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back always quits the whole app instead of going back. finishAll runs only on the first
        // key-down, and returning true consumes both the down and the up events.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {// 监控返回键
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                // 退出应用
                app3.getUpdateInfo().finishAll();
            }
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Log.d("LoginActivity", "onSaveInstanceState方法执行");

        // Keeps the values taken from preferences and decryption so a recreated activity can
        // restore them in onRestoreInstanceState.
        outState.putLong("uSiteId", uSiteId);
        outState.putBoolean("isForgetPwd", isForgetPwd);
        outState.putString("siteId", encryptedSiteId);
        outState.putString("strEncforName", encryptedName);
        outState.putString("strnameDec", decryptedName);
        outState.putString("strpwd", savedPassword);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        Log.d("LoginActivity", "onRestoreInstanceState方法执行");

        // Each field is restored from the key it was saved under in onSaveInstanceState.
        if (savedInstanceState != null) {
            uSiteId = savedInstanceState.getLong("uSiteId");
            isForgetPwd = savedInstanceState.getBoolean("isForgetPwd");
            encryptedSiteId = savedInstanceState.getString("siteId");
            encryptedName = savedInstanceState.getString("strEncforName");
            decryptedName = savedInstanceState.getString("strnameDec");
            savedPassword = savedInstanceState.getString("strpwd");
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onLoad() {
        // Order matters: cryptoHelper and the intent flags must be ready before initServices
        // reaches initViews, and the cookie store is cleared before any new request.
        if (cryptoHelper == null) {
            cryptoHelper = CryptoHelper.getInstance(getApplicationContext());
        }
        // 获取intent参数
        Intent intent = getIntent();
        if (intent != null) {
            isUmLogin = intent.getBooleanExtra("isUmLogin", false);
            umUserName = intent.getStringExtra("umUserName");
        }
        // 初始化
        user = new User();
        clearLoginCache();// 清空连接缓存
        initServices();// 初始服务
        initServerSetting();
    }

    @Override
    public void onLoadData() {
        // Requests the captcha settings; case 144 of the handler reads an OpenCaptchaBean and
        // toggles the extra input rows.
        fetchServerConfig();
    }

    private void showCaptcha(Bitmap bitmap) {
        //验证码
        codeImg.setImageBitmap(bitmap);
    }

    /**
     * Showing the captcha row also fetches a fresh image; the handler shows it in case 143.
     */
    private void setCaptchaVisible(boolean b) {
        if (b) {
            logincodeRR.setVisibility(View.VISIBLE);
            requestCaptcha();
        } else {
            logincodeRR.setVisibility(View.GONE);
        }
    }

    private void setVerifyCodeVisible(boolean b) {
        if (b) {
            loginVerifyCodeRR.setVisibility(View.VISIBLE);
        } else {
            loginVerifyCodeRR.setVisibility(View.GONE);
        }
    }

    private void initServerSetting() {
        // With AppConfig.isRefreshing set, a stored host and flag are applied to ServerConfig and
        // the server button is shown; tipsEnabled hides the button in any case.
        if (AppConfig.isRefreshing) {
            String ip = PreferenceStore.getServerIp(activity);
            boolean product = PreferenceStore.isProduct(activity);
            if (!CommonUtils.isBlank(ip)) {
                ServerConfig.setHost(ip);
                ServerConfig.setDebug(product);
            }
            settingServerBtn.setVisibility(View.VISIBLE);
        } else {
            settingServerBtn.setVisibility(View.GONE);
        }

        if (AppConfig.tipsEnabled) {
            settingServerBtn.setVisibility(View.GONE);
        }
    }

    private void createServerDialog() {
        serverDialog = new SettingServerDialog(activity);
        serverDialog.setYesOnclickListener(new SettingServerDialog.OnSettingConfirmListener() {
            @Override
            public void onConfirm(View view, String ip, boolean isChecked) {
                if (!CommonUtils.isBlank(ip)) {
                    if (ip.startsWith("http://")) {
                        ip = ip.replace("http://", "");
                    }
                    PreferenceStore.setServerIp(activity, ip);
                    ServerConfig.setHost(ip);
                }
                // The switch state is written to ServerConfig and to PreferenceStore, where
                // initServerSetting reads it back on a later launch.
                if (isChecked) {
                    ServerConfig.setDebug(isChecked);
                    PreferenceStore.setProduct(activity, isChecked);
                } else {
                    ServerConfig.setDebug(isChecked);
                    PreferenceStore.setProduct(activity, isChecked);
                }

                serverDialog.dismiss();
            }
        });

        serverDialog.setNoOnclickListener(new DiscussTextDialog.CancelListener() {
        });
    }

    /**
     * The dialog is built once and reused, and its fields are refilled from AppConfig each time it
     * opens.
     */
    private void showServerDialog() {
        if (serverDialog == null) {
            createServerDialog();
        }
        serverDialog.show();
        serverDialog.setMessageText(AppConfig.apiHost);
        serverDialog.setSwitchChecked(AppConfig.autoPlayEnabled);
    }

    /**
     * Dropping session cookies means a new login does not reuse an earlier session.
     */
    private void clearLoginCache() {
        if (HttpRequest.SessionCookieStore != null) {
            HttpRequest.SessionCookieStore.clear();
        }
    }

    private void requestCaptcha() {
        ApiRequests.getCaptchaImage(activity, handler);
    }

    private void fetchServerConfig() {
        ApiRequests.getOpenCaptcha(activity, handler);
    }

    /**
     * 获取用户组信息
     */
    private void requestSiteInfo(int userGroupId) {
        ApiRequests.getUserGroupFirstOne(activity, handler, String.valueOf(userGroupId));
    }

    /**
     * 主题请求
     */
    private void requestFirstGroup() {
        ApiRequests.loadSkinChecked(activity, handler);
    }

    private void requestVerifyCode(String userName) {
        ApiRequests.checkUserName(activity, handler, userName);
    }

    /**
     * 应用皮肤
     *
     * @param type
     */
    private void applySkin(String type) {
        PrefsUtils.put(activity, "skin_checked_type", type);
        // The type is saved even when blank; a blank type restores the default theme. L, D and G
        // map to skin files, and any other code loads nothing, so the current skin stays.
        if (CommonUtils.isBlank(type)) {
            SkinCompatManager.getInstance().restoreDefaultTheme();
        } else {
            String skinName = "";
            switch (type) {
                case "L":
                    skinName = "skin-laodongjie.skin";
                    break;
                case "D":
                    skinName = "skin-duanwujie.skin";
                    break;
                case "G":
                    skinName = "skin-guoqingjie.skin";
                    break;
            }
            if (!CommonUtils.isBlank(skinName)) {
                SkinCompatManager.getInstance().loadSkin(skinName,
                        new SkinCompatManager.SkinLoaderListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onFailed(String errMsg) {

                            }

                            @Override
                            public void onSuccess() {

                            }
                        }, 0);
            }
        }
    }

    /**
     * 启动验证码倒计时
     */
    private void startVerifyCountdown() {
        // The old timer is stopped before a new one replaces it. Ticks post what 2 with the
        // remaining count, and finish posts what 3 and allows sending again.
        stopVerifyCountdown();
        verifyCountDownTimer = new CountdownTimer(60L);
        canSendVerifyCode = false;
        verifyCountDownTimer.setCountTimerListener(new CountdownTimer.CountdownListener() {
            @Override
            public void onTick(long distance) {
                Message message = new Message();
                message.obj = distance;
                message.what = 2;
                handler.sendMessage(message);
            }

            @Override
            public void onFinish() {
                canSendVerifyCode = true;
                handler.sendEmptyMessage(3);
            }
        });
        verifyCountDownTimer.start();
    }

    private void stopVerifyCountdown() {
        if (verifyCountDownTimer != null) {
            verifyCountDownTimer.stop();
        }
    }

    /**
     * onPause and onResume only flip the timer's paused flag; the timer object stays in place.
     */
    private void pauseVerifyCountdown() {
        if (verifyCountDownTimer != null) {
            verifyCountDownTimer.paused = true;
        }
    }

    private void resumeVerifyCountdown() {
        if (verifyCountDownTimer != null) {
            verifyCountDownTimer.paused = false;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }
}
