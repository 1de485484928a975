/*
 * Splash screen that plays a GIF and then tries to sign the user in without showing the login
 * form, ending on MainActivity or LoginActivity. When the GIF ends, initData picks a path. A
 * non-blank "usertoken" intent extra goes through the SDK identity check, a user-id fetch and a
 * username-only login. Otherwise autoLogin reuses the first stored user with a password or
 * username login. Results come back through the shared handler as numbered messages: a login
 * result leads to a user-group fetch, a group result (195) to a skin check, and a skin result
 * (392) to MainActivity two seconds later. State shared between these steps lives in the prefs,
 * cryptoHelper, currentUser and savedUser fields.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.zzhoujay.richtext.util.StringUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.MainActivity;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.dao.UserDao;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.login.GetFirstOneBean;
import evtenia.net.mobile.unicom.unicomlearning.model.login.LoginBean;
import evtenia.net.mobile.unicom.unicomlearning.model.login.User;
import evtenia.net.mobile.unicom.unicomlearning.model.skin.SkinCheckedBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.helpers.PreferenceStore;
import evtenia.net.mobile.unicom.unicomlearning.utils.crypto.Md5Util;
import evtenia.net.mobile.unicom.unicomlearning.utils.crypto.CryptoHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.HttpRequest;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.PasswordEncryptor;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.PrefsUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ServerConfig;

public class SplashLoginActivity extends BaseActivity {


	@BindView(R.id.login_gif)
	ImageView loginGif;
	/**
	 * Fetched lazily; delayedLogin and saveLoginInfo repeat the null check because they can run on
	 * paths that did not pass through initData's setup.
	 */
	private CryptoHelper cryptoHelper = null;
	/**
	 * Read from prefs in autoLogin and forced true by message 196; when true, saveLoginInfo stores
	 * "isWSXLogin" so the next autoLogin can take the username-only branch.
	 */
	private boolean wsxLogin;
	@Override
	protected int getLayoutId() {
		return R.layout.activity_login_splash;
	}

	@Override
	public void onLoadData() {
	}

	@Override
	public void onLoad() {

		// Login starts only after the GIF animation ends, while prepareLocalData runs at once, so
		// any stored server host is applied before the first request.
		ImageLoader.loadGifWithCallback(activity,R.mipmap.login_splash_text,loginGif,new ImageLoader.OnGifPlayedListener(){
			@Override
			public void onAnimationEnd() {
				initData();
			}
		});

		prepareLocalData();
	}

	/**
	 * Static, so the "data" preferences are opened once and kept across later instances of this
	 * activity.
	 */
	private static SharedPreferences prefs = null;
	private UserDao userDao = null;
	HttpRequest dataHelper = null;
	/**
	 * Filled step by step from the login responses and then saved as the app's user; savedUser is
	 * the first stored user, whose name and password onLoginSuccess reuses.
	 */
	private User currentUser;
	private List<User> users;
	private User savedUser;

	/**
	 * Must run before any login path, since autoLogin, saveLoginInfo and the handler cases read
	 * prefs, cryptoHelper, userDao and currentUser.
	 */
	public void initData() {

		if (prefs == null) {
			prefs = getSharedPreferences("data", MODE_PRIVATE);
		}

		if (cryptoHelper == null) {
			cryptoHelper = CryptoHelper.getInstance(getApplicationContext());
		}

		userDao = new UserDao(this);
		currentUser = new User();
		users = userDao.loadUsers();


		try {

			Intent intent = getIntent();
			if (intent != null) {
				String userToken = intent.getStringExtra("usertoken");
				// A null or blank token falls back to normal auto-login.
				if(userToken!=null&& CommonUtils.isNotBlank(userToken)) {
					// 登陆更多应用用的
					loginWithUmToken(userToken);
				}else{
					// 正常登陆
					autoLogin();
				}
			}else{
				autoLogin();
			}
		} catch (Exception e) {
			// Any exception while choosing a path sends message 3, which opens the login screen
			// after 2000 ms.
			handler.sendEmptyMessageDelayed(3, 2000);
		}
	}

	/**
	 * Only the first stored user is tried; with no stored users the login screen opens after 2 s.
	 */
	private void autoLogin() {
		if (users != null && users.size() > 0) {
			// 只取用户列表中的第一个用户

			savedUser = users.get(0);

			String decrptPwd = prefs.getString("strEncPassword", "");
			// A non-zero "automaticLogin" count turns off password auto-login, even when a
			// password is stored.
			int times = prefs.getInt("automaticLogin", 0);
			//是否是微信学习登陆
			wsxLogin = prefs.getBoolean("isWSXLogin",false);

			// If the MD5 of the decrypted stored password matches the user's password field, the
			// DAO record is rewritten with the encrypted string and the list is reloaded. This
			// keeps savedUser in step with the database.
			if (Md5Util.md5(cryptoHelper.decryptCompat(decrptPwd)).equals(savedUser.getPassword())) {
				//更新MD5密码为真实的密码
				userDao.updatePassword(Long.toString(savedUser.getUserId()), decrptPwd);
				users = userDao.loadUsers();
				savedUser = users.get(0);
			}

			// Example: stored password non-empty, count 0 and non-empty "strEncPassword" give a
			// password login. An empty "strEncPassword" skips to the isWSXLogin check, and if that
			// is false, to the login screen.
			if (!savedUser.getPassword().equals("")
					&& times == 0 && !decrptPwd.equals("")) {

				login(savedUser);
			} else if(wsxLogin){//是微信登陆账户登陆
				loginWithToken(savedUser);
			}else {
				handler.sendEmptyMessageDelayed(3, 2000);//跳转登陆界面
			}
		} else {
			handler.sendEmptyMessageDelayed(3, 2000);
		}
	}

	/**
	 * Message 3 opens LoginActivity and 4 opens MainActivity; both call finish() so Back does not
	 * return to the splash.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Copies the group id, name and course flag into currentUser, then asks for the skin
			// state.
			case 195:
                GetFirstOneBean groupFirstOneBean = (GetFirstOneBean) msg.obj;
                currentUser.setUserGroupId(groupFirstOneBean.getId());
                currentUser.setUserGroupName(groupFirstOneBean.getName());
                currentUser.setHaveCourses(groupFirstOneBean.isHaveCourses());
                fetchDefaultGroup();
				break;
            case 196:
					// Set before onWsxLoginSuccess so that saveLoginInfo records the "isWSXLogin"
					// flag.
					wsxLogin = true;
					LoginBean loginBeanToken = (LoginBean) msg.obj;
					onWsxLoginSuccess(loginBeanToken);
                break;
            case 162:
                // Messages 162 and 1 are handled the same way: both treat obj as a LoginBean.
                LoginBean loginBean = (LoginBean) msg.obj;
                onLoginSuccess(loginBean);
                break;
            case 931:
                // Opens the login screen at once, without the usual 2 s delay.
                ToastUtils.showToast("用户组织信息获取失败，请重新登录！");
                handler.sendEmptyMessage(3);
                break;
            case 951:
                // Goes to MainActivity after 2 s without applying a skin.
                handler.sendEmptyMessageDelayed(4, 2000);
                break;
            case 392:
                SkinCheckedBean skinCheckedBean = (SkinCheckedBean) msg.obj;
                // Applies the returned skin symbol, then opens MainActivity after 2 s.
                applySkin(skinCheckedBean.getSymbol());
                handler.sendEmptyMessageDelayed(4, 2000);
				break;
			case 0:
				handler.sendEmptyMessage(3);
				break;
            case 1:
                LoginBean loginData = (LoginBean) msg.obj;
                onLoginSuccess(loginData);
                break;
                
			case 3:
				IntentLauncher.startActivity(activity, LoginActivity.class);

				finish();

				break;
			case 4:
				IntentLauncher.startActivity(activity, MainActivity.class);

				finish();
				app.getUpdateInfo().finishAll();
				break;
            case 5:
                // Opens the login screen with "isUmLogin" set and the current username in the
                // extras.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isUmLogin", true);
                bundle.putString("umUserName", StringUtil.isStrEmpty(currentUser.getUsername()));
                IntentLauncher.launchWithExtras(activity, LoginActivity.class, bundle);
                finish();
                break;
			default:
				break;
			}
		}
	};



    /**
     * Starts the SDK and waits for its access-state callback. An error shows the SDK message and
     * opens the login screen after 2 s; success passes the token map on to fetchUserInfo.
     */
    private void loginWithUmToken(String userToken) {
        if (userToken != null && CommonUtils.isNotBlank(userToken)) {

            cn.evberia.umiopsdk.UMSDKManager.getInstance().init(this);
            cn.evberia.umiopsdk.UMSDKManager.getInstance().registerAccessStateListener(new cn.evberia.umiopsdk.UMSDKManager.AccessStateListener() {

                @Override
                public void onError(int errorcode, String errormessage) {
                    Toast.makeText(getApplicationContext(), errormessage, Toast.LENGTH_LONG).show();
                    // 联通统一身份校验失败，跳转到登录界面
                    handler.sendEmptyMessageDelayed(3, 2000);
                }

                @Override
                public void onComplete(HashMap access_token) {
                    // 联通统一身份校验成功，获取用户信息
                    fetchUserInfo(access_token);
                }
            });
        } else
            handler.sendEmptyMessageDelayed(3, 2000);
    }

    /**
     * 获取用户信息
     *
     * @param resultmap
     */
    private void fetchUserInfo(HashMap resultmap) {
        // Posts the "accesstoken" from the SDK result together with the SDK app id. The response
        // body goes to onUserIdResponse.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("accesstoken", (String) resultmap.get("accesstoken"));
        params.put("appid", cn.evberia.umiopsdk.UMSDKManager.getInstance().getAppId());

        String url = "https://sso.example:8080/api/user/get_info";
        cn.evberia.umiopsdk.network.HttpUtils.RequestData ha = cn.evberia.umiopsdk.network.HttpUtils.simplePostData(url, params);
        new cn.evberia.umiopsdk.network.HttpTask(new cn.evberia.umiopsdk.network.HttpTask.TaskResultListener() {
            @Override
            public void result(cn.evberia.umiopsdk.network.HttpUtils.ResposneBundle hb) {
                String user_id = hb.getContent();
                onUserIdResponse(user_id);
            }

            @Override
            public void failed(String s) {
                // Toast and handler work are posted to the UI thread from the failure callback.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG).show();
                        // 联通统一身份校验失败，跳转到登录界面
                        handler.sendEmptyMessageDelayed(3, 2000);
                    }
                });

            }
        }).execute(ha);
    }

    /**
     * Reads "userid" from the JSON body and uses it as both username and name. For example,
     * {"userid":"abc"} sets both to "abc". Malformed JSON or a missing key throws JSONException,
     * which opens the login screen.
     */
    private void onUserIdResponse(String user_id) {
        LogUtils.log("response::" + user_id);
        try {

            JSONObject obj2 = new JSONObject(user_id);
            String use_id = obj2.getString("userid");

            currentUser.setUsername(CommonUtils.nullToEmpty(use_id));
            currentUser.setName(CommonUtils.nullToEmpty(use_id));

            delayedLogin();
        } catch (JSONException je) {
            handler.sendEmptyMessageDelayed(3, 2000);
        }
    }

    private void delayedLogin() {
        if (cryptoHelper == null) {
            cryptoHelper = CryptoHelper.getInstance(getApplicationContext());
        }

        try {
            // This local Handler shadows the field and only schedules the 1500 ms delay. The login
            // result still reaches the field handler, because loginWithToken passes that one.
            Handler handler = new Handler();

            handler.postDelayed(new Runnable() {
                public void run() {
                    loginWithToken(currentUser);
                }
            }, 1500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs in by username alone; an exception is only printed.
     */
    private void loginWithToken(User user){
		try {
            ApiRequests.loginByUsername(activity, handler,
                    user.getUsername());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void login(User user) {

		try {
			// The stored password is decrypted first. With autoPlayEnabled the plain password goes
			// to loginUser with two empty extra arguments; otherwise it goes to login after
			// PasswordEncryptor.encrypt.
			String pwd = cryptoHelper.decryptCompat(user
					.getPassword());
            if (AppConfig.autoPlayEnabled) {
                ApiRequests.loginUser(activity, handler,
                        user.getUsername(), pwd, "", "");
            } else {
                ApiRequests.login(activity, handler,
                        user.getUsername(),
                        PasswordEncryptor.encrypt(pwd));
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Name and password come from savedUser, with the password decrypted; all other fields come
	 * from the response. A missing site gives siteId 0; a missing group leaves the group fields
	 * unchanged.
	 */
	private void onLoginSuccess(LoginBean data) {
        LoginBean.UserTokenBean.UserBean userBean = data.getUserToken().getUser();

        //设置为非离线登录
        AppConfig.isOffline  = false;

        currentUser.setLogin(true);
        currentUser.setName(savedUser.getName());
        currentUser.setUsername(userBean.getUsername());
        currentUser.setDisplayName(userBean.getDisplayName());
        currentUser.setPassword(cryptoHelper.decryptCompat(savedUser
                    .getPassword()));
        currentUser.setUserId(userBean.getId());

        if(userBean.getSite()!=null) {
            currentUser.setSiteId(userBean.getSite().getId());
        }else {
            currentUser.setSiteId(0);
        }
        currentUser.setCircleId(0);
        currentUser.setMobilePhone(userBean.getPhoneNumber());
        currentUser.setFaceURL(userBean.getAvatar());

        if(userBean.getUserGroup()!=null){
            currentUser.setUserGroupName(userBean.getUserGroup().getName());
            currentUser.setUserGroupId(userBean.getUserGroup().getId());
        }

		// Must come before userDao.saveUser, because it also sets the encrypted user, password,
		// site and id strings on currentUser.
		saveLoginInfo();

        currentUser.setLastLoginTime(String.valueOf(System.currentTimeMillis()));
        app.setUser(currentUser);
        userDao.saveUser(currentUser);
        WebContentHelper.showToast(data.getRspMsg());

        // With autoPlayEnabled, the group and skin steps are skipped and MainActivity opens after
        // 2 s.
        if (AppConfig.autoPlayEnabled) {
            handler.sendEmptyMessageDelayed(4, 2000);
        } else {
            fetchUserGroup(currentUser.getUserGroupId());
        }
	}

	/**
	 * 微信学习登陆成功的回调
	 * @param data 成功返回的参数
     */
	private void onWsxLoginSuccess(LoginBean data) {
		// Unlike onLoginSuccess, this uses the response username as the name, stores an empty
		// password, sets no display name and always fetches the group.
		LoginBean.UserTokenBean.UserBean userBean = data.getUserToken().getUser();
		//设置为非离线登录
		AppConfig.isOffline  = false;

		currentUser.setLogin(true);
		currentUser.setName(userBean.getUsername());
		currentUser.setUsername(userBean.getUsername());
		currentUser.setPassword("");
		currentUser.setUserId(userBean.getId());

		if(userBean.getSite()!=null) {
			currentUser.setSiteId(userBean.getSite().getId());
		}else {
			currentUser.setSiteId(0);
		}
		currentUser.setCircleId(0);
		currentUser.setMobilePhone(userBean.getPhoneNumber());
		currentUser.setFaceURL(userBean.getAvatar());

		if(userBean.getUserGroup()!=null){
			currentUser.setUserGroupName(userBean.getUserGroup().getName());
			currentUser.setUserGroupId(userBean.getUserGroup().getId());
		}

		saveLoginInfo();

		currentUser.setLastLoginTime(String.valueOf(System.currentTimeMillis()));
		app.setUser(currentUser);
		userDao.saveUser(currentUser);
		WebContentHelper.showToast(data.getRspMsg());

		//将用户组信息获取
		fetchUserGroup(currentUser.getUserGroupId());
	}

	/**
	 * 用户信息保存在sp中
	 */
	private void saveLoginInfo() {
		// Stores the user id, name, password and site, each in the encrypt form and some also in
		// the encryptCompat form. Afterwards the compat values are copied onto currentUser.
		SharedPreferences.Editor editor = prefs.edit();

		if (cryptoHelper == null) {
			cryptoHelper = CryptoHelper.getInstance(getApplicationContext());
		}
		editor.putString("firstlogin", "1");
		// A user id of 0 is not written, so any earlier "userid" entry stays in place.
		if (currentUser.getUserId() != 0)
			editor.putString("userid", cryptoHelper.encrypt(currentUser.getUserId() + ""));
		String encName = cryptoHelper.encryptCompat(StringUtil.isStrEmpty(currentUser.getName()));
		editor.putString("strEncName", encName);
		editor.putString("name", cryptoHelper.encrypt(StringUtil.isStrEmpty(currentUser.getName())));
		editor.putString("password", cryptoHelper.encrypt(StringUtil.isStrEmpty(currentUser.getPassword())));
		String encPassword = cryptoHelper.encryptCompat(StringUtil.isStrEmpty(currentUser.getPassword()));
		editor.putString("strEncPassword", encPassword);
		editor.putString("rememberPwd", "1");
		// "uSiteId" holds the plain number, while "sitid" and "sitname" both get the same
		// encrypted site id.
		editor.putLong("uSiteId", currentUser.getSiteId());
		String siteId = String.valueOf(currentUser.getSiteId());
		String cryptSiteId = cryptoHelper.encrypt(siteId);
		editor.putString("sitid", cryptSiteId);
		editor.putString("sitname", cryptSiteId);
		String encSite = cryptoHelper.encryptCompat(siteId);
		editor.putString("strEncSite", encSite);

		//是微信学习登陆
		if(wsxLogin){
			editor.putBoolean("isWSXLogin",true);
		}
		// commit() writes synchronously before the method returns.
		editor.commit();

		String encUserId = cryptoHelper.encryptCompat(String.valueOf(currentUser.getUserId()));
		currentUser.setStrEncUser(encName);
		currentUser.setStrEncPwd(encPassword);
		currentUser.setStrEncSite(encSite);
		currentUser.setStrEncUserId(encUserId);
	}

	private void prepareLocalData() {
		// Runs only when AppConfig.isRefreshing is set; a blank stored IP leaves the server config
		// unchanged.
		if(AppConfig.isRefreshing){
			String ip = PreferenceStore.getServerIp(activity);
			boolean addr =  PreferenceStore.isProduct(activity);
			if (!CommonUtils.isBlank(ip)) {
				ServerConfig.setHost(ip);
				ServerConfig.setDebug(addr);
			}
		}
	}

	@Override
	public void onClick(View view) {
	}

	/**
	 * 通过用户组id获取用户组信息
	 *
	 * @param id 用户组id
	 */
	private void fetchUserGroup(int id) {
		// The id is sent as a string; the handler's 195 case copies the reply into currentUser's
		// group fields.
		ApiRequests.getUserGroupFirstOne(activity, handler, String.valueOf(id));
	}

	/**
	 * 获取皮肤状态
	 */
	private void fetchDefaultGroup() {
		// The handler's 392 case reads the reply as a SkinCheckedBean and passes its symbol to
		// applySkin.
		ApiRequests.loadSkinChecked(activity, handler);
	}

	/**
	 * 通过symbol的值进行换肤
	 *
	 * @param skinType
	 */
	private void applySkin(String skinType) {
		// The symbol is saved before it is applied, even when blank; a blank symbol restores the
		// default theme.
		PrefsUtils.putString(activity, "skin_checked_type", skinType);
		if (CommonUtils.isBlank(skinType))
			skin.support.SkinCompatManager.getInstance().restoreDefaultTheme();
		else {
			String skinName = "";
			switch (skinType) {
			case "L":
				skinName = "skin-laodongjie.skin";
				break;
			case "D":
				skinName = "skin-duanwujie.skin";
				break;
			case "G":
				skinName = "skin-guoqingjie.skin";
				break;
			// Any other symbol leaves skinName empty, so no skin is loaded and the current theme
			// stays.
			default:
				break;
			}
			if (!CommonUtils.isBlank(skinName)) {
				skin.support.SkinCompatManager.getInstance().loadSkin(skinName, new skin.support.SkinCompatManager.SkinLoaderListener() {
					@Override
					public void onStart() {
					}

					@Override
					public void onFailed(String s) {
					}

					@Override
					public void onSuccess() {
					}
				}, 0);
			}
		}
	}
}
