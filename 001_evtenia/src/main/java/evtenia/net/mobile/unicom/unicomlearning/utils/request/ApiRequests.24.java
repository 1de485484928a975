package evtenia.net.mobile.unicom.unicomlearning.utils.request;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.JSON;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.model.AnswerCountBean;
import evtenia.net.mobile.unicom.unicomlearning.model.NetErrorBean;
import evtenia.net.mobile.unicom.unicomlearning.model.TrainClassesBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.CourseInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TeacherAddBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmCaseSearchBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmCourseTeacherBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmTeacherAddBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmTeacherCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmTeacherInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmTeacherLookupBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.JsonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

/**
 * Each method shows a WaitDialog, builds one HttpRequest and reports back through the given
 * Handler. A what of 0 means failure in every method except removeTeacher. Its obj is a
 * NetErrorBean when the error body parsed, and null otherwise.
 */
public class ApiRequests {
	/**
	 * Holds only the most recently started request. Every method here overwrites it, so once
	 * another request begins, an earlier one can no longer be reached through this field.
	 */
	public static HttpRequest currentRequest;	//当前请求

	/**
	 * 公开/取消公开教案
	 * @param activity Activity
	 * @param handler Handler
	 * @param id 路径中的id
	 * @param ids 要公开/取消公开的id
	 * @param isPublish true为公开，false为取消公开
	 */
	public static void publishCase(final Activity activity, final Handler handler, String id, String ids, boolean isPublish){
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new BasicNameValuePair("ids", ids));

		if(isPublish) {
			// Publish and disPublish differ only in the last path segment; ids travels as a
			// parameter in both.
			currentRequest = new HttpRequest(AppConfig.offeringPrefixBUrl + "case/" + id + "/publish", params, true);
		}else{
			currentRequest = new HttpRequest(AppConfig.offeringPrefixBUrl + "case/" + id + "/disPublish", params, true);
		}
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] content) {
				// When content is null on success, no message is sent at all, so the caller only
				// sees the dialog close. The same holds in every onSuccess below.
				if(content != null){
					try {
						// The body is decoded and then discarded. 272 is sent whatever the server
						// returned, for both publish and disPublish, so the message alone does not
						// tell which action was done.
						new String(content);
						Message msg = new Message();
						msg.what = 272;
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}
				// Every path of every callback dismisses the dialog once. Some methods dismiss
				// before sending the message and others after, so keep one dismiss per path when
				// editing.
				waitDialog.dismiss();
			}

			@Override
			public void onFailure(byte[] content, int statusCode) {
				if(content != null){
					try {
						String s = new String(content);
						Message msg = new Message();
						msg.what = 0;
						// A body that does not parse as NetErrorBean lands in the catch, and the
						// caller gets a bare 0 with no obj.
						msg.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}else {
					// A failure without a body still notifies the caller with a bare 0. A
					// successful response without a body does not notify the caller.
					handler.sendEmptyMessage(0);
				}

				waitDialog.dismiss();
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});

		// execute comes last so the callback is already attached when the request starts. The same
		// order is kept in every method.
		currentRequest.execute(activity);
	}


	/**
	 * 查看助教详情
	 * @param activity Activity
	 * @param handler Handler
	 * @param id 查询的id
	 */
	public static void loadAssistInfo(final Activity activity, final Handler handler, String id){
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();

		List<NameValuePair> params = new ArrayList<>();
		// GET with no parameters. The response is read as a single CourseInfoBean and reported
		// under 273.
		currentRequest = new HttpRequest(AppConfig.coursesPrefixBUrl + "assist/" + id, params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] content) {
				waitDialog.dismiss();
				if(content != null){
					try {
						// new String uses the platform default charset, which is UTF-8 on Android,
						// for every body decoded in this class.
						String s = new String(content);
						Message msg = new Message();
						msg.what = 273;
						msg.obj = JSON.parseObject(s, CourseInfoBean.class);
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}
			}

			@Override
			public void onFailure(byte[] content, int statusCode) {
				waitDialog.dismiss();
				if(content != null){
					try {
						String s = new String(content);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}else{
					handler.sendEmptyMessage(0);
				}
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});

		currentRequest.execute(activity);
	}

	/**
	 * 加载当前开课的老师
	 * @param activity Activity
	 * @param handler Handler
	 * @param page 要所取的数据的页码
	 * @param size 要所取的数据的大小
	 */
	public static void loadTeachers(final Activity activity, final Handler handler, String id, String page, String size){
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));

		// page and size go only into params here and are not appended to the URL, unlike the
		// query-string methods below.
		currentRequest = new HttpRequest(AppConfig.coursesPrefixBUrl + id + "/teachers", params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] content) {
				waitDialog.dismiss();
				if(content != null){
					try {
						String s = new String(content);
						Message msg = new Message();
						msg.what = 374;
						// The body is read as a JSON array, so obj is a List of
						// TmCourseTeacherBean rather than a single bean.
						msg.obj = JSON.parseArray(s, TmCourseTeacherBean.class);
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}
			}

			@Override
			public void onFailure(byte[] content, int statusCode) {
				waitDialog.dismiss();
				if(content != null){
					try {
						String s = new String(content);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}else{
					handler.sendEmptyMessage(0);
				}
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});

		currentRequest.execute(activity);
	}


	/**
	 * 查找老师
	 * @param activity Activity
	 * @param handler Handler
	 * @param page 要所取的数据的页码
	 * @param size 要所取的数据的大小
	 */
	public static void lookupTeachers(final Activity activity, final Handler handler, String id, String groupId, String page, String size, String name){
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));
		params.add(new BasicNameValuePair("userGroup.id", groupId));

		// name is appended after the built query string and is not added to params, so it reaches
		// the request only through the URL, exactly as passed.
		currentRequest = new HttpRequest(AppConfig.coursesPrefixBUrl + id + "/teachers/lookup" + CommonUtils.buildQueryString(params) + "&name=" + name, params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] content) {
				waitDialog.dismiss();
				if(content != null){
					try {
						String s = new String(content);
						Message msg = new Message();
						msg.what = 375;
						msg.obj = JSON.parseObject(s, TmTeacherLookupBean.class);
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}
			}

			@Override
			public void onFailure(byte[] content, int statusCode) {
				waitDialog.dismiss();
				if(content != null){
					try {
						String s = new String(content);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}else{
					handler.sendEmptyMessage(0);
				}
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});

		currentRequest.execute(activity);
	}


	/**
	 * 添加老师
	 * @param activity Activity
	 * @param handler Handler
	 * @param id 路径中的id
	 * @param ids 老师的id，多个以逗号分隔
	 */
	public static void likeOffering(final Activity activity, final Handler handler, String id, String ids){
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();

		List<NameValuePair> params = new ArrayList<>();
		// Only the comma test goes through this helper; the split below works on ids itself. For
		// "3,5" the request carries two pairs in order, teacherId=3 and teacherId=5. String.split
		// drops trailing empty pieces, so "3,5," gives the same two pairs, while "3,,5" adds an
		// empty teacherId between them.
		if(com.zzhoujay.richtext.h.a_2.a(ids).contains(",")) {
			String[] teacherIds = ids.split(",");
			for (String tid : teacherIds) {
				params.add(new BasicNameValuePair("teacherId", tid));
			}
		}else{
			params.add(new BasicNameValuePair("teacherId", ids));
		}

		// The teacherId pairs are put into the URL query and the same list is also passed to
		// HttpRequest. The request is sent as PUT.
		currentRequest = new HttpRequest(AppConfig.coursesPrefixBUrl + id + "/teachers" + CommonUtils.buildQueryString(params), params, true, "PUT");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] content) {
				if(content != null){
					try {
						new String(content);
						Message msg = new Message();
						msg.what = 376;
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure(byte[] content, int statusCode) {
				if(content != null){
					try {
						String s = new String(content);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}else{
					handler.sendEmptyMessage(0);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});

		currentRequest.execute(activity);
	}


	/**
	 * 获取老师信息
	 * @param activity Activity
	 * @param handler Handler
	 * @param id 老师的id
	 */
	public static void loadTeacherInfo(final Activity activity, final Handler handler, String id){
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();

		List<NameValuePair> params = new ArrayList<>();

		// GET with no parameters. The response is read as a TmTeacherInfoBean and reported under
		// 377.
		currentRequest = new HttpRequest(AppConfig.teacherPrefixUrl + "info/" + id, params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] content) {
				if(content != null){
					try {
						String s = new String(content);
						Message msg = new Message();
						msg.what = 377;
						msg.obj = JSON.parseObject(s, TmTeacherInfoBean.class);
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure(byte[] content, int statusCode) {
				if(content != null){
					try {
						String s = new String(content);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}else{
					handler.sendEmptyMessage(0);
				}

				waitDialog.dismiss();
			}

			@Override
			public void onError() {

				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});

		currentRequest.execute(activity);
	}


	/**
	 * 获取老师的课程
	 * @param activity Activity
	 * @param handler Handler
	 */
	public static void loadTeacherCourses(final Activity activity, final Handler handler, String id, String tid, String page, String size){
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();

		List<NameValuePair> params = new ArrayList<>();
		// The teacher id travels as the "id" query parameter, while the method's id fills the
		// path.
		params.add(new BasicNameValuePair("id", tid));
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));

		currentRequest = new HttpRequest(AppConfig.teacherPrefixUrl + "courses/" + id + CommonUtils.buildQueryString(params), params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] content) {
				if(content != null){
					try {
						String s = new String(content);
						Message msg = new Message();
						msg.what = 378;
						// As in loadTeachers, obj is a List, here of TmTeacherCourseBean.
						msg.obj = JSON.parseArray(s, TmTeacherCourseBean.class);
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}

				waitDialog.dismiss();
			}

			@Override
			public void onFailure(byte[] content, int statusCode) {
				if(content != null){
					try {
						String s = new String(content);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}else{
					handler.sendEmptyMessage(0);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});

		currentRequest.execute(activity);
	}

	/**
	 * 删除文件
	 * @param activity Activity
	 * @param handler Handler
	 * @param id 文件的id
	 */
	public static void deleteFile(final Activity activity, final Handler handler, String id){
			final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new BasicNameValuePair("id", id));

		// The file is deleted through a GET request, with its id in the query string and in
		// params.
		currentRequest = new HttpRequest(AppConfig.casesPrefixUrl + "deleteFile"+CommonUtils.buildQueryString(params), params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] content) {
					waitDialog.dismiss();
				if(content != null){
					try {
						new String(content);
						Message msg = new Message();
						msg.what = 379;
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}
			}

			@Override
			public void onFailure(byte[] content, int statusCode) {
					waitDialog.dismiss();
				if(content != null){
					try {
						String s = new String(content);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}else{
					handler.sendEmptyMessage(0);
				}
			}

			@Override
			public void onError() {
					waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});

		currentRequest.execute(activity);
	}

	/**
	 * 查询教案
	 * @param activity Activity
	 * @param handler Handler
	 * @param name 模糊查询的名字
	 * @param page 要所取的数据的页码
	 * @param size 要所取的数据的大小
	 */
	public static void searchCases(final Activity activity, final Handler handler, String id, String page, String size, String name){
			final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();
		List<NameValuePair> params = new ArrayList<>();
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));
		params.add(new BasicNameValuePair("name", name));
		// The sort is fixed to newest first by lastModifiedDate; callers cannot change it.
		params.add(new BasicNameValuePair("sort", "lastModifiedDate,desc"));

		currentRequest = new HttpRequest(AppConfig.offeringPrefixBUrl + "case/"+id+"/search" + CommonUtils.buildQueryString(params), params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] content) {
					waitDialog.dismiss();
				if(content != null){
					try {
						String s = new String(content);
						Message msg = new Message();
						msg.what = 380;
						msg.obj = JSON.parseObject(s, TmCaseSearchBean.class);
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}
			}

			@Override
			public void onFailure(byte[] content, int statusCode) {
					waitDialog.dismiss();
				if(content != null){
					try {
						String s = new String(content);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}else{
					handler.sendEmptyMessage(0);
				}
			}

			@Override
			public void onError() {
					waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});

		currentRequest.execute(activity);

	}

	/**
	 * 加载开课和培训班列表
	 * @param activity Activity
	 * @param handler Handler
	 * @param name 名字
	 * @param sort 根据哪个项目排序
	 * @param sortType 根据排序的type
	 * @param sortMode 正序/倒序
	 * @param page 要所取的数据的页码
	 * @param size 要所取的数据的大小
	 */
	public static void loadTrainClasses2(final Activity activity, final Handler handler, String name, String sort, String sortType, String sortMode, String page, String size){
			final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new BasicNameValuePair("name", name));
		params.add(new BasicNameValuePair("sort", sort));
		params.add(new BasicNameValuePair("sortType", sortType));
		params.add(new BasicNameValuePair("sortMode", sortMode));

		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));

		currentRequest = new HttpRequest(AppConfig.trainingClassesUrl + "/all" + CommonUtils.buildQueryString(params), params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] content) {
				if(content != null){
					try {
						String s = new String(content);
						Message msg = new Message();
						// Success here is reported as 4, outside the 27x and 37x–38x codes the
						// other methods use, so the handler must match this value separately.
						msg.what = 4;
						msg.obj = JSON.parseObject(s, TrainClassesBean.class);
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}

				waitDialog.dismiss();
			}

			@Override
			public void onFailure(byte[] content, int statusCode) {
				if(content != null){
					try {
						String s = new String(content);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}else{
					handler.sendEmptyMessage(0);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});

		currentRequest.execute(activity);
	}

	/**
	 *获取答案数量
	 * @param activity Activity
	 * @param handler Handler
	 */
	public static void loadAnswerCount(final Activity activity, final Handler handler){
			final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();

		List<NameValuePair> params = new ArrayList<NameValuePair>();

		// The whole URL comes from AppConfig.answerCountUrl. The result is an AnswerCountBean
		// reported under 381.
		currentRequest = new HttpRequest(AppConfig.answerCountUrl, params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] content) {
					waitDialog.dismiss();
				if(content != null){
					try {
						String s = new String(content);
						Message msg = new Message();
						msg.what = 381;
						msg.obj = JSON.parseObject(s, AnswerCountBean.class);
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}
			}

			@Override
			public void onFailure(byte[] content, int statusCode) {
					waitDialog.dismiss();
				if(content != null){
					try {
						String s = new String(content);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}else{
					handler.sendEmptyMessage(0);
				}
			}

			@Override
			public void onError() {
					waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});

		currentRequest.execute(activity);

	}

	/**
	 * 添加老师
	 * @param activity Activity
	 * @param handler Handler
	 * @param bean 需要发送的数据
	 */
	public static void addTeacher(final Activity activity, final Handler handler, TeacherAddBean bean){
			final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();

		String json = JsonUtils.toJson(bean);
		LogUtils.log("addteacher" + json);
		// The bean is sent as a JSON body with no form parameters. The serialized JSON is also
		// written to the log before the request starts.
		currentRequest = new HttpRequest(AppConfig.teacherPrefixUrl, json, null, true, "PUT");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] content) {
				if(content != null){
					try {
						String s = new String(content);
						Message msg = new Message();
						msg.what = 382;
						msg.obj = JSON.parseObject(s, TmTeacherAddBean.class);
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}

				waitDialog.dismiss();
			}

			@Override
			public void onFailure(byte[] content, int statusCode) {
				if(content != null){
					try {
						String s = new String(content);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}else{
					handler.sendEmptyMessage(0);
				}

				waitDialog.dismiss();
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});

		currentRequest.execute(activity);
	}

	/**
	 * 移除课程老师
	 * @param activity Activity
	 * @param handler Handler
	 * @param offerId 开课的id
	 * @param id 路径中的id
	 * @param tid 老师的id
	 */
	public static void removeTeacher(final Activity activity, final Handler handler, String offerId, String id, String tid){
			final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("offeringId", offerId));
		params.add(new BasicNameValuePair("teacherId", tid));

		// offeringId and teacherId go into the query, id fills the path, and the request uses
		// DELETE.
		currentRequest = new HttpRequest(AppConfig.coursePrefixAltUrl + id + "/teachers" + CommonUtils.buildQueryString(params), params, true, "DELETE");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] content) {
				if(content != null){
					try {
						new String(content);
						Message msg = new Message();
						msg.what = 383;
						handler.sendMessage(msg);
					}catch(Exception e){
						// Unlike the other methods, an exception while handling a successful body
						// also reports 907 here.
						handler.sendEmptyMessage(907);
					}
				}

				waitDialog.dismiss();
			}

			@Override
			public void onFailure(byte[] content, int statusCode) {
				if(content != null){
					try {
						String s = new String(content);
						Message msg = new Message();
						// Failures here report 907 instead of 0, including an unparseable or
						// missing error body. onError below still sends 0, so the caller has to
						// handle both codes.
						msg.what = 907;
						msg.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(907);
					}
				}else{
					handler.sendEmptyMessage(907);
				}

				waitDialog.dismiss();
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});

		currentRequest.execute(activity);
	}

}
