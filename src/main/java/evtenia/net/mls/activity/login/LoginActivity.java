/*
 * Runs the login screen. It restores saved credentials and site from the "data" preferences, can
 * log in again on its own, and sends a protobuf login request through HttpTask. It also supports
 * offline entry against the local user table and a server/proxy settings dialog. Lifecycle methods
 * fill the form and choose between an auto-login, a shared-course deep link or a network-error
 * dialog. The request's callbacks (onFinish, onError, onCancel) save the session and open the next
 * screen. The static prefs handle is shared by most methods and is opened lazily, so each user
 * checks it for null first; several paths set it back to null.
 */
package evtenia.net.mls.activity.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import evtenia.net.mls.AppConfig;
import evtenia.net.mls.MlsApplication;
import evtenia.net.mls.R;
import evtenia.net.mls.activity.BaseActivity;
import evtenia.net.mls.activity.main.MobileMainActivity;
import evtenia.net.mls.activity.main.base.widget.ChoiceDialog;
import evtenia.net.mls.activity.main.learn.CourseDetailActivity;
import evtenia.net.mls.activity.main.mine.HelpActivity;
import evtenia.net.mls.activity.main.mine.setting.DataWebViewAcitvity;
import evtenia.net.mls.activity.main.offine.LearnningActivity;
import evtenia.net.mls.model.course.Course;
import evtenia.net.mls.bean.site.SiteInfo;
import evtenia.net.mls.model.user.UserInfo;
import evtenia.net.mls.model.version.VersionData;
import evtenia.net.mls.db.DatabaseHelper;
import evtenia.net.mls.db.UserDao;
import evtenia.net.mls.protocol.message.request.LoginRequestProtos;
import evtenia.net.mls.protocol.message.request.SiteListRequestProtos;
import evtenia.net.mls.protocol.message.response.LoginResponseProtos;
import evtenia.net.mls.protocol.message.response.SiteListResponseProtos;
import evtenia.net.mls.protocol.message.response.VersionProtos;
import evtenia.net.mls.utils.AppCacheManager;
import evtenia.net.mls.utils.CryptoUtils;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.Logger;
import evtenia.net.mls.utils.Md5Utils;
import evtenia.net.mls.utils.ProxySettings;
import evtenia.net.mls.utils.RequestCallback;
import evtenia.net.mls.utils.StringUtils;
import evtenia.net.mls.utils.ToastUtils;
import evtenia.net.mls.view.CircleImageView;

public class LoginActivity extends BaseActivity implements Handler.Callback, RequestCallback {

    final String logTag = "LoginActivity";
    /**
     * Static and shared by all instances. onStart, saveLoginPrefs and onResume's paths reset or
     * reopen it, so every reader first reopens it when it is null.
     */
    private static SharedPreferences prefs = null;
    private Handler handler;
    EditText loginNameEdit = null, loginPwdEdit = null, siteEdit = null;
    TextView urlImage = null;
    Button loginSubmitBtn = null;
    CheckBox rememberPwdBox = null;
    CheckBox offlineLoginBox = null;
    UserInfo user = null;
    HttpTask requestTask = null;
    Button setBtn = null;
    /**
     * The site id text sent with the login when no site was picked from the popup. It starts at
     * "0" and is replaced in onStart by the decrypted saved id; sendLoginRequest runs
     * Long.parseLong on it.
     */
    private String siteId = "0";
    private String firstLoginFlag;
    /**
     * The site chosen in the popup. Its id is sent, and it is saved, only while siteSelected is
     * true.
     */
    private SiteInfo selectedSite = new SiteInfo();
    private RelativeLayout editTextLayout, checkboxLayout, loginBtnLayout, forgotPwdLayout, helpCenterLayout, mainLayout;
    private LinearLayout transitionLayout;
    MlsApplication app;
    private RelativeLayout popupAnchor;
    private int anchorWidth;
    private CircleImageView headImage;
    private BitmapUtils headImageLoader;
    private String faceUrl;
    private String dataString;
    private String intentUsername;
    private LinearLayout optionsLayout;
    private PopupWindow optionsPopup;
    private boolean popupShown = false;
    private OptionsAdapter optionsAdapter;
    private ArrayList<String> historyNames = new ArrayList<String>();
    private CryptoUtils cryptoUtils = null;
    private List<SiteInfo> siteList = new ArrayList<SiteInfo>();
    private Map<String, Object> prefsMap = null;
    UserDao userDao;
    float density;
    /**
     * Set by handleMessage when a popup row is chosen. saveLoginPrefs clears it once the site has
     * been stored.
     */
    private boolean siteSelected;
    private boolean umLogin;
    private boolean logoutFlag;
    /**
     * Protocol choice: 2 sets AppConfig.isHttp to false, and any other stored non-zero value sets
     * it to true. The settings dialog writes 1 or 2.
     */
    private int changeVer;
    /**
     * Set in onFinish only from whether "firstlogin" was empty before saveLoginPrefs writes it. It
     * decides between HelpActivity and MobileMainActivity.
     */
    private boolean isFirstLogin;
    /**
     * The decrypted saved user name, set only in onStart's default branch. The name-field watcher
     * compares the typed text with it to decide whether to show the saved face image.
     */
    public String userName;

    /**
     * The crypto helper is obtained before initData and initViews, because onStart (which runs
     * next) decrypts saved values with it. The user object gets filled later by validateInput or
     * by the delayed auto-login.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_login);
        if (null == cryptoUtils) {
            cryptoUtils = CryptoUtils.getInstance(getApplicationContext());
        }
        user = new UserInfo();
        initData();
        initViews();

    }

    /**
     * Caches display metrics in the application and reads the launch intent's extras. It then
     * applies the stored server address and proxy settings. The title height scales with screen
     * width; for example, 1080 px gives 1080*67/480 = 150 after integer division. The positive
     * button of the network-error dialog calls this again.
     */
    private void initData() {
        app = (MlsApplication) this.getApplication();
        userDao = new UserDao(DatabaseHelper.getInstance(this), app);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeigth = dm.heightPixels;
        density = dm.density;
        changeVer = AppConfig.changeVer;
        int h = screenWidth * 67 / 480;
        app.setDensity(density);
        app.setTitleHeight(h);
        dataString = this.getIntent().getDataString();
        intentUsername = this.getIntent().getStringExtra("username");
        umLogin = this.getIntent().getBooleanExtra("umlogin", false);
        logoutFlag = this.getIntent().getBooleanExtra("logout", false);
        loadServerIp();
        applyProxySettings();
    }

    /**
     * setIntent makes later getIntent calls return the new intent. The fields are refreshed here
     * so the onStart and onResume that follow use the new username, flags and deep-link data.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        dataString = intent.getDataString();
        intentUsername = intent.getStringExtra("username");
        umLogin = intent.getBooleanExtra("umlogin", false);
        logoutFlag = intent.getBooleanExtra("logout", false);
    }

    /**
     * Takes the server address from "IP" in the "data" preferences. If that is empty, it falls
     * back to the default preferences key cbp_key, after loading the XML defaults without
     * overwriting set values. AppConfig.initServer is called only for a non-empty result, so an
     * empty setting leaves the current server unchanged.
     */
    private void loadServerIp() {
        if (prefs == null) {
            prefs = getSharedPreferences("data", Context.MODE_PRIVATE);
        }
        String serverIp = prefs.getString("IP", "");
        if (("").equals(serverIp)) {
            PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
            serverIp = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.cbp_key), "");
        }
        if (null != serverIp && !serverIp.equals("")) {
            AppConfig.initServer(serverIp);
        }
    }

    /**
     * Wires the form views. The login button, the settings button and the forgot-password and help
     * layouts share ViewClickListener, which dispatches by view id. The site field's click
     * handling is added later in setupSitePopup.
     */
    private void initViews() {
        mainLayout = (RelativeLayout) findViewById(R.id.login_main_layout);
        headImage = (CircleImageView) findViewById(R.id.login_top_head_img);
        loginSubmitBtn = (Button) findViewById(R.id.loginSubmitBtn);
        setBtn = (Button) findViewById(R.id.setBtn);
        editTextLayout = (RelativeLayout) findViewById(R.id.editText_rl);
        checkboxLayout = (RelativeLayout) findViewById(R.id.checkboxLayout);
        loginBtnLayout = (RelativeLayout) findViewById(R.id.loginBtn_rl);
        forgotPwdLayout = (RelativeLayout) findViewById(R.id.forgot_pwd_lyt);
        helpCenterLayout = (RelativeLayout) findViewById(R.id.help_center_lyt);
        transitionLayout = (LinearLayout) findViewById(R.id.login_transition_layout);
        setBtn.setOnClickListener(new ViewClickListener());
        forgotPwdLayout.setOnClickListener(new ViewClickListener());
        helpCenterLayout.setOnClickListener(new ViewClickListener());
        optionsLayout = (LinearLayout) findViewById(R.id.LinearLayout01);
        offlineLoginBox = (CheckBox) findViewById(R.id.offLineLogin);
        loginNameEdit = (EditText) findViewById(R.id.loginNameEdit);
        loginPwdEdit = (EditText) findViewById(R.id.loginpwdEdit);
        loginNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the saved face only while the typed name matches the saved one exactly;
                // any other text resets the default head drawable.
                if (s.toString().equals(userName)) {
                    loadFaceImage();
                } else {
                    headImage.setImageResource(R.drawable.head);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        siteEdit = (EditText) findViewById(R.id.loginsiteEdit);
        urlImage = (TextView) findViewById(R.id.url_image);
        loginSubmitBtn.setOnClickListener(new ViewClickListener());
        rememberPwdBox = (CheckBox) findViewById(R.id.rememberPwd);
    }

    /**
     * Reapplies the saved protocol and fills the form from encrypted preference values. Which name
     * is shown depends on how the screen was opened: an "umlogin" intent shows its username, a
     * "logout" intent shows the current app user, and otherwise the saved name is shown. In the
     * first two cases the face image loads only if that name equals the saved one. A saved
     * password also checks the remember box. prefs is set to null at the end, so later readers
     * reopen the file.
     */
    @Override
    protected void onStart() {
        super.onStart();
        prefs = getSharedPreferences("data", Context.MODE_PRIVATE);
        firstLoginFlag = prefs.getString("firstlogin", "");
        String userName = prefs.getString("name", "");
        String userPwd = prefs.getString("password", "");
        String sitId = prefs.getString("sitid", "");
        String sitName = prefs.getString("sitname", "");
        int ver = prefs.getInt("changeVer", 0);
        // A stored value of 0 means no protocol was ever chosen, and then the compile-time
        // AppConfig.changeVer stays in force.
        if (0 != ver) {
            changeVer = ver;
            AppConfig.changeVer = changeVer;
            if (2 == changeVer) {
                AppConfig.isHttp = false;
            } else {
                AppConfig.isHttp = true;
            }
            // Re-initialises the server with the current host after the protocol flag changes.
            AppConfig.initServer(AppConfig.serverHost);
        }
        if (StringUtils.isNotEmpty(userName)) {
            if (null == cryptoUtils) {
                cryptoUtils = CryptoUtils.getInstance(getApplicationContext());
            }
            String name = cryptoUtils.decrypt(userName);

            if (umLogin) {
                loginNameEdit.setText(intentUsername);
                if (intentUsername.equals(name)) {
                    autoLoginIfSaved();
                }
            } else if (logoutFlag) {
                loginNameEdit.setText(app.getUserInfo().getName());
                if (app.getUserInfo().getName().equals(name)) {
                    autoLoginIfSaved();
                }
            } else {
                this.userName = name;
                loginNameEdit.setText(name);
                autoLoginIfSaved();
            }

            if (StringUtils.isNotEmpty(userPwd)) {
                String pwd = cryptoUtils.decrypt(userPwd);
                loginPwdEdit.setText(pwd);
                rememberPwdBox.setChecked(true);
            }
        }
        if (StringUtils.isNotEmpty(sitName)) {
            // Relies on cryptoUtils set in onCreate, because this branch can run even when no
            // saved name exists.
            String name = cryptoUtils.decrypt(sitName);
            siteEdit.setText(name);
        }
        if (StringUtils.isNotEmpty(sitId)) {
            siteId = cryptoUtils.decrypt(sitId);
        }
        prefs = null;
        if (AppConfig.showSetting) {
            setBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the saved head image when the name field holds non-blank text. It does not send
     * anything.
     */
    private void autoLoginIfSaved() {
        if (StringUtils.isNotEmpty(loginNameEdit.getText().toString().trim())) {
            loadFaceImage();
        }
    }

    private void loadFaceImage() {
        if (prefs == null) {
            prefs = getSharedPreferences("data", Context.MODE_PRIVATE);
        }
        faceUrl = prefs.getString("faceURL", "");
        headImageLoader = AppCacheManager.getInstance(this).getBitmapUtils();
        if (StringUtils.isNotEmpty(faceUrl)) {
            String remoteImage = "http://" + AppConfig.serverHost + faceUrl;
            headImageLoader.display(headImage, remoteImage);
        }
    }

    /**
     * Runs a silent re-login only when the "firstlogin" preference equals "1", which
     * saveLoginPrefs writes after any successful login. The stored name and password are decrypted
     * 1.5 seconds later on the main thread, and sendLoginRequest(false) is called, so no wait
     * dialog appears. A missing or empty preference map returns without doing anything.
     */
    private void autoLoginFirstTime() {
        prefsMap = (Map<String, Object>) this.getAllPrefs();
        if (prefsMap != null && !prefsMap.isEmpty()) {
            if (!"1".equals(prefsMap.get("firstlogin"))) {
                return;
            }
            if (null == cryptoUtils) {
                cryptoUtils = CryptoUtils.getInstance(getApplicationContext());
            }
            try {
                Handler h = new Handler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        user.setName(cryptoUtils.decrypt((String) prefsMap.get("name")));
                        Log.i(logTag, (String) prefsMap.get("name"));
                        user.setPassword(cryptoUtils.decrypt((String) prefsMap.get("password")));
                        sendLoginRequest(false);
                    }
                }, 1500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Switches between the transition layout and the main form. INVISIBLE keeps the hidden
     * layout's space, so the screen does not reflow.
     */
    private void showLoading(boolean isVisible) {
        if (isVisible == true) {
            transitionLayout.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.INVISIBLE);
        } else {
            mainLayout.setVisibility(View.VISIBLE);
            transitionLayout.setVisibility(View.INVISIBLE);
        }
    }

    private Map<String, ?> getAllPrefs() {
        if (prefs == null) {
            prefs = getSharedPreferences("data", Context.MODE_PRIVATE);
        }
        return prefs.getAll();
    }

    /**
     * One instance per clickable view, dispatched on the view id. Login requires a network type
     * other than NONE; then validateInput must return 0 before the offline or online path runs.
     * Offline login is therefore not reachable from the button while there is no network.
     */
    private class ViewClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent;
            switch (v.getId()) {
                case R.id.loginSubmitBtn:
                    if (app.getAPNType() != MlsApplication.NONE) {
                        int errorId = validateInput();
                        if (errorId != 0) {
                            Toast.makeText(LoginActivity.this, errorId, Toast.LENGTH_SHORT).show();
                        } else {
                            if (offlineLoginBox.isChecked() == true) {
                                offlineLogin();
                            } else {
                                sendLoginRequest(true);
                            }
                        }
                    } else {
                        Toast.makeText(LoginActivity.this.getApplicationContext(), R.string.network_error, Toast.LENGTH_LONG).show();
                    }
                    break;
                case R.id.forgot_pwd_lyt:
                    ToastUtils.show("此功能暂时无法使用！");
                    break;
                case R.id.help_center_lyt:
                    intent = new Intent();
                    if (AppConfig.isHttp) {//http
                        // The dc parameter carries the current time in milliseconds, so every help
                        // request uses a distinct URL. The scheme follows AppConfig.isHttp.
                        intent.putExtra("url", "http://" + AppConfig.serverHost + "/ilearn/mls/help/help.htm?dc=" + System.currentTimeMillis());
                    } else {
                        intent.putExtra("url", "https://" + AppConfig.serverHost + "/ilearn/mls/help/help.htm?dc=" + System.currentTimeMillis());
                    }
                    intent.putExtra("help", "1");
                    intent.setClass(LoginActivity.this, DataWebViewAcitvity.class);
                    LoginActivity.this.startActivity(intent);
                    break;
                case R.id.setBtn:
                    showServerSettingDialog();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Checks the typed password against the locally stored account. The MD5 of the trimmed text
     * must equal the stored password exactly. A name never saved by a successful online login is
     * not found, and a toast is shown instead. The network-error dialog also calls this, which is
     * why it validates the input itself.
     */
    private void offlineLogin() {
        int errorId = validateInput();
        if (errorId != 0) {
            Toast.makeText(LoginActivity.this, errorId, Toast.LENGTH_SHORT).show();
        } else {
            user = userDao.findByName(loginNameEdit.getText().toString());
            if (user != null) {
                if (!Md5Utils.md5(loginPwdEdit.getText().toString().trim()).equals(user.getPassword())) {
                    Toast.makeText(this, "您的密码错误！", Toast.LENGTH_SHORT).show();
                } else {
                    enterOfflineMode();
                }
            } else {
                Toast.makeText(this, "您的账户从未登录过，无法进入离线学习！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Replaces the found user's name, password and site name with the typed values, then marks the
     * app offline. It opens LearnningActivity with flag "offLine" and closes this and every other
     * managed activity.
     */
    private void enterOfflineMode() {
        Intent intent = new Intent();
        user.setName(loginNameEdit.getText().toString().trim());
        user.setPassword(loginPwdEdit.getText().toString().trim());
        user.setSiteName(siteEdit.getText().toString().trim());
        app.setUser(user);
        clearQuitFlag();
        app.isOffline = true;
        intent.putExtra("flag", "offLine");
        intent.setClass(LoginActivity.this, LearnningActivity.class);
        LoginActivity.this.startActivity(intent);
        LoginActivity.this.finish();
        app.getActivityManager().finishAll();
    }

    /**
     * Result code 1 with data saves the returned server address as "IP" and the image address as
     * "imagIP". They take effect the next time loadServerIp or sendLoginRequest reads them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (1 == resultCode) {
            if (null != data) {
                String surl = data.getStringExtra("surl");
                String simage = data.getStringExtra("simage");
                String cver = data.getStringExtra("cver");
                SharedPreferences setPrefs = getSharedPreferences("data", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = setPrefs.edit();
                if (null != surl) {
                    editor.putString("IP", surl);
                }
                if (null != simage) {
                    editor.putString("imagIP", simage);
                }
                editor.commit();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Expects user to hold a plain name and password, from validateInput or autoLoginFirstTime. It
     * reloads the server address the same way loadServerIp does and encrypts both values for the
     * server, keeping the encoded forms on user. It sends the app's versionCode, platform "A" and
     * a site id. Any exception, including Long.parseLong on a bad siteId, closes the dialog and
     * sends nothing. The reply arrives in onFinish, onError or onCancel.
     */
    private void sendLoginRequest(boolean showLoading) {
        if (prefs == null) {
            prefs = getSharedPreferences("data", Context.MODE_PRIVATE);
        }
        try {

            String serverIp = prefs.getString("IP", "");
            if (("").equals(serverIp)) {
                PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
                serverIp = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.cbp_key), "");
            }
            if (null != serverIp && !serverIp.equals("")) {
                AppConfig.initServer(serverIp);
            }

            if (null == cryptoUtils) {
                cryptoUtils = CryptoUtils.getInstance(getApplicationContext());
            }
            LoginRequestProtos.LoginRequest.Builder login = LoginRequestProtos.LoginRequest.newBuilder();
            requestTask = new HttpTask(AppConfig.loginUrl, null);
            String password = cryptoUtils.encryptForServer(user.getPassword());
            login.setPassword(password);
            user.setEncodedPassword(password);
            login.setAppVersion("" + this.getPackageManager().getPackageInfo("evtenia.net.mls", 0).versionCode);
            login.setPlatform("A");
            String username = cryptoUtils.encryptForServer(user.getName());
            login.setUserName(username);
            user.setEncodedName(username);
            // The popup choice wins over the saved or default siteId. For example, picking a site
            // with id 7 sends 7 even when the saved id text is "3".
            if (siteSelected == true) {
                login.setSiteId(selectedSite.getId());
                System.out.println("sendLoginRequest--isSelect---id=" + selectedSite.getId());
            } else {
                login.setSiteId(Long.parseLong(siteId));
                System.out.println("sendLoginRequest--noSelect---id=" + siteId);
            }
            LoginRequestProtos.LoginRequest loginRequest = login.build();
            if (showLoading == true) {
                showLoginWiaitDialog();
            }
            requestTask.setRequestData(loginRequest.toByteArray());
            requestTask.setCallback((RequestCallback) this);
            requestTask.execute(this);
        } catch (Exception e) {
            e.printStackTrace();
            closeDialog();
        }
    }

    /**
     * Returns 0 when both fields are filled, otherwise the string resource to show; the name is
     * checked before the password. As a side effect it copies the trimmed name, password and site
     * text into user, which the login paths then send or check.
     */
    private int validateInput() {
        int errorId = 0;
        if (user == null) {
            user = new UserInfo();
        }
        user.setName(loginNameEdit.getText().toString().trim());
        user.setPassword(loginPwdEdit.getText().toString().trim());
        user.setSiteName(siteEdit.getText().toString().trim());
        if ("".equals(user.getName())) {
            errorId = R.string.please_input_account;
        } else if ("".equals(user.getPassword())) {
            errorId = R.string.please_input_password;
        }
        return errorId;
    }

    /**
     * Copies proxy settings from preferences into the static ProxySettings. An empty stored string
     * leaves the existing static value unchanged. useProxy is always overwritten and defaults to
     * false when "proxyAPPLY" was never saved.
     */
    private void applyProxySettings() {
        if (prefs == null) {
            prefs = getSharedPreferences("data", Context.MODE_PRIVATE);
        }
        String proxyIP = prefs.getString("proxyIP", "");
        if (!("").equals(proxyIP)) {
            ProxySettings.proxyHost = proxyIP;
        }
        String proxyPort = prefs.getString("proxyPORT", "");
        if (!("").equals(proxyPort)) {
            ProxySettings.proxyPort = Integer.parseInt(proxyPort);
        }
        String proxyName = prefs.getString("proxyNAME", "");
        if (!("").equals(proxyName)) {
            ProxySettings.proxyUser = proxyName;
        }
        String proxyPwd = prefs.getString("proxyPWD", "");
        if (!("").equals(proxyPwd)) {
            ProxySettings.proxyPassword = proxyPwd;
        }
        ProxySettings.useProxy = prefs.getBoolean("proxyAPPLY", false);
    }


    /**
     * Handles the login reply. Null bytes skip straight to closing the dialog. Result code 1 fills
     * user from the response, saves preferences and the local user row, and opens the next screen.
     * Codes 2 and 3, and every other code, restore the form and show a message; in the last case
     * the server's message is shown, or name_or_pwd_error when that message is empty. A parse or
     * number-format exception shows login_error. closeDialog runs on every path.
     */
    @Override
    public void onFinish(byte[] bytes) {
        if (bytes != null) {
            try {
                LoginResponseProtos.LoginResponse response = LoginResponseProtos.LoginResponse.parseFrom(bytes);
                String errorGist = response.getResult().getMessage();
                if (response.getResult().getCode() == 1) {
                    if (null == prefs) {
                        prefs = getSharedPreferences("data", Context.MODE_PRIVATE);
                    }
                    // This must be read before saveLoginPrefs writes "firstlogin" = "1" below;
                    // otherwise every login would look like a returning one.
                    if (prefs.getString("firstlogin", "").equals("")) {
                        isFirstLogin = true;
                    } else {
                        isFirstLogin = false;
                    }
                    AppConfig.isLogout = false;
                    clearQuitFlag();
                    app.roleFlag = response.getRoleFlag();
                    app.isOffline = false;
                    user.setLogin(true);
                    user.setUserId(response.getUserId());
                    user.setRealName(response.getRealName());
                    user.setUserId(response.getUserId());
                    user.setRoleFlag(response.getRoleFlag());
                    user.setDepartmentId(response.getDepartmentId());
                    user.setDepartmentName(response.getDepartmentName());
                    if (siteSelected) {
                        user.setSiteName(selectedSite.getName());
                    }
                    String userStudyPage = response.getStudyPage();
                    // An empty studyPage leaves the user's value unchanged. Non-numeric text
                    // throws, and the outer catch reports login_error.
                    if (!"".equals(userStudyPage)) {
                        user.setStudyPage(Integer.parseInt(userStudyPage));
                    }

                    if (!"".equals(response.getFaceUrl())) {
                        user.setHeadUrl(response.getFaceUrl());
                    } else {
                        user.setHeadUrl("");
                    }
                    user.setToken(response.getToken());
                    user.setSiteId(response.getSiteId());
                    Logger.debug("token received");
                    // Only attribute key "2" is used, and its value sets the unread count. If the
                    // key appears more than once, the last one wins.
                    for (LoginResponseProtos.LoginResponse.LoginAttribute la : response.getAttributesList()) {
                        if ("2".equals(la.getKey())) {
                            user.setUnreadCount(Integer.valueOf(la.getValue()));
                        }
                    }
                    // Saves preferences before the login time is computed. This also resets
                    // siteSelected and sets prefs and cryptoUtils to null.
                    saveLoginPrefs();
                    String stime = "";
                    try {
                        // Server time is in seconds; derive the local offset from Date.toString()
                        String da = new java.util.Date().toString();
                        // Reads the sign and the first four characters after it from the local
                        // Date text, then builds a GMT offset id. For example, text after "+"
                        // beginning "0530" gives "GMT+05:30". When neither sign splits the text,
                        // only the fixed shift is applied.
                        String[] darr = da.split("\\+");
                        if (darr.length <= 1) {
                            darr = da.split("\\-");
                        }
                        if (darr.length <= 1) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            // The server time is in seconds, and 8 hours' worth of milliseconds is
                            // added. For example, a server time of 1000 gives 1,000,000 +
                            // 28,800,000 = 29,800,000 ms, which is then formatted in the device
                            // zone.
                            stime = sdf.format(Long.valueOf((8 * 60 * 60 * 1000L) + response.getServerTime() * 1000L));
                            user.setLoginTime(stime);
                        } else {
                            String tmp = "GMT" + (da.contains("+") ? "+" : "-") + darr[1].substring(0, 2) + ":" + darr[1].substring(2, 4);
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            // The same sum as above, minus the raw offset of the parsed zone. Any
                            // exception in this block leaves the login time unset, and the login
                            // still continues.
                            stime = sdf.format(Long.valueOf(((8 * 60 * 60 * 1000L) + response.getServerTime() * 1000L) - TimeZone.getTimeZone(tmp).getRawOffset()));
                            user.setLoginTime(stime);
                        }
                    } catch (Exception e) {

                    }
                    app.setUser(user);
                    // Persists the logged-in user, which offlineLogin later looks up by name.
                    userDao.save(user);
                    Bundle b = new Bundle();
                    Intent intent = new Intent();
                    VersionData ver = null;
                    if (response.getVersion() != null) {
                        VersionProtos.VersionInfo versionInfo = response.getVersion();
                        // A version is attached under "ver" only when its download URL is
                        // non-empty.
                        if (versionInfo != null && !"".equals(versionInfo.getDownloadUrl())) {
                            ver = new VersionData();
                            ver.setVersionCode(versionInfo.getVersionCode());
                            ver.setVersionName(versionInfo.getVersionName());
                            ver.setDownloadUrl(versionInfo.getDownloadUrl());
                            ver.setDescription(versionInfo.getDescription());
                            b.putSerializable("ver", ver);
                            intent.putExtras(b);
                        }
                    }
                    // The first successful login on this install goes to HelpActivity with three
                    // drawables under "photos" and flag "login". Later logins go straight to
                    // MobileMainActivity.
                    if (isFirstLogin) {
                        intent.putExtra("photos", new int[]{R.drawable.first_help_01, R.drawable.first_help_02, R.drawable.first_help_03});// 第一次登录,引导页
                        intent.putExtra("flag", "login");
                        intent.setClass(LoginActivity.this, HelpActivity.class);
                    } else {
                        intent.setClass(LoginActivity.this, MobileMainActivity.class);
                    }
                    LoginActivity.this.startActivity(intent);
                    LoginActivity.this.finish();
                    // Finishes every activity the application tracks, so back navigation cannot
                    // return to an earlier screen.
                    app.getActivityManager().finishAll();
                } else if (response.getResult().getCode() == 3) {
                    showLoading(false);
                    Toast.makeText(this, R.string.account_locked, Toast.LENGTH_SHORT).show();
                } else if (response.getResult().getCode() == 2) {
                    showLoading(false);
                    Toast.makeText(this, R.string.login_no_root, Toast.LENGTH_SHORT).show();
                } else if (response.getResult().getCode() == 3) {
                    showLoading(false);
                    Toast.makeText(this, R.string.login_password_overdue, Toast.LENGTH_SHORT).show();
                } else {
                    showLoading(false);
                    if (StringUtils.isEmpty(errorGist)) {
                        Toast.makeText(this, R.string.name_or_pwd_error, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, errorGist, Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                showLoading(false);
                Toast.makeText(this, R.string.login_error, Toast.LENGTH_SHORT).show();
            }
        }
        closeDialog();
    }

    /**
     * Closes the wait dialog, then offers the retry/offline dialog together with a network-error
     * toast.
     */
    @Override
    public void onError() {
        closeDialog();
        showNetworkErrorDialog();
        Toast.makeText(this, R.string.network_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancel() {
        closeDialog();
    }

    /**
     * Writes the login state to "data". The "firstlogin" marker is set to "1", and the non-zero
     * user id and the typed name are encrypted. The face path is stored as plain text, along with
     * the unread count. The password is stored encrypted only when remember is checked; otherwise
     * it is cleared, and onResume's auto-login is then skipped next time. The site is stored only
     * when it was picked from the popup and the field is non-empty. prefs and cryptoUtils are set
     * to null at the end, so the next user reopens them.
     */
    private void saveLoginPrefs() {
        if (null == prefs) {
            prefs = getSharedPreferences("data", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("firstlogin", "1");//已经走过首登流程
        if (null == cryptoUtils) {
            cryptoUtils = CryptoUtils.getInstance(getApplicationContext());
        }
        if (user.getUserId() != 0) {
            String userid = String.valueOf(user.getUserId());
            userid = cryptoUtils.encrypt(userid);
            editor.putString("userid", userid);
        }
        String name = loginNameEdit.getText().toString().trim();
        if (name.length() != 0) {
            String useName = cryptoUtils.encrypt(name);
            editor.putString("name", useName);
        }
        String faceImg = user.getHeadUrl();
        if (StringUtils.isNotEmpty(faceImg)) {
            editor.putString("faceURL", faceImg);
        } else {
            editor.putString("faceURL", "");
        }
        editor.putInt("unicomMsgCountA", user.getUnreadCount());
        String pwd = loginPwdEdit.getText().toString().trim();
        String sitName = siteEdit.getText().toString().trim();
        if (null == cryptoUtils) {
            cryptoUtils = CryptoUtils.getInstance(getApplicationContext());
        }
        if (StringUtils.isNotEmpty(pwd) && rememberPwdBox.isChecked()) {
            editor.putString("password", cryptoUtils.encrypt(pwd));
        } else {
            editor.putString("password", "");
        }
        if (StringUtils.isNotEmpty(sitName) && siteSelected) {
            siteSelected = false;
            String siteId = cryptoUtils.encrypt(Long.toString(selectedSite.getId()));
            String siteName = cryptoUtils.encrypt(selectedSite.getName());
            editor.putString("sitid", siteId);
            editor.putString("sitname", siteName);
        }
        editor.commit();
        prefs = null;
        cryptoUtils = null;
    }

    /**
     * Writes "0" under "quit" in the separate "quit" preferences file. It is called on both the
     * online and the offline success paths.
     */
    private void clearQuitFlag() {
        SharedPreferences quitPref = getSharedPreferences("quit", Context.MODE_WORLD_READABLE);
        SharedPreferences.Editor editor = quitPref.edit();
        editor.putString("quit", "0");
        editor.commit();
    }

    /**
     * Back is always consumed. The first key-down with no repeat exits through the activity
     * manager and then ends the process with System.exit(0). Repeats and key-up events do nothing.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0) {
                MlsApplication application = (MlsApplication) this
                        .getApplication();
                application.getActivityManager().exitApp(this);
                System.exit(0);
                return true;
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * After a logout, the saved password and site name are cleared before anything else, so the
     * check below finds no password and shows the form. With a network and a saved password, the
     * screen shows loading. It then either opens a shared course from the deep-link data or tries
     * the silent re-login. Without a network, a user who has logged in before gets the
     * retry/offline dialog, unless the screen was opened with "umlogin".
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (AppConfig.isLogout) {
            if (null == prefs) {
                prefs = getSharedPreferences("data", Context.MODE_PRIVATE);
            }
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("password", "");
            editor.putString("sitname", "");
            editor.commit();
            loginPwdEdit.setText("");
            siteEdit.setText("");
            rememberPwdBox.setChecked(false);
        }
        if (null == prefs) {
            prefs = getSharedPreferences("data", Context.MODE_PRIVATE);
        }

        if (app.getAPNType() != MlsApplication.NONE && null != prefs) {
            if (!"".equals(prefs.getString("password", ""))) {
                showLoading(true);
                if (StringUtils.isNotEmpty(dataString)) {
                    try {
                        Intent intent = new Intent();
                        // The markers must appear in this order. For example,
                        // "?courseid=12&title=Intro&imgurl=x" gives id 12, title "Intro" and image
                        // "x". If a marker is missing and substring or parseLong throws, the catch
                        // falls back to the silent re-login.
                        int id_pos = dataString.indexOf("?courseid=");
                        int title_pos = dataString.indexOf("&title=");
                        int img_pos = dataString.indexOf("&imgurl=");
                        String courseid = dataString.substring(id_pos + "?courseid=".length(), title_pos);
                        String title = dataString.substring(title_pos + "&title=".length(), img_pos);
                        String imgurl = dataString.substring(img_pos + "&imgurl=".length());
                        Course c = new Course();
                        c.setId(Long.valueOf(Long.parseLong(courseid)));
                        c.setTitle(title);
                        c.setImageUrl(imgurl);
                        intent.putExtra("currentCourse", c);
                        intent.putExtra("isShare", true);
                        intent.setClass(this, CourseDetailActivity.class);
                        LoginActivity.this.startActivity(intent);
                        // Only this activity finishes here. No login request is sent on this path.
                        LoginActivity.this.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                        autoLoginFirstTime();
                    }
                } else {
                    autoLoginFirstTime();
                }
            } else {
                showLoading(false);
            }
        } else {
            if (!"".equals(prefs.getString("password", ""))) {
                showLoading(true);
            } else {
                showLoading(false);
            }
            if (!prefs.getString("firstlogin", "").equals("")) {
                if (!umLogin) {
                    showNetworkErrorDialog();
                }
            }
        }
    }

    /**
     * Non-cancellable, so the user must choose. The positive button shows the form again and
     * re-runs initData to reload the server and proxy settings. The negative button tries offline
     * login with whatever is in the fields.
     */
    private void showNetworkErrorDialog() {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setTitle("温馨提示：");
        normalDialog.setMessage(R.string.noNetwork)
                .setCancelable(false)
                .setPositiveButton(R.string.exitApp, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        showLoading(false);
                        initData();
                    }
                }).setNegativeButton(R.string.offLineLogin, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                offlineLogin();
            }
        });
        normalDialog.create().show();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The body runs once per activity instance, because popupShown turns true inside it.
        // Waiting for window focus means the anchor has been laid out, so getWidth gives the width
        // the popup should match.
        while (!popupShown) {
            setupSitePopup();
            popupShown = true;
        }
    }

    /**
     * Builds the site drop-down. OptionsAdapter shares siteList and a Handler whose callback is
     * this activity, so row actions arrive in handleMessage. TYPE_NULL stops the site field from
     * taking typed input, so tapping it only fetches the list, when it is empty, or shows the
     * popup.
     */
    private void setupSitePopup() {
        handler = new Handler(this);
        popupAnchor = (RelativeLayout) findViewById(R.id.editText_rl);
        anchorWidth = popupAnchor.getWidth();
        View layout = getLayoutInflater().inflate(R.layout.options, null);
        ListView lv = (ListView) layout.findViewById(R.id.options_lsitview);
        optionsAdapter = new OptionsAdapter(siteList, this, handler);
        lv.setAdapter(optionsAdapter);
        optionsPopup = new PopupWindow(layout, anchorWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        optionsPopup.setOutsideTouchable(true);
        // A background drawable is set together with outside-touch, so a touch outside the popup
        // closes it.
        optionsPopup.setBackgroundDrawable(new BitmapDrawable());
        siteEdit.setInputType(InputType.TYPE_NULL);
        siteEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == siteList || siteList.isEmpty()) {
                    getRequestSiteList();
                } else {
                    popupWindowShowing();
                }
            }
        });
    }

    public void dismiss() {
        optionsPopup.dismiss();
    }

    public void popupWindowShowing() {
        // The -3 vertical offset makes the list overlap the anchor's bottom edge slightly.
        optionsPopup.showAsDropDown(popupAnchor, 0, -3);
    }

    /**
     * Sends an empty site-list request. A reply with code 1 replaces siteList in place, which the
     * adapter also holds, and opens the popup. Other codes and null bytes change nothing.
     * Exceptions while building or starting the request are ignored.
     */
    public void getRequestSiteList() {
        try {
            SiteListRequestProtos.SiteListRequest adopt = SiteListRequestProtos.SiteListRequest.newBuilder().build();
            requestTask = new HttpTask(AppConfig.siteListUrl, null);
            requestTask.setRequestData(adopt.toByteArray());
            requestTask.setCallback(new RequestCallback() {
                @Override
                public void onFinish(byte[] bytes) {
                    SiteInfo siteInfo;
                    if (bytes != null) {
                        try {
                            SiteListResponseProtos.SiteListResponse response = SiteListResponseProtos.SiteListResponse.parseFrom(bytes);
                            if (response.getResult().getCode() == 1) {
                                List<SiteListResponseProtos.SiteListResponse.SiteItem> siteListRes = response.getSiteList();
                                siteList.clear();
                                if (siteListRes != null) {
                                    for (SiteListResponseProtos.SiteListResponse.SiteItem siteres : siteListRes) {
                                        siteInfo = new SiteInfo();
                                        siteInfo.setId(siteres.getSiteId());
                                        siteInfo.setName(siteres.getSiteName());
                                        siteList.add(siteInfo);
                                    }
                                    popupWindowShowing();
                                }
                            }
                        } catch (Exception e) {
                            Toast.makeText(LoginActivity.this, "获取站点失败!", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError() {
                    Toast.makeText(LoginActivity.this, "网络连接错误,获取站点失败!", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancel() {
                    Toast.makeText(LoginActivity.this, "获取站点失败", Toast.LENGTH_SHORT).show();
                }
            });
            requestTask.execute((Activity) this);
        } catch (Exception e) {
        }
    }

    /**
     * what 1 selects the site at "selIndex", shows its name and closes the popup. what 2 removes
     * that row and refreshes the adapter. Returning false lets the Handler's own handleMessage run
     * as well.
     */
    @Override
    public boolean handleMessage(Message msg) {
        Bundle bundle = msg.getData();
        int selIndex;
        switch (msg.what) {
            case 1: {//选中站点
                siteSelected = true;
                selIndex = bundle.getInt("selIndex");
                selectedSite = siteList.get(selIndex);
                siteEdit.setText(selectedSite.getName());
                System.out.println("handleMessage----name===" + selectedSite.getName() + "-----id====" + selectedSite.getId());
                dismiss();
                break;
            }
            case 2:
                selIndex = bundle.getInt("selIndex");
                siteList.remove(selIndex);
                optionsAdapter.notifyDataSetChanged();
                break;
        }
        return false;
    }

    /**
     * Opens the settings dialog pre-filled from prefs. Proxy values found there are also pushed
     * into ProxySettings at once. Submit saves the server address, the proxy fields, the proxy
     * switch and the protocol (spinner 0 means changeVer 1 and HTTP, spinner 1 means changeVer 2).
     * initServer is re-run with the current host, so the new "IP" applies the next time it is read
     * from preferences.
     */
    private void showServerSettingDialog() {
        final ChoiceDialog dialog = new ChoiceDialog(this, R.layout.login_setting_preference_dialog);
        final EditText serverIpEdit = (EditText) dialog.findViewById(R.id.server_ip);
        final EditText proxyIpEdit = (EditText) dialog.findViewById(R.id.proxy_ip);
        final EditText proxyPortEdit = (EditText) dialog.findViewById(R.id.proxy_port);
        final EditText proxyNameEdit = (EditText) dialog.findViewById(R.id.proxy_name);
        final EditText proxyPasswordEdit = (EditText) dialog.findViewById(R.id.proxy_password);
        final LinearLayout proxySettingLayout = (LinearLayout) dialog.findViewById(R.id.proxy_setting_lyt);
        final Spinner proxySpinner = (Spinner) dialog.findViewById(R.id.proxy_spinner);
        final Spinner protocolSpinner = (Spinner) dialog.findViewById(R.id.protocol_spinner);
        proxySpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the no-proxy option, which hides the proxy fields.
                if (position == 0) {
                    proxySettingLayout.setVisibility(View.GONE);
                } else {
                    proxySettingLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
        if (2 == prefs.getInt("changeVer", 0)) {
            protocolSpinner.setSelection(1);
        } else {
            protocolSpinner.setSelection(0);
        }
        ProxySettings.useProxy = prefs.getBoolean("proxyAPPLY", false);
        if (ProxySettings.useProxy) {
            proxySpinner.setSelection(1);
        } else {
            proxySpinner.setSelection(0);
        }
        String serverIp = prefs.getString("IP", "");
        if (("").equals(serverIp)) {
            PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
            serverIp = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.cbp_key), "");
        }
        String proxyIP = prefs.getString("proxyIP", "");
        if (!("").equals(proxyIP)) {
            ProxySettings.proxyHost = proxyIP;
        }
        String proxyPort = prefs.getString("proxyPORT", "");
        if (!("").equals(proxyPort)) {
            ProxySettings.proxyPort = Integer.parseInt(proxyPort);
        }
        String proxyName = prefs.getString("proxyNAME", "");
        if (!("").equals(proxyName)) {
            ProxySettings.proxyUser = proxyName;
        }
        String proxyPwd = prefs.getString("proxyPWD", "");
        if (!("").equals(proxyPwd)) {
            ProxySettings.proxyPassword = proxyPwd;
        }
        serverIpEdit.setText(serverIp);
        proxyIpEdit.setText(proxyIP);
        proxyPortEdit.setText(proxyPort);
        proxyNameEdit.setText(proxyName);
        proxyPasswordEdit.setText(proxyPwd);
        dialog.setButtonClickListener(R.id.submit_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String serverIpStr = serverIpEdit.getText().toString();
                String proxyIPSting = proxyIpEdit.getText().toString();
                String proxyPortSting = proxyPortEdit.getText().toString();
                String proxyNameSting = proxyNameEdit.getText().toString();
                String proxyPwdSting = proxyPasswordEdit.getText().toString();
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("IP", serverIpStr);
                if (null != proxyIPSting) {
                    editor.putString("proxyIP", proxyIPSting);
                    ProxySettings.proxyHost = proxyIPSting;
                }
                if (null != proxyPortSting) {
                    editor.putString("proxyPORT", proxyPortSting);
                    try {
                        // A non-numeric port is still saved as text, but the old
                        // ProxySettings.proxyPort is kept because the parse error is caught.
                        ProxySettings.proxyPort = Integer.valueOf(proxyPortSting);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (null != proxyNameSting) {
                    editor.putString("proxyNAME", proxyNameSting);
                    ProxySettings.proxyUser = proxyNameSting;
                }
                if (null != proxyPwdSting) {
                    editor.putString("proxyPWD", proxyPwdSting);
                    ProxySettings.proxyPassword = proxyPwdSting;
                }
                if (0 == proxySpinner.getSelectedItemPosition()) {
                    editor.putBoolean("proxyAPPLY", false);
                    ProxySettings.useProxy = false;
                } else {
                    editor.putBoolean("proxyAPPLY", true);
                    ProxySettings.useProxy = true;
                }
                if (0 == protocolSpinner.getSelectedItemPosition()) {
                    changeVer = 1;
                    editor.putInt("changeVer", changeVer);
                    AppConfig.isHttp = true;
                } else {
                    changeVer = 2;
                    editor.putInt("changeVer", changeVer);
                    AppConfig.isHttp = false;
                }
                AppConfig.initServer(AppConfig.serverHost);
                editor.commit();
                dialog.cancel();
            }
        });
        dialog.setButtonClickListener(R.id.cancel_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }
}
