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
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityAuditJudgeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityMyReviewCaseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.LecturerSwitchBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherArticleBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherCenterBannerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherCenterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherCenterRecommendBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherDetailsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherUnicomBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.JsonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

/**
 * 发起网络请求
 */
public class ApiRequests {

	/**
	 * Holds only the most recently started request. Every method here overwrites it, so once
	 * another call starts, an earlier request can no longer be reached through this field.
	 */
	public static HttpRequest currentRequest;

	/**
	 * 分页获取审核
	 * 
	 * @param activity {@link Activity}
	 * @param handler {@link Handler}
	 * @param activityId
	 * @param status
	 * @param page
	 * @param size
	 */
	public static void getActivityReviewCases(final Activity activity, final Handler handler,
			String activityId, String status, String page, String size) {
		// The wait dialog is shown before the request is built, and every callback path below
		// dismisses it. Any branch added to a callback has to dismiss it too.
		final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("activityId", activityId));
		params.add(new BasicNameValuePair("status", status));
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));

		// activityId goes into the path and also, through params, into the query string, and the
		// same params are passed to HttpRequest as a separate argument. With activityId "12" the
		// path ends in "/12/cases", followed by the built query string.
		currentRequest = new HttpRequest(
				AppConfig.auditorActivitiesUrl + "/" + activityId + "/cases"
						+ CommonUtils.buildQueryString(params), params, true,
				"GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] body) {
				// A null body on success sends no message at all. The handler hears nothing and
				// only the dialog closes.
				if (body != null) {
					try {
						// Decodes with the platform default charset, which on Android is UTF-8.
						String str = new String(body);
						Message msg = new Message();
						// 218 carries an ActivityMyReviewCaseBean in obj. A body that fails to
						// parse is reported as 0 with no obj, the same code used for network
						// failures.
						msg.what = 218;
						msg.obj = JSON.parseObject(str,
								ActivityMyReviewCaseBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure(byte[] body, int code) {
				// Failures reuse code 0 in this method. obj is a NetErrorBean when the error body
				// parses and null otherwise, so the handler has to check obj before casting.
				if (body != null) {
					try {
						String str = new String(body);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				dialog.dismiss();
			}

			@Override
			public void onError() {
				// Here the dialog is closed before the handler is notified, the reverse order of
				// the other two callbacks.
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}

	/**
	 * 审核作品
	 * 
	 * @param activity
	 * @param handler
	 */
	public static void auditWork(final Activity activity, final Handler handler,
			String activityId, String workId, String status, String reason) {
		final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("status", status));
		params.add(new BasicNameValuePair("reason", reason));

		// status and reason travel only as params, not in the URL. No method string is passed,
		// unlike the GET calls, so this HttpRequest constructor picks the request method.
		currentRequest = new HttpRequest(AppConfig.auditorActivitiesUrl + "/"
				+ activityId + "/works/" + workId, params, true);
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] body) {
				if (body != null) {
					try {
						// The decoded body is not used. Success is signalled by 211 alone, with
						// obj left null.
						new String(body);
						Message msg = new Message();
						msg.what = 211;
						handler.sendMessage(msg);
					} catch (Exception e) {
						// Every failure path in this method uses 937, so the handler can tell a
						// network error from an unparsable body only by obj being null.
						handler.sendEmptyMessage(937);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure(byte[] body, int code) {
				if (body != null) {
					try {
						String str = new String(body);
						Message msg = new Message();
						msg.what = 937;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(937);
					}
				} else {
					handler.sendEmptyMessage(937);
				}
				dialog.dismiss();
			}

			@Override
			public void onError() {
				dialog.dismiss();
				handler.sendEmptyMessage(937);
			}
		});
		currentRequest.execute(activity);
	}

	/**
	 * 审核案例
	 * 
	 * @param activity
	 * @param handler
	 */
	public static void auditCase(final Activity activity, final Handler handler,
			String activityId, String caseId, String status, String reason) {
		final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("status", status));
		params.add(new BasicNameValuePair("reason", reason));

		// Same contract as auditWork: 211 with no obj on success and 937 on any failure. Only the
		// "/cases/" path segment differs, so the handler cannot tell from what alone which of the
		// audit calls finished.
		currentRequest = new HttpRequest(AppConfig.auditorActivitiesUrl + "/"
				+ activityId + "/cases/" + caseId, params, true);
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] body) {
				if (body != null) {
					try {
						new String(body);
						Message msg = new Message();
						msg.what = 211;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(937);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure(byte[] body, int code) {
				if (body != null) {
					try {
						String str = new String(body);
						Message msg = new Message();
						msg.what = 937;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(937);
					}
				} else {
					handler.sendEmptyMessage(937);
				}
				dialog.dismiss();
			}

			@Override
			public void onError() {
				dialog.dismiss();
				handler.sendEmptyMessage(937);
			}
		});
		currentRequest.execute(activity);
	}

	/**
	 * 审核文档
	 * 
	 * @param activity
	 * @param handler
	 */
	public static void auditDocument(final Activity activity, final Handler handler,
			String activityId, String documentId, String status, String reason) {
		final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("status", status));
		params.add(new BasicNameValuePair("reason", reason));

		// Same contract as auditWork and auditCase, with the "/documents/" path segment. 211 is
		// shared by all three.
		currentRequest = new HttpRequest(AppConfig.auditorActivitiesUrl + "/"
				+ activityId + "/documents/" + documentId, params, true);
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] body) {
				if (body != null) {
					try {
						new String(body);
						Message msg = new Message();
						msg.what = 211;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(937);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure(byte[] body, int code) {
				if (body != null) {
					try {
						String str = new String(body);
						Message msg = new Message();
						msg.what = 937;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(937);
					}
				} else {
					handler.sendEmptyMessage(937);
				}
				dialog.dismiss();
			}

			@Override
			public void onError() {
				dialog.dismiss();
				handler.sendEmptyMessage(937);
			}
		});
		currentRequest.execute(activity);
	}

	/**
	 * 查询审核判断
	 * 
	 * @param activity {@link Activity}
	 * @param handler {@link Handler}
	 */
	public static void getAuditJudge(final Activity activity, final Handler handler,
			String activityId) {
		final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();

		// No parameters are added. The activity id appears only in the path.
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		// Built on ugcActivitiesAltUrl rather than auditorActivitiesUrl, unlike the other audit
		// calls.
		currentRequest = new HttpRequest(AppConfig.ugcActivitiesAltUrl + "/"
				+ activityId + "/auditors/judge", params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] body) {
				if (body != null) {
					try {
						String str = new String(body);
						Message msg = new Message();
						// 212 carries an ActivityAuditJudgeBean. Every failure here uses 938.
						msg.what = 212;
						msg.obj = JSON.parseObject(str,
								ActivityAuditJudgeBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(938);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure(byte[] body, int code) {
				if (body != null) {
					try {
						String str = new String(body);
						Message msg = new Message();
						msg.what = 938;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(938);
					}
				} else {
					handler.sendEmptyMessage(938);
				}
				dialog.dismiss();
			}

			@Override
			public void onError() {
				dialog.dismiss();
				handler.sendEmptyMessage(938);
			}
		});
		currentRequest.execute(activity);
	}

	/*********************** 讲师中心（首页） **********************/

	/**
	 * 讲师首页获取轮播图片
	 * 
	 * @param activity
	 * @param handler
	 */
	public static void getTeacherBanner(final Activity activity, final Handler handler) {
		final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();

		// No parameters are added, so only the bare banner URL is used.
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		currentRequest = new HttpRequest(AppConfig.teacherCenterBannerUrl,
				params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] body) {
				if (body != null) {
					try {
						String str = new String(body);
						Message msg = new Message();
						// 102 carries a TeacherCenterBannerBean. Failures here and in the other
						// teacher-center methods use 0, the same code getActivityReviewCases uses.
						msg.what = 102;
						msg.obj = JSON.parseObject(str,
								TeacherCenterBannerBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure(byte[] body, int code) {
				if (body != null) {
					try {
						String str = new String(body);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				dialog.dismiss();
			}

			@Override
			public void onError() {
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}

	/**
	 * 讲师首页获取所有讲师信息
	 * 
	 * @param activity
	 * @param handler
	 */
	public static void getTeachers(final Activity activity, final Handler handler,
			String regionType, String page, String size, String name) {
		final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// All four values are always added, whatever their content, and the same list is appended
		// to the URL and passed to HttpRequest.
		params.add(new BasicNameValuePair("regionType", regionType));
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));
		params.add(new BasicNameValuePair("name", name));

		currentRequest = new HttpRequest(AppConfig.teacherCenterUrl
				+ CommonUtils.buildQueryString(params), params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] body) {
				if (body != null) {
					try {
						String str = new String(body);
						Message msg = new Message();
						// 103 carries a TeacherCenterBean.
						msg.what = 103;
						msg.obj = JSON.parseObject(str, TeacherCenterBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure(byte[] body, int code) {
				if (body != null) {
					try {
						String str = new String(body);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				dialog.dismiss();
			}

			@Override
			public void onError() {
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}

	/**
	 * 讲师首页推荐内容
	 * 
	 * @param activity
	 * @param handler
	 */
	public static void getTeacherRecommend(final Activity activity, final Handler handler,
			String page, String size) {
		final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));

		currentRequest = new HttpRequest(AppConfig.teacherCenterRecommendUrl
				+ CommonUtils.buildQueryString(params), params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] body) {
				if (body != null) {
					try {
						String str = new String(body);
						Message msg = new Message();
						// 104 carries a TeacherCenterRecommendBean.
						msg.what = 104;
						msg.obj = JSON.parseObject(str,
								TeacherCenterRecommendBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure(byte[] body, int code) {
				if (body != null) {
					try {
						String str = new String(body);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				dialog.dismiss();
			}

			@Override
			public void onError() {
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}

	/*********************** 讲师中心（首页）end **********************/

	/*********************** 我的联动 **********************/

	/**
	 * 保存我的联动
	 * 
	 * @param activity
	 * @param handler
	 */
	public static void saveTeacherUnicom(final Activity activity, final Handler handler,
			TeacherUnicomBean teacherUnicom) {
		final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();

		// The bean is serialized to JSON and sent as the PUT body. The params argument is null
		// because nothing goes into the query.
		String jsonStr = JsonUtils.toJson(teacherUnicom);

		currentRequest = new HttpRequest(AppConfig.teacherUnicomUrl, jsonStr,
				null, true, "PUT");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] body) {
				if (body != null) {
					try {
						String str = new String(body);
						Message msg = new Message();
						// 105 answers the save with a TeacherUnicomBean parsed from the response.
						// getMyTeacherUnicom uses the same bean type, so only what separates the
						// two replies.
						msg.what = 105;
						msg.obj = JSON.parseObject(str, TeacherUnicomBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure(byte[] body, int code) {
				if (body != null) {
					try {
						String str = new String(body);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				dialog.dismiss();
			}

			@Override
			public void onError() {
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}

	/**
	 * 获取我的联动
	 * 
	 * @param activity
	 * @param handler
	 */
	public static void getMyTeacherUnicom(final Activity activity, final Handler handler) {
		final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();

		// Passes null instead of a parameter list, unlike getTeacherBanner, which passes an empty
		// list.
		currentRequest = new HttpRequest(AppConfig.teacherUnicomUserUrl, null,
				true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] body) {
				if (body != null) {
					try {
						String str = new String(body);
						Message msg = new Message();
						// 106 carries the current user's TeacherUnicomBean.
						msg.what = 106;
						msg.obj = JSON.parseObject(str, TeacherUnicomBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure(byte[] body, int code) {
				if (body != null) {
					try {
						String str = new String(body);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				dialog.dismiss();
			}

			@Override
			public void onError() {
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}

	/*********************** 我的联动end **********************/

	/*********************** 讲师切换 **********************/

	/**
	 * 讲师切换
	 * 
	 * @param activity
	 * @param handler
	 */
	public static void switchLecturer(final Activity activity, final Handler handler,
			String identity) {
		final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("identity", identity));

		// identity is sent only in the query string, and params is null here, unlike getTeachers,
		// which passes the list as well.
		currentRequest = new HttpRequest(AppConfig.lecturerSwitchUrl
				+ CommonUtils.buildQueryString(params), null, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] body) {
				if (body != null) {
					try {
						String str = new String(body);
						Message msg = new Message();
						// 107 carries a LecturerSwitchBean.
						msg.what = 107;
						msg.obj = JSON.parseObject(str, LecturerSwitchBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure(byte[] body, int code) {
				if (body != null) {
					try {
						String str = new String(body);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				dialog.dismiss();
			}

			@Override
			public void onError() {
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}

	/*********************** 讲师切换 **********************/

	/*********************** 讲师详情 **********************/

	/**
	 * 讲师详情
	 * 
	 * @param activity
	 * @param handler
	 */
	public static void getTeacherDetails(final Activity activity, final Handler handler,
			String teacherId) {
		final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("teacherId", teacherId));

		// teacherId appears in the path and again as a query parameter. With teacherId "7" the URL
		// is teacherCenterUrl + "/7", followed by the built query string.
		currentRequest = new HttpRequest(AppConfig.teacherCenterUrl + "/"
				+ teacherId + CommonUtils.buildQueryString(params), params,
				true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] body) {
				if (body != null) {
					try {
						String str = new String(body);
						Message msg = new Message();
						// 108 carries a TeacherDetailsBean.
						msg.what = 108;
						msg.obj = JSON.parseObject(str, TeacherDetailsBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure(byte[] body, int code) {
				if (body != null) {
					try {
						String str = new String(body);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				dialog.dismiss();
			}

			@Override
			public void onError() {
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}

	/*********************** 讲师详情end **********************/

	/*********************** 讲师文章 **********************/

	/**
	 * 获取讲师发布文章
	 */
	public static void getTeacherArticles(final Activity activity, final Handler handler,
			String teacherId, String page, String size) {
		final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("teacherId", teacherId));
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));

		// The path is teacherCenterUrl + "/article/" + teacherId, so teacherId again appears in
		// both the path and the query, as in getTeacherDetails.
		currentRequest = new HttpRequest(AppConfig.teacherCenterUrl
				+ "/article/" + teacherId + CommonUtils.buildQueryString(params), params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] body) {
				if (body != null) {
					try {
						String str = new String(body);
						Message msg = new Message();
						// 109 carries a TeacherArticleBean.
						msg.what = 109;
						msg.obj = JSON.parseObject(str, TeacherArticleBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						// This method reports every failure as 918 instead of 0, so its handler
						// must listen for 918 to see errors.
						handler.sendEmptyMessage(918);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure(byte[] body, int code) {
				if (body != null) {
					try {
						String str = new String(body);
						Message msg = new Message();
						msg.what = 918;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(918);
					}
				} else {
					handler.sendEmptyMessage(918);
				}
				dialog.dismiss();
			}

			@Override
			public void onError() {
				dialog.dismiss();
				handler.sendEmptyMessage(918);
			}
		});
		currentRequest.execute(activity);
	}

	/*********************** 讲师文章end **********************/
}
