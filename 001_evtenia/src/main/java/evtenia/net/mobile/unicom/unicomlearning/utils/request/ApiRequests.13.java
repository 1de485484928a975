package evtenia.net.mobile.unicom.unicomlearning.utils.request;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.model.NetErrorBean;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentsTopicsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ClassificationBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseCenterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoExternalDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.login.OpenCaptchaBean;
import evtenia.net.mobile.unicom.unicomlearning.model.resources.ResourceDataBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.MyCaseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.usergroup.UserGroupTreeBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

public class ApiRequests {

	/**
	 * Each call overwrites this field, so it only ever holds the most recently started request
	 * from any method in this class.
	 */
	public static HttpRequest currentRequest = null;
	
	//获取资源列表
	public static void getResourceList(Activity context, final Handler handler, final String page, final String size, final String materialsName) {
		final WaitDialog dialog = new WaitDialog(context);
		dialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));
		params.add(new BasicNameValuePair("materialsName", materialsName));

		// The query string is built from the same list that is also handed to HttpRequest.
		String url = AppConfig.tbcAllResourceAltUrl + CommonUtils.buildQueryString(params);
		currentRequest = new HttpRequest(url, params, true, "GET");
		currentRequest.setResponseCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				// A null body on success sends no message at all, so the handler hears nothing and
				// only the dialog closes.
				if (responseBody != null) {
					try {
						// This decodes the body with the platform default charset, not a charset
						// from the response headers.
						String str = new String(responseBody);
						Message message = new Message();
						message.what = 135;
						message.obj = JSON.parseObject(str, ResourceDataBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						// A parse failure here reports what 0, while the error paths report 915,
						// so callers must treat both as failure of this request.
						handler.sendEmptyMessage(0);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onError(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String str = new String(responseBody);
						Message message = new Message();
						message.what = 915;
						message.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(915);
					}
				} else {
					handler.sendEmptyMessage(915);
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure() {
				// The dialog is closed before the message is queued, so the handler never runs
				// while it is still showing.
				dialog.dismiss();
				handler.sendEmptyMessage(915);
			};
		});
		currentRequest.execute(context);
	}
	
	//获取病例列表
	public static void getMyCaseList(Activity context, final Handler handler, String tbcId, final String page, final String size){
		final WaitDialog dialog = new WaitDialog(context);
		dialog.show();
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("tbcId", tbcId));
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));

		// tbcId is placed both in the path and in the query string.
		String url = AppConfig.tbcCaseApproveLearnerUrl+ tbcId + CommonUtils.buildQueryString(params);
		currentRequest = new HttpRequest(url, params, true, "GET");
		currentRequest.setResponseCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				if (responseBody != null) {
					try {
						String str = new String(responseBody);
						Message message = new Message();
						message.what = 137;
						message.obj = JSON.parseObject(str, MyCaseBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						// Unlike getResourceList, a parse failure here reuses the error code 921.
						handler.sendEmptyMessage(921);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onError(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String str = new String(responseBody);
						Message message = new Message();
						message.what = 921;
						message.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(921);
					}
				} else {
					handler.sendEmptyMessage(921);
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure() {
				// The same 921 covers transport failure, server error and unparsable success
				// bodies for this request.
				dialog.dismiss();
				handler.sendEmptyMessage(921);
			};
		});
		currentRequest.execute(context);
		
	}
	
	//删除病例列表
	public static void deleteRecord(Activity context,final Handler handler,String id){
		final WaitDialog dialog = new WaitDialog(context);
		dialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("id", id));

		// The record id travels only in the query string of a DELETE.
		String url = AppConfig.tbcCaseApproveUrl+CommonUtils.buildQueryString(params);
		currentRequest = new HttpRequest(url, params, true, "DELETE");
		currentRequest.setResponseCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				if (responseBody != null) {
					try {
						String str = new String(responseBody);
						Message message = new Message();
						message.what = 139;
						// Message 139 has no obj. The handler learns only that the delete returned
						// a non-null body.
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(922);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onError(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String str = new String(responseBody);
						Message message = new Message();
						message.what = 922;
						message.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(922);
					}
				} else {
					handler.sendEmptyMessage(922);
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure() {
				// Transport failure, server error and a success-path exception all report 922.
				dialog.dismiss();
				handler.sendEmptyMessage(922);
			};
		});
		currentRequest.execute(context);
	}
	
	//获取外部链接详细信息
	public static void getInfoExternalDetail(Activity context,final Handler handler,String id){
		final WaitDialog dialog = new WaitDialog(context);
		dialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		
		// The id is appended as a raw path segment. The params list stays empty, so nothing is
		// added as a query.
		String url = AppConfig.informationExternalUrl +"/"+ id;
		currentRequest = new HttpRequest(url, params, true, "GET");
		currentRequest.setResponseCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				if (responseBody != null) {
					try {
						String str = new String(responseBody);
						Message message = new Message();
						message.what = 138;
						message.obj = JSON.parseObject(str, InfoExternalDetailBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onError(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String str = new String(responseBody);
						Message message = new Message();
						message.what = 0;
						message.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure() {
				// Every failure of this request reports what 0, with a NetErrorBean only when the
				// error body parsed.
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			};
		});
		currentRequest.execute(context);
	}
	
	//获取用户群树列表
	public static void getUserGroupTree(Activity context,final Handler handler){
		
		final WaitDialog dialog = new WaitDialog(context);
		dialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		
		String url = AppConfig.userGroupsPrimaryUrl;
		currentRequest = new HttpRequest(url, params, true, "GET");
		currentRequest.setResponseCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				if (responseBody != null) {
					try {
						String str = new String(responseBody);
						Message message = new Message();
						message.what = 140;
						// The payload is a JSON array, so obj is a List of UserGroupTreeBean
						// rather than a single bean. Handlers must cast to List.
						message.obj = JSON.parseArray(str, UserGroupTreeBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onError(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String str = new String(responseBody);
						Message message = new Message();
						message.what = 0;
						message.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure() {
				// As in the other methods, the dialog is dismissed on every path except a null
				// success body, where it is dismissed without any message.
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			};
		});
		currentRequest.execute(context);
	}
	
	//资源相关课程列表
	public static void getResourceCourses(Activity context,final Handler handler,String id,final String page,String size)
	{
		final WaitDialog dialog = new WaitDialog(context);
		dialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("id", id));
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));

		// id is sent twice, once as a path segment before findResourceCourse and again as a query
		// parameter.
		String url = AppConfig.unicomClassroomsPrefixAltUrl + id + "/findResourceCourse" + CommonUtils.buildQueryString(params);
		currentRequest = new HttpRequest(url, params, true, "GET");
		currentRequest.setResponseCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				if (responseBody != null) {
					try {
						String str = new String(responseBody);
						Message message = new Message();
						message.what = 141;
						message.obj = JSON.parseObject(str, CourseCenterBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(923);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onError(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String str = new String(responseBody);
						Message message = new Message();
						message.what = 923;
						message.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(923);
					}
				} else {
					handler.sendEmptyMessage(923);
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure() {
				// 923 is shared by parse, server and transport failures of this request.
				dialog.dismiss();
				handler.sendEmptyMessage(923);
			};
		});
		currentRequest.execute(context);
	}
	
	//考试列表
	public static void getExamList(Activity context,final Handler handler,String offeringId,String page,String size)
	{
		final WaitDialog dialog = new WaitDialog(context);
		dialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("offeringId", offeringId));
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));
		// These three filters are fixed for every call: course exams, type MB, and the newest
		// start_time first.
		params.add(new BasicNameValuePair("examWh", "COURSE"));
		params.add(new BasicNameValuePair("epType", "MB"));
		params.add(new BasicNameValuePair("sort", "start_time,desc"));
		

		String url = AppConfig.myExamListUrl + CommonUtils.buildQueryString(params);
		currentRequest = new HttpRequest(url, params, true, "GET");
		currentRequest.setResponseCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				if (responseBody != null) {
					try {
						String str = new String(responseBody);
						Message message = new Message();
						message.what = 142;
						message.obj = JSON.parseObject(str, ExamListBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(924);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onError(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String str = new String(responseBody);
						Message message = new Message();
						message.what = 924;
						message.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(924);
					}
				} else {
					handler.sendEmptyMessage(924);
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure() {
				// 924 is shared by parse, server and transport failures of this request.
				dialog.dismiss();
				handler.sendEmptyMessage(924);
			};
		});
		currentRequest.execute(context);
	}
	
	//获取验证码图片
	public static void getCaptchaImage(Activity context, final Handler handler) {

		// No wait dialog is used here, so none of the callbacks below dismiss one.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		
		// add url
		String url = AppConfig.captchaUrl + "?time=" + System.currentTimeMillis();
		
		//发起请求
		currentRequest = new HttpRequest(url, params, true, "GET");
		currentRequest.setResponseCallback(new ResponseCallback() {
			
			@Override
			public void onSuccess(byte[] responseBody) {
				if (responseBody != null) {
					try {
						// BitmapFactory returns null for bytes it cannot decode instead of
						// throwing. In that case message 143 is still sent, with a null obj.
						Bitmap result = BitmapFactory.decodeByteArray(
								responseBody, 0, responseBody.length);
						Message message = new Message();
						message.what = 143;
						message.obj = result;
						handler.sendMessage(message);
					} catch (Exception e) {
						// This path is reached only by a runtime exception during decoding, not by
						// undecodable image data.
						handler.sendEmptyMessage(928);
					}
				}
			}

			@Override
			public void onError(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String str = new String(responseBody);
						Message message = new Message();
						message.what = 928;
						message.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(928);
					}
				} else {
					handler.sendEmptyMessage(928);
				}
			}

			@Override
			public void onFailure() {
				// With no dialog to close, transport failure only sends 928.
				handler.sendEmptyMessage(928);
			};
		});

		//执行
		currentRequest.execute(context);
	}
	
	//获取验证码开启配置
	public static void getOpenCaptcha(Activity context, final Handler handler) {

		// Like getCaptchaImage, this shows no dialog, and a null success body sends nothing.
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		// add url
		String url = AppConfig.captchaConfigUrl;
		currentRequest = new HttpRequest(url, params, true, "GET");
		currentRequest.setResponseCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				if (responseBody != null) {
					try {
						String str = new String(responseBody);
						Message message = new Message();
						message.what = 144;
						message.obj = JSON.parseObject(str, OpenCaptchaBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(936);
					}
				}
			}

			@Override
			public void onError(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String str = new String(responseBody);
						Message message = new Message();
						message.what = 936;
						message.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(936);
					}
				} else {
					handler.sendEmptyMessage(936);
				}
			}

			@Override
			public void onFailure() {
				// With no dialog to close, transport failure only sends 936.
				handler.sendEmptyMessage(936);
			};
		});

		currentRequest.execute(context);
	}
		
	//get category tree
	public static void getClassification(Activity context, final Handler handler,String categoryCode) {

		//add dialog
		final WaitDialog dialog = new WaitDialog(context);
		dialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		String url;
		// When autoPlayEnabled is true the categoryCode argument is ignored and the fixed
		// identifier common is requested.
		if(AppConfig.autoPlayEnabled){
			params.add(new BasicNameValuePair("identifier", "common"));
			url = AppConfig.learnerCategoryTreeUrl + CommonUtils.buildQueryString(params);
		}
		else{
			params.add(new BasicNameValuePair("identifier", categoryCode));
			url = AppConfig.learnerCategoryTreeUrl + CommonUtils.buildQueryString(params);
		}
		// Null is passed for params here, while every other method passes its list. The identifier
		// reaches the server only through the URL.
		currentRequest = new HttpRequest(url, null, true, "GET");
		currentRequest.setResponseCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				if (responseBody != null) {
					try {
						String str = new String(responseBody);
						Message message = new Message();
						message.what = 7;
						ClassificationBean info = new ClassificationBean();
						// ClassificationBean fills itself from the raw string through parseJSON
						// rather than through fastjson.
						info.parseJSON(str);
						message.obj = info;
						handler.sendMessage(message);
					} catch (Exception e) {
						// 907 is also the error code of cancelEnroll. A handler serving both
						// cannot tell the two apart by what alone.
						handler.sendEmptyMessage(907);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onError(byte[] responseBody, int statusCode) {

				if (responseBody != null) {
					try {
						String str = new String(responseBody);
						Message message = new Message();
						message.what = 907;
						message.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				} else {
					handler.sendEmptyMessage(907);
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure() {
				dialog.dismiss();
				// onFailure sends 0 while onError sends 907, so callers must handle both codes.
				handler.sendEmptyMessage(0);
			};
		});

		currentRequest.execute(context);
	}
	
	//退选课程
	public static void cancelEnroll(Activity context, final Handler handler,String courseId) {

		final WaitDialog dialog = new WaitDialog(context);
		dialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		// add url
		String url = AppConfig.offeringPrefixAltUrl + courseId + "/enroll";
		currentRequest = new HttpRequest(url, params, true, "DELETE");
		currentRequest.setResponseCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				// The dialog is dismissed before the outcome is sent here, the reverse of most
				// methods. The message is only queued, so the handler sees it afterwards either
				// way.
				dialog.dismiss();
				if (responseBody != null) {
					try {
						String str = new String(responseBody);
						Message message = new Message();
						// Message 145 carries no obj, only the fact that a non-null body came
						// back.
						message.what = 145;
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				}
			}

			@Override
			public void onError(byte[] responseBody, int statusCode) {
				dialog.dismiss();
				if (responseBody != null) {
					try {
						String str = new String(responseBody);
						Message message = new Message();
						message.what = 907;
						message.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				} else {
					handler.sendEmptyMessage(907);
				}
			}

			@Override
			public void onFailure() {
				// A transport failure reports 0, not the 907 used for server errors.
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			};
		});

		currentRequest.execute(context);
	}

	// 获取评论列表
	public static void getComments(Activity context, final Handler handler,
			final String courseId, final String page, final String size,
			final String commentAgentName) {

		final WaitDialog dialog = new WaitDialog(context);
		dialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// courseId is sent as offeringId and also forms the comments path.
		params.add(new BasicNameValuePair("offeringId", courseId));
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));
		// commentAgentName is forwarded unchanged as a filter.
		params.add(new BasicNameValuePair("commentAgentName", commentAgentName));

		// add url
		String url = AppConfig.cmtPrefixUrl + courseId + "/comments"
				+ CommonUtils.buildQueryString(params);
		currentRequest = new HttpRequest(url, params, true, "GET");
		currentRequest.setResponseCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {

				if (responseBody != null) {
					try {
						String str = new String(responseBody);
						Message message = new Message();
						message.what = 115;
						message.obj = JSON.parseObject(str, CommentListBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onError(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String str = new String(responseBody);
						Message message = new Message();
						message.what = 0;
						message.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure() {
				dialog.dismiss();
				// Every failure of getComments reports what 0, which other methods here also use,
				// so a shared handler cannot tell their failures apart.
				handler.sendEmptyMessage(0);
			};
		});

		currentRequest.execute(context);
	}

	//课程评论列表
	public static void getCommentTopics(Activity context,final Handler handler,String courseId,String commentAgentName,String page,String size)
	{
				final WaitDialog dialog = new WaitDialog(context);
				dialog.show();
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				// commentAgentName is sent as boardId, while courseId only forms the forum path.
				params.add(new BasicNameValuePair("boardId", commentAgentName));
				// Topics are ordered by lastModifiedDate, most recent first.
				params.add(new BasicNameValuePair("sort", "lastModifiedDate,desc"));
				params.add(new BasicNameValuePair("page", page));
				params.add(new BasicNameValuePair("size", size));

				String url = AppConfig.forumPrefixUrl + courseId + "/topics/list"+ CommonUtils.buildQueryString(params);
				currentRequest = new HttpRequest(url, params, true, "GET");
				currentRequest.setResponseCallback(new ResponseCallback() {
					@Override
					public void onSuccess(byte[] responseBody) {
						if (responseBody != null) {
							try {
								String str = new String(responseBody);
								Message message = new Message();
								message.what = 147;
								// Every failure from this method, whether a parse, server or
								// transport error, arrives as what 0.
								message.obj = JSON.parseObject(str, CommentsTopicsBean.class);
								handler.sendMessage(message);
							} catch (Exception e) {
								handler.sendEmptyMessage(0);
							}
						}
						dialog.dismiss();
					}

					@Override
					public void onError(byte[] responseBody, int statusCode) {
						if (responseBody != null) {
							try {
								String str = new String(responseBody);
								Message message = new Message();
								message.what = 0;
								message.obj = JSON.parseObject(str, NetErrorBean.class);
								handler.sendMessage(message);
							} catch (Exception e) {
								handler.sendEmptyMessage(0);
							}
						} else {
							handler.sendEmptyMessage(0);
						}
						dialog.dismiss();
					}

					@Override
					public void onFailure() {
						dialog.dismiss();
						handler.sendEmptyMessage(0);
					};
				});
				currentRequest.execute(context);
	}
}
