package evtenia.net.mobile.unicom.unicomlearning.utils.request;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.model.MessageDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.NetErrorBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseCenterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseContentBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseDetailsTeacherBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.OutLineTreeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassNumbersBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassSurveysBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

/**
 * 网络请求
 */
public class ApiRequests{

	/**
	 * Holds only the most recent request. Every method below overwrites it before executing, so an
	 * earlier request can no longer be reached through this field.
	 */
	public static HttpRequest currentRequest = null;


	

	/**
	 * 加载班级成员列表
	 *
	 * @param context
	 * @param handler
	 * @param classId
	 * @param page
	 * @param size
	 */
	public static void loadClassMembers(Activity context, Handler handler, String classId, String page, String size) {
		// The dialog is shown before the request is built and is dismissed on every callback path,
		// including a null success body.
		final WaitDialog dialog = new WaitDialog(context);
		dialog.show();
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("page", page));
		pairs.add(new BasicNameValuePair("size", size));
		String extraUrl = CommonUtils.buildQueryString(pairs);
		// The result of buildQueryString is appended directly after "/members". For classId "42"
		// the url is trainingClassPrefixUrl + "42/members" + that string. The same pairs are also
		// passed to HttpRequest.
		final String url = AppConfig.trainingClassPrefixUrl + classId + "/members" + extraUrl;
		currentRequest = new HttpRequest(url, pairs, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] data) {
				// With a null body onSuccess sends no message at all. The dialog is still
				// dismissed, so the handler sees neither a result nor an error.
				if (data != null) {
					try {
						// Decoding uses the platform default charset, which is UTF-8 on Android.
						String responseBody = new String(data);
						Message msg = new Message();
						msg.what = 14;
						TrainClassNumbersBean trainClassNumbersBean = JSON.parseObject(responseBody, TrainClassNumbersBean.class);
						msg.obj = trainClassNumbersBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(906);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure(byte[] data, int errorCode) {
				// A failure body is parsed as NetErrorBean and sent in obj. If the body is absent
				// or cannot be parsed, 906 arrives with obj null, so handlers must accept both
				// forms.
				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						msg.what = 906;
						NetErrorBean netErrorBean = JSON.parseObject(responseBody, NetErrorBean.class);
						msg.obj = netErrorBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(906);
					}
				} else {
					handler.sendEmptyMessage(906);
				}
				dialog.dismiss();
			}

			@Override
			public void onError() {
				dialog.dismiss();
				handler.sendEmptyMessage(906);
			}
		});
		currentRequest.execute(context);
	}

	/**
	 * 加载班级成员列表
	 *
	 * @param context
	 * @param handler
	 * @param classId
	 * @param page
	 * @param size
	 */
	public static void loadClassMemberRoster(Activity context, Handler handler, String classId, String page, String size) {
		final WaitDialog dialog = new WaitDialog(context);
		dialog.show();
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("page", page));
		pairs.add(new BasicNameValuePair("size", size));
		String extraUrl = CommonUtils.buildQueryString(pairs);
		// Only the url prefix differs from loadClassMembers. The codes are the same, 14 and 906,
		// so the handler cannot tell which of the two methods answered.
		final String url = AppConfig.unicomTrainingClassesPrefixUrl + classId + "/members" + extraUrl;
		currentRequest = new HttpRequest(url, pairs, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] data) {
				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						msg.what = 14;
						TrainClassNumbersBean trainClassNumbersBean = JSON.parseObject(responseBody, TrainClassNumbersBean.class);
						msg.obj = trainClassNumbersBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(906);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure(byte[] data, int errorCode) {
				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						msg.what = 906;
						NetErrorBean netErrorBean = JSON.parseObject(responseBody, NetErrorBean.class);
						msg.obj = netErrorBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(906);
					}
				} else {
					handler.sendEmptyMessage(906);
				}
				dialog.dismiss();
			}

			@Override
			public void onError() {
				dialog.dismiss();
				handler.sendEmptyMessage(906);
			}
		});
		currentRequest.execute(context);
	}

	/**
	 * 加载问卷列表
	 *
	 * @param context
	 * @param handler
	 * @param classId
	 * @param page
	 * @param size
	 */
	public static void loadSurveyList(Activity context, Handler handler, String classId, String isAnswer, String page, String size, final String type, String name) {
		final WaitDialog dialog = new WaitDialog(context);
		dialog.show();
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("page", page));
		pairs.add(new BasicNameValuePair("size", size));
		pairs.add(new BasicNameValuePair("name", name));
		pairs.add(new BasicNameValuePair("isAnswer", isAnswer));
		String extraUrl = CommonUtils.buildQueryString(pairs);
		String url = "";
		// A null type throws NullPointerException from the String switch. Any type other than
		// "surveys" or "assess" leaves url empty, and the request is still created and executed
		// with it.
		switch (type) {
			case "surveys":
				url = AppConfig.trainingClassPrefixUrl + classId + "/" + type + extraUrl;
				break;
			case "assess":
				url = AppConfig.assessTypePrefixUrl + classId + "/list" + extraUrl;
				break;
		}
		currentRequest = new HttpRequest(url, pairs, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] data) {
				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						// Only this method puts type in the bundle under "surveyType".
						// loadSurveyListByType sends the same code 16 with no bundle, so the
						// handler finds the key only on results from here.
						Bundle bundle = new Bundle();
						bundle.putString("surveyType", type);
						msg.setData(bundle);
						msg.what = 16;
						TrainClassSurveysBean TrainClassSurveysBean = JSON.parseObject(responseBody, TrainClassSurveysBean.class);
						msg.obj = TrainClassSurveysBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure(byte[] data, int errorCode) {
				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						msg.what = 0;
						NetErrorBean netErrorBean = JSON.parseObject(responseBody, NetErrorBean.class);
						msg.obj = netErrorBean;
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
		currentRequest.execute(context);
	}

	/**
	 * 加载问卷列表
	 *
	 * @param context
	 * @param handler
	 * @param page
	 * @param size
	 */
	public static void loadSurveyListByType(Activity context, Handler handler, String classId, String page, String size, String type, String name) {
		final WaitDialog dialog = new WaitDialog(context);
		dialog.show();
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("page", page));
		pairs.add(new BasicNameValuePair("size", size));
		pairs.add(new BasicNameValuePair("name", name));
		// The assess pair has to be added before buildQueryString runs, or it would not appear in
		// the url. For type "assess" and classId "9" the url is subjectPrefixBUrl + "9/assess" +
		// the built query.
		switch (type) {
			case "assess":
				pairs.add(new BasicNameValuePair("assessType", "SELF_SUBJECT"));
				break;
		}
		String extraUrl = CommonUtils.buildQueryString(pairs);
		// type becomes the path segment for every value, not only for "assess".
		String url = AppConfig.subjectPrefixBUrl + classId + "/" + type + extraUrl;
		currentRequest = new HttpRequest(url, pairs, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] data) {
				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						msg.what = 16;
						TrainClassSurveysBean trainClassSurveysBean = JSON.parseObject(responseBody, TrainClassSurveysBean.class);
						msg.obj = trainClassSurveysBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure(byte[] data, int errorCode) {
				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						msg.what = 0;
						NetErrorBean netErrorBean = JSON.parseObject(responseBody, NetErrorBean.class);
						msg.obj = netErrorBean;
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
		currentRequest.execute(context);
	}


	/**
	 * 加班级信息2
	 *
	 * @param context
	 * @param handler
	 */
	public static void loadClassInfo2(Activity context, Handler handler, String trainClassId) {
		final WaitDialog dialog = new WaitDialog(context);
		dialog.show();
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		// trainClassId is appended with no separator of its own. For id "5" the url is
		// trainingClassPrefixUrl + "5".
		currentRequest = new HttpRequest(AppConfig.trainingClassPrefixUrl + trainClassId, pairs, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] data) {
				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						msg.what = 13;
						TrainClassInfoBean trainClassInfoBean = JSON.parseObject(responseBody, TrainClassInfoBean.class);
						msg.obj = trainClassInfoBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure(byte[] data, int errorCode) {
				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						msg.what = 0;
						NetErrorBean netErrorBean = JSON.parseObject(responseBody, NetErrorBean.class);
						msg.obj = netErrorBean;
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
		currentRequest.execute(context);
	}

	/**
	 * 加课程
	 *
	 * @param context
	 * @param handler
	 * @param name
	 * @param userGroupId
	 * @param categoryId
	 * @param excludeEnrolled
	 * @param courseType
	 * @param sort
	 */
	public static void searchCourses(Activity context, Handler handler, int page, int size, String name, String userGroupId, String categoryId, String excludeEnrolled, String courseType, String platform, String sort) {
		// No WaitDialog is used here, so the callbacks only message the handler. A null success
		// body produces no message.
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("page", String.valueOf(page)));
		pairs.add(new BasicNameValuePair("size", String.valueOf(size)));
		// platform is always added, even when empty, and it comes before the optional filters.
		pairs.add(new BasicNameValuePair("platform", platform));
		// Only the exact empty string leaves a parameter out. Because "".equals(null) is false, a
		// null argument is still added as a pair with a null value.
		if (!"".equals(name)) {
			pairs.add(new BasicNameValuePair("name", name));
		}
		if (!"".equals(courseType)) {
			pairs.add(new BasicNameValuePair("courseType", courseType));
		}
		// userGroupId is sent only when AppConfig.autoPlayEnabled is false.
		// searchCoursesByPlatform sends it whatever that flag holds.
		if (!"".equals(userGroupId) && !AppConfig.autoPlayEnabled) {
			pairs.add(new BasicNameValuePair("userGroupId", String.valueOf(userGroupId)));
		}
		if (!"".equals(categoryId)) {
			pairs.add(new BasicNameValuePair("categoryId", String.valueOf(categoryId)));
		}
		if (!"".equals(excludeEnrolled)) {
			pairs.add(new BasicNameValuePair("excludeEnrolled", String.valueOf(excludeEnrolled)));
		}
		if (!"".equals(sort)) {
			pairs.add(new BasicNameValuePair("sort", sort));
		}
		String query = CommonUtils.buildQueryString(pairs);
		String url = AppConfig.offeringCoursesOpenUrl + query;
		currentRequest = new HttpRequest(url, pairs, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] data) {
				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						msg.what = 17;
						CourseCenterBean courseCencerBean = JSON.parseObject(responseBody, CourseCenterBean.class);
						msg.obj = courseCencerBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
			}

			@Override
			public void onFailure(byte[] data, int errorCode) {
				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						msg.what = 0;
						NetErrorBean netErrorBean = JSON.parseObject(responseBody, NetErrorBean.class);
						msg.obj = netErrorBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
			}

			@Override
			public void onError() {
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(context);
	}

	/**
	 * 加课程
	 *
	 * @param context
	 * @param handler
	 * @param name
	 * @param userGroupId
	 * @param categoryId
	 * @param excludeEnrolled
	 * @param courseType
	 */
	public static void searchCoursesByPlatform(Activity context, Handler handler, int page, int size, String name, String userGroupId, String categoryId, String excludeEnrolled, String courseType, String platform) {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("page", String.valueOf(page)));
		pairs.add(new BasicNameValuePair("size", String.valueOf(size)));
		if (!"".equals(name)) {
			pairs.add(new BasicNameValuePair("name", name));
		}
		if (!"".equals(courseType)) {
			pairs.add(new BasicNameValuePair("courseType", courseType));
		}
		if (!"".equals(userGroupId)) {
			pairs.add(new BasicNameValuePair("userGroupId", String.valueOf(userGroupId)));
		}
		if (!"".equals(categoryId)) {
			pairs.add(new BasicNameValuePair("categoryId", String.valueOf(categoryId)));
		}
		if (!"".equals(excludeEnrolled)) {
			pairs.add(new BasicNameValuePair("excludeEnrolled", String.valueOf(excludeEnrolled)));
		}
		// Here platform is added last, after the optional filters, and there is no sort parameter.
		pairs.add(new BasicNameValuePair("platform", platform));
		String query = CommonUtils.buildQueryString(pairs);
		String url = AppConfig.offeringCoursesOpenUrl + query;
		currentRequest = new HttpRequest(url, pairs, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] data) {
				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						msg.what = 17;
						CourseCenterBean courseCencerBean = JSON.parseObject(responseBody, CourseCenterBean.class);
						msg.obj = courseCencerBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
			}

			@Override
			public void onFailure(byte[] data, int errorCode) {
				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						msg.what = 0;
						NetErrorBean netErrorBean = JSON.parseObject(responseBody, NetErrorBean.class);
						msg.obj = netErrorBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
			}

			@Override
			public void onError() {
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(context);
	}


	/**
	 * 加载课程详细内容
	 *
	 * @param context
	 * @param handler
	 * @param courseId
	 */
	public static void loadCourseContent(Activity context, Handler handler, String courseId) {
		final WaitDialog dialog = new WaitDialog(context);
		dialog.show();
		// No pairs list is given. The course id is the only input, and it goes straight onto the
		// path.
		currentRequest = new HttpRequest(AppConfig.offeringCoursesPrefixUrl + courseId, null, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] data) {
				// The dialog is dismissed first here, before parsing and messaging. The class and
				// message methods above dismiss it only after sending.
				dialog.dismiss();

				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						msg.what = 18;
						CourseContentBean courseContentBean = JSON.parseObject(responseBody, CourseContentBean.class);
						msg.obj = courseContentBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						// A parse failure reports 934 with no obj, the same code as every failure
						// path of this method.
						handler.sendEmptyMessage(934);
					}
				}
			}

			@Override
			public void onFailure(byte[] data, int errorCode) {
				dialog.dismiss();

				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						msg.what = 934;
						NetErrorBean netErrorBean = JSON.parseObject(responseBody, NetErrorBean.class);
						msg.obj = netErrorBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(934);
					}
				} else {
					handler.sendEmptyMessage(934);
				}
			}

			@Override
			public void onError() {
				dialog.dismiss();
				handler.sendEmptyMessage(934);
			}
		});
		currentRequest.execute(context);
	}

	/**
	 * 按 id 删除消息
	 *
	 * @param context
	 * @param handler
	 * @param ids
	 */
	public static void deleteByIds(Activity context, Handler handler, String ids) {
		final WaitDialog dialog = new WaitDialog(context);
		dialog.show();
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		// ids goes into the url exactly as passed, after "?ids=", and nothing is encoded in this
		// method. For ids "7" the url is messagesRemoveUrl + "?ids=7".
		currentRequest = new HttpRequest(AppConfig.messagesRemoveUrl + "?ids=" + ids, pairs, true, "DELETE");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] data) {
				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						// The body is read but never parsed. Success is reported as code 11 with
						// no obj.
						msg.what = 11;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure(byte[] data, int errorCode) {
				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						msg.what = 907;
						NetErrorBean netErrorBean = JSON.parseObject(responseBody, NetErrorBean.class);
						msg.obj = netErrorBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				} else {
					handler.sendEmptyMessage(907);
				}
				dialog.dismiss();
			}

			@Override
			public void onError() {
				// onError sends 0, while every other failure path of this method sends 907.
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(context);
	}

	/**
	 * 加载通知详情
	 *
	 * @param context
	 * @param handler
	 * @param messageId
	 */
	public static void loadMessageDetail(Activity context, Handler handler, String messageId) {
		final WaitDialog dialog = new WaitDialog(context);
		dialog.show();
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		// Here the method adds "/" itself between messagesUrl and messageId, while the prefix urls
		// elsewhere get the id appended directly.
		currentRequest = new HttpRequest(AppConfig.messagesUrl + "/" + messageId, pairs, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] data) {
				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						msg.what = 24;
						MessageDetailBean messageDetailBean = JSON.parseObject(responseBody, MessageDetailBean.class);
						msg.obj = messageDetailBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure(byte[] data, int errorCode) {
				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						msg.what = 0;
						NetErrorBean netErrorBean = JSON.parseObject(responseBody, NetErrorBean.class);
						msg.obj = netErrorBean;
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
		currentRequest.execute(context);
	}

	/**
	 * 加载课程大纲列表
	 *
	 * @param context
	 * @param handler
	 * @param courseId
	 */
	public static void loadCourseOutline(Activity context, Handler handler, String courseId) {
		final WaitDialog dialog = new WaitDialog(context);
		dialog.show();
		currentRequest = new HttpRequest(AppConfig.coursesPrefixUrl + courseId + "/outline/tree", null, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] data) {
				dialog.dismiss();
				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						msg.what = 19;
						// The outline is parsed through OutLineTreeBean.parse rather than
						// fastjson. Any exception thrown there becomes code 0.
						OutLineTreeBean outLineTreeBean = new OutLineTreeBean();
						outLineTreeBean.parse(responseBody);
						msg.obj = outLineTreeBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
			}

			@Override
			public void onFailure(byte[] data, int errorCode) {
				dialog.dismiss();
				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						msg.what = 0;
						NetErrorBean netErrorBean = JSON.parseObject(responseBody, NetErrorBean.class);
						msg.obj = netErrorBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
			}

			@Override
			public void onError() {
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(context);
	}

	/**
	 * 加载课程教师列表
	 *
	 * @param context
	 * @param handler
	 * @param courseId
	 */
	public static void loadCourseTeachers(Activity context, Handler handler, String courseId) {
		final WaitDialog dialog = new WaitDialog(context);
		dialog.show();
		currentRequest = new HttpRequest(AppConfig.coursesPrefixUrl + courseId + "/teachers", null, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] data) {
				dialog.dismiss();
				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						msg.what = 20;
						// A body that cannot be mapped to CourseDetailsTeacherBean is reported as
						// 903, the same code as a failure response.
						CourseDetailsTeacherBean courseDetailsTeacherBean = JSON.parseObject(responseBody, CourseDetailsTeacherBean.class);
						msg.obj = courseDetailsTeacherBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(903);
					}
				}
			}

			@Override
			public void onFailure(byte[] data, int errorCode) {
				dialog.dismiss();
				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						msg.what = 903;
						NetErrorBean netErrorBean = JSON.parseObject(responseBody, NetErrorBean.class);
						msg.obj = netErrorBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(903);
					}
				} else {
					// A failure with no body sends 902. Every other failure path here sends 903.
					handler.sendEmptyMessage(902);
				}
			}

			@Override
			public void onError() {
				dialog.dismiss();
				handler.sendEmptyMessage(903);
			}
		});
		currentRequest.execute(context);
	}

}
