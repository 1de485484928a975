package evtenia.net.mobile.unicom.unicomlearning.utils.httprequest;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import evtenia.net.mobile.unicom.unicomlearning.AppConst;
import evtenia.net.mobile.unicom.unicomlearning.model.MessageDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.NetErrorBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseCenterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseContentBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseDetailsTeacherBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.OutLineTreeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassNumbersBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassSurveysBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.StringUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

/**
 * Static helpers that build and send HTTP requests for train classes,
 * courses, surveys and messages, and post the parsed results or errors
 * back to a Handler.
 */
public class HttpTools {
	/**
	 * Each send method overwrites this field, so it only refers to the most recently started
	 * request. Earlier requests keep running through their own listeners.
	 */
	public static Net mNet;

	/**
	 * 培训班列表---参训人员
	 * 
	 * @param content
	 * @param handler
	 * @param tbcId
	 *            培训班Id
	 */
	public static void sendTrainClassMembersRequest(final Activity content,
			final Handler handler, String tbcId, String page, String size) {
		// The dialog is shown before the request starts and dismissed in every callback, including
		// when onFinish receives null data.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		// page and size go into the URL through StringUtils.getParamsStr, and the same list is
		// also handed to Net.
		mNet = new Net(AppConst.TRAIN_CLASSES + tbcId + "/members"
				+ StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				// A null body on success sends no message, but the dialog below is still
				// dismissed. A parse failure reports 906, the same code used for network errors.
				if (data != null) {
					try {
						// The bytes are decoded with the platform default charset.
						String str = new String(data);
						Message msg = new Message();
						msg.what = 14;
						msg.obj = JSON.parseObject(str,
								TrainClassNumbersBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(906);
					}
				}

				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int errorNum) {
				// The error body is parsed as NetErrorBean when possible. Otherwise an empty 906
				// is sent, so handlers must allow msg.obj to be null.
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = 906;
						msg.obj = JSON
								.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(906);
					}
				} else {
					handler.sendEmptyMessage(906);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				// Cancel is reported with the same 906 code as an error, with no error bean
				// attached.
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(906);
			}
		});
		mNet.requestData(content);
	}
	/**
	 * 联通参训人员
	 * 
	 * @param content
	 * @param handler
	 * @param tbcId
	 *            培训班Id
	 */
	public static void sendUnicomTrainClassMembersRequest(final Activity content,
													 final Handler handler, String tbcId, String page, String size) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		mNet = new Net(AppConst.UNICOM_LEANER_TRAININGCLASS + tbcId + "/members"
				+ StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				// Handling and message codes match the train class members request; only the base
				// URL differs.
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = 14;
						msg.obj = JSON.parseObject(str,
								TrainClassNumbersBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(906);
					}
				}
				
				mWaitDialog.dismiss();
			}
			
			@Override
			public void onError(byte[] data, int errorNum) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = 906;
						msg.obj = JSON
								.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(906);
					}
				} else {
					handler.sendEmptyMessage(906);
				}
				mWaitDialog.dismiss();
			}
			
			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(906);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 培训班列表---调研/评估
	 * 
	 * @param content
	 * @param handler
	 * @param tbcId
	 *            培训班Id
	 */
	public static void sendTrainClassSurveysRequest(final Activity content,
			final Handler handler, String tbcId, String page, String size,
			final String type, String name) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		// name is always added, even when empty or null. This differs from the course list
		// requests, which skip empty filters.
		m_params.add(new BasicNameValuePair("name", name));
		
		// Switching on a String throws NullPointerException when type is null, so callers must
		// pass a non-null type. Only "assess" adds an assessType filter. "surveys" and any other
		// value add nothing.
		switch (type) {
			case "assess":
				m_params.add(new BasicNameValuePair("assessType", "SELF_CLASSROOM"));
				break;
			case "surveys":
			default:
				break;

		}

		// The type string is also the last path segment. For example, "assess" requests
		// TRAIN_CLASSES + tbcId + "/assess", followed by the query string.
		String url = AppConst.TRAIN_CLASSES + tbcId + "/" + type + StringUtils.getParamsStr(m_params);

		mNet = new Net(url, m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						// The survey type travels in the message data under "surveyType". This
						// lets the handler tell assess results from survey results, since both use
						// what = 16.
						Bundle bundle = new Bundle();
						bundle.putString("surveyType", type);
						msg.setData(bundle);
						msg.what = 16;
						msg.obj = JSON.parseObject(str,
								TrainClassSurveysBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						// In this method, parse failures, errors and cancels all report what = 0,
						// not 906.
						handler.sendEmptyMessage(0);
					}
				}

				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int errorNum) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON
								.parseObject(str, NetErrorBean.class);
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
	 * 专题列表---调研/评估
	 *
	 * @param content
	 * @param handler
	 * @param tbcId
	 *            专题Id
	 */
	public static void sendSubjectTrainClassSurveysRequest(final Activity content,
													final Handler handler, String tbcId, String page, String size,
													final String type, String name) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		m_params.add(new BasicNameValuePair("name", name));

		switch (type) {
			case "assess":
				// Subject surveys use the SELF_SUBJECT assess type where train classes use
				// SELF_CLASSROOM. Otherwise the query is built the same way.
				m_params.add(new BasicNameValuePair("assessType", "SELF_SUBJECT"));
				break;
			case "surveys":
			default:
				break;

		}

		String url = AppConst.SUB_JECT_SURVEYS + tbcId + "/" + type + StringUtils.getParamsStr(m_params);

		mNet = new Net(url, m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						// Unlike the train class variant, no "surveyType" bundle is attached. The
						// handler cannot read the type from this message.
						msg.what = 16;
						msg.obj = JSON.parseObject(str,
								TrainClassSurveysBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}

				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int errorNum) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON
								.parseObject(str, NetErrorBean.class);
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
	 * 获取培训班Info
	 * 
	 * @param content
	 * @param handler
	 * @param tbcId
	 *            培训班Id
	 */
	public static void sendTrainClassInfoRequest(final Activity content,
			final Handler handler, String tbcId) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// The parameter list is empty, so the URL is just TRAIN_CLASSES followed by the train
		// class id.
		mNet = new Net(AppConst.TRAIN_CLASSES + tbcId, m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = 13;
						msg.obj = JSON.parseObject(str,
								TrainClassInfoBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}

				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int errorNum) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON
								.parseObject(str, NetErrorBean.class);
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
	 * 获取课程中心课程数据
	 * 
	 * @param content
	 * @param handler
	 * @param page
	 * @param size
	 * @param searchText
	 * @param userGroupId
	 * @param categoryId
	 */
	public static void sendCourseCenterRequest(final Activity content,
			final Handler handler, int page, int size, String searchText,
			String userGroupId, String categoryId, String excludeEnrolled, String courseType
			,String platform, String sort) {
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();

		m_params.add(new BasicNameValuePair("page", String.valueOf(page)));
		m_params.add(new BasicNameValuePair("size", String.valueOf(size)));
		// platform is always added, even when it is empty.
		m_params.add(new BasicNameValuePair("platform", platform));

		if (!"".equals(searchText)) {
			m_params.add(new BasicNameValuePair("name", searchText));
		}
		
		if (!"".equals(courseType)) {
			m_params.add(new BasicNameValuePair("courseType", courseType));
		}
		// Only the empty string skips a filter. A null argument fails the "".equals check and is
		// still added. userGroupId is sent only when AppConst.isProduct is false.
		if (!"".equals(userGroupId) && !AppConst.isProduct) {
			m_params.add(new BasicNameValuePair("userGroupId",
					String.valueOf(userGroupId)));
		}
		if (!"".equals(categoryId)) {
			m_params.add(new BasicNameValuePair("categoryId",
					String.valueOf(categoryId)));
		}
		if (!"".equals(excludeEnrolled)) {
			m_params.add(new BasicNameValuePair("excludeEnrolled",
					String.valueOf(excludeEnrolled)));
		}
		if (!"".equals(sort)) {
			m_params.add(new BasicNameValuePair("sort",
					sort));
		}

		// For example, page 1, size 10 and an empty searchText with empty filters yield only page,
		// size and platform.
		String url = AppConst.COURSE_OPEN
				+ StringUtils.getParamsStr(m_params);
		mNet = new Net(url, m_params, true, "GET");
		// This request shows no wait dialog, so no callback has anything to dismiss.
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				// When data is null, nothing is sent, so the handler gets no message for an empty
				// successful response.
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = 17;
						msg.obj = JSON.parseObject(str,
								CourseCenterBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} 
			}

			@Override
			public void onError(byte[] data, int errorNum) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON
								.parseObject(str, NetErrorBean.class);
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
				handler.sendEmptyMessage(0);
			}
		});
		mNet.requestData(content);
	}
	
	/**
	 * 获取课程搜索列表
	 * 
	 * @param content
	 * @param handler
	 * @param page
	 * @param size
	 * @param searchText
	 * @param userGroupId
	 * @param categoryId
	 */
	public static void sendSearchCenterRequest(final Activity content,
									   final Handler handler, int page, int size, String searchText,
									   String userGroupId, String categoryId, String excludeEnrolled, String courseType
									   ,String platform) {
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		
		m_params.add(new BasicNameValuePair("page", String.valueOf(page)));
		m_params.add(new BasicNameValuePair("size", String.valueOf(size)));
		if (!"".equals(searchText)) {
			m_params.add(new BasicNameValuePair("name", searchText));
		}
		
		if (!"".equals(courseType)) {
			m_params.add(new BasicNameValuePair("courseType", courseType));
		}
		// Here userGroupId is sent whenever it is non-empty, whatever AppConst.isProduct is.
		if (!"".equals(userGroupId)) {
			m_params.add(new BasicNameValuePair("userGroupId",
					String.valueOf(userGroupId)));
		}
		if (!"".equals(categoryId)) {
			m_params.add(new BasicNameValuePair("categoryId",
					String.valueOf(categoryId)));
		}
		if (!"".equals(excludeEnrolled)) {
			m_params.add(new BasicNameValuePair("excludeEnrolled",
					String.valueOf(excludeEnrolled)));
		}
		m_params.add(new BasicNameValuePair("platform", platform));
		
		String url = AppConst.COURSE_OPEN
				+ StringUtils.getParamsStr(m_params);
		mNet = new Net(url, m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = 17;
						msg.obj = JSON.parseObject(str,
								CourseCenterBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} 
			}
			
			@Override
			public void onError(byte[] data, int errorNum) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON
								.parseObject(str, NetErrorBean.class);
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
				handler.sendEmptyMessage(0);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 获取课程信息
	 * 
	 **/
	public static void sendCourseContentRequest(final Activity content,
			final Handler handler, String id) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		// Null is passed for the parameter list here, where most other requests pass an empty
		// list.
		mNet = new Net(AppConst.COURSE_CONTENT + id, null, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				// The dialog is dismissed before parsing here. The train class requests dismiss it
				// only after the message is sent.
				mWaitDialog.dismiss();
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = 18;
						msg.obj = JSON.parseObject(str, CourseContentBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(934);
					}
				}
			}

			@Override
			public void onError(byte[] data, int errorNum) {
				mWaitDialog.dismiss();
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = 934;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(934);
					}
				} else {
					handler.sendEmptyMessage(934);
				}
			}

			@Override
			public void onCancel() {
				// Cancel, parse failure and error responses all report 934 here. Only a parsed
				// error body carries a NetErrorBean.
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(934);
			}
		});
		mNet.requestData(content);
	}

	public static void sendMessageDeleteRequest(final Activity content,
			final Handler handler, String ids) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// The ids string is appended after "ids=" exactly as given. The URL is its only carrier,
		// since the parameter list stays empty.
		mNet = new Net(AppConst.MESSAGE_REMOVE+"?"+"ids="+ids, m_params, true, "DELETE");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				// The body is decoded but not used. Any non-null body reports success as what =
				// 11.
				if (data != null) {
					try {
						new String(data);
						Message msg = new Message();
						msg.what = 11;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				}

				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int errorNum) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = 907;
						msg.obj = JSON
								.parseObject(str, NetErrorBean.class);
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
				// Cancel reports 0, not the 907 used for failed deletes.
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		mNet.requestData(content);
	}
	
	/**
	 * 消息详情
	 * 
	 * @param content
	 * @param handler
	 * @param id
	 *            消息Id
	 */
	public static void sendMessageDetailRequest(final Activity content,
										  final Handler handler, String id) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// The message id is joined to MINE_MESSAGE with a slash, while the train class and course
		// URLs append ids directly to their base constants.
		mNet = new Net(AppConst.MINE_MESSAGE+"/"+id, m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = 24;
						msg.obj = JSON.parseObject(str,
								MessageDetailBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				
				mWaitDialog.dismiss();
			}
			
			@Override
			public void onError(byte[] data, int errorNum) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON
								.parseObject(str, NetErrorBean.class);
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
	 * 获取课程大纲
	 */
	public static void sendCourseOutLineRequest(final Activity content,
			final Handler handler, String id) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		// COURSE_OUTLINE is also the base for the teachers request. Only the trailing path
		// differs, "/outline/tree" versus "/teachers".
		mNet = new Net(AppConst.COURSE_OUTLINE + id + "/outline/tree", null,
				true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				mWaitDialog.dismiss();
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = 19;
						// The outline is built by OutLineTreeBean.parse rather than fastjson. Any
						// exception it throws reports what = 0.
						OutLineTreeBean mOutLineBean = new OutLineTreeBean();
						mOutLineBean.parse(str);
						msg.obj = mOutLineBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
			}

			@Override
			public void onError(byte[] data, int errorNum) {
				mWaitDialog.dismiss();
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
	 * 获取课程讲师列表
	 */
	public static void sendCourseTeachersRequest(final Activity content,
			final Handler handler, String id) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		mNet = new Net(AppConst.COURSE_OUTLINE + id + "/teachers", null,
				true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				mWaitDialog.dismiss();
				if (data != null) {
					try {
						// A parse failure reports 903, the same code as an error response with a
						// body.
						String str = new String(data);
						Message msg = new Message();
						msg.what = 20;
						msg.obj = JSON.parseObject(str,
								CourseDetailsTeacherBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(903);
					}
				}
			}

			@Override
			public void onError(byte[] data, int errorNum) {
				mWaitDialog.dismiss();
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = 903;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(903);
					}
				} else {
					// An error without a body reports 902. An error body, whether it parses or
					// not, reports 903.
					handler.sendEmptyMessage(902);
				}
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				// Cancel reports 903 with no error bean, so handlers cannot tell it apart from an
				// unparseable error body.
				handler.sendEmptyMessage(903);
			}
		});
		mNet.requestData(content);
	}
}
