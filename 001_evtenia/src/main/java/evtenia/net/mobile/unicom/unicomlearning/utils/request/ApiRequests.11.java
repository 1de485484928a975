package evtenia.net.mobile.unicom.unicomlearning.utils.request;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import java.util.ArrayList;
import java.util.List;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.cookie.Cookie;
import org.apache.http.message.BasicNameValuePair;
import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.model.NetErrorBean;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.CommentsAddBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.CommentsReplyBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.LecturerDocumentBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.LecturerLeaveListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.SendCommentsReplyAddBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherArticleDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.sendCommentsLikeBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.JsonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

/**
 * Static helpers for the teacher-centre and comment endpoints. Each one shows a WaitDialog, builds
 * one HttpRequest, and reports back to the caller's Handler with a msg.what code. Every callback
 * path dismisses the dialog.
 */
public class ApiRequests {

    /**
     * Shared failure code for every request in this class, not only login. Handlers tell cases
     * apart by msg.obj, which is a NetErrorBean when the error body parsed and null otherwise.
     */
    private static final int GET_LOGIN_RESULT = 0;
	
	/**
	 * Success codes that callers switch on. They must stay distinct from each other and from
	 * GET_LOGIN_RESULT (0), or a failure would be read as a success.
	 */
	private static final int UPDATE_ARTICLE = 109;
	private static final int GET_ARTICLE=110;
	private static final int DELETE_ARTICLE=111;
	private static final int GET_TEACHER_COURSES_=112;
	private static final int GET_LECTURER_DOCUMENTS=113;
	private static final int GET_COMMENTS=115;
	private static final int GET_LECTURER_LEAVE_LIST=116;
	
	private static final int DELETE_LECTURER_DOCUMENTS=120;
	private static final int GET_COMMENTS_REPLY=124;
	private static final int COMMENTS_REPLY_ADD=125;
	private static final int COMMENTS_LIKE=126;
	private static final int COMMENT_ADD_SUCCESS=127;
				
	/**
	 * Every call overwrites this field, so it only ever holds the most recently started request.
	 */
	public static HttpRequest currentRequest;

	public static void getArticleDetail(final Activity activity, final Handler handler, String id) {
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("id", id));
		currentRequest = new HttpRequest(AppConfig.teacherCenterUrl + "/article"
				+ CommonUtils.buildQueryString(params), params, true, HttpGet.METHOD_NAME);
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] content) {
				// A null body on success sends no message at all. Only the dialog is dismissed.
				if (content != null) {
					try {
						// new String(byte[]) decodes with the platform default charset, which is
						// UTF-8 on Android.
						String json = new String(content);
						Message msg = new Message();
						msg.what = GET_ARTICLE;
						msg.obj = JSON.parseObject(json, TeacherArticleDetailBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						// A body that is not valid JSON for the bean is reported as the shared
						// failure code with no obj.
						handler.sendEmptyMessage(GET_LOGIN_RESULT);
					}
				}
				waitDialog.dismiss();

			}

			// Error bodies are parsed as NetErrorBean. Without a body, or if parsing fails, the
			// handler gets an empty failure message.
			@Override
			public void onFailure(byte[] content, int errorCode) {
				if (content != null) {
					try {
						String json = new String(content);
						Message msg = new Message();
						msg.what = GET_LOGIN_RESULT;
						msg.obj = JSON.parseObject(json, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(GET_LOGIN_RESULT);
					}
				} else {
					handler.sendEmptyMessage(GET_LOGIN_RESULT);
				}
				waitDialog.dismiss();
			}

			// No body is available here, so only the bare failure code is sent.
			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(GET_LOGIN_RESULT);
			}
		});
		// Started only after the callback is attached, so no response can arrive without a
		// listener.
		currentRequest.start(activity);
	}
	public static void updateArticle(final Activity activity, final Handler handler, String mParam) {
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();
		// mParam is sent as the PUT body unchanged and no name-value params are passed. The caller
		// must supply the full serialized article.
		currentRequest = new HttpRequest(AppConfig.teacherCenterUrl + "/article/",mParam,null, true, HttpPut.METHOD_NAME);
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] content) {
				if (content != null) {
					try {
						String json = new String(content);
						Message msg = new Message();
						msg.what = UPDATE_ARTICLE;
						// The response body is not parsed. Any non-null body counts as a
						// successful update and carries no obj.
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(GET_LOGIN_RESULT);
					}
				}
				waitDialog.dismiss();

			}

			@Override
			public void onFailure(byte[] content, int errorCode) {
				if (content != null) {
					try {
						String json = new String(content);
						Message msg = new Message();
						msg.what = GET_LOGIN_RESULT;
						msg.obj = JSON.parseObject(json, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(GET_LOGIN_RESULT);
					}
				} else {
					handler.sendEmptyMessage(GET_LOGIN_RESULT);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(GET_LOGIN_RESULT);
			}
		});
		currentRequest.start(activity);
	}
	
	
	public static void deleteArticle(final Activity activity, final Handler handler, String param) {
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("id", param));
		currentRequest = new HttpRequest(AppConfig.teacherCenterUrl + "/article/"
				+ CommonUtils.buildQueryString(params), params, true, HttpDelete.METHOD_NAME);
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] content) {
				if (content != null) {
					try {
						String json = new String(content);
						// Deletion counts as done only when the whole body is exactly "true". Any
						// other text, such as "false" or "true" with trailing whitespace, shows a
						// toast and sends nothing to the handler.
						if("true".equals(json)){
							Message msg = new Message();
							msg.what = DELETE_ARTICLE;
							handler.sendMessage(msg);
						}else{
							ToastUtils.show("删除失败");
						}
					} catch (Exception e) {
						handler.sendEmptyMessage(GET_LOGIN_RESULT);
					}
				}
				waitDialog.dismiss();

			}

			@Override
			public void onFailure(byte[] content, int errorCode) {
				if (content != null) {
					try {
						String json = new String(content);
						Message msg = new Message();
						msg.what = GET_LOGIN_RESULT;
						msg.obj = JSON.parseObject(json, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(GET_LOGIN_RESULT);
					}
				} else {
					handler.sendEmptyMessage(GET_LOGIN_RESULT);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(GET_LOGIN_RESULT);
			}
		});
		currentRequest.start(activity);
	}
	
	/**
	 * Loads one page of a teacher's courses. i is the page sent as "page", and mPageCounter is the
	 * page size sent as "size".
	 */
	public static void getTeacherCourses(final Activity activity, final Handler handler, int i, int mPageCounter,
			String mTeacherId, String mParam) {
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("page", String.valueOf(i)));
		params.add(new BasicNameValuePair("size", String.valueOf(mPageCounter)));
		params.add(new BasicNameValuePair("teacherId", mTeacherId));
		// courseType is left out entirely when blank rather than sent as an empty value.
		if(!CommonUtils.isBlank(mParam))
		{
			params.add(new BasicNameValuePair("courseType", mParam));
		}
		// The teacher id is sent twice, as a path segment and as the teacherId query parameter.
		currentRequest = new HttpRequest(AppConfig.teacherCenterUrl + "/"+mTeacherId+"/courses"
				+ CommonUtils.buildQueryString(params), params, true, HttpGet.METHOD_NAME);
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] content) {
				if (content != null) {
					try {
						String json = new String(content);
						Message msg = new Message();
						msg.what = GET_TEACHER_COURSES_;
						msg.obj = JSON.parseObject(json, TeacherCourseBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(GET_LOGIN_RESULT);
					}
				}
				waitDialog.dismiss();

			}

			@Override
			public void onFailure(byte[] content, int errorCode) {
				if (content != null) {
					try {
						String json = new String(content);
						Message msg = new Message();
						msg.what = GET_LOGIN_RESULT;
						msg.obj = JSON.parseObject(json, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(GET_LOGIN_RESULT);
					}
				} else {
					handler.sendEmptyMessage(GET_LOGIN_RESULT);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(GET_LOGIN_RESULT);
			}
		});
		currentRequest.start(activity);
		
	}
	//获取讲师课件
	public static void getLecturerDocuments(final Activity activity, final Handler handler, String page, String size,
			String param,String mCouseCategory) {
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// String.valueOf on a null String yields the text "null", so a missing page or size is
		// sent as "null" rather than omitted.
		params.add(new BasicNameValuePair("page", String.valueOf(page)));
		params.add(new BasicNameValuePair("size", String.valueOf(size)));
		params.add(new BasicNameValuePair("teacher.id", param));
		params.add(new BasicNameValuePair("name", mCouseCategory));
		
		
		// The document list and document deletion share one base URL and differ only by HTTP
		// method.
		currentRequest = new HttpRequest(AppConfig.teacherCenterDocumentUrl
				+ CommonUtils.buildQueryString(params), params, true, HttpGet.METHOD_NAME);
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] content) {
				if (content != null) {
					try {
						String json = new String(content);
						Message msg = new Message();
						msg.what = GET_LECTURER_DOCUMENTS;
						msg.obj = JSON.parseObject(json, LecturerDocumentBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(GET_LOGIN_RESULT);
					}
				}
				waitDialog.dismiss();

			}

			@Override
			public void onFailure(byte[] content, int errorCode) {
				if (content != null) {
					try {
						String json = new String(content);
						Message msg = new Message();
						msg.what = GET_LOGIN_RESULT;
						msg.obj = JSON.parseObject(json, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(GET_LOGIN_RESULT);
					}
				} else {
					handler.sendEmptyMessage(GET_LOGIN_RESULT);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(GET_LOGIN_RESULT);
			}
		});
		currentRequest.start(activity);
		
	}
	//删除教师课件
	public static void deleteLecturerDocuments(final Activity activity, final Handler handler, String ids) {
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// All ids travel in one "ids" query parameter on a DELETE, so the caller must join them
		// into a single string.
		params.add(new BasicNameValuePair("ids", ids));
		currentRequest = new HttpRequest(AppConfig.teacherCenterDocumentUrl
				+ CommonUtils.buildQueryString(params), params, true, HttpDelete.METHOD_NAME);
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] content) {
				if (content != null) {
					try {
						String json = new String(content);
						// As with articles, only an exact "true" body counts as success. Anything
						// else shows a toast and notifies no one.
						if("true".equals(json)){
							Message msg = new Message();
							msg.what = DELETE_LECTURER_DOCUMENTS;
							handler.sendMessage(msg);
						}else{
							ToastUtils.show("删除失败");
						}
					} catch (Exception e) {
						handler.sendEmptyMessage(GET_LOGIN_RESULT);
					}
				}
				waitDialog.dismiss();

			}

			@Override
			public void onFailure(byte[] content, int errorCode) {
				if (content != null) {
					try {
						String json = new String(content);
					    // If parsing yields null, getMessage below throws. The catch then sends
					    // the bare failure code, and no toast is shown.
					    NetErrorBean bean = JSON.parseObject(json, NetErrorBean.class);
						Message msg = new Message();
						msg.what = GET_LOGIN_RESULT;
						msg.obj = bean;
						// The server's message is shown as a toast before the failure is
						// forwarded, so the handler should not toast it again.
						ToastUtils.show(CommonUtils.formatMessage(bean.getMessage()));
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(GET_LOGIN_RESULT);
					}
				} else {
					handler.sendEmptyMessage(GET_LOGIN_RESULT);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(GET_LOGIN_RESULT);
			}
		});
		currentRequest.start(activity);
		
	}
	//获取评论
	public static void getComments(final Activity activity, final Handler handler, String agentTargeId,
			String mCurPage, String mPageSize) {
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// agentTargetId appears both in the path and in the query string, so both must carry the
		// same id.
		params.add(new BasicNameValuePair("agentTargetId", agentTargeId));
		params.add(new BasicNameValuePair("page", mCurPage));
		params.add(new BasicNameValuePair("size", mPageSize));
		currentRequest = new HttpRequest(AppConfig.cmtPrefixUrl + agentTargeId
				+ "/comments" + CommonUtils.buildQueryString(params), params, true, HttpGet.METHOD_NAME);
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] content) {
				if (content != null) {
					try {
						String json = new String(content);
						Message msg = new Message();
						msg.what = GET_COMMENTS;
						msg.obj = JSON.parseObject(json, CommentListBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(GET_LOGIN_RESULT);
					}
				}
				waitDialog.dismiss();

			}

			@Override
			public void onFailure(byte[] content, int errorCode) {
				if (content != null) {
					try {
						String json = new String(content);
						Message msg = new Message();
						msg.what = GET_LOGIN_RESULT;
						msg.obj = JSON.parseObject(json, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(GET_LOGIN_RESULT);
					}
				} else {
					handler.sendEmptyMessage(GET_LOGIN_RESULT);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(GET_LOGIN_RESULT);
			}
		});
		currentRequest.start(activity);
		
	}
	//添加评论
		public static void addComment(final Activity activity, final Handler handler, String agentTargeId,
				String content) {
			final WaitDialog waitDialog = new WaitDialog(activity);
			waitDialog.show();
			// The comment is posted as the JSON form of this bean, not as form fields.
			CommentsAddBean bean=new CommentsAddBean();
	        bean.setAgentTargetId(agentTargeId);
	        bean.setContent(content);
	       String mComments = JsonUtils.toJson(bean);
			String url = AppConfig.cmtPrefixUrl + agentTargeId
					+ "/comments/add"; 
			currentRequest = new HttpRequest(url,mComments,null, false, HttpPost.METHOD_NAME);
			currentRequest.setCallback(new ResponseCallback() {

				@Override
				public void onSuccess(byte[] content) {
					if (content != null) {
						try {
							String json = new String(content);
							Message msg = new Message();
							// Success carries no obj, so the handler must reload comments itself
							// to show the new one.
							msg.what = COMMENT_ADD_SUCCESS;
							handler.sendMessage(msg);
						} catch (Exception e) {
							handler.sendEmptyMessage(GET_LOGIN_RESULT);
						}
					}
					waitDialog.dismiss();

				}

				@Override
				public void onFailure(byte[] content, int errorCode) {
					if (content != null) {
						try {
							String json = new String(content);
							Message msg = new Message();
							msg.what = GET_LOGIN_RESULT;
							msg.obj = JSON.parseObject(json, NetErrorBean.class);
							handler.sendMessage(msg);
						} catch (Exception e) {
							handler.sendEmptyMessage(GET_LOGIN_RESULT);
						}
					} else {
						handler.sendEmptyMessage(GET_LOGIN_RESULT);
					}
					waitDialog.dismiss();
				}

				@Override
				public void onError() {
					waitDialog.dismiss();
					handler.sendEmptyMessage(GET_LOGIN_RESULT);
				}
			});
			currentRequest.start(activity);
			
		}
		//获取评论回复
		public static void getCommentReplies(final Activity activity, final Handler handler, String agentTargeId,
				String comments_child_id, String mCurPage, String mPageSize) {
			final WaitDialog waitDialog = new WaitDialog(activity);
			waitDialog.show();
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("agentTargetId", agentTargeId));
			params.add(new BasicNameValuePair("commentId", comments_child_id));
			params.add(new BasicNameValuePair("page", mCurPage));
			params.add(new BasicNameValuePair("size", mPageSize));
			// commentId is sent both as a path segment and as a query parameter.
			currentRequest = new HttpRequest(AppConfig.cmtPrefixUrl + agentTargeId
					+ "/comments/"+comments_child_id+"/replies" + CommonUtils.buildQueryString(params), params, true, HttpGet.METHOD_NAME);
			currentRequest.setCallback(new ResponseCallback() {

				@Override
				public void onSuccess(byte[] content) {
					if (content != null) {
						try {
							String json = new String(content);
							Message msg = new Message();
							msg.what = GET_COMMENTS_REPLY;
							msg.obj = JSON.parseObject(json, CommentsReplyBean.class);
							handler.sendMessage(msg);
						} catch (Exception e) {
							handler.sendEmptyMessage(GET_LOGIN_RESULT);
						}
					}
					waitDialog.dismiss();

				}

				@Override
				public void onFailure(byte[] content, int errorCode) {
					if (content != null) {
						try {
							String json = new String(content);
							Message msg = new Message();
							msg.what = GET_LOGIN_RESULT;
							msg.obj = JSON.parseObject(json, NetErrorBean.class);
							handler.sendMessage(msg);
						} catch (Exception e) {
							handler.sendEmptyMessage(GET_LOGIN_RESULT);
						}
					} else {
						handler.sendEmptyMessage(GET_LOGIN_RESULT);
					}
					waitDialog.dismiss();
				}

				@Override
				public void onError() {
					waitDialog.dismiss();
					handler.sendEmptyMessage(GET_LOGIN_RESULT);
				}
			});
			currentRequest.start(activity);
			
		}
		
		public static void addCommentReply(final Activity activity, final Handler handler, String agentTargeId,
				String comments_child_id, String mComments) {
			final WaitDialog waitDialog = new WaitDialog(activity);
			waitDialog.show();
			// The reply body names both the target and the parent comment. The same two ids must
			// also appear in the URL below.
			SendCommentsReplyAddBean bean = new SendCommentsReplyAddBean();
			bean.setAgentTargetId(agentTargeId);
			bean.setCommentId(comments_child_id);
			bean.setContent(mComments);
			String param = JsonUtils.toJson(bean);
			String url = AppConfig.cmtPrefixUrl + agentTargeId
					+ "/comments/"+comments_child_id+"/replies/add"; 
			currentRequest = new HttpRequest(url,param,null, false, HttpPost.METHOD_NAME);
			currentRequest.setCallback(new ResponseCallback() {

				@Override
				public void onSuccess(byte[] content) {
					if (content != null) {
						try {
							String json = new String(content);
							Message msg = new Message();
							msg.what = COMMENTS_REPLY_ADD;
							handler.sendMessage(msg);
						} catch (Exception e) {
							handler.sendEmptyMessage(GET_LOGIN_RESULT);
						}
					}
					waitDialog.dismiss();

				}

				@Override
				public void onFailure(byte[] content, int errorCode) {
					if (content != null) {
						try {
							String json = new String(content);
							Message msg = new Message();
							msg.what = GET_LOGIN_RESULT;
							msg.obj = JSON.parseObject(json, NetErrorBean.class);
							handler.sendMessage(msg);
						} catch (Exception e) {
							handler.sendEmptyMessage(GET_LOGIN_RESULT);
						}
					} else {
						handler.sendEmptyMessage(GET_LOGIN_RESULT);
					}
					waitDialog.dismiss();
				}

				@Override
				public void onError() {
					waitDialog.dismiss();
					handler.sendEmptyMessage(GET_LOGIN_RESULT);
				}
			});
			currentRequest.start(activity);
			
		}
		
		public static void likeComment(final Activity activity, final Handler handler, String agentTargeId,String commentId) {
			final WaitDialog waitDialog = new WaitDialog(activity);
			waitDialog.show();
			// The like is sent as a PUT to the comment's favor path. The bean repeats the ids that
			// are already in the URL.
			sendCommentsLikeBean bean = new sendCommentsLikeBean();
			bean.setAgentTargetId(agentTargeId);
			bean.setCommentId(commentId);
	        String param = JsonUtils.toJson(bean);
			String url = AppConfig.cmtPrefixUrl + agentTargeId
					+ "/comments/"+commentId+"/favor";
			currentRequest = new HttpRequest(url,param,null, true, HttpPut.METHOD_NAME);
			currentRequest.setCallback(new ResponseCallback() {

				@Override
				public void onSuccess(byte[] content) {
					if (content != null) {
						try {
							String json = new String(content);
							Message msg = new Message();
							// Success carries no obj, so any updated like count has to be fetched
							// again.
							msg.what = COMMENTS_LIKE;
							handler.sendMessage(msg);
						} catch (Exception e) {
							handler.sendEmptyMessage(GET_LOGIN_RESULT);
						}
					}
					waitDialog.dismiss();

				}

				@Override
				public void onFailure(byte[] content, int errorCode) {
					if (content != null) {
						try {
							String json = new String(content);
							Message msg = new Message();
							msg.what = GET_LOGIN_RESULT;
							msg.obj = JSON.parseObject(json, NetErrorBean.class);
							handler.sendMessage(msg);
						} catch (Exception e) {
							handler.sendEmptyMessage(GET_LOGIN_RESULT);
						}
					} else {
						handler.sendEmptyMessage(GET_LOGIN_RESULT);
					}
					waitDialog.dismiss();
				}

				@Override
				public void onError() {
					waitDialog.dismiss();
					handler.sendEmptyMessage(GET_LOGIN_RESULT);
				}
			});
			currentRequest.start(activity);
			
		}	
      //获取老师留言
		public static void getLecturerLeaveList(final Activity activity, final Handler handler, String mTeacherId, String mPage,String mPageSize) {
			final WaitDialog waitDialog = new WaitDialog(activity);
			waitDialog.show();
			
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// The key here is the lowercase "teacherid", unlike the "teacherId" used for courses.
			params.add(new BasicNameValuePair("teacherid", mTeacherId));
			params.add(new BasicNameValuePair("page", mPage));
			params.add(new BasicNameValuePair("size", mPageSize));
			// At least one cookie must be in the session store. With an empty store, get(0) throws
			// here, after the dialog is shown and before any request is built.
			Cookie TeacherCookie = HttpRequest.SessionCookieStore.getCookies().get(0);
			// 拼出 SESSION Cookie 串（请求中未使用）
			String token = "SESSION=" + TeacherCookie.getValue()
					+ "; " + "Path=" + "/" + "; " + "HttpOnly";
			// The teacher id goes into the path, and the query string is appended after it.
			String url =  AppConfig.messageBoardUrl+ "/"+mTeacherId+ CommonUtils.buildQueryString(params);
			currentRequest = new HttpRequest(url,params, true , HttpGet.METHOD_NAME);
			currentRequest.setCallback(new ResponseCallback() {

				@Override
				public void onSuccess(byte[] content) {
					if (content != null) {
						try {
							String json = new String(content);
							Message msg = new Message();
							msg.what = GET_LECTURER_LEAVE_LIST;
							msg.obj = JSON.parseObject(json, LecturerLeaveListBean.class);
							handler.sendMessage(msg);
						} catch (Exception e) {
						}
					}
					waitDialog.dismiss();

				}

				@Override
				public void onFailure(byte[] content, int errorCode) {
					if (content != null) {
						try {
							String json = new String(content);
							Message msg = new Message();
							msg.what = GET_LOGIN_RESULT;
							msg.obj = JSON.parseObject(json, NetErrorBean.class);
							handler.sendMessage(msg);
						} catch (Exception e) {
							handler.sendEmptyMessage(GET_LOGIN_RESULT);
						}
					} else {
						handler.sendEmptyMessage(GET_LOGIN_RESULT);
					}
					waitDialog.dismiss();
				}

				@Override
				public void onError() {
					waitDialog.dismiss();
					handler.sendEmptyMessage(GET_LOGIN_RESULT);
				}
			});
			currentRequest.start(activity);
			
		}
}
