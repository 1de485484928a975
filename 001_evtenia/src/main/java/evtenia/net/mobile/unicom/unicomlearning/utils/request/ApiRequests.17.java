package evtenia.net.mobile.unicom.unicomlearning.utils.request;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import com.alibaba.fastjson.JSON;
import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.UpdateInfo;
import evtenia.net.mobile.unicom.unicomlearning.model.NetErrorBean;
import evtenia.net.mobile.unicom.unicomlearning.model.PopleJudgeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentsForumBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.WorkOutLineBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.LearnSubjectMemberBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.USubjectGroupBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainBannerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainNoticesBean;
import evtenia.net.mobile.unicom.unicomlearning.model.ugc.UgcActivitysBannerBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

/**
 * Every method except sendState shows a WaitDialog on the given Activity, starts one request and
 * reports back only through the Handler. Success sends a code in Message.what and the parsed body
 * in obj. Failure sends a code with either a NetErrorBean or no obj. Callers tell results apart by
 * what alone.
 */
public class ApiRequests {

	/**
	 * Holds only the most recent request. Every method overwrites it, so an earlier request still
	 * in flight can no longer be reached through this field.
	 */
	public static HttpRequest currentRequest;

	/**
	 * Success posts 185 with no obj, and the response body is not read. A server error reply posts
	 * 0 with a NetErrorBean; other failures post 0 with no obj.
	 */
	public static void changePassword(final Activity context,
			final Handler handler, String editId, String oldPassword,
			String newPassword) {
		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("editId", editId));
		params.add(new BasicNameValuePair("oldPassword", oldPassword));
		params.add(new BasicNameValuePair("newPassword", newPassword));
		// confirmPassword always receives the same value as newPassword, so any check that the
		// user typed the password twice must happen before this call.
		params.add(new BasicNameValuePair("confirmPassword", newPassword));

		currentRequest = new HttpRequest(AppConfig.changePasswordUrl, params, true);
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onFinish(byte[] data) {

				if (data != null) {

					try {
						waitDialog.dismiss();
						new String(data);
						Message m = new Message();
						m.what = 185;
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
			}

			@Override
			public void onError(byte[] errorResponse, int statusCode) {
				if (errorResponse != null) {
					try {
						waitDialog.dismiss();
						String s = new String(errorResponse);
						Message m = new Message();
						m.what = 0;
						m.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
						waitDialog.dismiss();
					}
				} else {
					waitDialog.dismiss();
					handler.sendEmptyMessage(0);
				}

			}

			@Override
			public void onFail() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}

		});

		currentRequest.execute(context);
	}

	/**
	 * Fetches the forum of a topic by id. For example, id "12" gives forumPrefixUrl + "12/forum".
	 * The empty params list adds nothing to the GET. Success posts 146 with a CommentsForumBean.
	 */
	public static void loadForumComments(final Activity context, final Handler handler,String id) {
		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();

		List<NameValuePair> params = new ArrayList<NameValuePair>();

		String a = AppConfig.forumPrefixUrl + id + "/forum";

		currentRequest = new HttpRequest(a, params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onFinish(byte[] data) {

				if (data != null) {

					try {
						String s = new String(data);
						Message m = new Message();
						m.what = 146;
						m.obj = JSON.parseObject(s, CommentsForumBean.class);
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				// This sits outside the null check, so the dialog closes even when a null body
				// sends no message.
				waitDialog.dismiss();
			}
			@Override
			public void onError(byte[] errorResponse, int statusCode) {
				// A parsed server error reply posts 926, while a transport failure or an
				// unparsable error body posts 0. The handler has to accept both codes for this
				// request.
				if(errorResponse!=null){
					try {
						String s = new String(errorResponse);
						Message m = new Message();
						m.what = 926 ;			// 获取主题论坛
						m.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}else{
					handler.sendEmptyMessage(0);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFail() {

				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}

		});

		currentRequest.execute(context);
	}

	public static void searchSubjectMembers(final Activity context, final Handler handler, String id,String page,
			String size,String name) {


		// The query string built from page, size and name is appended to the URL and the body is
		// null. The subject id goes in the path before "/members". Success posts 186 with a
		// LearnSubjectMemberBean.
		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();

		List<NameValuePair> params = new ArrayList<NameValuePair>();


		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));
		params.add(new BasicNameValuePair("name", name));

		currentRequest = new HttpRequest(
				AppConfig.subjectMembersPrefixUrl+id+"/members"+ CommonUtils.buildQueryString(params),
				null,true,"GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onFinish(byte[] data) {

				waitDialog.dismiss();
				if (data != null) {

					try {
						String s = new String(data);
						Message m = new Message();
						m.what = 186;
						m.obj = JSON.parseObject(s, LearnSubjectMemberBean.class);
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
			}
			@Override
			public void onError(byte[] errorResponse, int statusCode) {
				waitDialog.dismiss();
				if(errorResponse!=null){
					try {
						String s = new String(errorResponse);
						Message m = new Message();
						m.what = 0;
						m.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}else{
					handler.sendEmptyMessage(0);
				}

			}

			@Override
			public void onFail() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}

		});

		currentRequest.execute(context);
	}
	
	//查询班级成员
	public static void searchTrainMembers(final Activity context, final Handler handler, String id,String page,
			String size,String name) {

		// This has the same shape as searchSubjectMembers and posts the same code 186 with the
		// same bean type. A handler serving both requests cannot tell which one answered.
		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));
		params.add(new BasicNameValuePair("name", name));
		currentRequest = new HttpRequest(
				AppConfig.trainMembersPrefixUrl+id+"/members"+ CommonUtils.buildQueryString(params),
				null,true,"GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onFinish(byte[] data) {

				waitDialog.dismiss();
				if (data != null) {

					try {
						String s = new String(data);
						Message m = new Message();
						m.what = 186;
						m.obj = JSON.parseObject(s, LearnSubjectMemberBean.class);
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
			}
			@Override
			public void onError(byte[] errorResponse, int statusCode) {
				waitDialog.dismiss();
				if(errorResponse!=null){
					try {
						String s = new String(errorResponse);
						Message m = new Message();
						m.what = 0;
						m.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}else{
					handler.sendEmptyMessage(0);
				}

			}

			@Override
			public void onFail() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}

		});

		currentRequest.execute(context);
	}
	
	public static void sendState(Context context, final Handler handler) {

		// No dialog is shown, so any Context works here. Only onFinish talks to the handler: 213
		// on success, or 0 on a null body. Errors are only logged, and onFail sends nothing.
		currentRequest = new HttpRequest(AppConfig.sendStateUrl,null, true,"GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onFinish(byte[] data) {
				LogUtils.log("sendStateRequest::onFinish");

				if (data != null) {

					try {
						new String(data);
						Message m = new Message();
						m.what = 213;
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}else{
					handler.sendEmptyMessage(0);
				}
			}
			@Override
			public void onError(byte[] errorResponse, int statusCode) {
				LogUtils.log("sendStateRequest::onError");
			}

			@Override
			public void onFail() {
			}

		});

		currentRequest.execute(context);
	}
	
	/**
	 * 获取班级获取banner
	 */
	public static void loadBanners2(final Activity context,
			final Handler handler, String id) {
		// Loads the banners of a class by id. For example, id "5" gives trainBannersPrefixUrl +
		// "5/banners". Success posts 131 with a TrainBannerBean, and every failure posts 0.
		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();

		List<NameValuePair> params = new ArrayList<NameValuePair>();

		String a = AppConfig.trainBannersPrefixUrl + id + "/banners";

		currentRequest = new HttpRequest(a, params, true,
				"GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onFinish(byte[] data) {
				waitDialog.dismiss();
				if (data != null) {

					try {
						String s = new String(data);
						Message m = new Message();
						m.what = 131;
						m.obj = JSON.parseObject(s, TrainBannerBean.class);
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}

			}

			@Override
			public void onError(byte[] errorResponse, int statusCode) {
				waitDialog.dismiss();
				if (errorResponse != null) {
					try {
						String s = new String(errorResponse);
						Message m = new Message();
						m.what = 0;
						m.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}

			}

			@Override
			public void onFail() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);

			}

		});

		currentRequest.execute(context);
	}
	
	/**
	 * 获取奖励
	 */
	public static void loadReward(final Activity context,
			final Handler handler, String page, String size,
			String id, String type) {
		// page, size and type go into the query string and are also passed to HttpRequest as
		// params. id goes in the path before "/reward". Success posts 183 with the body parsed as
		// UpdateInfo.
		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();

		List<NameValuePair> params = new ArrayList<NameValuePair>();

		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));
		params.add(new BasicNameValuePair("type", type));

		String a = AppConfig.ugcActivitiesPrefixUrl + id + "/reward"
				+ CommonUtils.buildQueryString(params);

		currentRequest = new HttpRequest(a, params, true,
				"GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onFinish(byte[] data) {

				if (data != null) {

					try {
						String s = new String(data);
						Message m = new Message();
						m.what = 183;
						m.obj = JSON.parseObject(s, UpdateInfo.class);
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError(byte[] errorResponse, int statusCode) {
				if (errorResponse != null) {
					try {
						String s = new String(errorResponse);
						Message m = new Message();
						m.what = 0;
						m.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFail() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}

		});

		currentRequest.execute(context);
	}
	
	/**
	 * loadTrainNotices 获取班级公告
	 */
	public static void loadTrainNotices(final Activity context,
			final Handler handler, String page, String size) {
		// Every failure posts 905 rather than 0, including an unparsable success body. Success
		// posts 184 with a TrainNoticesBean.
		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));
		String a = AppConfig.trainNoticesUrl + CommonUtils.buildQueryString(params);

		currentRequest = new HttpRequest(a, params, true,
				"GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onFinish(byte[] data) {

				if (data != null) {

					try {
						String s = new String(data);
						Message m = new Message();
						m.what = 184;
						m.obj = JSON.parseObject(s, TrainNoticesBean.class);
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(905);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError(byte[] errorResponse, int statusCode) {
				if (errorResponse != null) {
					try {
						String s = new String(errorResponse);
						Message m = new Message();
						m.what = 905;
						m.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(905);
					}
				} else {
					handler.sendEmptyMessage(905);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFail() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(905);
			}

		});

		currentRequest.execute(context);
	}

	/**
	 * 获取人员评价[get]
	 */
	public static void loadPeopleJudge(final Activity context,
			final Handler handler, String id, String type) {
		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("id", id));
		params.add(new BasicNameValuePair("type", type));
		// For example, id "7" and type "2" give peopleJudgeBaseUrl + "/7/people/2/judge". The same
		// two values are also passed as params.
		String a = AppConfig.peopleJudgeBaseUrl + "/" + id + "/people/" + type + "/judge";
		currentRequest = new HttpRequest(a, params, true,
				"GET");
		// Success posts 190 with a PopleJudgeBean. Every failure, including an unparsable success
		// body, posts 905.
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onFinish(byte[] data) {

				if (data != null) {

					try {
						String s = new String(data);
						Message m = new Message();
						m.what = 190;
						m.obj = JSON.parseObject(s, PopleJudgeBean.class);
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(905);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError(byte[] errorResponse, int statusCode) {
				if (errorResponse != null) {
					try {
						String s = new String(errorResponse);
						Message m = new Message();
						m.what = 905;
						m.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(905);
					}
				} else {
					handler.sendEmptyMessage(905);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFail() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(905);
			}

		});

		currentRequest.execute(context);
	}
	
	
	/**
	 * 删除
	 * 
	 * @param context
	 * @param handler
	 * @param ids
	 */
	public static void deleteItems(final Activity context,
			final Handler handler, String ids) {

		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("ids", ids));
		// ids travel in the query string of a DELETE request and are also passed as params.
		currentRequest = new HttpRequest(AppConfig.deleteItemsUrl
				+ CommonUtils.buildQueryString(params), params, true,
				"DELETE");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onFinish(byte[] data) {
				waitDialog.dismiss();
				if (data != null) {

					try {
						String s = new String(data);
						Message m = new Message();
						m.what = 187;
						// The raw response text is passed as is, not parsed into a bean, so the
						// handler receives a String under 187. Every failure path posts 929.
						m.obj = s;
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(929);
					}
				}
			}

			@Override
			public void onError(byte[] errorResponse, int statusCode) {
				waitDialog.dismiss();
				if (errorResponse != null) {
					try {
						String s = new String(errorResponse);
						Message m = new Message();
						m.what = 929;
						m.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(929);
					}
				} else {
					handler.sendEmptyMessage(929);
				}

			}

			@Override
			public void onFail() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(929);
			}

		});

		currentRequest.execute(context);
	}

	/**
	 * 学习主题课程点击去学习课程列表
	 * 
	 * @param context
	 * @param handler
	 * @param subjectId
	 * @param dataType
	 */
	public static void loadSubjectGroups(final Activity context,
			final Handler handler, String subjectId,String dataType) {

		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();

		List<NameValuePair> params = new ArrayList<NameValuePair>();

		params.add(new BasicNameValuePair("dataType", dataType));
		params.add(new BasicNameValuePair("subjectId", subjectId));
		// subjectId is used twice. It is appended directly to subjectGroupsPrefixUrl with no
		// separator added here, and it is sent again as a query parameter next to dataType. The
		// body is null.
		currentRequest = new HttpRequest(AppConfig.subjectGroupsPrefixUrl + subjectId
				+ CommonUtils.buildQueryString(params), null, true,
				"GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onFinish(byte[] data) {
				waitDialog.dismiss();
				if (data != null) {

					try {
						String s = new String(data);
						Message m = new Message();
						m.what = 188;
						// The success body is a JSON array, so obj is a List of USubjectGroupBean
						// under 188. A body that is not an array fails to parse, lands in the
						// catch and posts 930.
						m.obj = JSON.parseArray(s, USubjectGroupBean.class);
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(930);
					}
				}

			}

			@Override
			public void onError(byte[] errorResponse, int statusCode) {
				waitDialog.dismiss();
				if (errorResponse != null) {
					try {
						String s = new String(errorResponse);
						Message m = new Message();
						m.what = 930; // 学习主题课程点击去学习课程列表
						m.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(930);
					}
				} else {
					handler.sendEmptyMessage(930);
				}
			}

			@Override
			public void onFail() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(930);
			}

		});

		currentRequest.execute(context);
	}

	/**
	 * 获取活动banner
	 * 
	 * @param context
	 * @param handler
	 * @param activityId
	 * @param page
	 * @param size
	 * @param status
	 */
	public static void loadUgcBanners(final Activity context,
			final Handler handler, String activityId, String page, String size,
			int status) {

		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));
		// Only page and size are sent. The activity id goes in the path between "/" and "/banner".
		currentRequest = new HttpRequest(AppConfig.ugcActivityBaseUrl + "/" + activityId
				+ "/banner" + CommonUtils.buildQueryString(params), params,
				true, "GET");

		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onFinish(byte[] data) {

				if (data != null) {

					try {
						String s = new String(data);
						Message m = new Message();
						m.what = 35;
						// Success posts 35 with an UgcActivitysBannerBean. Every failure,
						// including an unparsable body, posts 905.
						m.obj = JSON.parseObject(s, UgcActivitysBannerBean.class);
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(905);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError(byte[] errorResponse, int statusCode) {
				if (errorResponse != null) {
					try {
						String s = new String(errorResponse);
						Message m = new Message();
						m.what = 905; // 获取活动更多Banner or 获取活动推荐Banner
										// or 获取获取业务更多活动banner
						m.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(905);
					}
				} else {
					handler.sendEmptyMessage(905);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFail() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(905);
			}

		});

		currentRequest.execute(context);

	}

	/**
	 * 获取课程大纲
	 */
	public static void loadCourseOutline(final Activity context,
			final Handler handler, String courseId,String sort) {

		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();

		List<NameValuePair> params = new ArrayList<NameValuePair>();

		params.add(new BasicNameValuePair("courseId", courseId));
		params.add(new BasicNameValuePair("sort",sort));

		// courseId and sort go into the query string and are also passed as params.
		currentRequest = new HttpRequest(AppConfig.courseOutlineUrl + CommonUtils.buildQueryString(params), params, true,
				"GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onFinish(byte[] data) {
				if (data != null) {

					try {
						String s = new String(data);
						Message m = new Message();
						m.what = 116;
						// The body is a JSON array, so code 116 carries a List of WorkOutLineBean.
						// Every failure posts 0.
						m.obj = JSON.parseArray(s, WorkOutLineBean.class);
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				// The dialog closes here on every onFinish, even when a null body sends no
				// message.
				waitDialog.dismiss();
			}

			@Override
			public void onError(byte[] errorResponse, int statusCode) {
				if (errorResponse != null) {
					try {
						String s = new String(errorResponse);
						Message m = new Message();
						m.what = 0;
						m.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				waitDialog.dismiss();

			}

			@Override
			public void onFail() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}

		});

		currentRequest.execute(context);
	}

}
