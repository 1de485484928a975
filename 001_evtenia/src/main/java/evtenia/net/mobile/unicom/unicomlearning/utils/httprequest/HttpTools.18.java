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
import evtenia.net.mobile.unicom.unicomlearning.model.HistorySignListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.MineCertificateBean;
import evtenia.net.mobile.unicom.unicomlearning.model.NetErrorBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivitesBannerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.login.LoginBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.SubjectBannerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.SubjectMineSubjectsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.SubjectNoticesBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.SubjectSubjectsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.PortalTemplateDefaultBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.StringUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtil;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

// Static helpers that build and send network requests, each wiring its response
// into a Handler through an anonymous NetListener.
public class HttpTools {
	
	/**
	 * Every send method overwrites this field, so it refers only to the most recently started
	 * request. Each earlier request keeps its own listener and dialog, because those are locals
	 * captured by its callbacks.
	 */
	public static Net mNet;
	
		
	/**评论点赞
	 * @param forumId 
	 * @param topicId
	 * @param targetId*/
	public static void sendForumTopicsRepliesPraiseRequest(final Activity content,
			final Handler handler, final int forumId, int topicId, int targetId) {
		// Success is reported as what 156 with no obj. The body is decoded but never parsed, so
		// the handler learns only that the praise call succeeded.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// With forumId 3, topicId 7 and targetId 9, the URL is LEARNER_FORUM +
		// "3/topics/7/replies/9/praise?isPraise=true". The flag rides in the path string, not in
		// m_params.
		mNet = new Net(AppConst.LEARNER_FORUM + forumId + "/topics/" + topicId
				+ "/replies/" + targetId + "/praise?isPraise=true",
				 m_params, true,"GET");
		
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				// When the body is null, no message is sent and only the dialog closes. Every
				// onFinish in this class follows this rule.
				if (null != ozData) {
					try {
						// The bytes are decoded with the platform default charset, which is UTF-8
						// on Android.
						String s = new String(ozData);
						Message msg = new Message();
						msg.what = 156;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				// what 0 carries a NetErrorBean only when the body parses. A null or unparsable
				// body gives what 0 with obj null, the same as onCancel, so handlers must
				// null-check obj before reading it.
				if (null != ozData) {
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
	
	/**默认模板
	 * @param content
	 * @param handler
	 */
	public static void sendPortalTemplateDefaultRequest(final Activity content,
			final Handler handler) {
		// Success is what 158 with a PortalTemplateDefaultBean in obj.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		mNet = new Net(AppConst.PORTAL_TEMPLATE_DEFAULT, m_params, true,"GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				if (null != ozData) {
					try {
						String s = new String(ozData);
						Message msg = new Message();
						msg.what = 158;
						// If parsing throws, the catch sends what 0 instead, so a malformed
						// success body reaches the handler looking like an error.
						msg.obj = JSON.parseObject(s,PortalTemplateDefaultBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (null != ozData) {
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
	
	
	
	
	/**历史签到上课签字
	 * @param content
	 * @param handler
	 * @param jsonStr
	 */
	public static void sendHistorySignRequest(final Activity content, final Handler handler,String jsonStr) {
		// This overload shares what 159 with the five-argument overload below, so the message
		// alone does not say which sign request finished.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		// The JSON string goes to Net in its own argument, with null where the other methods pass
		// a params list. This is the only PUT request here.
		mNet = new Net(AppConst.COURSEDETAILS_SIGN, jsonStr, null, true, "PUT");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				if (null != ozData) {
					try {
						
						Message msg = new Message();
						msg.what = 159;
						handler.sendMessage(msg);
						// The success toast is raised here, after the 159 message is queued, so
						// the handler need not show its own.
						ToastUtil.showMessage("签到成功");
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (null != ozData) {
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
	
	
	/**历史签到登台签字
	 * @param content
	 * @param handler
	 * @param class_id
	 * @param siginId
	 * @param url
	 */
	public static void sendHistorySignRequest(final Activity content, final Handler handler, String class_id,String siginId,String url) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		// The URL is AppConst.SERVER followed directly by url, so url must be the path relative to
		// that base.
		mNet = new Net(AppConst.SERVER + url, null, true,"GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				if (null != ozData) {
					try {
						String s = new String(ozData);
						Message msg = new Message();
						msg.what = 159;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (null != ozData) {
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
	
	
	/**评论删除
	 * @param content
	 * @param handler
	 * @param id
	 * @param id1
	 * @param id2
	 */
	public static void sendDiscussDelRequest(final Activity content,
			final Handler handler, String id,String id1,String id2) {
		// Failures here arrive as what 907, with a NetErrorBean when the body parses, while cancel
		// still sends 0. Success is what 160 with no obj.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// With id "5", id1 "8" and id2 "21", the URL is LEARNER_FORUM +
		// "5/topics/8/replies/21/delete", sent as DELETE.
		mNet = new Net(AppConst.LEARNER_FORUM+id+"/topics/"+id1+"/replies/"+id2+"/delete", m_params, true,"DELETE");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				mWaitDialog.dismiss();
				if (null != ozData) {
					try {
						String s = new String(ozData);
						Message msg = new Message();
						msg.what = 160;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				}
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				mWaitDialog.dismiss();
				if (null != ozData) {
					try {
						String s = new String(ozData);
						Message msg = new Message();
						msg.what = 907;
						msg.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				}else {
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
	 * 无验证码登录
	 * 
	 */
	public static void sendLoginWithoutCodeRequest(final Activity content,
			final Handler handler, String userName, String password) {
		// Success is what 162 with a LoginBean in obj. The credentials go as the "username" and
		// "password" pairs.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("username", userName));
		m_params.add(new BasicNameValuePair("password", password));
		// This is the only call that passes no method string to Net, so the method is whatever
		// this Net constructor uses.
		mNet = new Net(AppConst.UNICOM_LOGIN_WITHOUT_CODE, m_params, true);
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				if (null != ozData) {
					try {
						String s = new String(ozData);
						Message msg = new Message();
						msg.what = 162;
						msg.obj = JSON.parseObject(s, LoginBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (null != ozData) {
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
	
	
	
	/**历史签到
	 * @param content
	 * @param handler
	 * @param id
	 * @param month
	 * @param trainClassId
	 */
	public static void sendHistorySignListRequest(final Activity content,
			final Handler handler,String id, String month, String trainClassId) {
		// Success is what 163, and obj is a List of HistorySignListBean from parseArray, not a
		// single bean.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("trainClassId", String.valueOf(trainClassId)));
		m_params.add(new BasicNameValuePair("month", String.valueOf(month)));
		// month appears twice: as the path segment after "/listbyuser/" and again as a query pair,
		// added after trainClassId. With id "4", the URL starts with COURSEDETAILS_SIGN_LIST +
		// "4/listbyuser/" + month.
		String url=AppConst.COURSEDETAILS_SIGN_LIST+id+"/listbyuser/"+month+StringUtils.getParamsStr(m_params);
		mNet = new Net(url, null, true,"GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				if (null != ozData) {
					try {
						String s = new String(ozData);
						Message msg = new Message();
						msg.what = 163;
						msg.obj = JSON.parseArray(s,HistorySignListBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (null != ozData) {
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
	
	/**我的证书
	 * @param content
	 * @param handler
	 * @param certName
	 * @param page
	 * @param size
	 */
	public static void sendMineCertificateListRequest(final Activity content,
			final Handler handler, String certName,String page,String size) {
		// Success is what 161 with a MineCertificateBean. The pairs certName, page and size go
		// into the URL through StringUtils.getParamsStr in that order, and Net gets null params.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("certName", certName));
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		String url=AppConst.CERTIFICATE_LIST+StringUtils.getParamsStr(m_params);
		mNet = new Net(url, null, true,"GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				if (null != ozData) {
					try {
						String s = new String(ozData);
						Message msg = new Message();
						msg.what = 161;
						msg.obj = JSON.parseObject(s,MineCertificateBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (null != ozData) {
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
	
	/**活动详情banner
	 * @param content
	 * @param handler
	 */
	public static void sendActivitesBannerRequest(final Activity content,
			final Handler handler) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// The list is always empty, so the URL is ACTIVES_BANNER plus whatever getParamsStr
		// returns for no pairs. Success is what 165 with an ActivitesBannerBean.
		String url=AppConst.ACTIVES_BANNER+StringUtils.getParamsStr(m_params);
		mNet = new Net(url, null, true,"GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				if (null != ozData) {
					try {
						String s = new String(ozData);
						Message msg = new Message();
						msg.what = 165;
						msg.obj = JSON.parseObject(s,ActivitesBannerBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (null != ozData) {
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
	
	/**专题广告
	 * @param content
	 * @param handler
	 */
	public static void sendSubjectBannerRequest(final Activity content,
			final Handler handler) {
		// Success is what 166, and obj is a List of SubjectBannerBean from parseArray.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		mNet = new Net(AppConst.SUBJECT_BANNER, m_params, true,"GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				if (null != ozData) {
					try {
						String s = new String(ozData);
						Message msg = new Message();
						msg.what = 166;
						msg.obj = JSON.parseArray(s,SubjectBannerBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (null != ozData) {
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
	
	/**专题公告
	 * @param content
	 * @param handler
	 * @param page
	 * @param size
	 * @param name
	 */
	public static void sendSubjectNoticesRequest(final Activity content,
			final Handler handler, String page,String size,String name) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		m_params.add(new BasicNameValuePair("name", name));
		// The same pairs go both into the URL string and to Net as the params list. Success is
		// what 167 with a SubjectNoticesBean.
		mNet = new Net(AppConst.SUBJECT_NOTICES+StringUtils.getParamsStr(m_params), m_params, true,"GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				if (null != ozData) {
					try {
						String s = new String(ozData);
						Message msg = new Message();
						msg.what = 167;
						msg.obj = JSON.parseObject(s,SubjectNoticesBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (null != ozData) {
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
	
	
	/**所有专题
	 * @param content
	 * @param handler
	 * @param page
	 * @param size
	 * @param name
	 */
	public static void sendSubjectSubjectsRequest(final Activity content, final Handler handler, String page,
			String size,String name) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		m_params.add(new BasicNameValuePair("name", name));
		// The pairs go into both the URL and Net, as for the notices request. Success is what 168
		// with a SubjectSubjectsBean.
		mNet = new Net(AppConst.SUBJECT_SUBJECTS+StringUtils.getParamsStr(m_params), m_params, true,"GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				if (null != ozData) {
					try {
						String s = new String(ozData);
						Message msg = new Message();
						msg.what = 168;
						msg.obj = JSON.parseObject(s,SubjectSubjectsBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (null != ozData) {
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
	
	
	
	
	/**我的专题
	 * @param content
	 * @param handler
	 * @param categoryId
	 * @param enrollStatus
	 * @param page
	 * @param size
	 * @param searchText
	 */
	public static void sendSubjectMineSubjectsRequest(final Activity content, final Handler handler,String categoryId, String enrollStatus,
			String page, String size, String searchText) {
		// Success is what 169 with a SubjectMineSubjectsBean. The five pairs are built in the
		// order categoryId, enrollStatus, page, size, searchText.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("categoryId", categoryId));
		m_params.add(new BasicNameValuePair("enrollStatus", enrollStatus));
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		m_params.add(new BasicNameValuePair("searchText", searchText));
		// The URL is SUBJECT_MINE_SUBJECTS plus the query string from getParamsStr, and the same
		// list is also passed to Net.
		mNet = new Net(AppConst.SUBJECT_MINE_SUBJECTS+StringUtils.getParamsStr(m_params), m_params, true,"GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				if (null != ozData) {
					try {
						String s = new String(ozData);
						Message msg = new Message();
						msg.what = 169;
						msg.obj = JSON.parseObject(s,SubjectMineSubjectsBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (null != ozData) {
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
}
