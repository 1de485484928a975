/*
 * Checks the launch parameters in the starting Activity's Intent and then asks a remote platform
 * for an access token, reporting the outcome through a listener. Callers get the shared instance
 * with getInstance, call init with an Activity, then call registerAccessStateListener. The
 * registration step returns at once unless init left the static isInitSuccess flag true. init
 * stores the Intent extras in fields that the later POST and the success result read, so init must
 * run first.
 */
package cn.evberia.umiopsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.evberia.umiopsdk.network.HttpTask;
import cn.evberia.umiopsdk.network.HttpUtils;

import java.util.HashMap;

import javax.net.ssl.SSLSocketFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联通SDK管理类
 * 单例模式开发
 */

public class UMSDKManager {

	//获取访问令牌的平台地址
	static final String PLATFORM = "https://platform.example:8080/api/platform/get_access_token";
	//SSL证书工厂
	private SSLSocketFactory factory;
	//SDK访问初始化成功标志
	private static boolean isInitSuccess = false;
	//用户token值
	private String userToken;
	//应用ID
	private static String appid;
	//应用签名
	private String appsign;
	//应用包名
	private String packageName;
	//用户自己的跳转地址
	private String url;
	//初始化时传入的Activity
	Activity ctx;
	//SDK访问权限交易状态监听器
	AccessStateListener mAccessStateListener;
	
	//管理者
	static UMSDKManager manager;

	/**
	 * Reads the static appid, so it returns the value stored by the last init, or null before any
	 * init.
	 */
	public String getAppId(){
		return appid;
	}

	/**
	 * 提供获取管理者实例对象的方法
	 * @return 管理者实例
	 */
	public static UMSDKManager getInstance(){
		// Creates the shared instance on the first call; later calls return the same object.
		if(manager == null)
			manager = new UMSDKManager();
		return manager;
	}

	/**
	 * @param ctx 完成SDK初始化所需要做的动作，如信息校验
	 */
	public void init(Context ctx) {
		// Only trips when getInstance has never run, for example on an instance built with new
		// before any getInstance call.
		if(manager == null)
			throw new IllegalStateException("出错了，请调用UMSDKManager.getInstance().init(Context)方法！");

		if(ctx == null)
			throw new IllegalArgumentException("出错了，参数Context不能为空！");
		if(!(ctx instanceof Activity))
			throw new IllegalArgumentException("出错了，参数类型必须是Activity的Context！");

		//首先默认SDK初始化成功
		isInitSuccess = true;

		this.ctx = (Activity) ctx;
		//将传进来的上下文强转成Activity
		Activity act = ((Activity) ctx);
		//从这个activity得到它的这个启动它的Intent
		Intent in = act.getIntent();
		//取出里边的应用包名
		packageName = in.getStringExtra("packageName");
		//取出里边的应用ID
		appid = in.getStringExtra("appid");
		//取出里边的用户令牌
		userToken = in.getStringExtra("usertoken");
		//取出里面的应用签名
		appsign = in.getStringExtra("appsign");
		//用户自己的跳转地址
		url = in.getStringExtra("url");

		// Checks run in order and stop at the first failure: package name, manifest appid, Intent
		// appid, match of the two, user token, app sign. Each failure shows a toast, finishes the
		// Activity and clears isInitSuccess, which otherwise stays true from the assignment above.
		if(TextUtils.isEmpty(packageName)){
			Toast.makeText(this.ctx, "操作非法,应用包名不正确！", Toast.LENGTH_LONG).show();
			this.ctx.finish();
			isInitSuccess = false;
		}else{
			//判断appid是否为空且和本地配置文件所写的appid相同
			String localAppId = "";
			try {
				// The expected appid is the host app's manifest meta-data entry "appid"; with no
				// meta-data or a failed lookup, localAppId stays empty and is rejected below.
				ApplicationInfo info = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
				if(info.metaData != null)
					localAppId = info.metaData.getString("appid");
				Log.e("-----------", localAppId+"---------");
			} catch (PackageManager.NameNotFoundException e) {
				Log.e("读取本地appid非法", "读取本地appid非法");
				e.printStackTrace();
			}

			if(TextUtils.isEmpty(localAppId)){
				Toast.makeText(this.ctx, "操作非法,本地appid不正确！", Toast.LENGTH_LONG).show();
				this.ctx.finish();
				isInitSuccess = false;
			}else if(TextUtils.isEmpty(appid)){
				Toast.makeText(this.ctx, "操作非法,应用ID不正确！", Toast.LENGTH_LONG).show();
				this.ctx.finish();
				isInitSuccess = false;
			}else if(!TextUtils.equals(localAppId, appid)){
				Toast.makeText(this.ctx, "操作非法,appid验证失败！", Toast.LENGTH_LONG).show();
				this.ctx.finish();
				isInitSuccess = false;
			}else if(TextUtils.isEmpty(userToken)){
				Toast.makeText(this.ctx, "操作非法,错误的令牌", Toast.LENGTH_LONG).show();
				this.ctx.finish();
				isInitSuccess = false;
			}else if(TextUtils.isEmpty(appsign)){
				Toast.makeText(this.ctx, "操作非法,验签失败", Toast.LENGTH_LONG).show();
				this.ctx.finish();
				isInitSuccess = false;
			}
		}
	}

	/**
	 * 此方法用于注册访问凭证发放结果的监听器，如果没有注册监听器，将直接返回
	 * @param accessStateListener 访问凭证发放结果的监听器
	 */
	public void registerAccessStateListener(
		AccessStateListener accessStateListener){
		//先判断SDK初始化是否成功，如果不成功直接return
		if(!isInitSuccess)
			return;
		
		// The listener is stored even when null, which also drops any earlier listener.
		this.mAccessStateListener = accessStateListener;
		//如果监听器未注册，直接返回
		if(mAccessStateListener == null)
			return;
		//返回值为0表示这个应用的客户端都是可信的，可以执行下一步操作
		int code = clientCheck();
		// clientCheck returns 0, so the request is always sent once init succeeded and a listener
		// is present.
		if(code == 0){
			// The POST body carries the token, appid and sign that init read from the Intent, plus
			// a fixed client type.
			HashMap<String, String> data = new HashMap<String, String>();
			data.put("usertoken", userToken);
			data.put("appid",appid);
			data.put("clienttype", "Android");
			data.put("appsign", appsign);

			//请求头
			HashMap<String, String> header = new HashMap<String, String>();
			HttpUtils.RequestData params = HttpUtils.simplePostData(PLATFORM, data, header);
			HttpTask task = new HttpTask(new HttpTask.TaskResultListener() {

				@Override
				public void result(HttpUtils.ResposneBundle bundle) {
					// Checked again because unRegisterAccessStateListener may have cleared the
					// listener while the request was in flight.
					if(mAccessStateListener != null){
						HashMap<String, Object> result = new HashMap<String, Object>();
						try{
							JSONObject json = new JSONObject(bundle.getContent());
							// A missing "ret" key throws JSONException, which is reported below as
							// error -1, the same as unparseable content.
							int code = json.getInt("ret");
							String msg = "";
							if(json.has("msg"))
								msg = json.getString("msg");
							String accesstoken = null;
							if(json.has("accesstoken"))
								accesstoken = json.getString("accesstoken");
							// Success depends on a non-empty accesstoken, not on ret:
							// {"ret":0,"msg":"ok"} still goes to onError(0, "ok"), while any reply
							// with a token goes to onComplete.
							if(TextUtils.isEmpty(accesstoken))
								mAccessStateListener.onError(code, msg);
							else{
								result.put("ret", code);
								result.put("msg", msg);
								result.put("url", url);
								result.put("accesstoken", accesstoken);
								mAccessStateListener.onComplete(result);
							}
						}
						catch(JSONException e){
							e.printStackTrace();
							mAccessStateListener.onError(-1, "数据解析错误");
						}
					}
				}

				@Override
				public void failed(final String message) {
				if(mAccessStateListener != null){
					// Network failures are delivered on the Activity's UI thread as a fixed -1
					// error, so the server message is not passed on. The listener is checked again
					// inside the Runnable because it may be unregistered before the Runnable runs.
					ctx.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if(mAccessStateListener != null)
								mAccessStateListener.onError(-1, "网络错误！");
						}
					});
				}
				}
			});
			task.execute(params);
		}
	}
	
	/**
	 * 此方法用于注销访问凭证发放结果的监听器
	 */
	public void unRegisterAccessStateListener(){
		mAccessStateListener = null;
	}
	
	/**
	 * 检测客户端是否可信，目前始终视为可信
	 * @return 0表示这个应用是可信的
	 */
	private int clientCheck(){
		return 0;
	}
	
	public SSLSocketFactory getCustomizedSSLSocketFactory(){
		if (factory == null) {
			initCustomizedSSLSocketFactory();
		}
		return null;
	}
	
	private void initCustomizedSSLSocketFactory(){}

	/**
	 * onComplete receives a map with the keys ret, msg, url (from init) and accesstoken. onError
	 * receives the ret code, or -1 for a parse or network failure, with a message.
	 */
	public interface AccessStateListener{
		public void onComplete(final HashMap resultMap);
		public void onError(final int errCode, final String errMsg);
}
}
