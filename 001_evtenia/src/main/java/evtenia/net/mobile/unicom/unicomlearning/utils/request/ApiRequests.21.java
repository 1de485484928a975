package evtenia.net.mobile.unicom.unicomlearning.utils.request;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import com.alibaba.fastjson.JSON;
import com.zzhoujay.richtext.h.a_2;
import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.model.NetErrorBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.AssistTbcBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.CourseAddBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.CoursesCourseCodeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.LocalCaseApproveBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.NoticeAddBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.SurveyTrainBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmUserVerifyNameBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TrainTeacherBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.JsonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

/**
 * API请求汇总
 */
public class ApiRequests {
	/**
	 * Every call below overwrites this one shared field, so it only refers to the most recently
	 * started request; an earlier request still running is no longer reachable through it.
	 */
	public static HttpRequest currentRequest;

	/**
	 * 验证用户（用户编码）
	 * @param context
	 * @param handler
	 * @param account
	 */
	public static void verifyUserNames(final Activity context, final Handler handler, String account) {
		// The dialog is shown before the request starts; each of the three callbacks dismisses it,
		// so every outcome that reaches a callback closes it.
		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		// Only the value returned by a_2.a is tested for a comma, but the split runs on account
		// itself. "u1,u2" becomes two usernames entries, "u1" one entry, and "u1,,u2" gives an
		// empty middle entry, while String.split drops trailing empty pieces.
		if(a_2.a(account).contains(",")){
			String[] array = account.split(",");
			for (String acc : array) {
				param.add(new BasicNameValuePair("usernames", acc));
			}
		} else {
			param.add(new BasicNameValuePair("usernames", account));
		}
		currentRequest = new HttpRequest(AppConfig.verifyUsernamesUrl, param, true);
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] data) {
				// A null body sends nothing to the handler; only the dialog closes, so the caller
				// gets no result message in that case.
				if (data != null) {
					try {
						// The bytes are decoded with the platform default charset.
						String result = new String(data);
						Message msg = new Message();
						msg.what = 235;
						// The body is expected to be a JSON array; a decode or parse exception is
						// reported as code 0 with no object, the same code this method uses for
						// server errors.
						msg.obj = JSON.parseArray(result, TmUserVerifyNameBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError(byte[] errorData, int statusCode) {
				if (errorData != null) {
					try {
						String errorResult = new String(errorData);
						Message msg = new Message();
						msg.what = 0;
						// obj is a NetErrorBean only when the error body parses; the fallbacks
						// below send the same code with obj null, so the handler must check obj
						// before use.
						msg.obj = JSON.parseObject(errorResult, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		// Results arrive only through handler messages; nothing is returned to the caller.
		currentRequest.execute(context);
	}
	
	/**
	 * 新增项目用户
	 * @param context
	 * @param handler
	 * @param termId
	 * @param ids
	 */
	public static void addTermUsers(final Activity context, final Handler handler, String termId, String ids) {
		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		// Same rule as for usernames: "7,8" is sent as two ids entries with values 7 and 8, and a
		// single id as one entry.
		if(a_2.a(ids).contains(",")){
			String[] array = ids.split(",");
			for (String id : array) {
				param.add(new BasicNameValuePair("ids", id));
			}
		} else {
			param.add(new BasicNameValuePair("ids", ids));
		}
		// termId is placed between termBaseUrl and "/terms/addUser"; no method is given, unlike
		// the GET, PUT and DELETE calls.
		currentRequest = new HttpRequest(AppConfig.termBaseUrl+termId+"/terms/addUser", param, true);
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] data) {
				if (data != null) {
					try {
						new String(data);
						Message msg = new Message();
						msg.what = 236;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError(byte[] errorData, int statusCode) {
				if (errorData != null) {
					try {
						String errorResult = new String(errorData);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(errorResult, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(context);
	}
	
	/**
	 * 查询用户（用户编码）
	 * @param context
	 * @param handler
	 * @param identifier
	 */
	public static void getUserByIdentifier(final Activity context, final Handler handler, String identifier) {
		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		param.add(new BasicNameValuePair("identifier", identifier));
		String url = AppConfig.userByIdentifierUrl + CommonUtils.buildQueryString(param);
		// A GET with no parameter list: identifier reaches the server only through the query
		// string built from param.
		currentRequest = new HttpRequest(url, null, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] data) {
				if (data != null) {
					try {
						String result = new String(data);
						Message msg = new Message();
						msg.what = 100;
						// The raw response text is passed on unparsed, unlike the other queries
						// here, so the handler does its own parsing.
						msg.obj = result;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError(byte[] errorData, int statusCode) {
				if (errorData != null) {
					try {
						String errorResult = new String(errorData);
						Message msg = new Message();
						msg.what = 907;
						msg.obj = JSON.parseObject(errorResult, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				} else {
					handler.sendEmptyMessage(907);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure() {
				waitDialog.dismiss();
				// A transport failure reports 0 here, while server and parse errors in this method
				// report 907, so the handler has to treat both codes as failure.
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(context);
	}
	
	/**
	 * 上报审批结果
	 * @param context
	 * @param handler
	 * @param localCaseId
	 * @param appBean 审批对象
	 */
	public static void approveLocalCase(final Activity context, final Handler handler, String localCaseId, LocalCaseApproveBean appBean) {
		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();
		String json = JsonUtils.toJson(appBean);
		// The serialized body is written to the log before sending, so the approval payload
		// appears in log output.
		LogUtils.log("param:"+json);
		// This constructor takes json in place of a parameter list; localCaseId is the last path
		// segment and the method is PUT.
		currentRequest = new HttpRequest(AppConfig.localCaseUrl + localCaseId, json, null, true, "PUT");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] data) {
				if (data != null) {
					try {
						new String(data);
						Message msg = new Message();
						msg.what = 237;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError(byte[] errorData, int statusCode) {
				if (errorData != null) {
					try {
						String errorResult = new String(errorData);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(errorResult, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(context);
	}
	
	/** 查询 AssistTbc 数据 */
	public static void getAssistTbc(final Activity context, final Handler handler, final String userCode) {
		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();
		ArrayList<NameValuePair> param = new ArrayList<NameValuePair>();
		// userCode is appended with no separator, so assistTbcUrl must end exactly where the code
		// begins.
		String url = AppConfig.assistTbcUrl+userCode;
		currentRequest = new HttpRequest(url, param, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] data) {
				if (data != null) {
					try {
						String result = new String(data);
						Message msg = new Message();
						// 237 is also the success code of approveLocalCase, so a handler serving
						// both cannot tell them apart by what alone.
						msg.what = 237;
						AssistTbcBean obj = (AssistTbcBean) JSON.parseObject(result, AssistTbcBean.class);
						msg.obj = obj;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError(byte[] errorData, int statusCode) {
				if (errorData != null) {
					try {
						String errorResult = new String(errorData);
						Message msg = new Message();
						msg.what = 907;
						msg.obj = JSON.parseObject(errorResult, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				} else {
					handler.sendEmptyMessage(907);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure() {
				waitDialog.dismiss();
				// Unlike most methods here, a transport failure also reports 907, so this caller
				// sees a single failure code.
				handler.sendEmptyMessage(907);
			}
		});
		currentRequest.execute(context);
	}
	
	/**
	 * 保存公告
	 * @param context
	 * @param handler
	 * @param bean 公告新增对象
	 */
	public static void saveNotice(final Activity context, final Handler handler, NoticeAddBean bean) {
		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();
		String json = JsonUtils.toJson(bean);
		currentRequest = new HttpRequest(AppConfig.noticeUrl, json, null, true, "PUT");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] data) {
				if (data != null) {
					try {
						new String(data);
						Message msg = new Message();
						msg.what = 238;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError(byte[] errorData, int statusCode) {
				if (errorData != null) {
					try {
						String errorResult = new String(errorData);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(errorResult, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(context);
	}
	
	/**
	 * 批量删除素材库文件
	 * @param context
	 * @param handler
	 */
	public static void deleteMaterials(final Activity context, final Handler handler, String catalogId, String fileIds) {
		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		// fileIds are appended to the query as given, so a list like "5,6" travels as a single
		// ids=5,6 value, unlike the repeated entries built in addTermUsers.
		String url = AppConfig.materialCatalogUrl+catalogId+"/materials?ids="+fileIds;
		currentRequest = new HttpRequest(url, param, true, "DELETE");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] data) {
				if (data != null) {
					try {
						new String(data);
						Message msg = new Message();
						msg.what = 239;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError(byte[] errorData, int statusCode) {
				if (errorData != null) {
					try {
						String errorResult = new String(errorData);
						Message msg = new Message();
						msg.what = 907;
						msg.obj = JSON.parseObject(errorResult, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				} else {
					handler.sendEmptyMessage(907);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(context);
	}
	
	/**
	 * 查询课程列表
	 * @param context
	 * @param handler
	 */
	public static void getCourseCodes(final Activity context, final Handler handler) {
		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();
		ArrayList<NameValuePair> param = new ArrayList<NameValuePair>();
		String url = AppConfig.coursesCourseCodeUrl;
		currentRequest = new HttpRequest(url, param, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] data) {
				// Here the dialog closes before the message is posted, whereas most methods close
				// it afterwards; it still closes on every path through this callback, including a
				// null body.
				waitDialog.dismiss();
				if (data != null) {
					try {
						String result = new String(data);
						Message msg = new Message();
						msg.what = 240;
						CoursesCourseCodeBean obj = (CoursesCourseCodeBean) JSON.parseObject(result, CoursesCourseCodeBean.class);
						msg.obj = obj;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
			}

			@Override
			public void onError(byte[] errorData, int statusCode) {
				waitDialog.dismiss();
				if (errorData != null) {
					try {
						String errorResult = new String(errorData);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(errorResult, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
			}

			@Override
			public void onFailure() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(context);
	}
	
	/**
	 * 新增课程至项目
	 * @param context
	 * @param handler
	 */
	public static void addCourse(final Activity context, final Handler handler, String projId, CourseAddBean bean) {
		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();
		String json = JsonUtils.toJson(bean);
		// projId sits in the path before "/courses/add"; the bean travels as JSON through the same
		// PUT constructor as saveNotice.
		currentRequest = new HttpRequest(AppConfig.projectUrl+projId+"/courses/add", json, null, true, "PUT");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] data) {
				if (data != null) {
					try {
						new String(data);
						Message msg = new Message();
						msg.what = 241;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError(byte[] errorData, int statusCode) {
				if (errorData != null) {
					try {
						String errorResult = new String(errorData);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(errorResult, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(context);
	}
	
	/**
	 * 删除课程
	 * @param context
	 * @param handler
	 */
	public static void deleteCourses(final Activity context, final Handler handler, String projId, String courseIds) {
		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		// Same shape as deleteMaterials: courseIds go verbatim into the query string after the
		// project path.
		String url = AppConfig.projectUrl+projId+"/courses?courseIds="+courseIds;
		currentRequest = new HttpRequest(url, param, true, "DELETE");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] data) {
				if (data != null) {
					try {
						new String(data);
						Message msg = new Message();
						msg.what = 242;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError(byte[] errorData, int statusCode) {
				if (errorData != null) {
					try {
						String errorResult = new String(errorData);
						Message msg = new Message();
						msg.what = 907;
						msg.obj = JSON.parseObject(errorResult, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				} else {
					handler.sendEmptyMessage(907);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(context);
	}
	
	/**
	 * 从课程库添加课程至项目
	 * @param context
	 * @param handler
	 * @param projId
	 * @param sourceType
	 * @param ids
	 */
	public static void addCoursesFromCurriculum(final Activity context, final Handler handler, String projId, String sourceType,
			String ids) {
		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		// Each course id becomes its own courseIds entry, e.g. "3,4" gives courseIds=3 and
		// courseIds=4; sourceType is then added once, after them.
		if(a_2.a(ids).contains(",")){
			String[] array = ids.split(","); //逗号分割
			for (String id : array) {
				param.add(new BasicNameValuePair("courseIds", id));
			}
		} else {
			param.add(new BasicNameValuePair("courseIds", ids));
		}
		param.add(new BasicNameValuePair("sourceType", sourceType));
		currentRequest = new HttpRequest(AppConfig.projectUrl+projId+"/courses/addFromCurriculum", param, true);
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] data) {
				if (data != null) {
					try {
						new String(data);
						Message msg = new Message();
						// 242 is also the success code of deleteCourses.
						msg.what = 242;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError(byte[] errorData, int statusCode) {
				if (errorData != null) {
					try {
						String errorResult = new String(errorData);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(errorResult, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(context);		
	}
	
	/**
	 * 上下架公告
	 * @param context
	 * @param handler
	 */
	public static void publishResource(final Activity context, final Handler handler, String courseId, boolean publish) {
		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		param.add(new BasicNameValuePair("ids", courseId));
		if(publish){
			// true selects "/publish" and false "/cancel"; in both cases the single courseId is
			// sent under "ids".
			currentRequest = new HttpRequest(AppConfig.noticeUrl+"/publish", param, true);
		} else {
			currentRequest = new HttpRequest(AppConfig.noticeUrl+"/cancel", param, true);
		}
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] data) {
				if (data != null) {
					try {
						new String(data);
						Message msg = new Message();
						msg.what = 243;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError(byte[] errorData, int statusCode) {
				if (errorData != null) {
					try {
						String errorResult = new String(errorData);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(errorResult, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(context);
	}
	
	/**
	 * 查询培训讲师
	 * @param context
	 * @param handler
	 * @param offeringId 
	 * @param page 
	 * @param size 
	 */
	public static void getTrainTeachers(final Activity context, final Handler handler, String offeringId, String page, String size) {
		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		param.add(new BasicNameValuePair("offeringId", offeringId));
		param.add(new BasicNameValuePair("page", page));
		param.add(new BasicNameValuePair("size", size));
		String paramStr = CommonUtils.buildQueryString(param);
		// param is used twice: once turned into the query string appended to the URL, and once
		// handed to the request itself.
		currentRequest = new HttpRequest(AppConfig.trainTeachersUrl+paramStr, param, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] data) {
				waitDialog.dismiss();
				if (data != null) {
					try {
						String result = new String(data);
						Message msg = new Message();
						msg.what = 244;
						msg.obj = JSON.parseObject(result, TrainTeacherBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
			}

			@Override
			public void onError(byte[] errorData, int statusCode) {
				waitDialog.dismiss();
				if (errorData != null) {
					try {
						String errorResult = new String(errorData);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(errorResult, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
			}

			@Override
			public void onFailure() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(context);
	}
	
	/**
	 * 调研训管
	 * @param context
	 * @param handler
	 * @param userId 
	 * @param page 
	 * @param size 
	 */
	public static void getSurveyTrains(final Activity context, final Handler handler, String userId, String page, String size) {
		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		param.add(new BasicNameValuePair("page", page));
		param.add(new BasicNameValuePair("size", size));
		String paramStr = CommonUtils.buildQueryString(param);
		// userId is a path segment before "/list"; page and size follow in the query string.
		String url = AppConfig.surveyTrainUrl+userId+"/list"+paramStr;
		currentRequest = new HttpRequest(url, param, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] data) {
				waitDialog.dismiss();
				if (data != null) {
					try {
						String result = new String(data);
						Message msg = new Message();
						msg.what = 245;
						msg.obj = JSON.parseObject(result, SurveyTrainBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
			}

			@Override
			public void onError(byte[] errorData, int statusCode) {
				waitDialog.dismiss();
				if (errorData != null) {
					try {
						String errorResult = new String(errorData);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(errorResult, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
			}

			@Override
			public void onFailure() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(context);
	}
}
