package evtenia.net.mobile.unicom.unicomlearning.utils.request;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.model.AccountInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.model.ClassRoomBean;
import evtenia.net.mobile.unicom.unicomlearning.model.MessageBean;
import evtenia.net.mobile.unicom.unicomlearning.model.MessageTypeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.NetErrorBean;
import evtenia.net.mobile.unicom.unicomlearning.model.PortalBannerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.SurveysBean;
import evtenia.net.mobile.unicom.unicomlearning.model.TrainClassesBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ClassificationBean;
import evtenia.net.mobile.unicom.unicomlearning.model.login.LoginBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

// Request helpers: each one shows a wait dialog, sends the request and
// reports the outcome to a handler.
public class ApiRequests {

    /**
     * Holds the request most recently started by any method here. Each call overwrites it, so only
     * the latest request stays reachable through this field.
     */
    public static HttpRequest currentRequest;

    
    
    /**
     * 登录
     * @param activity
     * @param handler
     * @param userName
     * @param password
     * @param vCode
     * @param mobilePhoneVcode
     */
    public static void loginUser(final Activity activity, final Handler handler, String userName, String password, 
    		String vCode, String mobilePhoneVcode){
    	// 请求框
    	final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();
		
		// 参数名值对
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("username", userName));
		params.add(new BasicNameValuePair("password", password));
		params.add(new BasicNameValuePair("mobilePhoneVcode", mobilePhoneVcode));
		params.add(new BasicNameValuePair("vcode", vCode));
		
		// Unlike the GET helpers below, login hands the parameters only to HttpRequest and appends
		// nothing to the URL.
		currentRequest = new HttpRequest(AppConfig.unicomLoginUrl, params, true);
		currentRequest.setCallback(new ResponseCallback() {

			// A parsed body is sent as what=1 with a LoginBean. A null body sends no message at
			// all and only closes the dialog. A body that fails to parse sends an empty what=0.
			@Override
			public void onSuccess(byte[] response) {
				if (response != null) {
					try {
						// The bytes are decoded with the platform default charset, which is UTF-8
						// on Android.
						String result = new String(response);
							
						Message message = new Message();
						message.what = 1;
						message.obj = JSON.parseObject(result, LoginBean.class);
						handler.sendMessage(message);
						
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				
				dialog.dismiss();
			}

			@Override
			public void onError(byte[] errorResponse, int errorCode) {
				// Error replies use what=0. The message carries a NetErrorBean when the body
				// parses, and no object when the body is null or unparsable, so the handler must
				// accept a null obj on 0.
				if (errorResponse != null) {
					try {
						String result = new String(errorResponse);

						Message message = new Message();
						message.what = 0;
						message.obj = JSON.parseObject(result, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}

				dialog.dismiss();
			}

			@Override
			public void onFailure() {
				dialog.dismiss();
				handler.sendEmptyMessage(0);
				
			}
		});
		
		currentRequest.execute(activity);
    }

	/**
	 * Loads the user's classrooms with GET. Filters and paging travel in the query string, and
	 * success sends what=2 with a ClassRoomBean.
	 */
	public static void loadClassRooms(final Activity activity, final Handler handler,  String enrollType, String status,
									  String page, String size , String platform){
		// 请求框
		final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();
		
		// 参数名值对
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("enrollType", enrollType));
		params.add(new BasicNameValuePair("status", status));
		params.add(new BasicNameValuePair("platform", platform));
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));
		
		// The same list is appended to the URL and also passed to HttpRequest.
		currentRequest = new HttpRequest(AppConfig.mineClassroomsUrl+ CommonUtils.buildQueryString(params), params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] response) {
				if (response != null) {
					try {
						String result = new String(response);


						Message message = new Message();
						message.what = 2;
						message.obj = JSON.parseObject(result, ClassRoomBean.class);
						handler.sendMessage(message);

					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}

				dialog.dismiss();
			}

			@Override
			public void onError(byte[] errorResponse, int errorCode) {
				if (errorResponse != null) {
					try {
						String result = new String(errorResponse);

						Message message = new Message();
						message.what = 0;
						message.obj = JSON.parseObject(result, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}

				dialog.dismiss();
			}

			@Override
			public void onFailure() {
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});

		currentRequest.execute(activity);
	}

	/**
	 * Loads surveys with GET. Success sends what=3 with a SurveysBean, and every failure path
	 * sends what=0.
	 */
	public static void loadSurveys(final Activity activity, final Handler handler, String isAnswer, String page,
								   String size, String name){
		// 请求框
		final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();

		// 参数名值对
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));
		params.add(new BasicNameValuePair("isAnswer", isAnswer));
		params.add(new BasicNameValuePair("name", name));

		currentRequest = new HttpRequest(AppConfig.mineSurveysUrl+ CommonUtils.buildQueryString(params), params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] response) {
				if (response != null) {
					try {
						String result = new String(response);


						Message message = new Message();
						message.what = 3;
						message.obj = JSON.parseObject(result, SurveysBean.class);
						handler.sendMessage(message);

					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}

				dialog.dismiss();
			}

			@Override
			public void onError(byte[] errorResponse, int errorCode) {
				if (errorResponse != null) {
					try {
						String result = new String(errorResponse);

						Message message = new Message();
						message.what = 0;
						message.obj = JSON.parseObject(result, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}

				dialog.dismiss();
			}

			@Override
			public void onFailure() {
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});

		currentRequest.execute(activity);
	}

	
	/**
	 * Loads the category tree. Success sends what=7 with a ClassificationBean, error replies and
	 * parse failures send 907, and a failure with no response sends 0.
	 */
	public static void loadClassification(final Activity activity, final Handler handler, String identifier, String userGroupId){
    	// 请求框
    	final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		String url = "";
		// When autoPlayEnabled is set, the caller's identifier and userGroupId are ignored and the
		// learner tree is requested with identifier "common".
		if (!AppConfig.autoPlayEnabled) {
			params.add(new BasicNameValuePair("identifier", identifier));
			// Only the exact empty string drops userGroupId from the query.
			if(!"".equals(userGroupId)) {
				params.add(new BasicNameValuePair("userGroupId", String.valueOf(userGroupId)));
			}
			url = AppConfig.unicomCategoryTreeUrl + CommonUtils.buildQueryString(params);
		} else {
			params.add(new BasicNameValuePair("identifier", "common"));
			url = AppConfig.learnerCategoryTreeUrl + CommonUtils.buildQueryString(params);
		}
		
		// No parameter list is passed here, so the query string built above carries every
		// parameter.
		currentRequest = new HttpRequest(url, null, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] response) {
				if (response != null) {
					try {
						String result = new String(response);
							
						Message message = new Message();
						message.what = 7;
						ClassificationBean classificationBean = new ClassificationBean();
						classificationBean.parseJSON(result);
						message.obj = classificationBean;
						handler.sendMessage(message);
						
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				}
				
				dialog.dismiss();
			}

			@Override
			public void onError(byte[] errorResponse, int errorCode) {
				if (errorResponse != null) {
					try {
						String result = new String(errorResponse);

						Message message = new Message();
						message.what = 907;
						message.obj = JSON.parseObject(result, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				} else {
					handler.sendEmptyMessage(907);
				}

				dialog.dismiss();
			}

			@Override
			public void onFailure() {
				dialog.dismiss();
				// This path reports 0, not 907, so a handler for this request must treat both
				// codes as failure.
				handler.sendEmptyMessage(0);
			}
		});
		
		currentRequest.execute(activity);
    }
	
	/**
	 * Loads the category tree of one course. It uses the same codes as loadClassification (7, 907,
	 * 0), so a handler serving both cannot tell which request answered.
	 */
	public static void loadCategoryTree(final Activity activity, final Handler handler, String courseId){
    	// 请求框
    	final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		
		// courseId is placed into the path as given. For example, courseId "42" yields the prefix
		// followed by "42/categories/tree".
		String url = AppConfig.ugcActivitiesPrefixUrl + courseId +"/categories/tree";
		
		currentRequest = new HttpRequest(url, null, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] response) {
				if (response != null) {
					try {
						String result = new String(response);
							
						Message message = new Message();
						message.what = 7;
						ClassificationBean classificationBean = new ClassificationBean();
						classificationBean.parseJSON(result);
						message.obj = classificationBean;
						handler.sendMessage(message);
						
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				}
				
				dialog.dismiss();
			}

			@Override
			public void onError(byte[] errorResponse, int errorCode) {
				if (errorResponse != null) {
					try {
						String result = new String(errorResponse);

						Message message = new Message();
						message.what = 907;
						message.obj = JSON.parseObject(result, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				} else {
					handler.sendEmptyMessage(907);
				}

				dialog.dismiss();
			}

			@Override
			public void onFailure() {
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		
		currentRequest.execute(activity);
    }
	
	/**
	 * Loads class information. Success sends what=157, but the payload is parsed into a
	 * ClassificationBean, the same type the category tree uses.
	 */
	public static void loadClassInfo(final Activity activity, final Handler handler, String classId){
    	// 请求框
    	final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The class id goes only into the query string, because the request below is given no
		// parameter list.
		params.add(new BasicNameValuePair("classId", classId));
		
		String url = AppConfig.classInfoUrl + CommonUtils.buildQueryString(params);
		
		currentRequest = new HttpRequest(url, null, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] response) {
				if (response != null) {
					try {
						String result = new String(response);
							
						Message message = new Message();
						message.what = 157;
						ClassificationBean classificationBean = new ClassificationBean();
						classificationBean.parseJSON(result);
						message.obj = classificationBean;
						handler.sendMessage(message);
						
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				}
				
				dialog.dismiss();
			}

			@Override
			public void onError(byte[] errorResponse, int errorCode) {
				if (errorResponse != null) {
					try {
						String result = new String(errorResponse);

						Message message = new Message();
						message.what = 907;
						message.obj = JSON.parseObject(result, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				} else {
					handler.sendEmptyMessage(907);
				}

				dialog.dismiss();
			}

			@Override
			public void onFailure() {
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		
		currentRequest.execute(activity);
    }
	
	/**
	 * Loads training classes with GET, using search, sort and paging parameters. Success sends
	 * what=4 with a TrainClassesBean.
	 */
	public static void loadTrainClasses(final Activity activity, final Handler handler, String name,
										String sort, String sortType, String sortMode, String page, String size){
		// 请求框
		final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();

		// 参数名值对
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("name", name));
		params.add(new BasicNameValuePair("sort", sort));
		params.add(new BasicNameValuePair("sortType", sortType));
		params.add(new BasicNameValuePair("sortMode", sortMode));
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));
		
		currentRequest = new HttpRequest(AppConfig.trainingClassesUrl+ CommonUtils.buildQueryString(params), params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] response) {
				if (response != null) {
					try {
						String result = new String(response);


						Message message = new Message();
						message.what = 4;
						message.obj = JSON.parseObject(result, TrainClassesBean.class);
						handler.sendMessage(message);

					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}

				dialog.dismiss();
			}

			@Override
			public void onError(byte[] errorResponse, int errorCode) {
				if (errorResponse != null) {
					try {
						String result = new String(errorResponse);

						Message message = new Message();
						message.what = 0;
						message.obj = JSON.parseObject(result, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}

				dialog.dismiss();
			}

			@Override
			public void onFailure() {
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});

		currentRequest.execute(activity);
	}
	
	/**
	 * Loads messages with GET. Success sends what=5 with a MessageBean.
	 */
	public static void loadMessages(final Activity activity, final Handler handler, String dataSource,
									String page, String size){
    	// 请求框
    	final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// sourceType is left out when CommonUtils.isBlank reports it blank. The server then
		// receives only size and page.
		if(!CommonUtils.isBlank(dataSource)) {
			params.add(new BasicNameValuePair("sourceType", dataSource));
		}
		params.add(new BasicNameValuePair("size", size));
		params.add(new BasicNameValuePair("page", page));
		
		currentRequest = new HttpRequest(AppConfig.messagesUrl + CommonUtils.buildQueryString(params), params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] response) {
				if (response != null) {
					try {
						String result = new String(response);
							
						Message message = new Message();
						message.what = 5;
						message.obj = JSON.parseObject(result, MessageBean.class);
						handler.sendMessage(message);
						
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				
				dialog.dismiss();
			}

			@Override
			public void onError(byte[] errorResponse, int errorCode) {
				if (errorResponse != null) {
					try {
						String result = new String(errorResponse);

						Message message = new Message();
						message.what = 0;
						message.obj = JSON.parseObject(result, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}

				dialog.dismiss();
			}

			@Override
			public void onFailure() {
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		
		currentRequest.execute(activity);
    }
	
	/**
	 * Loads the current user's account information. No parameters are sent, and success sends
	 * what=6 with an AccountInfoBean.
	 */
	public static void loadAccountInfo(final Activity activity, final Handler handler){
    	// 请求框
    	final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();
		
		// 参数名值对
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		
		currentRequest = new HttpRequest(AppConfig.learnerUserInfoUrl, params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] response) {
				if (response != null) {
					try {
						String result = new String(response);
							
						Message message = new Message();
						message.what = 6;
						message.obj = JSON.parseObject(result, AccountInfoBean.class);
						handler.sendMessage(message);
						
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				
				dialog.dismiss();
			}

			@Override
			public void onError(byte[] errorResponse, int errorCode) {
				if (errorResponse != null) {
					try {
						String result = new String(errorResponse);

						Message message = new Message();
						message.what = 0;
						message.obj = JSON.parseObject(result, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}

				dialog.dismiss();
			}

			@Override
			public void onFailure() {
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		
		currentRequest.execute(activity);
    }

	/**
	 * 获取门户轮播图
	 * @param activity
	 * @param handler
	 */
	public static void loadPortalBanners(final Activity activity, final Handler handler){
		// 请求框
		final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();

		// 参数名值对
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		currentRequest = new HttpRequest(AppConfig.portalBannersUrl, params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] response) {
				if (response != null) {
					try {
						String result = new String(response);

						Message message = new Message();
						// Banners use code 8. Like the other list loaders, they share what=0 for
						// every failure.
						message.what = 8;
						message.obj = JSON.parseObject(result, PortalBannerBean.class);
						handler.sendMessage(message);

					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}

				dialog.dismiss();
			}

			@Override
			public void onError(byte[] errorResponse, int errorCode) {
				if (errorResponse != null) {
					try {
						String result = new String(errorResponse);

						Message message = new Message();
						message.what = 0;
						message.obj = JSON.parseObject(result, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}

				dialog.dismiss();
			}

			@Override
			public void onFailure() {
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});

		currentRequest.execute(activity);
	}
	
	/**
	 * Loads collected classes. Success sends what=9 with a ClassRoomBean, the same type
	 * loadClassRooms sends under code 2.
	 */
	public static void loadCollectedClasses(final Activity activity, final Handler handler, 
			String page, String size, String name, String platform){
		// 请求框
		final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();

		// 参数名值对
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));
		params.add(new BasicNameValuePair("name", name));
		// The sort order is fixed: newest collected first, whatever the caller passes.
		params.add(new BasicNameValuePair("sort", "collectedDate,desc"));
		params.add(new BasicNameValuePair("platform", platform));
		
		currentRequest = new HttpRequest(AppConfig.mineCollectedCoursesUrl + CommonUtils.buildQueryString(params), params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] response) {
				if (response != null) {
					try {
						String result = new String(response);


						Message message = new Message();
						message.what = 9;
						message.obj = JSON.parseObject(result, ClassRoomBean.class);
						handler.sendMessage(message);

					} catch (Exception e) {
						// This is the only parse failure in the class that prints its stack trace
						// before reporting 0.
						e.printStackTrace();
						handler.sendEmptyMessage(0);
					}
				}

				dialog.dismiss();
			}

			@Override
			public void onError(byte[] errorResponse, int errorCode) {
				if (errorResponse != null) {
					try {
						String result = new String(errorResponse);

						Message message = new Message();
						message.what = 0;
						message.obj = JSON.parseObject(result, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}

				dialog.dismiss();
			}

			@Override
			public void onFailure() {
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});


		currentRequest.execute(activity);
	}
	
	/**
     * 获取消息类型
     * @param activity
     * @param handler
     */
    public static void loadMessageTypes(final Activity activity, final Handler handler){
    	// 请求框
    	final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();
		
		// 参数名值对
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		
		currentRequest = new HttpRequest(AppConfig.messageTypesUrl, params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] response) {
				if (response != null) {
					try {
						String result = new String(response);
							
						Message message = new Message();
						message.what = 10;
						// The body is parsed as a JSON array, so obj is a List of MessageTypeBean
						// rather than a single bean.
						message.obj = JSON.parseArray(result, MessageTypeBean.class);
						handler.sendMessage(message);
						
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				
				dialog.dismiss();
			}

			@Override
			public void onError(byte[] errorResponse, int errorCode) {
				if (errorResponse != null) {
					try {
						String result = new String(errorResponse);

						Message message = new Message();
						message.what = 0;
						message.obj = JSON.parseObject(result, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}

				dialog.dismiss();
			}

			@Override
			public void onFailure() {
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		
		currentRequest.execute(activity);
    }
    
    /**
     * 消息设置已读未读
     * @param activity
     * @param handler
     * @param ids
     * @param isRead
     */
    public static void markMessagesRead(final Activity activity, final Handler handler, String ids, boolean isRead){
    	// 请求框
    	final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();
		
		// 参数名值对
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("ids", ids));
		// isRead is sent as the text "true" or "false".
		params.add(new BasicNameValuePair("isRead", String.valueOf(isRead)));
		
		// Like login, this uses the constructor without a method argument and appends nothing to
		// the URL.
		currentRequest = new HttpRequest(AppConfig.messagesSetReadUrl, params, true);
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] response) {
				if (response != null) {
					try {
						// The body is decoded but never read. Success sends what=12 with no object
						// attached, and a null body sends nothing.
						String result = new String(response);
							
						Message message = new Message();
						message.what = 12;
						handler.sendMessage(message);
						
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				}
				
				dialog.dismiss();
			}

			@Override
			public void onError(byte[] errorResponse, int errorCode) {
				if (errorResponse != null) {
					try {
						String result = new String(errorResponse);

						Message message = new Message();
						// Error replies here use 907, while a failure with no response below still
						// sends 0.
						message.what = 907;
						message.obj = JSON.parseObject(result, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				} else {
					handler.sendEmptyMessage(907);
				}

				dialog.dismiss();
			}

			@Override
			public void onFailure() {
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		
		currentRequest.execute(activity);
    }
}
