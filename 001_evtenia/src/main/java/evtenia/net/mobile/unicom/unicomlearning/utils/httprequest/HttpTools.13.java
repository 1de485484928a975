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
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.LecturerDocumentBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.LecturerSwitchBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherArticleBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherArticleDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherCenterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherCenterRecommendBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherDetailsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherUnicomBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.HttpGetParamUtil;
import evtenia.net.mobile.unicom.unicomlearning.utils.StringUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtil;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

// Static helpers that start network requests for the teacher and lecturer screens,
// each showing a wait dialog and posting the parsed result or an error to a handler.
public class HttpTools {
	/**
	 * Every request method shares this field and replaces it on each call, so it refers only to
	 * the most recently started request. Each listener keeps its own dialog and handler, so an
	 * earlier request still reports normally.
	 */
	public static Net mNet;


	/**
	 * 讲师中心 - 推荐
	 */
	public static void sendTeacherCenterRecommendRequest(final Activity content, final Handler handler,
															 String page, String size) {
		// Each call creates its own dialog, shown before the request starts. Every listener
		// callback dismisses it.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));

		// page and size are appended to the URL as query text and also handed to Net as the
		// parameter list.
		mNet = new Net(AppConst.TEACHER_CENTER_RECOMMEND
				+ StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] data) {
				// If a request succeeds with a null body, the handler gets no message at all and
				// only the dialog is dismissed. Callers must not wait on a reply in that case.
				if (data != null) {
					try {
						// The bytes are decoded with the platform default charset, not one taken
						// from the response.
						String str = new String(data);
						Message msg = new Message();
						// Each request type posts its own what code (103 to 113, and 120) so one
						// handler can serve several screens. Code 0 signals any failure or cancel.
						msg.what = 104;
						msg.obj = JSON.parseObject(str, TeacherCenterRecommendBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						// A body that fastjson cannot map to the bean falls back to the generic
						// empty failure message 0, with no obj.
						handler.sendEmptyMessage(0);
					}
				}
				// The result is posted before the dialog is dismissed. In onCancel the order is
				// reversed.
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int statusCode) {
				// A server error carries a NetErrorBean in obj when its body parses, and a null
				// obj otherwise. Both cases use what 0.
				if (data != null) {
					try {
						String str = new String(data);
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
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				// A cancel is reported as a failure with code 0 and no obj, the same as an
				// unreadable error body.
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}

		});

		mNet.requestData(content);
	}
	
	/**
	 * 讲师中心 - 提交 TeacherUnicomBean（PUT）
	 */
	public static void sendTeacherUnicomRequest(final Activity content, final Handler handler,
			TeacherUnicomBean teacherUnicomBean) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		// The bean is serialized to JSON and sent as the PUT body. The URL carries no query.
		String param = HttpGetParamUtil.getJsonParam(teacherUnicomBean);
		
		mNet = new Net(AppConst.TEACHER_UNICOM
				, param, null, true, "PUT");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						// 105 answers this PUT and 106 answers the user query. Both carry a
						// TeacherUnicomBean, so the handler can tell them apart only by what.
						msg.what = 105;
						msg.obj = JSON.parseObject(str, TeacherUnicomBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int statusCode) {
				if (data != null) {
					try {
						String str = new String(data);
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
	 * 讲师中心 - 获取当前用户的 TeacherUnicomBean
	 */
	public static void sendTeacherUnicomUserRequest(final Activity content, final Handler handler) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		
		mNet = new Net(AppConst.TEACHER_UNICOM_USER
				, null, true, "GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = 106;
						msg.obj = JSON.parseObject(str, TeacherUnicomBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int statusCode) {
				if (data != null) {
					try {
						String str = new String(data);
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
	 * 讲师切换
	 */
	public static void sendLecturerSwitchRequest(final Activity content, final Handler handler,
															 String identity) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("identity", identity));

		// The identity goes only into the URL. Net receives no separate parameter list here.
		mNet = new Net(AppConst.LECTURER_SWITCH
				+ StringUtils.getParamsStr(m_params), null, true, "GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = 107;
						msg.obj = JSON.parseObject(str, LecturerSwitchBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int statusCode) {
				if (data != null) {
					try {
						String str = new String(data);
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
	 * 讲师中心 - 讲师课程
	 */
	public static void sendTeacherCoursesRequest(final Activity content, final Handler handler,
			 String teacherId) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("teacherId", teacherId));

		// teacherId appears twice: once as a path segment and again as a query parameter. A null
		// teacherId becomes the text "null" in the path.
		mNet = new Net(AppConst.TEACHER_CENTER + "/" + teacherId + "/courses"
				+ StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = 103;
						msg.obj = JSON.parseObject(str, TeacherCenterBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int statusCode) {
				if (data != null) {
					try {
						String str = new String(data);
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
	 * 讲师中心 - 详情
	 */
	public static void sendTeacherDetailsRequest(final Activity content, final Handler handler,
															 String teacherId) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("teacherId", teacherId));

		mNet = new Net(AppConst.TEACHER_CENTER + "/" + teacherId
				+ StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = 108;
						msg.obj = JSON.parseObject(str, TeacherDetailsBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int statusCode) {
				if (data != null) {
					try {
						String str = new String(data);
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
	 * 讲师中心 - 文章列表（错误时发送 918）
	 */
	public static void sendTeacherArticleRequest(final Activity content, final Handler handler,
															 String teacherId, String page, String size) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("teacherId", teacherId));
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));

		mNet = new Net(AppConst.TEACHER_CENTER + "/article/" + teacherId
				+ StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = 109;
						msg.obj = JSON.parseObject(str, TeacherArticleBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						// Every article list failure, including a cancel, uses 918 instead of 0.
						// This lets the list screen handle its errors apart from others on the
						// same handler.
						handler.sendEmptyMessage(918);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int statusCode) {
				if (data != null) {
					try {
						String str = new String(data);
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
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(918);
			}

		});

		mNet.requestData(content);
	}
	
	/**
	 * 讲师中心 - 文章详情
	 */
	public static void sendTeacherArticleDetailsCreateRequest(final Activity content, final Handler handler,
															 String id) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("id", id));

		mNet = new Net(AppConst.TEACHER_CENTER + "/article"
				+ StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = 110;
						msg.obj = JSON.parseObject(str, TeacherArticleDetailBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int statusCode) {
				if (data != null) {
					try {
						String str = new String(data);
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
	 * 讲师中心 - 创建文章（PUT）
	 */
	public static void sendTeacherArticleCreateRequest(final Activity content, final Handler handler,
			String body) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		mNet = new Net(AppConst.TEACHER_CENTER + "/article/"
				, body, null ,true, "PUT");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						// The reply body is decoded but never used. Success is signalled by what
						// alone, and obj stays null.
						new String(data);
						Message msg = new Message();
						// This is the same code the article list reply uses, so a handler serving
						// both must accept 109 with a null obj.
						msg.what = 109;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int statusCode) {
				if (data != null) {
					try {
						String str = new String(data);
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
	 * 讲师中心 - 删除文章
	 */
	public static void sendTeacherArticleDelRequest(final Activity content, final Handler handler,
											String id) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("id", id));

		mNet = new Net(AppConst.TEACHER_CENTER + "/article/"
				+ StringUtils.getParamsStr(m_params), m_params, true, "DELETE");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						// Deletion counts as successful only when the body is exactly "true". Any
						// other text, including "TRUE" or "true" with surrounding whitespace,
						// shows a toast and sends nothing to the handler.
						if ("true".equals(str)) {
							Message msg = new Message();
							msg.what = 111;
							handler.sendMessage(msg);
						} else {
							ToastUtil.showMessage("删除失败");
						}
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int statusCode) {
				if (data != null) {
					try {
						String str = new String(data);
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
	 * 讲师中心 - 讲师课程分页列表，可按课程类型筛选
	 */
	public static void sendTeacherCourseRequest(final Activity content, final Handler handler,
															 int page, int size, String teacherId, String courseType) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("page", String.valueOf(page)));
		m_params.add(new BasicNameValuePair("size", String.valueOf(size)));
		m_params.add(new BasicNameValuePair("teacherId", teacherId));
		// courseType is left out entirely when StringUtils.isEmpty reports it empty, rather than
		// being sent blank.
		if (!StringUtils.isEmpty(courseType)) {
			m_params.add(new BasicNameValuePair("courseType", courseType));
		}

		// This uses the same path as sendTeacherCoursesRequest but adds paging and the optional
		// filter. The reply is parsed as TeacherCourseBean and posted as 112 rather than 103.
		mNet = new Net(AppConst.TEACHER_CENTER + "/" + teacherId + "/courses"
				+ StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = 112;
						msg.obj = JSON.parseObject(str, TeacherCourseBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int statusCode) {
				if (data != null) {
					try {
						String str = new String(data);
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
	 * 课件列表
	 */
	public static void sendDocumentListRequest(final Activity content, final Handler handler,
											String page, String size, String teacherId, String name) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// page and size are already Strings, so String.valueOf passes them through, and a null
		// becomes the text "null".
		m_params.add(new BasicNameValuePair("page", String.valueOf(page)));
		m_params.add(new BasicNameValuePair("size", String.valueOf(size)));
		// The key is sent literally as "teacher.id", dot included.
		m_params.add(new BasicNameValuePair("teacher.id", teacherId));
		// name is added even when null or empty, unlike courseType in sendTeacherCourseRequest.
		m_params.add(new BasicNameValuePair("name", name));

		mNet = new Net(AppConst.LECTURER_DOCUMENT_LIST
				+ StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = 113;
						msg.obj = JSON.parseObject(str, LecturerDocumentBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int statusCode) {
				if (data != null) {
					try {
						String str = new String(data);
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
	 * 课件列表删除
	 */
	public static void sendDocumentListDelRequest(final Activity content, final Handler handler,
											String id) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// A single id is sent under the plural key "ids".
		m_params.add(new BasicNameValuePair("ids", id));
		
		mNet = new Net(AppConst.LECTURER_DOCUMENT_LIST
				+ StringUtils.getParamsStr(m_params), m_params, true, "DELETE");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						// A successful deletion is reported as 120 with no obj. Any body other
						// than exactly "true" only shows a toast.
						if ("true".equals(str)) {
							Message msg = new Message();
							msg.what = 120;
							handler.sendMessage(msg);
						} else {
							ToastUtil.showMessage("删除失败");
						}
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int statusCode) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = 0;
						// If parsing yields null, getMessage throws inside this try, and the
						// handler receives an empty 0 instead of the error bean.
						NetErrorBean netErrorBean = JSON.parseObject(str, NetErrorBean.class);
						msg.obj = netErrorBean;
						// The toast is shown before the message is posted, so the user sees the
						// server text even when the handler ignores what 0.
						ToastUtil.showMessage(StringUtils.isStrEmpty(netErrorBean.getMessage()));
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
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
