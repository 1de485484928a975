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
import evtenia.net.mobile.unicom.unicomlearning.model.ResourceGetTabsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.ResourcePhotosBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ClassificationBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoCourseDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.resources.LearnerDissertationBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.LearnerEvaluateBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.LearnerFirstOrderBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.LearnerMaterialsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.LearnerPhotosBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.StringUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

// Static helpers that build and send network requests for learner, resource and
// information data, then pass the parsed results or errors on to a Handler.
public class HttpTools {
	/**
	 * Shared by every request method and replaced on each call, so it only ever refers to the most
	 * recently started request; each listener keeps its own dialog and handler through the closure
	 * instead of reading this field.
	 */
	public static Net mNet;
	/**
	 * 获取咨询课程详情内容
	 * @param content Activity
	 * @param handler Handler
	 * @param id String 课程Id
	 */
	public static void sendInfoCourseDetailRequest(Activity content,
			final Handler handler,String id) {
		// The dialog is shown before the request starts and is dismissed on finish, error and
		// cancel alike, so every outcome closes it.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// The id is joined after a "/" separator, and a null id becomes the text "null" through
		// string concatenation; for example id "12" gives INFORMATION_COURSE + "/12". The
		// parameter list stays empty.
		mNet = new Net(AppConst.INFORMATION_COURSE+"/"+id, m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				mWaitDialog.dismiss();
				// A null body on finish sends no message at all, so the handler only ever sees 67
				// or 0 from this request.
				if (ozData != null) {
					try {
						// The body is decoded with the platform default charset.
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 67;
						msg.obj = JSON.parseObject(str, InfoCourseDetailBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						// A body that fails to parse is reported with the same what (0) as a
						// server error, but with no obj.
						handler.sendEmptyMessage(0);
					}
				}
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				mWaitDialog.dismiss();
				// With what 0, obj is either a parsed NetErrorBean or absent, so handlers must
				// allow for a null obj.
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
	 * 获取学习资源主页面中的图片内容
	 * @param content Activity
	 * @param handler Handler
	 * @param id String
	 * @param page String
	 * @param size String 请求图片数量
	 */
	public static void sendLearnerPhotosRequest(Activity content,
			final Handler handler,String id,String page,
			String size) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		// Page and size go into the URL query string and are also passed to Net as the parameter
		// list.
		mNet = new Net(AppConst.LEARNER_PHOTOS+id+StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				mWaitDialog.dismiss();
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 68;
						msg.obj = JSON.parseObject(str, LearnerPhotosBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						// Here a parse failure uses 913, the same code as errors and cancellation,
						// so 913 covers every failure of this request.
						handler.sendEmptyMessage(913);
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
						msg.what = 913;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(913);
					}
				} else {
					handler.sendEmptyMessage(913);
				}
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(913);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 获取学习资源主页面中文档内容
	 * @param content Activity
	 * @param handler Handler
	 * @param id String
	 * @param page String
	 * @param size String 请求文档数量
	 * @param type String 文档后缀名
	 */
	public static void sendLearnerMaterialsRequest(final Activity content,
			final Handler handler,final String id,String page,
			String size,String type) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		// The type filter is only sent when it is not empty; double quotes are removed first, so
		// "\"pdf\"" becomes "pdf".
		if(!StringUtils.isEmpty(type)){
			type = type.replace("\"", "");
			m_params.add(new BasicNameValuePair("type", type));
		}
		// The id is appended straight to LEARNER_MATERIALS with no separator, and the query string
		// follows it.
		String url = AppConst.LEARNER_MATERIALS+id+StringUtils.getParamsStr(m_params);
		mNet = new Net(url, m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				mWaitDialog.dismiss();
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 69;
						msg.obj = JSON.parseObject(str, LearnerMaterialsBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						// Every failure of this request, including a parse failure, is reported as
						// 914.
						handler.sendEmptyMessage(914);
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
						msg.what = 914;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(914);
					}
				} else {
					handler.sendEmptyMessage(914);
				}
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(914);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 获取学习资源文档下载信息
	 * @param content Activity
	 * @param handler Handler
	 * @param id String
	 */
	public static void sendLearnerDowLoadRequest(final Activity content,final Handler handler,String id) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// The id is appended straight to LEARNER_DOWNLOAD with no separator.
		mNet = new Net(AppConst.LEARNER_DOWNLOAD+id, m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				mWaitDialog.dismiss();
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 71;
						msg.obj = JSON.parseObject(str, LearnerPhotosBean.class);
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
	 * 获取学习资源一阶目录页面中标签内容
	 * @param content Activity
	 * @param handler Handler
	 * @param id String
	 */
	public static void sendLearnerFirstOrderTabRequest(final Activity content,final Handler handler,String id) {
		// This dialog is not declared final, but it is never reassigned, so the listener can still
		// capture it.
		WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		mNet = new Net(AppConst.FIRST_ORDER_TAB+id, m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				mWaitDialog.dismiss();
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 70;
						// Every '[' and ']' in the body is removed, not just the outer pair,
						// before the text is split into a list; for example ["a","b"] becomes
						// "a","b".
						msg.obj = StringUtils.stringToList(str.replace("[", "").replace("]", ""));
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
	 * 获取学习资源主页面中的二阶pagebar
	 * @param content Activity
	 * @param handler Handler
	 * @param id String tbcId
	 */
	public static void sendLearnerFirstOrderGroupRequest(final Activity content,
			final Handler handler,String id) {
		WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// The tbcId query is written straight into the URL without encoding and without
		// StringUtils.getParamsStr, so the parameter list stays empty.
		mNet = new Net(AppConst.FIRST_ORDER_GROUP+"?tbcId="+id, m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				mWaitDialog.dismiss();
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 73;
						msg.obj = JSON.parseArray(str, LearnerFirstOrderBean.class);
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
	 * 获取咨询类别一阶导航
	 * @param content Activity
	 * @param handler Handler
	 */
	public static void sendInformationCategoryRequest(final Activity content,
			final Handler handler) {
		WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		// The parameter list is null here rather than an empty list; the fixed identifier=train
		// filter is part of the URL.
		mNet = new Net(AppConst.INFORMATION_CATEGORY+"?identifier=train", null, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				// From this method on, the dialog is dismissed after the message is posted.
				// Because the catch does not return, the dismiss still runs when parsing fails.
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 74;
						// The category data is parsed by ClassificationBean.parseJSON rather than
						// by fastjson, so a failure inside parseJSON is reported as 907.
						ClassificationBean mClassificationBean = new ClassificationBean();
						mClassificationBean.parseJSON(str);
						msg.obj = mClassificationBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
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
						msg.what = 907;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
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
				// Cancellation sends 0 here, while errors and parse failures send 907.
				handler.sendEmptyMessage(0);
			}
		});
		mNet.requestData(content);
	}
	/**
	 * 获取平均分、五级分之分布数量以及当前用户评分
	 * @param content Activity
	 * @param handler Handler
	 * @param id String
	 */
	public static void sendLearnerEvaluateRequest(final Activity content,final Handler handler,String id) {
		WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		// GET on LEARNER_EVALUATE with the id reads the score data; the POST in
		// sendLearnerEvaluateRequest_ uses the same URL to submit a score.
		mNet = new Net(AppConst.LEARNER_EVALUATE+id, null, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 75;
						msg.obj = JSON.parseObject(str, LearnerEvaluateBean.class);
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

	/**
	 * 评分
	 * @param content Activity
	 * @param handler Handler
	 * @param id String
	 * @param score String 分数
	 * @param contentStr String 内容
	 */
	public static void sendLearnerEvaluateRequest_(final Activity content,final Handler handler,String id
			,String score,String contentStr) {
		WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// Score and content are sent as the POST parameters, not in the URL.
		m_params.add(new BasicNameValuePair("score", score));
		m_params.add(new BasicNameValuePair("content", contentStr));
		mNet = new Net(AppConst.LEARNER_EVALUATE+id, m_params, true, "POST");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				// Success is signalled by what 76 with no obj, and the response body is never
				// parsed; a null body on finish sends nothing.
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 76;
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

	/**
	 * 获取学习资源主页面中的论文内容
	 * @param content Activity
	 * @param handler Handler
	 * @param userGroupId String
	 * @param sortType String 排序方式
	 * @param sortOrder String 排序方向
	 * @param format String 文档后缀名
	 * @param page String
	 * @param size String 请求文档数量
	 * @param name String 文档名称
	 */
	public static void sendLearnerDissertationRequest(final Activity content,
			final Handler handler,final String userGroupId,String sortType,
			String sortOrder,String format,String page,String size
			,String name) {
		WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// Every parameter is added whatever its value, including null or empty ones, unlike the
		// type filter in sendLearnerMaterialsRequest.
		m_params.add(new BasicNameValuePair("name", name));
		m_params.add(new BasicNameValuePair("userGroupId", userGroupId));
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		m_params.add(new BasicNameValuePair("sortType", sortType));
		m_params.add(new BasicNameValuePair("sortOrder", sortOrder));
		m_params.add(new BasicNameValuePair("format", format));
		// The whole query string is built from m_params, and the list is also passed to Net.
		mNet = new Net(AppConst.LEARNER_DISSERTATION+StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 77;
						msg.obj = JSON.parseObject(str, LearnerDissertationBean.class);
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

	/**
	 * 获取资源获取列表
	 * @param content Activity
	 * @param handler Handler
	 * @param name String 资源名称
	 */
	public static void sendResourceAllResourceRequest(final Activity content,final Handler handler,String name) {
		WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("name", name));
		// The resource list is parsed into ResourceGetTabsBean and delivered with what 78.
		mNet = new Net(AppConst.RESOURCE_GETALLRESOURCE+StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 78;
						msg.obj = JSON.parseObject(str, ResourceGetTabsBean.class);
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

	/**
	 * 资源获取页面中图片内容
	 * @param content Activity
	 * @param handler Handler
	 * @param page String
	 * @param size String 请求图片数量
	 */
	public static void sendResourcePhotosRequest(final Activity content,
			final Handler handler,String page,
			String size) {
		WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		mNet = new Net(AppConst.RESOURCE_PHOTOS+StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 79;
						msg.obj = JSON.parseObject(str, ResourcePhotosBean.class);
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

	/**
	 * 获取资源获取首页中标签数据
	 * @param content Activity
	 * @param handler Handler
	 */
	public static void sendResourceGetTabsRequest(final Activity content,final Handler handler) {
		WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// The list is empty, so StringUtils.getParamsStr receives no parameters for this URL.
		mNet = new Net(AppConst.RESOURCE_GETTABS+StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 80;
						// As in sendLearnerFirstOrderTabRequest, every bracket in the body is
						// removed before it is split into a list.
						msg.obj = StringUtils.stringToList(str.replace("[", "").replace("]", ""));
						handler.sendMessage(msg);
					} catch (Exception e) {
						// A parse failure sends 0, while server errors and cancellation for this
						// request send 915.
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
						msg.what = 915;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(915);
					}
				} else {
					handler.sendEmptyMessage(915);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(915);
			}
		});
		mNet.requestData(content);
	}
}
