package evtenia.net.mobile.unicom.unicomlearning.utils.httprequest;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import evtenia.net.mobile.unicom.unicomlearning.ActivesAwardsBean;
import evtenia.net.mobile.unicom.unicomlearning.AppConst;
import evtenia.net.mobile.unicom.unicomlearning.model.NetErrorBean;
import evtenia.net.mobile.unicom.unicomlearning.model.WorkLikeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentsForumBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.WorkOutLineBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.LearnSubjectGroupBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.LearnSubjectMemberBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainNoticesBean;
import evtenia.net.mobile.unicom.unicomlearning.model.version.OpenLearnerMobileBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogTracker;
import evtenia.net.mobile.unicom.unicomlearning.utils.StringUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

/**
 *  http请求实现类
 */
public class HttpTools {
	
	/**
	 * Each send method assigns a new Net here, so this field only ever refers to the most recently
	 * started request.
	 */
	public static Net mNet;
	
	/***
	 * 获取开放学员移动端配置接口
	 * @param content
	 * @param handler
	 * @param searchText
	 */

	public static void sendOpenLearnerMobileRequest(final Activity content, final Handler handler, String searchText) {
		// Pattern used by every Activity-based method below: show a wait dialog, build the URL and
		// parameters, and report back only through the handler. msg.what tells success (a
		// per-endpoint code) apart from failure (0 unless noted).
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("type", searchText));
		// For GET requests the query string is already part of the URL. The parameter list is
		// still passed to Net as well.
		final String s = AppConst.OPEN_LEARNER_MOBILE+StringUtils.getParamsStr(m_params);
		mNet = new Net(s,m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				// A null body on success sends no message at all. The caller only sees the dialog
				// close.
				if (ozData != null) {
					try {
						// new String(byte[]) decodes with the platform default charset, which is
						// UTF-8 on Android.
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 178;
						msg.obj = JSON.parseObject(str, OpenLearnerMobileBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						// A body that fails to parse arrives as what=0 with a null obj. Handlers
						// must therefore accept a null obj for 0.
						handler.sendEmptyMessage(0);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				// With an error body, what=0 carries a NetErrorBean. Without one, or if parsing
				// fails, obj is null.
				if (ozData != null) {
					try {
						String str = new String(ozData);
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
				// Cancelling is reported to the caller the same way as a failure.
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		mNet.requestData(content);
	}
	/***
	 * 获取学习主题小组接口
	 * @param content
	 * @param handler
	 * @param id
	 */

	public static void sendLearnSubjectGroupRequest(final Activity content, final Handler handler, String id) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		final String s = AppConst.LEARN_SUBJECT+id+"/groups"+StringUtils.getParamsStr(m_params);
		// The path carries the id and the parameter list is empty, so no request parameters are
		// passed to Net.
		mNet = new Net(s,null, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				mWaitDialog.dismiss();
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 179;
						// The response is a JSON array, so obj is a List of LearnSubjectGroupBean
						// rather than a single bean.
						msg.obj = JSON.parseArray(str, LearnSubjectGroupBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				mWaitDialog.dismiss();
				if (ozData != null) {
					try {
						String str = new String(ozData);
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

	public static void sendWorkLikeRequest(final Activity content, final Handler handler,String workId,String id) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		mNet = new Net(AppConst.DISCOUNT_CONTENT+workId+"/works/"+id+"/like", m_params);
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						mWaitDialog.dismiss();
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 181;
						msg.obj = JSON.parseObject(str, WorkLikeBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (ozData != null) {
					try {
						mWaitDialog.dismiss();
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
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

	public static void sendWorkDisLikeRequest(final Activity content, final Handler handler,String workId,String id) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		mNet = new Net(AppConst.DISCOUNT_CONTENT+workId+"/works/deleteLike/"+id, m_params, true, "DELETE");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						mWaitDialog.dismiss();
						String str = new String(ozData);
						Message msg = new Message();
						// Success carries no payload. what=180 alone tells the caller the like was
						// removed.
						msg.what = 180;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (ozData != null) {
					try {
						mWaitDialog.dismiss();
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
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

	public static void sendWorkVoteRequest(final Activity content, final Handler handler,String workId,String optionId) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("optionId", optionId));
		final String s = AppConst.DISCOUNT_CONTENT+workId+"/works/vote"+StringUtils.getParamsStr(m_params);
		mNet = new Net(AppConst.DISCOUNT_CONTENT+workId+"/works/vote", m_params, true, "POST");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						mWaitDialog.dismiss();
						String str = new String(ozData);
						Message msg = new Message();
						// Success carries no payload. what=182 alone signals the vote was
						// accepted.
						msg.what = 182;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (ozData != null) {
					try {
						mWaitDialog.dismiss();
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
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
	
	/***
	 * 获取点亮榜单接口
	 * @param content
	 * @param handler
	 * @param page
	 * @param size
	 * @param id
	 * @param type
	 */
	public static void sendActivesAwardsRequest(final Activity content, final Handler handler,String page,String size, String id , String type) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// page and size are sent exactly as the caller formats them. No numeric checking happens
		// here.
		m_params.add(new BasicNameValuePair("page",page));
        m_params.add(new BasicNameValuePair("size",size));
		m_params.add(new BasicNameValuePair("type",type));
		String s = AppConst.DISCOUNT_CONTENT+id+"/reward"+StringUtils.getParamsStr(m_params);
		mNet = new Net(s, m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 183;
						msg.obj = JSON.parseObject(str, ActivesAwardsBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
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

	/***
	 * 获取点亮培训班通告接口
	 * @param content
	 * @param handler
	 * @param page
	 * @param size
	 */
	public static void sendActivesNociesRequest(final Activity content, final Handler handler, String page, String size) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		final String s = AppConst.ACTIVE_NOCIES+StringUtils.getParamsStr(m_params);
		mNet = new Net(s, m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 184;
						msg.obj = JSON.parseObject(str, TrainNoticesBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						// This endpoint reports every failure as 905 instead of 0, on the parse,
						// error and cancel paths alike. Its handler must listen for 905.
						handler.sendEmptyMessage(905);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 905;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(905);
					}
				} else {
					handler.sendEmptyMessage(905);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(905);
			}
		});
		mNet.requestData(content);
	}
	
	/***
	 * 获取作业大纲接口
	 * @param content
	 * @param handler
	 * @param courseId
	 * @param sort
	 */
	public static void sendWorkOutLineRequest(final Activity content, final Handler handler, String courseId, String sort) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("courseId", courseId));
		m_params.add(new BasicNameValuePair("sort", sort));
		final String s = AppConst.ACTIVE_OUTLINE+StringUtils.getParamsStr(m_params);
		mNet = new Net(s, m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 116;
						// The outline response is a JSON array, so obj is a List of
						// WorkOutLineBean.
						msg.obj = JSON.parseArray(str, WorkOutLineBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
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

	/***
	 * 修改账号密码接口
	 * @param content
	 * @param handler
	 * @param userId
	 * @param oldPassword
	 * @param newPassword
	 */
	public static void sendAccountEditPasswordRequest(final Activity content, final Handler handler, String userId, String oldPassword, String newPassword) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("editId", userId));
		m_params.add(new BasicNameValuePair("oldPassword", oldPassword));
		m_params.add(new BasicNameValuePair("newPassword", newPassword));
		// confirmPassword is always set to newPassword, so the server-side confirmation always
		// matches. Any check that the user typed the new password twice has to happen before this
		// call.
		m_params.add(new BasicNameValuePair("confirmPassword", newPassword));
		mNet = new Net(AppConst.ACCOUNT_EDIT_PASSWORD, m_params, true);
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						mWaitDialog.dismiss();
						String str = new String(ozData);
						Message msg = new Message();
						// Success carries no payload. what=185 only means a non-null body came
						// back.
						msg.what = 185;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (ozData != null) {
					try {
						mWaitDialog.dismiss();
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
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

	/***
	 * 论坛(讨论区)接口
	 * @param content
	 * @param handler
	 * @param id
	 */
	public static void sendSubjectForumRequest(final Activity content, final Handler handler, String id){
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// No query parameters are added, so the URL is just the subject id plus "/forum".
		String url = AppConst.SUBJECT_CONTENT + id + "/forum";
		mNet = new Net(url, m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 146;
						msg.obj = JSON.parseObject(str,CommentsForumBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				mWaitDialog.dismiss();
			}
			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						// 926 is used only when the error body parses into NetErrorBean. A null or
						// unparseable error body falls back to 0, so the caller has to handle both
						// codes.
						msg.what = 926;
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

	/***
	 * 获取学习主题成员 接口
	 * @param content
	 * @param handler
	 * @param id
	 * @param page
	 * @param size
	 * @param name
	 */
	public static void sendLearnSubjectMembersRequest(final Activity content, final Handler handler, String id,  String page, String size , String name) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		m_params.add(new BasicNameValuePair("name", name));
		final String s = AppConst.LEARN_SUBJECT+id+"/members"+StringUtils.getParamsStr(m_params);
		// Parameters are already encoded in the URL, so no separate parameter list is passed.
		mNet = new Net(s,null, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				mWaitDialog.dismiss();
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						// 186 is shared with sendUnicomLearnSubjectMembersRequest, so one handler
						// can serve both member lists. The two methods differ only in the base
						// URL.
						msg.what = 186;
						msg.obj = JSON.parseObject(str, LearnSubjectMemberBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
			}
			@Override
			public void onError(byte[] ozData, int statusCode) {
				mWaitDialog.dismiss();
				if (ozData != null) {
					try {
						String str = new String(ozData);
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

	/***
	 * 获取联通学习主题成员 接口
	 * @param content
	 * @param handler
	 * @param id
	 * @param page
	 * @param size
	 * @param name
     */
	public static void sendUnicomLearnSubjectMembersRequest(final Activity content, final Handler handler, String id,  String page, String size , String name) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		m_params.add(new BasicNameValuePair("name", name));
		// Same request and reply shape as sendLearnSubjectMembersRequest, but against
		// UNICOM_LEARN_SUBJECT.
		final String s = AppConst.UNICOM_LEARN_SUBJECT+id+"/members"+StringUtils.getParamsStr(m_params);
		mNet = new Net(s,null, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				mWaitDialog.dismiss();
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 186;
						msg.obj = JSON.parseObject(str, LearnSubjectMemberBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
			}
			@Override
			public void onError(byte[] ozData, int statusCode) {
				mWaitDialog.dismiss();
				if (ozData != null) {
					try {
						String str = new String(ozData);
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
	 * Takes a plain Context and shows no wait dialog, so it can be called without an Activity. It
	 * goes through requestServiceData rather than requestData.
	 */
	public static void sendStateRequest(final Context context, final Handler handler) {
		mNet = new Net(AppConst.ACCOUNT_INFO, null, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				LogTracker.traceE("sendStateRequest::onFinish");
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						// The body is not parsed. what=213 only signals that a non-null body
						// arrived.
						msg.what = 213;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					// Unlike the Activity-based methods, a null body on success is reported here
					// as 0.
					handler.sendEmptyMessage(0);
				}
			}
			@Override
			public void onError(byte[] ozData, int statusCode) {
				// Errors are only logged, and cancel does nothing. On those paths the handler
				// never receives a message, so callers must not wait on one.
				LogTracker.traceE("sendStateRequest::onError");
			}
			@Override
			public void onCancel() {
			}
		});
		mNet.requestServiceData(context);
	}
}
