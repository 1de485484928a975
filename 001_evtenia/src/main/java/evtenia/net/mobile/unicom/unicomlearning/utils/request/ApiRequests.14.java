package evtenia.net.mobile.unicom.unicomlearning.utils.request;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.model.NetErrorBean;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentDetailsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentTopicRepliesBean;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentTopicSubReplyBean;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentsForumBean;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentsForumBoardsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.PortalTemplateDefaultBean;
import evtenia.net.mobile.unicom.unicomlearning.model.topic.TopicAddLocalBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.JsonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

/**
 * Static helpers that each start one forum, portal or sign-in request. Each shows a WaitDialog
 * while the request runs and reports the outcome to the caller's Handler as a Message, with the
 * what field telling results apart. Every callback path dismisses the dialog.
 */
public class ApiRequests {
	/**
	 * Each call replaces this reference, so it only points at the most recently started request.
	 * Earlier requests keep running but can no longer be reached through it.
	 */
	public static HttpRequest currentRequest;


	/**
	 * Loads the forum for beType and reports it as 146 with a CommentsForumBean; failures and
	 * errors report 926. loadCommentForumAlt and loadCommentForumAltTwo share both codes, so a
	 * single handler cannot tell which of the three answered.
	 */
	public static void loadCommentForum(final Activity activity,
			final Handler handler, String beType) {
		final WaitDialog waitDialog = new WaitDialog(activity);
		// The dialog is shown before the request is built, so every callback path has to dismiss
		// it or it stays on screen.
		waitDialog.show();
		List<NameValuePair> requestparam = new ArrayList<NameValuePair>();
		String Url = AppConfig.COMMENT_FORUM_URL + beType +"/forum";
		currentRequest = new HttpRequest(Url, requestparam, true,"GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				// A successful response with a null body sends no message at all. Only the dialog
				// is dismissed, so the handler must not wait for a reply in that case.
				if (responseBody != null) {
					try {
						// new String(byte[]) decodes with the platform default charset, which is
						// UTF-8 on Android.
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 146;
						msg.obj = JSON.parseObject(jsonContent,
								CommentsForumBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						// A parse failure after success is reported as 0 with no obj, not as this
						// method's failure code 926. The handler sees it the same way as the
						// generic failure of the other requests.
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure(byte[] responseBody, int statusCode) {
				// A failure reports the same code whether or not the body parsed. obj is a
				// NetErrorBean when it did and null otherwise, so the handler must null-check obj
				// for 926.
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 926;
						msg.obj = JSON.parseObject(jsonContent,
								NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(926);
					}
				} else {
					handler.sendEmptyMessage(926);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError() {
				// onError has no response to parse, so it dismisses and reports the same code as
				// onFailure. The handler treats both alike.
				waitDialog.dismiss();
				handler.sendEmptyMessage(926);
			}

		});
		currentRequest.execute(activity);
	}

	/**
	 * Same contract as loadCommentForum, built on COMMENT_FORUM_ALT_URL; codes 146 and 926.
	 */
	public static void loadCommentForumAlt(final Activity activity,
			final Handler handler, String beType) {
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();
		List<NameValuePair> requestparam = new ArrayList<NameValuePair>();
		String Url = AppConfig.COMMENT_FORUM_ALT_URL + beType +"/forum";
		currentRequest = new HttpRequest(Url, requestparam, true,"GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 146;
						msg.obj = JSON.parseObject(jsonContent,
								CommentsForumBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 926;
						msg.obj = JSON.parseObject(jsonContent,
								NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(926);
					}
				} else {
					handler.sendEmptyMessage(926);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(926);
			}

		});
		currentRequest.execute(activity);
	}

	/**
	 * Same contract as loadCommentForum, but keyed by businessExamId under EXAM_FORUM_URL.
	 */
	public static void loadCommentForumAltTwo(final Activity activity,
			final Handler handler, String businessExamId) {
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();
		List<NameValuePair> requestparam = new ArrayList<NameValuePair>();
		String Url = AppConfig.EXAM_FORUM_URL + businessExamId +"/forum";
		currentRequest = new HttpRequest(Url, requestparam, true,"GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 146;
						msg.obj = JSON.parseObject(jsonContent,
								CommentsForumBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 926;
						msg.obj = JSON.parseObject(jsonContent,
								NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(926);
					}
				} else {
					handler.sendEmptyMessage(926);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(926);
			}

		});
		currentRequest.execute(activity);
	}

	/**
	 * Boards come back as a JSON array, so obj for 148 is a List of CommentsForumBoardsBean, not a
	 * single bean. Every failure path reports 933.
	 */
	public static void loadForumBoards(final Activity activity,
			final Handler handler, String forumId) {
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();
		List<NameValuePair> requestparam = new ArrayList<NameValuePair>();
		String Url = AppConfig.FORUM_BASE_URL + forumId + "/boards";
		currentRequest = new HttpRequest(Url, requestparam, true,"GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 148;
						// parseArray yields a List. Switching to parseObject would break any
						// handler that casts obj for 148 to a List.
						msg.obj = JSON.parseArray(jsonContent,
								CommentsForumBoardsBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 933;
						msg.obj = JSON.parseObject(jsonContent,
								NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(933);
					}
				} else {
					handler.sendEmptyMessage(933);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(933);
			}

		});
		currentRequest.execute(activity);
	}

	/**
	 * page and size are strings passed through without checks. For example, page "1" and size "10"
	 * become a query built by CommonUtils.buildQueryString and appended after "/replies/list".
	 * Success is 149 and every failure path reports 0.
	 */
	public static void loadTopicReplies(final Activity activity,
			final Handler handler, String forunid, String topicid, String page,
			String size) {
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();
		List<NameValuePair> requestparam = new ArrayList<NameValuePair>();
		requestparam
				.add(new org.apache.http.message.BasicNameValuePair("page",
						page));
		requestparam.add(new org.apache.http.message.BasicNameValuePair("size",
				size));
		// The same list becomes the query string here and is also handed to HttpRequest. Pairs
		// added before this line end up in the URL.
		String Url = AppConfig.FORUM_BASE_URL + forunid + "/topics/" + topicid + "/replies/list"+CommonUtils.buildQueryString(requestparam);
		currentRequest = new HttpRequest(Url, requestparam, true,"GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 149;
						msg.obj = JSON.parseObject(jsonContent,
								CommentTopicRepliesBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(jsonContent,
								NetErrorBean.class);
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
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}

		});
		currentRequest.execute(activity);
	}

	/**
	 * Success is 194 with a CommentDetailsBean. Every failure path reports 0 with either a
	 * NetErrorBean or no obj.
	 */
	public static void loadTopicDetail(final Activity activity,
			final Handler handler, String forunid, String topicid) {
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();
		List<NameValuePair> requestparam = new ArrayList<NameValuePair>();
		String Url = AppConfig.FORUM_BASE_URL + forunid + "/topics/" + topicid
				+ "/detail";
		currentRequest = new HttpRequest(Url, requestparam, true,"GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 194;
						msg.obj = JSON.parseObject(jsonContent,
								CommentDetailsBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(jsonContent,
								NetErrorBean.class);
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
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}

	/**
	 * Same paging rule as loadTopicReplies, scoped to one reply. Success is 150 with a
	 * CommentTopicSubReplyBean.
	 */
	public static void loadSubReplies(final Activity activity,
			final Handler handler, String forunid, String topicid,
			String replyId, String page, String size) {
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();
		List<NameValuePair> requestparam = new ArrayList<NameValuePair>();
		requestparam
				.add(new org.apache.http.message.BasicNameValuePair("page",
						page));
		requestparam.add(new org.apache.http.message.BasicNameValuePair("size",
				size));
		String Url = AppConfig.FORUM_BASE_URL + forunid + "/topics/" + topicid
				+ "/replies/" + replyId + "/subReplies"+CommonUtils.buildQueryString(requestparam);
		currentRequest = new HttpRequest(Url, requestparam, true,"GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 150;
						msg.obj = JSON.parseObject(jsonContent,
								CommentTopicSubReplyBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(jsonContent,
								NetErrorBean.class);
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
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}

	/**
	 * Sends the bean as a JSON body with PUT. Success is reported as 152 with no obj. The response
	 * body is read but never parsed, so nothing the server returns reaches the handler.
	 */
	public static void sendTopic(final Activity activity,
			final Handler handler, int forunid, int topicId,
			TopicAddLocalBean bean) {
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();

		List<NameValuePair> requestparam = new ArrayList<NameValuePair>();
		String json = JsonUtils.toJson(bean);
		// The int ids are concatenated in decimal. For example, forum 3 and topic 42 give
		// "/3/topics/42/send" after FORUM_BASE_URL.
		String Url = AppConfig.FORUM_BASE_URL + forunid + "/topics/" + topicId + "/send";
		currentRequest = new HttpRequest(Url, json, requestparam, true,"PUT");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 152;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(jsonContent,
								NetErrorBean.class);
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
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}

	/**
	 * Like sendTopic, but sends to "/replies/save". Success is 153 with no obj.
	 */
	public static void sendReply(final Activity activity,
			final Handler handler, int forunid, int topicId,
			TopicAddLocalBean bean) {
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();

		List<NameValuePair> requestparam = new ArrayList<NameValuePair>();
		String json = JsonUtils.toJson(bean);
		String Url = AppConfig.FORUM_BASE_URL + forunid + "/topics/" + topicId + "/replies/save";
		currentRequest = new HttpRequest(Url, json, requestparam, true,"PUT");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 153;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(jsonContent,
								NetErrorBean.class);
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
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}

	/**
	 * Same endpoint as sendReply, with targetId added as a query parameter. For example, targetId
	 * 7 adds a targetId=7 pair through buildQueryString. Success is 154, so the handler can tell
	 * it apart from a plain reply.
	 */
	public static void sendReplyToTarget(final Activity activity,
			final Handler handler, int forunid, int topicId, int targetId,
			TopicAddLocalBean bean) {
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();

		List<NameValuePair> requestparam = new ArrayList<NameValuePair>();
		// targetId must be added before buildQueryString runs below, or it will be missing from
		// the URL.
		requestparam.add(new BasicNameValuePair("targetId",String.valueOf(targetId)));
		String json = JsonUtils.toJson(bean);
		String Url = AppConfig.FORUM_BASE_URL + forunid + "/topics/" + topicId + "/replies/save"+CommonUtils.buildQueryString(requestparam);
		currentRequest = new HttpRequest(Url, json, requestparam, true,"PUT");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 154;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(jsonContent,
								NetErrorBean.class);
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
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}

	/**
	 * The praise flag is fixed to true in the URL, so this method can only praise and never
	 * withdraw one. It uses GET, and success is 155 with no obj.
	 */
	public static void praiseTopic(final Activity activity,
			final Handler handler, int forunid, int topicId) {
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();

		List<NameValuePair> requestparam = new ArrayList<NameValuePair>();
		String Url = AppConfig.FORUM_BASE_URL + forunid + "/topics/" + topicId + "/praise?isPraise=true";
		currentRequest = new HttpRequest(Url, requestparam, true,"GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 155;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(jsonContent,
								NetErrorBean.class);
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
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}

	/**
	 * Praises one reply within the topic, using the same fixed isPraise=true flag. Success is 156
	 * and failure is 0.
	 */
	public static void praiseReply(final Activity activity,
			final Handler handler, int forunid, int topicId, int replyId) {
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();

		List<NameValuePair> requestparam = new ArrayList<NameValuePair>();
		String Url = AppConfig.FORUM_BASE_URL + forunid + "/topics/" + topicId
				+ "/replies/" + replyId + "/praise?isPraise=true";
		currentRequest = new HttpRequest(Url, requestparam, true,"GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 156;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(jsonContent,
								NetErrorBean.class);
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
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}

	/**
	 * Fetches the default portal template with no parameters. Success is 158 with a
	 * PortalTemplateDefaultBean.
	 */
	public static void loadPortalTemplate(final Activity activity,
			final Handler handler) {
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();
		List<NameValuePair> requestparam = new ArrayList<NameValuePair>();
		String Url = AppConfig.PORTAL_TEMPLATE_DEFAULT_URL;
		currentRequest = new HttpRequest(Url, requestparam, true,"GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 158;
						msg.obj = JSON.parseObject(jsonContent,PortalTemplateDefaultBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(jsonContent,
								NetErrorBean.class);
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
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}

		});
		currentRequest.execute(activity);
	}

	/**
	 * json is sent unchanged as the PUT body, with a null parameter list instead of an empty one.
	 * Success is 159 with no obj.
	 */
	public static void signIn(final Activity activity, final Handler handler,
			String json) {
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();
		String Url = AppConfig.SIGN_IN_URL;
		currentRequest = new HttpRequest(Url, json, null, true,"PUT");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				if (responseBody != null) {
					try {
						Message msg = new Message();
						msg.what = 159;
						handler.sendMessage(msg);
						// The toast appears only after the message is queued, and only when the
						// body is non-null. An empty successful response shows no toast.
						ToastUtils.showToast("签到成功");
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(jsonContent,
								NetErrorBean.class);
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
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}

		});
		currentRequest.execute(activity);
	}
}
