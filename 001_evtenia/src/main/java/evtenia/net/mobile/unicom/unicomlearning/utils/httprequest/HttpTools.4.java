package evtenia.net.mobile.unicom.unicomlearning.utils.httprequest;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import evtenia.net.mobile.unicom.unicomlearning.AppConst;
import evtenia.net.mobile.unicom.unicomlearning.model.NetErrorBean;
import evtenia.net.mobile.unicom.unicomlearning.model.OfferingRecommendBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseCollectBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseDataBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamEnterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamFilterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassNumbersBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.HttpGetParamUtil;
import evtenia.net.mobile.unicom.unicomlearning.utils.StringUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

/**
 * Static helpers that start network requests for course, exam and message
 * features, and route each response into a handler message.
 */
public class HttpTools {
	/**
	 * Shared by every method below, and each call replaces it, so it refers only to the most
	 * recently started request. Earlier requests keep running through their own listeners.
	 */
	public static Net mNet = null;

	// 课程素材列表
	public static void sendCourseMaterialsRequest(final Activity content,
			final Handler handler, String id) {
		// On success this posts what=21 with a CourseDataBean. Every failure path posts 902, with
		// a NetErrorBean attached only when the error body parses. Cancel posts 0.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		// For id "42" the path is COURSE_OUTLINE + "42/materials". The id is concatenated as is,
		// so it must already be valid as a path segment.
		mNet = new Net(AppConst.COURSE_OUTLINE + id + "/materials", null, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				// The dialog is dismissed before the null check so it closes even when no message
				// is posted.
				mWaitDialog.dismiss();
				// A null body on finish posts nothing, so the handler gets no reply for this
				// request.
				if (data == null)
					return;
				try {
					// The bytes are decoded with the platform default charset. A body that fails
					// to parse drops into the catch below.
					String strEntity = new String(data);
					// 将JSON字符串转换成对象
					Message msg = new Message();
					msg.what = 21;
					msg.obj = JSON.parseObject(strEntity,
							CourseDataBean.class);
					handler.sendMessage(msg);
				} catch (Exception e) {
					// This reuses 902 with no obj, so a handler for 902 must accept msg.obj being
					// null.
					handler.sendEmptyMessage(902);
				}
			}

			@Override
			public void onError(byte[] data, int erroCode) {
				mWaitDialog.dismiss();
				if (data != null) {
					try {
						String strEntity = new String(data);
						// 将JSON字符串转换成对象
						Message msg = new Message();
						msg.what = 902;
						msg.obj = JSON.parseObject(strEntity,
								NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(902);
					}
				} else {
					handler.sendEmptyMessage(902);
				}
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		// The listener is attached first so it is in place before the request starts.
		mNet.requestData(content);
	}

	// 课程收藏
	public static void sendCourseCollectRequest(final Activity content,
			final Handler handler, String id) {
		// On success this posts what=22 with a CourseCollectBean. Errors, parse failures and
		// cancel all post 0.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		// 1.要传递的参数
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// 2.创建请去那个Net对象
		mNet = new Net(AppConst.COURSE_CONTENT + id + "/collect", m_params);
		// 3.设置监听
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				mWaitDialog.dismiss();
				if (data == null)
					return;
				try {
					String strEntity = new String(data);
					// 将JSON字符串转换成对象
					Message msg = new Message();
					msg.what = 22;
					msg.obj = JSON.parseObject(strEntity,
							CourseCollectBean.class);
					handler.sendMessage(msg);
				} catch (Exception e) {
					handler.sendEmptyMessage(0);
				}
			}

			@Override
			public void onError(byte[] data, int erroCode) {
				mWaitDialog.dismiss();
				if (data != null) {
					try {
						String strEntity = new String(data);
						// 将JSON字符串转换成对象
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(strEntity,
								NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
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

	// 课程点赞
	public static void sendCourseLikeRequest(final Activity content,
			final Handler handler, String id) {
		// On success this posts what=23 with no obj. The body is not parsed, so any non-null body
		// counts as success. Errors and cancel post 0.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		// 1.要传递的参数
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// 2.创建请去那个Net对象
		mNet = new Net(AppConst.COURSE_OUTLINE + id + "/like", m_params);
		// 3.设置监听
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				if (data == null)
					return;
				try {
					mWaitDialog.dismiss();
					new String(data);
					Message msg = new Message();
					msg.what = 23;
					handler.sendMessage(msg);
				} catch (Exception e) {
					handler.sendEmptyMessage(0);
				}
			}

			@Override
			public void onError(byte[] data, int erroCode) {
				if (data != null) {
					try {
						mWaitDialog.dismiss();
						String strEntity = new String(data);
						// 将JSON字符串转换成对象
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(strEntity,
								NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
						mWaitDialog.dismiss();
					}
				} else {
					mWaitDialog.dismiss();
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

	// 删除收藏请求
	public static void sendCollectDeleteRequest(final Activity content,
			final Handler handler, String id) {
		// For id "7" the path is CONNECT_DELETE + "7". On success this posts what=25 with no obj.
		// Failures and cancel post 0.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		mNet = new Net(AppConst.CONNECT_DELETE + id, m_params, true,
				"DELETE");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				mWaitDialog.dismiss();
				if (data == null)
					return;
				try {
					new String(data);
					Message msg = new Message();
					msg.what = 25;
					handler.sendMessage(msg);
				} catch (Exception e) {
					handler.sendEmptyMessage(0);
				}
			}

			@Override
			public void onError(byte[] data, int erroCode) {
				mWaitDialog.dismiss();
				if (data != null) {
					try {
						String strEntity = new String(data);
						// 将JSON字符串转换成对象
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(strEntity,
								NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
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

	// 获取课程收藏的人员列表
	public static void sendCourseMembersRequest(final Activity content,
			final Handler handler, String id, String page, String size) {
		// 1.要传递的参数
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// Page and size are passed through as strings without checks. No wait dialog is shown for
		// this request. On success this posts what=26 with a TrainClassNumbersBean. Every failure
		// and cancel posts 904.
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		// 2.创建Net对象
		mNet = new Net(AppConst.COURSE_MEMBERS + id + "/members"
				+ StringUtils.getParamsStr(m_params));
		// 3.设置监听
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				if (data == null)
					return;
				try {
					String strEntity = new String(data);
					// 将JSON字符串转换成对象
					Message msg = new Message();
					msg.what = 26;
					msg.obj = JSON.parseObject(strEntity,
							TrainClassNumbersBean.class);
					handler.sendMessage(msg);
				} catch (Exception e) {
					handler.sendEmptyMessage(904);
				}
			}

			@Override
			public void onError(byte[] data, int erroCode) {
				if (data != null) {
					try {
						String strEntity = new String(data);
						// 将JSON字符串转换成对象
						Message msg = new Message();
						msg.what = 904;
						msg.obj = JSON.parseObject(strEntity,
								NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(904);
					}
				} else {
					handler.sendEmptyMessage(904);
				}
			}

			@Override
			public void onCancel() {
				// Cancel here posts 904, the same code as errors, unlike most methods in this
				// class where cancel posts 0.
				handler.sendEmptyMessage(904);
			}
		});
		mNet.requestData(content);
	}

	// 获取课程收藏的人员列表
	public static void sendUnicomCourseMembersRequest(final Activity content,
			final Handler handler, String id, String page, String size) {
		// 1.要传递的参数
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// This uses the same codes as sendCourseMembersRequest (26 and 904) and differs only in
		// base URL, so a handler receiving 26 cannot tell which of the two answered.
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		// 2.创建Net对象
		mNet = new Net(AppConst.UNICOM_COURSE_MEMBERS+ id + "/members" + StringUtils.getParamsStr(m_params));
		// 3.设置监听
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				if (data == null)
					return;
				try {
					String strEntity = new String(data);
					// 将JSON字符串转换成对象
					Message msg = new Message();
					msg.what = 26;
					msg.obj = JSON.parseObject(strEntity, TrainClassNumbersBean.class);
					handler.sendMessage(msg);
				} catch (Exception e) {
					handler.sendEmptyMessage(904);
				}
			}

			@Override
			public void onError(byte[] data, int erroCode) {
				if (data != null) {
					try {
						String strEntity = new String(data);
						// 将JSON字符串转换成对象
						Message msg = new Message();
						msg.what = 904;
						msg.obj = JSON.parseObject(strEntity, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(904);
					}
				} else {
					handler.sendEmptyMessage(904);
				}
			}

			@Override
			public void onCancel() {
				handler.sendEmptyMessage(904);
			}
		});
		mNet.requestData(content);
	}

	// 我的考试列表
	public static void sendMyExamListRequest(final Activity content,
			final Handler handler, ExamFilterBean examFilterBean, String page,
			String size) {
		// On success this posts what=27 with an ExamListBean. Errors, parse failures and cancel
		// all post 907.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// For page "2" and size "20" the URL ends in "&page=2&size=20". The leading "&" only forms
		// a valid query if the text before it already contains "?".
		String urlTemp = AppConst.MYEXAM_LIST
				+ HttpGetParamUtil.getExamListParam(examFilterBean) + "&page="
				+ page + "&size=" + size;
		mNet = new Net(urlTemp, m_params, true,
				"GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String strEntity = new String(data);
						// 将JSON字符串转换成对象
						Message msg = new Message();
						msg.what = 27;
						msg.obj = JSON.parseObject(strEntity, ExamListBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				}
				// The dismiss runs after the message is posted and also when data is null, so the
				// dialog always closes on finish.
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int erroCode) {
				if (data != null) {
					try {
						String strEntity = new String(data);
						// 将JSON字符串转换成对象
						Message msg = new Message();
						msg.what = 907;
						msg.obj = JSON.parseObject(strEntity, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				} else {
					handler.sendEmptyMessage(907);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(907);
			}
		});
		mNet.requestData(content);
	}

	// 消息列表中的一键标为已读请求
	public static void sendMessageSetAllReadRequest(final Activity content,
			final Handler handler) {
		// On success this posts what=28 with no obj. Errors post 907, but cancel posts 0, so the
		// handler can tell a cancel from a failure.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		mNet = new Net(AppConst.MESSAGES_SETALLREAD, m_params, true);
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				mWaitDialog.dismiss();
				if (data == null)
					return;
				try {
					new String(data);
					Message msg = new Message();
					msg.what = 28;
					handler.sendMessage(msg);
				} catch (Exception e) {
					handler.sendEmptyMessage(907);
				}
			}

			@Override
			public void onError(byte[] data, int erroCode) {
				mWaitDialog.dismiss();
				if (data != null) {
					try {
						String strEntity = new String(data);
						// 将JSON字符串转换成对象
						Message msg = new Message();
						msg.what = 907;
						msg.obj = JSON.parseObject(strEntity,
								NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				} else {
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

	// 报名请求
	public static void sendCourseEnrollRequest(final Activity content,
			final Handler handler, String id) {
		// On success this posts what=29 with no obj. Errors, parse failures and cancel post 0.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		// 1.要传递的参数
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// 2.创建请去那个Net对象
		mNet = new Net(AppConst.COURSE_MEMBERS + id + "/enroll", m_params, true);
		// 3.设置监听
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				mWaitDialog.dismiss();
				if (data == null)
					return;
				try {
					new String(data);
					Message msg = new Message();
					msg.what = 29;
					handler.sendMessage(msg);
				} catch (Exception e) {
					handler.sendEmptyMessage(0);
				}
			}

			@Override
			public void onError(byte[] data, int erroCode) {
				mWaitDialog.dismiss();
				if (data != null) {
					try {
						String strEntity = new String(data);
						// 将JSON字符串转换成对象
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(strEntity,
								NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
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

	// 取消报名请求（在报名成功之后）
	public static void sendCourseEnrollDelRequest(final Activity content,
			final Handler handler, String id) {
		// The path is the same as sendCourseEnrollRequest, COURSE_MEMBERS + id + "/enroll", with
		// method DELETE. On success this posts what=34 with no obj, and parse failures and cancel
		// post 0.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		// 1.要传递的参数
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// 2.创建请去那个Net对象
		mNet = new Net(AppConst.COURSE_MEMBERS + id + "/enroll", m_params,
				true, "DELETE");
		// 3.设置监听
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				mWaitDialog.dismiss();
				if (data == null)
					return;
				try {
					new String(data);
					Message msg = new Message();
					msg.what = 34;
					handler.sendMessage(msg);
				} catch (Exception e) {
					handler.sendEmptyMessage(0);
				}
			}

			@Override
			public void onError(byte[] data, int erroCode) {
				mWaitDialog.dismiss();
				if (data != null) {
					try {
						String strEntity = new String(data);
						// 将JSON字符串转换成对象
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(strEntity,
								NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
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

	// 考试详情
	public static void sendExamInfoRequest(final Activity content,
			final Handler handler, String uceId) {
		// uceId goes in the parameter list, not the URL. On success this posts what=30 with an
		// ExamInfoBean. Failures and cancel post 0.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("uceId", uceId));
		mNet = new Net(AppConst.MYEXAM_ONLOADEXAMINFO, m_params, true);
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				mWaitDialog.dismiss();
				if (data == null)
					return;
				try {
					String strEntity = new String(data);
					// 将JSON字符串转换成对象
					Message msg = new Message();
					msg.what = 30;
					msg.obj = JSON
							.parseObject(strEntity, ExamInfoBean.class);
					handler.sendMessage(msg);
				} catch (Exception e) {
					handler.sendEmptyMessage(0);
				}
			}

			@Override
			public void onError(byte[] data, int erroCode) {
				mWaitDialog.dismiss();
				if (data != null) {
					try {
						String strEntity = new String(data);
						// 将JSON字符串转换成对象
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(strEntity,
								NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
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

	// 进入考试
	public static void sendEnterExamRequest(final Activity content,
			final Handler handler, String examId) {
		// examId goes in the parameter list. On success this posts what=31 with an ExamEnterBean.
		// Errors and parse failures post 907, while cancel posts 0.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("examId", examId));
		mNet = new Net(AppConst.MYEXAM_ENTEREXAM, m_params, true);
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				mWaitDialog.dismiss();
				if (data == null)
					return;
				try {
					String strEntity = new String(data);
					// 将JSON字符串转换成对象
					Message msg = new Message();
					msg.what = 31;
					msg.obj = JSON
							.parseObject(strEntity, ExamEnterBean.class);
					handler.sendMessage(msg);
				} catch (Exception e) {
					handler.sendEmptyMessage(907);
				}
			}

			@Override
			public void onError(byte[] data, int erroCode) {
				mWaitDialog.dismiss();
				if (data != null) {
					try {
						String strEntity = new String(data);
						// 将JSON字符串转换成对象
						Message msg = new Message();
						msg.what = 907;
						msg.obj = JSON.parseObject(strEntity,
								NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				} else {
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

	// 考试考试开始前请求
	public static void sendJoinExamInitRequest(final Activity content,
			final Handler handler, String uceId) {
		// On success this posts what=32 with no obj, and the response body is not read. Failures
		// and cancel post 0.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		// 1.要传递的参数
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("uceId", uceId));
		// 2.创建请去那个Net对象
		mNet = new Net(AppConst.MYEXAM_JOINEXAMINIT, m_params, true);
		// 3.设置监听
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				mWaitDialog.dismiss();
				if (data == null)
					return;
				try {
					new String(data);
					Message msg = new Message();
					msg.what = 32;
					handler.sendMessage(msg);
				} catch (Exception e) {
					handler.sendEmptyMessage(0);
				}
			}

			@Override
			public void onError(byte[] data, int erroCode) {
				mWaitDialog.dismiss();
				if (data != null) {
					try {
						String strEntity = new String(data);
						// 将JSON字符串转换成对象
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(strEntity,
								NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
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
	 * 课程推荐列表
	 */
	public static void sendOfferingRecommendRequest(final Activity content, final Handler handler,
													String page, String size){
		// On success this posts what=37 with an OfferingRecommendBean. Failures and cancel post 0.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("page",page));
		m_params.add(new BasicNameValuePair("size",size));
		// Page and size go both into the URL through getParamsStr and into the parameter list
		// given to Net.
		mNet = new Net(AppConst.OFFERING_RECOMMEND + StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				mWaitDialog.dismiss();
				if (data == null)
					return;
				try {
					String strEntity = new String(data);
					// 将JSON字符串转换成对象
					Message msg = new Message();
					msg.what = 37;
					msg.obj = JSON.parseObject(strEntity, OfferingRecommendBean.class);
					handler.sendMessage(msg);
				} catch (Exception e) {
					handler.sendEmptyMessage(0);
				}
			}

			@Override
			public void onError(byte[] data, int erroCode) {
				mWaitDialog.dismiss();
				if (data != null) {
					try {
						String strEntity = new String(data);
						// 将JSON字符串转换成对象
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(strEntity,
								NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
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
}
