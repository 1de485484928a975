package evtenia.net.mobile.unicom.unicomlearning.utils.httprequest;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.zzhoujay.richtext.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import evtenia.net.mobile.unicom.unicomlearning.AppConst;
import evtenia.net.mobile.unicom.unicomlearning.model.NetErrorBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.CourseAddBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.CoursesCourseCodeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.OfferingAssessListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.SurveyTrainBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TrainTeacherBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.HttpGetParamUtil;
import evtenia.net.mobile.unicom.unicomlearning.utils.StringUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

/**
 * Static helpers that build and send network requests for training, course, survey and
 * assessment operations, and the shared request handle they all use.
 */
public class HttpTools {
	/**
	 * Every send call overwrites this shared field. Only the most recent request can be reached
	 * through it. Earlier requests still report to the handler and dialog captured by their own
	 * listener.
	 */
	public static Net mNet;
	/**
	 * Deletes the materials listed in ids from one material group. The ids go into the URL query,
	 * so the parameter list stays empty. Success sends 239 with no object. Errors send 907, and
	 * cancel sends 0.
	 */
	public static void sendMaterialGroupDeleteRequest(final Activity context, final Handler mHandler, String materialGroupId, String ids)
	{
		final WaitDialog mWaitDialog = new WaitDialog(context);
		// The dialog is shown before the request starts. Every callback dismisses it, so it only
		// stays up if Net never calls back.
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<>();
		mNet = new Net(AppConst.MATERIAL_GROUP + materialGroupId + "/materials?ids="+ ids, m_params, true, "DELETE");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				// When the body is null, no message is sent on success, and only the dialog is
				// dismissed. The handler hears nothing for this request. The same holds in every
				// onFinish below.
				if(ozData != null)
				{
					try
					{
						// new String uses the platform default charset, which is UTF-8 on Android.
						String str = new String(ozData);
						Message msg = new Message();
						// The body is read but not parsed, so the success message carries no
						// object. The handler should act on the code alone.
						msg.what = 239;
						mHandler.sendMessage(msg);
					}
					catch (Exception e) {
						// The delete calls report failure as 907 rather than 0, but cancel still
						// sends 0 below.
						mHandler.sendEmptyMessage(907);
					}
				}
				mWaitDialog.dismiss();

			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if(ozData != null)
				{
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 907;
						// If the error body parses, it rides along as a NetErrorBean. If parsing
						// throws, an empty 907 goes out instead, so the handler must accept a null
						// obj.
						msg.obj  = JSON.parseObject(str, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(907);
					}
				}
				else
				{
					mHandler.sendEmptyMessage(907);
				}

				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				// Cancel always sends 0, the same code used for errors, with no object. The
				// handler cannot tell a cancel from a failed request.
				mHandler.sendEmptyMessage(0);
			}
		});
		mNet.requestData(context);
	}

	/**
	 * 获取开放式课程编码
	 * @param context
	 * @param mHandler
	 */
	public static void sendCousesCourseCodeRequest(final Activity context, final Handler mHandler) {
		final WaitDialog mWaitDialog = new WaitDialog(context);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<>();
		mNet = new Net(AppConst.COURSES_COURSECODE, m_params, true, "GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				// The GET calls dismiss the dialog before parsing. The write calls dismiss after
				// the message is sent. Either way, the dialog is dismissed on every path through
				// all three callbacks.
				mWaitDialog.dismiss();
				if(ozData != null)
				{
					try
					{
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 240;
						// A parse failure here falls through to an empty 0. That matches the error
						// code, so a malformed success body looks like a failure to the handler.
						msg.obj  = JSON.parseObject(str,CoursesCourseCodeBean.class);
						mHandler.sendMessage(msg);
					}
					catch (Exception e) {
						mHandler.sendEmptyMessage(0);
					}
				}

			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				mWaitDialog.dismiss();
				if(ozData != null)
				{
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 0;
						msg.obj  = JSON.parseObject(str, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(0);
					}
				}
				else
				{
					mHandler.sendEmptyMessage(0);
				}
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(0);
			}
		});
		mNet.requestData(context);
	}

	/**
	 * 新增课程
	 * @param context
	 * @param mHandler
	 * @param offeringId
	 * @param courseAddBean
	 */
	public static void sendCourseAddRequest(final Activity context, final Handler mHandler, String offeringId, CourseAddBean courseAddBean) {
		//设置参数==============
		final WaitDialog mWaitDialog = new WaitDialog(context);
		mWaitDialog.show();
		// The course bean is serialised to a JSON string and sent as the PUT body, not as form
		// pairs.
		String param = HttpGetParamUtil.getJsonParam(courseAddBean);
		// 设置请求
		mNet = new Net(AppConst.TRAIN_MANAGER_OFFERING + offeringId + "/courses/add", param, null, true, "PUT");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				if(ozData != null)
				{
					try
					{
						String str = new String(ozData);
						Message msg = new Message();
						// The add succeeded once any body arrives. Nothing from it is parsed, and
						// 241 is sent without an object.
						msg.what = 241;
						mHandler.sendMessage(msg);
					}
					catch (Exception e) {
						mHandler.sendEmptyMessage(0);
					}
				}
				mWaitDialog.dismiss();

			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if(ozData != null)
				{
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 0;
						msg.obj  = JSON.parseObject(str, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(0);
					}
				}
				else
				{
					mHandler.sendEmptyMessage(0);
				}

				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(0);
			}
		});
		mNet.requestData(context);
	}

	/**
	 * 删除课程
	 * @param context
	 * @param mHandler
	 * @param offeringId
	 * @param ids
	 */
	public static void sendCourseDeleteRequest(final Activity context, final Handler mHandler, String offeringId, String ids)
	{
		final WaitDialog mWaitDialog = new WaitDialog(context);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<>();
		// The ids are placed straight into the courseIds query value, so a comma-separated list
		// reaches the server as one string.
		mNet = new Net(AppConst.TRAIN_MANAGER_OFFERING + offeringId + "/courses?courseIds="+ ids, m_params, true, "DELETE");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				if(ozData != null)
				{
					try
					{
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 242;
						mHandler.sendMessage(msg);
					}
					catch (Exception e) {
						mHandler.sendEmptyMessage(907);
					}
				}
				mWaitDialog.dismiss();

			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if(ozData != null)
				{
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 907;
						msg.obj  = JSON.parseObject(str, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(907);
					}
				}
				else
				{
					mHandler.sendEmptyMessage(907);
				}

				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(0);
			}
		});
		mNet.requestData(context);
	}


	/**
	 * Adds courses from the curriculum to an offering. Each id becomes its own courseIds pair,
	 * alongside one sourceType pair. Success sends 242, and errors and cancel send 0.
	 */
	public static void sendCourseAddFromCurriculumRequest(final Activity context, final Handler mHandler, String offeringId, String sourceType, String ids) {
		//设置参数==============
		final WaitDialog mWaitDialog = new WaitDialog(context);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<>();
		// A comma-separated id list becomes one repeated "courseIds" pair per id, so "3,7" is sent
		// as courseIds=3 and courseIds=7. A value with no comma goes out as a single pair.
		// String.split keeps empty middle entries, so "3,,7" also sends an empty courseIds pair,
		// but it drops trailing ones.
		if(StringUtil.isStrEmpty(ids).contains(","))
		{
			String[] courseIds = ids.split(",");
			for(String courseId : courseIds)
			{
				m_params.add(new BasicNameValuePair("courseIds", courseId));
			}
		}
		else
		{
			m_params.add(new BasicNameValuePair("courseIds", ids));
		}
		m_params.add(new BasicNameValuePair("sourceType", sourceType));
		// 设置请求
		mNet = new Net(AppConst.TRAIN_MANAGER_OFFERING + offeringId + "/courses/addFromCurriculum", m_params, true);
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				if(ozData != null)
				{
					try
					{
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 242;
						// This success code is 242, the same code sendCourseDeleteRequest sends
						// after deleting courses. A handler serving both calls cannot tell them
						// apart by the code alone.
						mHandler.sendMessage(msg);
					}
					catch (Exception e) {
						mHandler.sendEmptyMessage(0);
					}
				}
				mWaitDialog.dismiss();

			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if(ozData != null)
				{
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 0;
						msg.obj  = JSON.parseObject(str, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(0);
					}
				}
				else
				{
					mHandler.sendEmptyMessage(0);
				}

				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(0);
			}
		});
		mNet.requestData(context);
	}

	/**
	 * Publishes or withdraws one notice, sent as the single "ids" pair. The flag only picks the
	 * path: "/publish" or "/cancel". Success sends 243 with no object.
	 */
	public static void sendNoticeEditRequest(final Activity context, final Handler mHandler, String id, boolean isPublish) {
		//设置参数==============
		final WaitDialog mWaitDialog = new WaitDialog(context);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<>();

		m_params.add(new BasicNameValuePair("ids", id));
		// 设置请求
		if(isPublish)
		{
			mNet = new Net(AppConst.NOCIE_DETAILS + "/publish", m_params, true);
		}
		else
		{
			mNet = new Net(AppConst.NOCIE_DETAILS + "/cancel", m_params, true);
		}

		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				if(ozData != null)
				{
					try
					{
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 243;
						mHandler.sendMessage(msg);
					}
					catch (Exception e) {
						mHandler.sendEmptyMessage(0);
					}
				}
				mWaitDialog.dismiss();

			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if(ozData != null)
				{
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 0;
						msg.obj  = JSON.parseObject(str, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(0);
					}
				}
				else
				{
					mHandler.sendEmptyMessage(0);
				}

				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(0);
			}
		});
		mNet.requestData(context);
	}
	/**
	 * 获取老师列表
	 * @param context
	 * @param mHandler
	 * @param page
	 * @param size
	 */
	public static void sendTrainTeacherRequest(final Activity context, final Handler mHandler, String offeringId, String page, String size) {
		//设置参数==============
		final WaitDialog mWaitDialog = new WaitDialog(context);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<>();
		m_params.add(new BasicNameValuePair("offeringId", offeringId));
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		// For GET, the parameters are appended to the URL as a query. The same list is also handed
		// to Net.
		mNet = new Net(AppConst.TRAINING_TEACHERS + StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				mWaitDialog.dismiss();
				if(ozData != null)
				{
					try
					{
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 244;
						// The teacher page is parsed into TrainTeacherBean and sent as 244.
						msg.obj  = JSON.parseObject(str, TrainTeacherBean.class);
						mHandler.sendMessage(msg);
					}
					catch (Exception e) {
						mHandler.sendEmptyMessage(0);
					}
				}

			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				mWaitDialog.dismiss();
				if(ozData != null)
				{
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 0;
						msg.obj  = JSON.parseObject(str, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(0);
					}
				}
				else
				{
					mHandler.sendEmptyMessage(0);
				}
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(0);
			}
		});
		mNet.requestData(context);
	}

	/**
	 * 获取开放式课程课堂测试列表
	 * @param context
	 * @param mHandler
	 * @param page
	 * @param size
	 */
	public static void sendSurveyTrainingRequest(final Activity context, final Handler mHandler, String offeringId, String page, String size) {
		//设置参数==============
		final WaitDialog mWaitDialog = new WaitDialog(context);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<>();
		// Only page and size go into the query here. The offering id is part of the path instead.
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		mNet = new Net(AppConst.SURVEY_TRAINING + offeringId + "/list" + StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				mWaitDialog.dismiss();
				if(ozData != null)
				{
					try
					{
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 245;
						// The survey page is parsed into SurveyTrainBean and sent as 245.
						msg.obj  = JSON.parseObject(str, SurveyTrainBean.class);
						mHandler.sendMessage(msg);
					}
					catch (Exception e) {
						mHandler.sendEmptyMessage(0);
					}
				}
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				mWaitDialog.dismiss();
				if(ozData != null)
				{
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 0;
						msg.obj  = JSON.parseObject(str, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(0);
					}
				}
				else
				{
					mHandler.sendEmptyMessage(0);
				}
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(0);
			}
		});
		mNet.requestData(context);
	}

	/**
	 * 获取开放式课程 线上考试 线上阅卷列表
	 * @param context
	 * @param mHandler
	 * @param offeringId
	 * @param assessType
	 * @param page
	 * @param size
	 */
	public static void sendOfferingAssessListRequest(final Activity context, final Handler mHandler, String offeringId, String assessType,String page, String size){
		//设置参数==============
		final WaitDialog mWaitDialog = new WaitDialog(context);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<>();
		// The offering id travels only as a query parameter. Paging uses the page and size strings
		// exactly as passed.
		m_params.add(new BasicNameValuePair("offeringId", offeringId));
		m_params.add(new BasicNameValuePair("assessType", assessType));
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		mNet = new Net(AppConst.TRAIN_MANAGER_OFFERING  + "/assess/list" + StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				mWaitDialog.dismiss();
				if(ozData != null)
				{
					try
					{
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 246;
						// The assessment page is parsed into OfferingAssessListBean and sent as
						// 246.
						msg.obj  = JSON.parseObject(str, OfferingAssessListBean.class);
						mHandler.sendMessage(msg);
					}
					catch (Exception e) {
						mHandler.sendEmptyMessage(0);
					}
				}
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				mWaitDialog.dismiss();
				if(ozData != null)
				{
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 0;
						msg.obj  = JSON.parseObject(str, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(0);
					}
				}
				else
				{
					mHandler.sendEmptyMessage(0);
				}
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(0);
			}
		});
		mNet.requestData(context);
	}

	/**
	 * 发布或者撤回问卷信息
	 * @param context
	 * @param mHandler
	 * @param id
	 * @param isPublish
	 */
	public static void sendSurveyEditRequest(final Activity context, final Handler mHandler, String id, boolean isPublish) {
		//设置参数==============
		final WaitDialog mWaitDialog = new WaitDialog(context);
		mWaitDialog.show();
		// The body is a JSON array holding the one id exactly as given. An id of 12 gives "[12]".
		String param = "[" + id + "]";
		// 设置请求
		if(isPublish)
		{
			// The flag only picks the endpoint: publishSurvey or disPublishSurvey. Both use POST
			// with the same one-element body. Success sends 247.
			mNet = new Net(AppConst.SURVEY + "surveys/publishSurvey", param, null, false, "POST");
		}
		else
		{
			mNet = new Net(AppConst.SURVEY + "surveys/disPublishSurvey", param, null, false, "POST");
		}

		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				if(ozData != null)
				{
					try
					{
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 247;
						mHandler.sendMessage(msg);
					}
					catch (Exception e) {
						mHandler.sendEmptyMessage(0);
					}
				}
				mWaitDialog.dismiss();

			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if(ozData != null)
				{
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 0;
						msg.obj  = JSON.parseObject(str, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(0);
					}
				}
				else
				{
					mHandler.sendEmptyMessage(0);
				}

				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(0);
			}
		});
		mNet.requestData(context);
	}

	/**
	 * 发布或者撤回试卷
	 * @param context
	 * @param mHandler
	 * @param id
	 * @param isPublish
	 */
	public static void sendAssessEditRequest(final Activity context, final Handler mHandler, String id, boolean isPublish) {
		//设置参数==============
		final WaitDialog mWaitDialog = new WaitDialog(context);
		mWaitDialog.show();
		// Same one-element array body as the survey call. An id of 12 gives "[12]".
		String param = "[" + id + "]";
		// 设置请求
		if(isPublish)
		{
			// The flag only picks the path: "/publish" or "/disPublish". Success sends 248.
			mNet = new Net(AppConst.ASSESS + "/publish", param, null, false, "POST");
		}
		else
		{
			mNet = new Net(AppConst.ASSESS + "/disPublish", param, null, false, "POST");
		}
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				if(ozData != null)
				{
					try
					{
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 248;
						mHandler.sendMessage(msg);
					}
					catch (Exception e) {
						mHandler.sendEmptyMessage(0);
					}
				}
				mWaitDialog.dismiss();

			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if(ozData != null)
				{
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 0;
						msg.obj  = JSON.parseObject(str, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(0);
					}
				}
				else
				{
					mHandler.sendEmptyMessage(0);
				}

				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(0);
			}
		});
		mNet.requestData(context);
	}

	/**
	 * 删除问卷
	 * @param context
	 * @param mHandler
	 * @param offeringId
	 * @param ids
	 */
	public static void sendSurveyDeleteRequest(final Activity context, final Handler mHandler, String offeringId, String ids)
	{
		final WaitDialog mWaitDialog = new WaitDialog(context);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<>();
		// The survey ids go into the query under "ids" after the offering id in the path. Success
		// sends 249, and errors send 907.
		mNet = new Net(AppConst.SURVEY_TRAINING + offeringId + "?ids="+ ids, m_params, true, "DELETE");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				if(ozData != null)
				{
					try
					{
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 249;
						mHandler.sendMessage(msg);
					}
					catch (Exception e) {
						mHandler.sendEmptyMessage(907);
					}
				}
				mWaitDialog.dismiss();

			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if(ozData != null)
				{
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 907;
						msg.obj  = JSON.parseObject(str, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(907);
					}
				}
				else
				{
					mHandler.sendEmptyMessage(907);
				}

				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(0);
			}
		});
		mNet.requestData(context);
	}

	/**
	 * 删除考试
	 * @param context
	 * @param mHandler
	 * @param offeringId
	 * @param assessId
	 * @param targetId
	 * @param targetType
	 */
    public static void sendAssessDeleteRequest(final Activity context, final Handler mHandler, String offeringId, String assessId,
                                                String targetId, String targetType)
    {
        final WaitDialog mWaitDialog = new WaitDialog(context);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("offeringId", offeringId));
		m_params.add(new BasicNameValuePair("assessId", assessId));
		m_params.add(new BasicNameValuePair("targetId", targetId));
		m_params.add(new BasicNameValuePair("targetType", targetType));
        // The offering id appears both in the path and as a form pair. The assessment, target id
        // and target type travel only as pairs. Success sends 250, and errors send 907.
        mNet = new Net(AppConst.TRAIN_MANAGER_OFFERING + "assess/" + offeringId + "/delete" , m_params, true);
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if(ozData != null)
                {
                    try
                    {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 250;
                        mHandler.sendMessage(msg);
                    }
                    catch (Exception e) {
                        mHandler.sendEmptyMessage(907);
                    }
                }
                mWaitDialog.dismiss();

            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if(ozData != null)
                {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 907;
                        msg.obj  = JSON.parseObject(str, NetErrorBean.class);
                        mHandler.sendMessage(msg);
                    } catch (Exception e) {
                        mHandler.sendEmptyMessage(907);
                    }
                }
                else
                {
                    mHandler.sendEmptyMessage(907);
                }

                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                mHandler.sendEmptyMessage(0);
            }
        });
        mNet.requestData(context);
    }

	
}
