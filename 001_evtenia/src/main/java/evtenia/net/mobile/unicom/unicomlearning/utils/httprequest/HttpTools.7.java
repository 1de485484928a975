package evtenia.net.mobile.unicom.unicomlearning.utils.httprequest;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.dialog.PictureDialog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import evtenia.net.mobile.unicom.unicomlearning.AppConst;
import evtenia.net.mobile.unicom.unicomlearning.model.ClassRoomBean;
import evtenia.net.mobile.unicom.unicomlearning.model.NetErrorBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseDetailsTeacherBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.course.CourseDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamTrackBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoBaseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoDynamicBean;
import evtenia.net.mobile.unicom.unicomlearning.model.live.AllLiveClassRoomBean;
import evtenia.net.mobile.unicom.unicomlearning.model.live.LiveClassRoomBean;
import evtenia.net.mobile.unicom.unicomlearning.model.live.LiveDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassArchivedBrean;
import evtenia.net.mobile.unicom.unicomlearning.utils.StringUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

/*
 * Static helpers that start network requests and pass each response back to
 * a Handler as a Message.
 */
public class HttpTools {
	/**
	 * Shared by every method and replaced on each call, so it only ever refers to the most
	 * recently started request.
	 */
	public static Net mNet;

	/**
	 * 查询所有上传的视频
	 */
	public static void sendMyVideosRequest(Activity content, final Handler handler){
		// This request shows the picture library's dialog rather than WaitDialog; each callback
		// dismisses it.
		final PictureDialog mWaitDialog = new com.luck.picture.lib.dialog.PictureDialog(content);
		mWaitDialog.show();

		mNet = new Net(AppConst.MY_VIDEOS);
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				// A null success body sends no message at all; only the dialog is dismissed.
				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						// The handler tells results apart by what; 115 carries a CourseDetailBean
						// in obj.
						msg.what = 115;
						msg.obj = JSON.parseObject(str, CourseDetailBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						// A parse failure sends what 0 with a null obj, the same code a server
						// error uses, so the handler cannot tell the two apart by what alone.
						handler.sendEmptyMessage(0);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData,int statusCode) {
				// Unlike the other requests, a null error body here sends nothing, so the handler
				// gets no message for that case.
				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		// The listener is set before the request starts, so it is in place for every callback.
		mNet.requestData(content);
	}

	/**
	 * 查询归档班级
	 */
	public static void sendTrainClassesArchivedRequest(Activity content, final Handler handler, String status, String page, String size, String name){

		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		m_params.add(new BasicNameValuePair("status", status));
		m_params.add(new BasicNameValuePair("name", name));
		// The sort order is fixed at newest start date first; callers cannot change it.
		m_params.add(new BasicNameValuePair("sort", "startDate,desc"));
		// The parameters are both appended to the URL and passed to Net for this GET.
		mNet = new Net(AppConst.TRAINCLASS_ARCHIVED + StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {

				// The dialog is dismissed before the message is posted; sendMessage only queues
				// it, so the handler runs after the dismiss either way.
				mWaitDialog.dismiss();

				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 45;
						msg.obj = JSON.parseObject(str, TrainClassArchivedBrean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
			}

			@Override
			public void onError(byte[] ozData,int statusCode) {

				mWaitDialog.dismiss();

				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}else{
					handler.sendEmptyMessage(0);
				}
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 清空读取信
	 */
	public static void sendMessageRemoveAllReadRequest(Activity content, final Handler handler){

		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// The DELETE request carries an empty parameter list.
		mNet = new Net(AppConst.MESSAGE_REMOVE_ALL, m_params, true, "DELETE");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {

				mWaitDialog.dismiss();

				if(null != ozData) {
					try {
						new String(ozData);
						// Success sends what 46 with no obj, so the handler must not read a result
						// from it.
						Message msg = new Message();
						msg.what = 46;
						handler.sendMessage(msg);
					} catch (Exception e) {
						// Failures of this request use 907, but a cancel below still sends 0.
						handler.sendEmptyMessage(907);
					}
				}
			}

			@Override
			public void onError(byte[] ozData,int statusCode) {

				mWaitDialog.dismiss();

				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 907;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				}else{
					handler.sendEmptyMessage(907);
				}
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 查询归档培训班
	 */
	public static void sendMineClassroomArchivedRequest(Activity content, final Handler handler, String enrollType, String status, String page, String size, String name, String platform){

		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		// The order of the parameters sets their order in the query string.
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("enrollType", enrollType));
		m_params.add(new BasicNameValuePair("status", status));
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		m_params.add(new BasicNameValuePair("name", name));
		m_params.add(new BasicNameValuePair("platform", platform));
		mNet = new Net(AppConst.MINE_CLASSROOMS_ARCHIVED + StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 47;
						msg.obj = JSON.parseObject(str, ClassRoomBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData,int statusCode) {
				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}else{
					handler.sendEmptyMessage(0);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 查询用户的直播课堂
	 */
	public static void sendLiveClassRoomsRequest(Activity content, final Handler handler,String startDate,String endDate,String liveType){

		// Values are concatenated into the query unencoded, and a null argument becomes the text
		// "null". There is no wait dialog for this request.
		mNet = new Net(AppConst.LIVE_CLASSROOMS+"/?startDate="+startDate+"&endDate="+endDate+"&liveType="+liveType, null, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 48;
						msg.obj = JSON.parseObject(str, LiveClassRoomBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						// Every failure path here reports 925 except a parse failure of an error
						// body, which sends 0.
						handler.sendEmptyMessage(925);
					}
				}
			}

			@Override
			public void onError(byte[] ozData,int statusCode) {
				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 925;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}else{
					handler.sendEmptyMessage(925);
				}
			}

			@Override
			public void onCancel() {
				// Cancel reports 925 like the other failures of this request, not 0.
				handler.sendEmptyMessage(925);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 查询所有的直播课堂
	 */
	public static void sendAllLiveClassRoomsRequest(Activity content, final Handler handler,String type){

		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("liveType", type));
		// The liveType value reaches the server only through the URL; Net gets null parameters.
		mNet = new Net(AppConst.ALL_LIVE_CLASSROOMS + StringUtils.getParamsStr(m_params), null, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 49;
						msg.obj = JSON.parseObject(str, AllLiveClassRoomBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData,int statusCode) {
				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}else{
					handler.sendEmptyMessage(0);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 获取时间
	 */
	public static void sendGetsysdateRequest(Activity content, final Handler handler){
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		mNet = new Net(AppConst.GETSYSDATE, null, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 50;
						// Removes every '[' and ']' anywhere in the body, not only the outer pair.
						// For example "[a,b]" becomes "a,b" before it goes to stringToList.
						msg.obj = StringUtils.stringToList(str
								.replace("[", "").replace("]", ""));
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData,int statusCode) {
				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}else{
					handler.sendEmptyMessage(0);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 查询直播详情
	 */
	public static void sendLiveDetailRequest(Activity content, final Handler handler,String id, String type){

		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// The list is empty, so only the id parameter is built into the URL here.
		mNet = new Net(AppConst.LIVE_DETAIL+"/?id="+id + StringUtils.getParamsStr(m_params), null, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 51;
						msg.obj = JSON.parseObject(str, LiveDetailBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData,int statusCode) {
				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}else{
					handler.sendEmptyMessage(0);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 查询用户所在组织的最近动态信息
	 */
	public static void sendInformationDynamicRequest(Activity content, final Handler handler, String userGroupId, String startDate, String endDate, String page, String size, String name){

		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// The key is the dotted name "userGroup.id", sent exactly as written.
		m_params.add(new BasicNameValuePair("userGroup.id", userGroupId));
		m_params.add(new BasicNameValuePair("startDate", startDate));
		m_params.add(new BasicNameValuePair("endDate", endDate));
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		m_params.add(new BasicNameValuePair("name", name));
		mNet = new Net(AppConst.INFORMATION_DYNAMIC + StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 53;
						msg.obj = JSON.parseObject(str, InfoDynamicBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData,int statusCode) {
				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}else{
					handler.sendEmptyMessage(0);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 查询直播课程的讲师
	 */
	public static void sendLiveTeachersRequest(Activity content, final Handler handler,String id){

		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		// The id argument is sent as courseId.
		mNet = new Net(AppConst.LIVE_TEACHERS+"/?courseId="+id, null, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {

				mWaitDialog.dismiss();

				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 52;
						msg.obj = JSON.parseObject(str, CourseDetailsTeacherBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						// A parse failure of a success body reports 903, the same code as a server
						// error.
						handler.sendEmptyMessage(903);
					}
				}
			}

			@Override
			public void onError(byte[] ozData,int statusCode) {

				mWaitDialog.dismiss();

				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 903;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(903);
					}
				}else{
					// A null error body reports 902, while a body that parses or fails to parse
					// reports 903.
					handler.sendEmptyMessage(902);
				}
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 查询考试跟踪列表
	 */
	public static void sendExamTrackListRequest(Activity content, final Handler handler,String userId, String examId,String page, String size){

		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("userId", userId));
		m_params.add(new BasicNameValuePair("examId", examId));
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		// The parameters are both appended to the URL and passed to Net for this GET; what 54
		// carries an ExamTrackBean.
		mNet = new Net(AppConst.EXAM_TRACK_LIST + StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 54;
						msg.obj = JSON.parseObject(str, ExamTrackBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData,int statusCode) {
				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}else{
					handler.sendEmptyMessage(0);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 查询用户所在组织的基础信息
	 */
	public static void sendInformationBaseRequest(Activity content, final Handler handler, String userGroupId, String startDate, String endDate, String page, String size, String name){

		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("userGroup.id", userGroupId));
		m_params.add(new BasicNameValuePair("startDate", startDate));
		m_params.add(new BasicNameValuePair("endDate", endDate));
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		m_params.add(new BasicNameValuePair("name", name));
		// Same parameters as the dynamic information request, but a different endpoint, and the
		// result comes back as what 59.
		mNet = new Net(AppConst.INFORMATION_BASE + StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 59;
						msg.obj = JSON.parseObject(str, InfoBaseBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData,int statusCode) {
				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				else{
					handler.sendEmptyMessage(0);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		mNet.requestData(content);
	}
}
