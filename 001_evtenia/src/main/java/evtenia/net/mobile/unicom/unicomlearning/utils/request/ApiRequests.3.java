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
import evtenia.net.mobile.unicom.unicomlearning.model.NetErrorBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseCollectBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseDataBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamEnterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamFilterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassNumbersBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainNoticesBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.JsonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

/**
 * Every method here shows an optional WaitDialog, builds an HttpRequest, stores it in
 * currentRequest and posts the outcome to the caller's Handler as a Message. Each call overwrites
 * currentRequest, so it only ever holds the request started last. Success codes differ per call,
 * except 26, which both member lists share. Failures and cancels use 0 or a per-screen code such
 * as 902, 904, 905, 907 or 948. Bodies are decoded with new String, which uses the platform
 * default charset (UTF-8 on Android). A null body passed to onSuccess sends no message at all.
 */
public class ApiRequests {
	
	// 正在进行的请求
	public static HttpRequest currentRequest;
	
	/**
	 * 获取课程资料（课程内容）
	 */
	public static void getCourseMaterials(final Activity activity,Handler mHandler,String courseId){
		// Shown before the request is built; every callback below dismisses it. Success reports 21
		// with a CourseDataBean.
		final WaitDialog mWaitDialog = new WaitDialog(activity);
		mWaitDialog.show();
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("page", "0"));
		params.add(new BasicNameValuePair("size", "99"));
		// Paging is fixed at page "0" with size "99", so only that first page is requested and
		// callers have no way to ask for later ones.
		currentRequest = new HttpRequest(AppConfig.coursesPrefixUrl+courseId+"/materials"+CommonUtils.buildQueryString(params),null,true,"GET");
		
		
		currentRequest.setCallback(new ResponseCallback() {
			
			@Override
			public void onSuccess(byte[] response) {
				// Dismissed before parsing so the dialog closes whether or not the body parses.
				mWaitDialog.dismiss();
				if(null != response){
					try {
						String json = new String(response);
						Message msg = new Message();
						msg.what = 21;
						CourseDataBean bean = JSON.parseObject(json,CourseDataBean.class);
						msg.obj = bean;
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						// A success body that fails to parse is reported with 902, the same code
						// as a server error, but without obj.
						mHandler.sendEmptyMessage(902);
					}
				}
			}
			
			@Override
			public void onError(byte[] error, int statusCode) {
				mWaitDialog.dismiss();
				if(null != error){
					try {
						String json = new String(error);
						Message msg = new Message();
						msg.what = 902;
						// obj holds a NetErrorBean only when the error body parses as JSON. A null
						// or unparseable body sends the same what code with obj left null, so
						// handlers must accept both forms.
						msg.obj = JSON.parseObject(json, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(902);
					}
				}else{
					mHandler.sendEmptyMessage(902);
				}
			}
			
			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(0);
			}
		});
		// execute comes after setCallback so the callback is in place before any response can
		// arrive.
		currentRequest.execute(activity);
	}
	
	/**
	 * 获取课程集
	 */
	public static void loadCollectedCourses(final Activity activity,Handler mHandler,String courseId){
		// Success reports 22 with a CourseCollectBean; every other outcome reports 0.
		final WaitDialog mWaitDialog = new WaitDialog(activity);
		mWaitDialog.show();
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		currentRequest = new HttpRequest(AppConfig.offeringCoursesPrefixUrl+courseId+"/collect",params);
		
		currentRequest.setCallback(new ResponseCallback() {
			
			@Override
			public void onSuccess(byte[] response) {
				mWaitDialog.dismiss();
				if(null != response){
					try {
						String json = new String(response);
						Message msg = new Message();
						msg.what = 22;
						CourseCollectBean bean = JSON.parseObject(json,CourseCollectBean.class);
						msg.obj = bean;
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						// In this call a parse failure, a server error and a cancel all report 0,
						// so the handler cannot tell them apart.
						mHandler.sendEmptyMessage(0);
					}
				}
			}
			
			@Override
			public void onError(byte[] error, int statusCode) {
				mWaitDialog.dismiss();
				if(null != error){
					try {
						String json = new String(error);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(json, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(0);
					}
				}else{
					mHandler.sendEmptyMessage(0);
				}
			}
			
			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}
	
	/**
	 * 课程点赞
	 */
	public static void likeCourse(final Activity activity,Handler mHandler,String courseId,String offeringId){
		// Success reports 23 with no payload; errors and cancel report 0.
		final WaitDialog mWaitDialog = new WaitDialog(activity);
		mWaitDialog.show();
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("offeringId", offeringId));
		// courseId goes in the path, while offeringId travels as a POST parameter.
		currentRequest = new HttpRequest(AppConfig.coursesPrefixUrl+courseId+"/like",params,true,"POST");
		
		
		currentRequest.setCallback(new ResponseCallback() {
			
			@Override
			public void onSuccess(byte[] response) {
				if(null != response){
					try {
						mWaitDialog.dismiss();
						new String(response);
						Message msg = new Message();
						msg.what = 23;
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(0);
					}
				}
			}
			
			@Override
			public void onError(byte[] error, int statusCode) {
				if(null != error){
					try {
						mWaitDialog.dismiss();
						String json = new String(error);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(json, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(0);
						mWaitDialog.dismiss();
					}
				}else{
					mWaitDialog.dismiss();
					mHandler.sendEmptyMessage(0);
				}
			}
			
			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}
	
	/**
	 * Success reports 25 with no payload; errors and cancel report 0.
	 */
	public static void deleteCourse(final Activity activity,Handler mHandler,String courseId){
		final WaitDialog mWaitDialog = new WaitDialog(activity);
		mWaitDialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// courseCollectionPrefixUrl is followed directly by the id, so it must end with its own
		// separator.
		currentRequest = new HttpRequest(AppConfig.courseCollectionPrefixUrl+courseId,params,true,"DELETE");
		currentRequest.setCallback(new ResponseCallback() {
			
			@Override
			public void onSuccess(byte[] response) {
				mWaitDialog.dismiss();
				if(null != response){
					try {
						new String(response);
						Message msg = new Message();
						msg.what = 25;
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(0);
					}
				}
			}
			
			@Override
			public void onError(byte[] error, int statusCode) {
				mWaitDialog.dismiss();
				if(null != error){
					try {
						String json = new String(error);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(json, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(0);
					}
				}else{
					mHandler.sendEmptyMessage(0);
				}
			}
			
			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}
	
	public static void getClassMembers(final Activity activity,Handler mHandler,String trianId,String page,String size){
		// No wait dialog is shown, so the callbacks only report. Success sends 26 with a
		// TrainClassNumbersBean, the same code and type as getTrainClassMembers, so a handler
		// serving both cannot tell which endpoint answered. Parse failure, error and cancel all
		// report 904.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));
		currentRequest = new HttpRequest(AppConfig.offeringPrefixUrl+trianId+"/members"+CommonUtils.buildQueryString(params));
		currentRequest.setCallback(new ResponseCallback() {
			
			@Override
			public void onSuccess(byte[] response) {
				if(null != response){
					try {
						String json = new String(response);
						Message msg = new Message();
						msg.what = 26;
						TrainClassNumbersBean bean = JSON.parseObject(json,TrainClassNumbersBean.class);
						msg.obj = bean;
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(904);
					}
				}
			}
			
			@Override
			public void onError(byte[] error, int statusCode) {
				if(null != error){
					try {
						String json = new String(error);
						Message msg = new Message();
						msg.what = 904;
						msg.obj = JSON.parseObject(json, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(904);
					}
				}else{
					mHandler.sendEmptyMessage(904);
				}
			}
			
			@Override
			public void onCancel() {
				mHandler.sendEmptyMessage(904);
			}
		});
		currentRequest.execute(activity);
	}
	
	/**
	 * Same flow and codes as getClassMembers, but against trainClassesPrefixUrl: 26 on success,
	 * 904 for everything else.
	 */
	public static void getTrainClassMembers(final Activity activity,Handler mHandler,String trianId,String page,String size){
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));
		currentRequest = new HttpRequest(AppConfig.trainClassesPrefixUrl+trianId+"/members"+CommonUtils.buildQueryString(params));
		currentRequest.setCallback(new ResponseCallback() {
			
			@Override
			public void onSuccess(byte[] response) {
				if(null != response){
					try {
						String json = new String(response);
						Message msg = new Message();
						msg.what = 26;
						TrainClassNumbersBean bean = JSON.parseObject(json,TrainClassNumbersBean.class);
						msg.obj = bean;
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(904);
					}
				}
			}
			
			@Override
			public void onError(byte[] error, int statusCode) {
				if(null != error){
					try {
						String json = new String(error);
						Message msg = new Message();
						msg.what = 904;
						msg.obj = JSON.parseObject(json, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(904);
					}
				}else{
					mHandler.sendEmptyMessage(904);
				}
			}
			
			@Override
			public void onCancel() {
				mHandler.sendEmptyMessage(904);
			}
		});
		currentRequest.execute(activity);
	}
	
	/**
	 * Success reports 27 with an ExamListBean; parse failure, error and cancel all report 907.
	 */
	public static void getExamList(final Activity activity,Handler mHandler,ExamFilterBean bean,String page,String size){
		final WaitDialog mWaitDialog = new WaitDialog(activity);
		mWaitDialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// page and size are concatenated raw after the filter string, so they should be plain
		// digits. Whatever toQueryString returns must leave the URL ready for "&" to continue the
		// query, e.g. ending so that "&page=0&size=10" reads as two more parameters.
		String url = AppConfig.examListUrl+JsonUtils.toQueryString(bean)+"&page="+page+"&size="+size;
		currentRequest = new HttpRequest(url,params,true,"GET");
		currentRequest.setCallback(new ResponseCallback() {
			
			@Override
			public void onSuccess(byte[] response) {
				if(null != response){
					try {
						String json = new String(response);
						Message msg = new Message();
						msg.what = 27;
						msg.obj = JSON.parseObject(json, ExamListBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(907);
					}
				}
				// dismiss runs after the try/catch, so the dialog closes on a parsed body, a
				// failed parse and a null body alike.
				mWaitDialog.dismiss();
			}
			
			@Override
			public void onError(byte[] error, int statusCode) {
				if(null != error){
					try {
						String json = new String(error);
						Message msg = new Message();
						msg.what = 907;
						msg.obj = JSON.parseObject(json, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(907);
					}
				}else{
					mHandler.sendEmptyMessage(907);
				}
				mWaitDialog.dismiss();
			}
			
			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(907);
			}
		});
		currentRequest.execute(activity);
	}
	
	/**
	 * Success reports 28 with no payload; errors report 907 but cancel reports 0.
	 */
	public static void getExamSummary(final Activity activity,Handler mHandler){
		final WaitDialog mWaitDialog = new WaitDialog(activity);
		mWaitDialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		currentRequest = new HttpRequest(AppConfig.messagesSetAllReadUrl,params,true);
		currentRequest.setCallback(new ResponseCallback() {
			
			@Override
			public void onSuccess(byte[] response) {
				mWaitDialog.dismiss();
				if(null != response){
					try {
						new String(response);
						Message msg = new Message();
						msg.what = 28;
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(907);
					}
				}
			}
			
			@Override
			public void onError(byte[] error, int statusCode) {
				mWaitDialog.dismiss();
				if(null != error){
					try {
						String json = new String(error);
						Message msg = new Message();
						msg.what = 907;
						msg.obj = JSON.parseObject(json, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(907);
					}
				}else{
					mHandler.sendEmptyMessage(907);
				}
			}
			
			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}
	
	/**
	 * Success reports 29 with no payload; parse failure, error and cancel all report 948, so the
	 * handler sees one failure code.
	 */
	public static void enrollClass(final Activity activity,Handler mHandler,String offeringId){
		final WaitDialog mWaitDialog = new WaitDialog(activity);
		mWaitDialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		currentRequest = new HttpRequest(AppConfig.offeringPrefixUrl+offeringId+"/enroll",params,true);
		currentRequest.setCallback(new ResponseCallback() {
			
			@Override
			public void onSuccess(byte[] response) {
				mWaitDialog.dismiss();
				if(null != response){
					try {
						new String(response);
						Message msg = new Message();
						msg.what = 29;
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(948);
					}
				}
			}
			
			@Override
			public void onError(byte[] error, int statusCode) {
				mWaitDialog.dismiss();
				if(null != error){
					try {
						String json = new String(error);
						Message msg = new Message();
						msg.what = 948;
						msg.obj = JSON.parseObject(json, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(948);
					}
				}else{
					mHandler.sendEmptyMessage(948);
				}
			}
			
			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(948);
			}
		});
		currentRequest.execute(activity);
	}
	
	/**
	 * Success reports 34 with no payload; parse failures, parsed errors and cancel report 0.
	 */
	public static void unenrollClass(final Activity activity,Handler mHandler,String offeringId){
		final WaitDialog mWaitDialog = new WaitDialog(activity);
		mWaitDialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		currentRequest = new HttpRequest(AppConfig.offeringPrefixUrl+offeringId+"/enroll",params,true,"DELETE");
		currentRequest.setCallback(new ResponseCallback() {
			
			@Override
			public void onSuccess(byte[] response) {
				mWaitDialog.dismiss();
				if(null != response){
					try {
						new String(response);
						Message msg = new Message();
						msg.what = 34;
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(0);
					}
				}
			}
			
			@Override
			public void onError(byte[] error, int statusCode) {
				mWaitDialog.dismiss();
				if(null != error){
					try {
						String json = new String(error);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(json, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(0);
					}
				}
			}
			
			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}
	
	/**
	 * uceId is sent as a request parameter. Success reports 30 with an ExamInfoBean; every other
	 * outcome reports 0.
	 */
	public static void getExamInfo(final Activity activity,Handler mHandler,String uceId){
		final WaitDialog mWaitDialog = new WaitDialog(activity);
		mWaitDialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("uceId", uceId));
		currentRequest = new HttpRequest(AppConfig.examOnLoadInfoUrl,params,true);
		currentRequest.setCallback(new ResponseCallback() {
			
			@Override
			public void onSuccess(byte[] response) {
				mWaitDialog.dismiss();
				if(null != response){
					try {
						String json = new String(response);
						Message msg = new Message();
						msg.what = 30;
						msg.obj = JSON.parseObject(json, ExamInfoBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(0);
					}
				}
			}
			
			@Override
			public void onError(byte[] error, int statusCode) {
				mWaitDialog.dismiss();
				if(null != error){
					try {
						String json = new String(error);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(json, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(0);
					}
				}else{
					mHandler.sendEmptyMessage(0);
				}
			}
			
			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}
	
	/**
	 * Success reports 31 with an ExamEnterBean; errors report 907, but cancel reports 0, so a
	 * cancelled entry is not treated as a failed one.
	 */
	public static void enterExam(final Activity activity,Handler mHandler,String examId){
		final WaitDialog mWaitDialog = new WaitDialog(activity);
		mWaitDialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("examId", examId));
		currentRequest = new HttpRequest(AppConfig.examEnterUrl,params,true);
		currentRequest.setCallback(new ResponseCallback() {
			
			@Override
			public void onSuccess(byte[] response) {
				mWaitDialog.dismiss();
				if(null != response){
					try {
						String json = new String(response);
						Message msg = new Message();
						msg.what = 31;
						msg.obj = JSON.parseObject(json, ExamEnterBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(907);
					}
				}
			}
			
			@Override
			public void onError(byte[] error, int statusCode) {
				mWaitDialog.dismiss();
				if(null != error){
					try {
						String json = new String(error);
						Message msg = new Message();
						msg.what = 907;
						msg.obj = JSON.parseObject(json, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(907);
					}
				}else{
					mHandler.sendEmptyMessage(907);
				}
			}
			
			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}
	
	/**
	 * uceId is sent as a request parameter. Success reports 32 with no payload; every other
	 * outcome reports 0.
	 */
	public static void quitExam(final Activity activity,Handler mHandler,String uceId){
		final WaitDialog mWaitDialog = new WaitDialog(activity);
		mWaitDialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("uceId", uceId));
		currentRequest = new HttpRequest(AppConfig.examJoinInitUrl,params,true);
		currentRequest.setCallback(new ResponseCallback() {
			
			@Override
			public void onSuccess(byte[] response) {
				mWaitDialog.dismiss();
				if(null != response){
					try {
						new String(response);
						Message msg = new Message();
						msg.what = 32;
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(0);
					}
				}
			}
			
			@Override
			public void onError(byte[] error, int statusCode) {
				mWaitDialog.dismiss();
				if(null != error){
					try {
						String json = new String(error);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(json, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(0);
					}
				}else{
					mHandler.sendEmptyMessage(0);
				}
			}
			
			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}
	
	
	/**
	 * Success reports 35 with a TrainNoticesBean; parse failure, error and cancel all report 905.
	 * sort is forwarded exactly as given.
	 */
	public static void getTrainNotices(final Activity activity,Handler mHandler,String trianId,String page,String size,int type,
			String sort){
		final WaitDialog mWaitDialog = new WaitDialog(activity);
		mWaitDialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));
		params.add(new BasicNameValuePair("sort",sort));
		if(type!=1){//培训班的公告
			// trainingClassPrefixUrl is joined straight to the id, so it must carry its own
			// trailing separator, while the ugcActivitiesUrl branch below inserts "/" itself. Any
			// type other than 1, including 0 or negative values, takes this branch.
			currentRequest = new HttpRequest(AppConfig.trainingClassPrefixUrl+trianId+"/notices"+
					CommonUtils.buildQueryString(params),params,true,"GET");
		}else{//单位申请的公告
			currentRequest = new HttpRequest(AppConfig.ugcActivitiesUrl+"/"+trianId+"/notices"+
					CommonUtils.buildQueryString(params),params,true,"GET");
		}
		currentRequest.setCallback(new ResponseCallback() {
			
			@Override
			public void onSuccess(byte[] response) {
				if(null != response){
					try {
						String json = new String(response);
						Message msg = new Message();
						msg.what = 35;
						msg.obj = JSON.parseObject(json, TrainNoticesBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(905);
					}
				}
				mWaitDialog.dismiss();
			}
			
			@Override
			public void onError(byte[] error, int statusCode) {
				if(null != error){
					try {
						String json = new String(error);
						Message msg = new Message();
						msg.what = 905;
						msg.obj = JSON.parseObject(json, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(905);
					}
				}else{
					mHandler.sendEmptyMessage(905);
				}
				// Placed after the branches so the dialog closes on every error path, including a
				// null body.
				mWaitDialog.dismiss();
			}
			
			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(905);
			}
		});
		currentRequest.execute(activity);
	}

}
