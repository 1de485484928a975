/*
 * Runs a unified sign-in on the splash screen. Once the gif ends, a non-blank usertoken extra lets
 * the SDK start. The access token from the SDK's completion callback is posted to an info
 * endpoint, and the user id in the reply drives a login by username. After that, each step reports
 * back through one Handler: the login result asks for the user group, the group result asks for
 * the skin, and the skin result opens the main screen two seconds later. The User object and the
 * static preferences are filled along this path, so the steps must run in that order, and every
 * failure sends message 3.
 */
package evtenia.net.mls.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import cn.evberia.umiopsdk.UMSDKManager;
import cn.evberia.umiopsdk.network.HttpUtils;
import cn.evberia.umiopsdk.network.HttpTask;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import evtenia.net.mls.R;
import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.MainActivity;
import evtenia.net.mobile.unicom.unicomlearning.dao.UserDao;
import evtenia.net.mobile.unicom.unicomlearning.activity.login.LoginActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.login.GetFirstOneBean;
import evtenia.net.mobile.unicom.unicomlearning.model.login.LoginBean;
import evtenia.net.mobile.unicom.unicomlearning.model.login.User;
import evtenia.net.mobile.unicom.unicomlearning.model.skin.SkinCheckedBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.PrefsUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.crypto.CryptoHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.HttpRequest;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;

import skin.support.SkinCompatManager;

/**
 * Splash login. After the gif plays, the "usertoken" extra goes through UMSDKManager, user info is
 * fetched, and the app logs in by user id. Then it loads the user group and the skin and opens
 * MainActivity. Failures end at LoginActivity through message 3.
 */
public class UMLoginActivity extends BaseActivity {

    /**
     * Built up across the steps: first the user id from the info reply, then the login response
     * fields, then the group fields; message 3 reads its username.
     */
    private User user;
    /**
     * Endpoint that receives the access token and app id; its JSON reply must carry userid, name
     * and dept.
     */
    String userInfoUrl = "https://sso.example:8080/api/user/get_info";
    /**
     * Static, so startUmLogin creates it once and later instances share it; saveCredentials relies
     * on it already being set.
     */
    private static SharedPreferences prefs;
    private UserDao userCache;
    private String userName;
    private String userDept;
    @BindView(R.id.login_gif)
    ImageView loginGif;
    private CryptoHelper cipher = null;
    HttpRequest tokenHolder = null;
    /**
     * Gains one "accesstoken:<value>" line per exchange.
     */
    String tokenLog = "";
    private String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_splash;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLoadData() {

    }

    /**
     * 加载gif，播放完成后用usertoken进行联合登录
     */
    @Override
    public void onLoad() {
        // The login chain starts only from the gif's animation-end callback, so no network work
        // happens while the splash text is still playing.
        ImageLoader.loadGifWithCallback(activity, R.mipmap.login_splash_text, loginGif, new ImageLoader.OnGifPlayedListener() {
            @Override
            public void onAnimationEnd() {
                startUmLogin();
            }
        });
    }

    private void startUmLogin() {
        if (null == prefs) {
            prefs = getSharedPreferences("data", Activity.MODE_PRIVATE);
        }
        if (cipher == null) {
            cipher = CryptoHelper.getInstance(getApplicationContext());
        }
        // Each run starts with a fresh User, so values from an earlier attempt do not carry into
        // this login.
        userCache = new UserDao(this);
        user = new User();
        try {
            //用传入的usertoken换取用户信息
            Intent intent = getIntent();
            // Without an intent there is no token to read, so the regular login screen opens.
            if (null == intent) {
                navigateToLogin("");
                return;
            }
            String token = intent.getStringExtra("usertoken");
            // With a missing or blank token, the method goes to the login page.
            if (null != token && CommonUtils.isNotBlank(token)) {
                // The SDK is initialised before the listener is registered; the flow only
                // continues from onComplete, while onError shows the SDK's description and falls
                // back to the login screen.
                UMSDKManager sdk = UMSDKManager.getInstance();
                sdk.init(this);
                sdk.registerAccessStateListener(new UMSDKManager.AccessStateListener() {
                    @Override
                    public void onError(final int code, final String des) {
                        Toast.makeText(getApplicationContext(), des, Toast.LENGTH_LONG).show();
                        navigateToLogin("");
                    }

                    @Override
                    public void onComplete(HashMap result) {
                        exchangeToken(result);
                    }
                });
            } else {
                navigateToLogin("");
            }
        } catch (Exception e) {
            // Any exception while reading the extra or setting up the SDK still ends in message 3.
            navigateToLogin("");
        }
    }
    //换token步骤2
    private void exchangeToken(HashMap result) {
        // The request body has two fields: the accesstoken value from the SDK result map and the
        // SDK's app id. A map without that key puts null under accesstoken.
        HashMap<String,String> hashMap = new HashMap<String,String>();
        hashMap.put("accesstoken",(String) result.get("accesstoken"));
        hashMap.put("appid",UMSDKManager.getInstance().getAppId());
        tokenLog += ("accesstoken:" + (String)result.get("accesstoken"));
        tokenLog += "\n";
        HttpUtils.RequestData tokenRequest = HttpUtils.simplePostData(userInfoUrl, hashMap);
        // The HttpTask runs the request. A reply body goes to parseUserJson, while failed switches
        // to the UI thread with runOnUiThread before it shows the toast and sends message 3.
        new HttpTask(new HttpTask.TaskResultListener(){

            @Override
            public void result(HttpUtils.ResposneBundle response) {
                parseUserJson(response.getContent());
            }

            @Override
            public void failed(final String errMsg) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                        navigateToLogin("");
                    }
                });
            }
        }).execute(tokenRequest);
    }

    //换token步骤3
    private void parseUserJson(String json){
        try {
            JSONObject jsonObject=new JSONObject(json);
            // getString throws when a key is missing, so all three fields are required. Failure
            // shows a toast and goes to the login page.
            userId=jsonObject.getString("userid");
            userName=jsonObject.getString("name");
            userDept=jsonObject.getString("dept");
            //用userid作为UserName、Name
            user.setUsername(userId);
            user.setName(userId);

            // Login is not called here directly; scheduleUserFetch runs it 1.5 s later.
            scheduleUserFetch();
        } catch (JSONException e) {
            Toast.makeText(this, "转换json失败", Toast.LENGTH_SHORT).show();
            navigateToLogin("");
        }

    }

    /**
     * Created in a field initialiser with the no-argument constructor, so it is bound to the
     * looper of the thread that builds the activity; each step of the chain reports back here by
     * message code.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {

            switch (msg.what) {
                case 0:
                    // Code 0 counts as a failure and is forwarded to the login screen.
                    handler.sendEmptyMessage(3);
                    break;
                // 登录结果
                case 196: {
                    // msg.obj must be a LoginBean for this code; any other type throws
                    // ClassCastException inside the handler.
                    LoginBean object = (LoginBean)msg.obj;
                    handleLogin(object);
                    break;
                }
                // 用户组信息
                case 195: {
                    // These group fields replace any that handleLogin set, and then the skin check
                    // is requested.
                    GetFirstOneBean object=(GetFirstOneBean)msg.obj;
                    user.setUserGroupId(object.getId());
                    user.setUserGroupName(object.getName());
                    user.setHaveCourses(object.isHaveCourses());
                    fetchFirstGroup();
                    break;
                }
                // 皮肤信息
                case 392:{
                    SkinCheckedBean object = (SkinCheckedBean)msg.obj;
                    applySkin(object.getSymbol());
                    // The main screen opens through code 4, two seconds after the skin is applied.
                    handler.sendEmptyMessageDelayed(4,2000);
                    break;
                }
                // 用户组信息获取失败
                case 931:
                    ToastUtils.showToast("用户组织信息获取失败，请重新登录！");
                    handler.sendEmptyMessage(3);
                    break;
                case 3:
                    //跳转到登录页
                    Bundle bundle = new Bundle();
                    // LoginActivity receives isUmLogin and the username known so far: the user id
                    // from the info reply, or the login username if handleLogin has run.
                    bundle.putBoolean("isUmLogin", true);
                    bundle.putString("umUserName", user.getUsername());
                    IntentLauncher.launchWithExtras(activity, LoginActivity.class, bundle);
                    finish();
                    break;
                case 4:
                    IntentLauncher.startActivity(activity, MainActivity.class);
                    finish();
                    app.getUpdateInfo().finishAll();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Copies the login response into user, stores it, then requests the user group, which
     * continues the chain. getUserToken and getUser must be non-null, or this throws inside the
     * handler.
     */
    private void handleLogin(LoginBean object) {
        LoginBean.UserTokenBean userToken = object.getUserToken();
        LoginBean.UserTokenBean.UserBean userBean = userToken.getUser();
        AppConfig.isOffline = false;
        user.setLogin(true);
        user.setUsername(userBean.getUsername());
        // This flow has no password, so an empty one is kept on user and saved.
        user.setPassword("");

        user.setUserId(userBean.getId());
        // A missing site and the circle both become 0; a user with no site gets uSiteId 0 and an
        // sitid that holds the encrypted text "0".
        if(userBean.getSite()!=null){
            user.setSiteId(userBean.getSite().getId());
        }else{
            user.setSiteId(0L);
        }
        user.setCircleId(0L);
        user.setMobilePhone(userBean.getPhoneNumber());
        user.setFaceURL(userBean.getAvatar());
        // If the response has no group, the group fields stay as they were, and fetchGroupById
        // uses whatever id user already holds.
        if(userBean.getUserGroup()!=null){
            user.setUserGroupName(userBean.getUserGroup().getName());
            user.setUserGroupId(userBean.getUserGroup().getId());
        }
        // Must run after the setters above, because it reads userId, name, password and siteId
        // from user; its encrypted strings are copied onto user before app.setUser and saveUser
        // store it.
        saveCredentials();
        user.setLastLoginTime(String.valueOf(System.currentTimeMillis()));
        app.setUser(user);
        userCache.saveUser(user);
        WebContentHelper.showToast(object.getRspMsg());
        // The group lookup gets the handler, whose GetFirstOneBean case then asks for the skin.
        fetchGroupById(user.getUserGroupId());
    }

    /**
     * Writes the login state to the "data" preferences. Name, password and site id are each stored
     * in two encrypted forms, encrypt and encryptCompat, under separate keys, and the compat forms
     * are then set on user.
     */
    private void saveCredentials() {
        SharedPreferences.Editor edit = prefs.edit();
        if(null == cipher) {
            cipher = CryptoHelper.getInstance(getApplicationContext());
        }
        edit.putString("firstlogin", "1");
        // A zero user id is not written, so a userid stored earlier stays in place.
        if(user.getUserId()!=0){
            edit.putString("userid", cipher.encrypt(String.valueOf(user.getUserId())));
        }
        String encName = cipher.encryptCompat(user.getName());
        edit.putString("strEncName", encName);
        edit.putString("name", cipher.encrypt(user.getName()));
        edit.putString("password", cipher.encrypt(user.getPassword()));
        String encPwd = cipher.encryptCompat(user.getPassword());
        edit.putString("strEncPassword", encPwd);
        edit.putString("rememberPwd", "1");
        edit.putLong("uSiteId", user.getSiteId());
        String siteId = String.valueOf(user.getSiteId());
        String encryptedSiteId = cipher.encrypt(siteId);
        edit.putString("sitid", encryptedSiteId);
        // sitname gets the same encrypted site id as sitid.
        edit.putString("sitname", encryptedSiteId);
        String encSite = cipher.encryptCompat(siteId);
        edit.putString("strEncSite", encSite);
        edit.putBoolean("isWSXLogin", true);
        // commit writes synchronously, so the values are saved before the login continues.
        edit.commit();

        // The compat form of the user id is set only on user and is not written to the
        // preferences.
        String encUserId = cipher.encryptCompat(String.valueOf(user.getUserId()));
        user.setStrEncUser(encName);
        user.setStrEncPwd(encPwd);
        user.setStrEncSite(encSite);
        user.setStrEncUserId(encUserId);
    }


    private void fetchGroupById(int groupId) {
        ApiRequests.getUserGroupFirstOne(this.activity, handler, String.valueOf(groupId));
    }
    private void fetchFirstGroup() {
       // Requests the checked skin; the handler's SkinCheckedBean case applies it and schedules
       // the main screen.
       ApiRequests.loadSkinChecked(activity,handler);
    }


    private void navigateToLogin(String errMsg) {
        // Every failure path passes through here into message 3, so the screen switch runs on the
        // handler's thread.
        handler.sendEmptyMessage(3);
    }

    /**
     * 联合账号获取成功，获取用户信息
     */
    private void scheduleUserFetch() {
        if (null == cipher) {
            cipher = CryptoHelper.getInstance(getApplicationContext());
        }
        try {
            // The delayed runnable is posted to this Handler's looper, so performRelogin runs 1500
            // ms after the user id is parsed.
            Handler h = new Handler();
            h.postDelayed(new Runnable() {
                public void run() {
                    performRelogin();
                }

            }, 1500);// 1.5秒后重新登录
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void performRelogin() {
        try {
           // Logs in with user's username, which at this point is the user id from the info reply;
           // any exception is only printed.
           ApiRequests.loginByUsername(activity,handler,user.getUsername());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Saves the symbol under skin_checked_type first. A blank symbol restores the default theme,
     * and L, D or G loads the matching skin file; for example, "G" loads skin-guoqingjie.skin.
     */
    private void applySkin(String symbol){

        PrefsUtils.put(activity,"skin_checked_type",symbol);
        if(CommonUtils.isBlank(symbol)){
            SkinCompatManager.getInstance().restoreDefaultTheme();
        }else{

            String str = "";
            switch (symbol){
                case "L":
                    str = "skin-laodongjie.skin";
                    break;
                case "D":
                    str = "skin-duanwujie.skin";
                    break;
                case "G":
                    str = "skin-guoqingjie.skin";
                    break;
            }

            // Any other symbol leaves str empty, so no skin loads and the current theme stays,
            // though the symbol is still saved.
            if(!CommonUtils.isBlank(str)){
                // Loaded with strategy 0 and a listener that ignores start, success and failure,
                // so the result does not change the move to the main screen.
                SkinCompatManager.getInstance().loadSkin(str, new SkinCompatManager.SkinLoaderListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFailed(String skinName) {

                    }
                }, 0);
            }
        }

    }
}
