package evtenia.net.mobile.unicom.unicomlearning.utils.httprequest;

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
import evtenia.net.mobile.unicom.unicomlearning.AppConst;
import evtenia.net.mobile.unicom.unicomlearning.model.NetErrorBean;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ClassificationBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseCenterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseMakerClassifyBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseMarker;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoExternalDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.login.OpenCaptchaBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.MyCaseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.usergroup.UserGroupTreeBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.StringUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

// Static helper methods that build network requests for the app's screens, send them,
// and post the parsed results or error codes back to a Handler.
public class HttpTools {
	/**
	 * Each call replaces this field, so it refers only to the most recently started request.
	 * Earlier requests still run, and their callbacks keep their own dialog and handler.
	 */
	public static Net mNet;
	

    
	/**
	 * 我的案例
	 * 
	 * @param content
	 * @param handler
	 */
	public static void sendMyCaseRequest(final Activity content,
			final Handler handler, String tbcId,String page,String size) {
		// The dialog is shown before the request starts. Every callback path below closes it, so
		// none may return early without calling dismiss.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("tbcId", 
				tbcId));
		m_params.add(new BasicNameValuePair("page", 
				page));
		m_params.add(new BasicNameValuePair("size", 
				size));
	
		// tbcId goes into the path, and the same list is also appended as a query string and
		// passed to Net. For example, tbcId "5", page "1", size "10" produces MY_CASE + "5"
		// followed by the query that getParamsStr builds from the three pairs.
		mNet = new Net(AppConst.MY_CASE+tbcId+StringUtils.getParamsStr(m_params), m_params, true,
				"GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				// When onFinish gets null data, no message is sent and only the dialog is
				// dismissed. The handler hears nothing for an empty success.
				if (data != null) {
					try {
						// new String(byte[]) uses the platform default charset, which is UTF-8 on
						// Android. The response body must be UTF-8 for the JSON to parse.
						String str = new String(data);
						Message msg = new Message();
						msg.what =137;
						msg.obj = JSON.parseObject(str, MyCaseBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(921);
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
						msg.what = 921;
						// An error body is parsed as a NetErrorBean when possible. If parsing
						// fails, or there is no body, the same code is sent without an object.
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(921);
					}
				} else {
					handler.sendEmptyMessage(921);
				}

				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				// On cancel the dialog is closed before the failure code is sent.
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(921);
			}
		});
		mNet.requestData(content);
	}
	
	
	
	/**
	 * 我的案例删除
	 * 
	 * @param content
	 * @param handler
	 */
	public static void sendMyCaseDeleteRequest(final Activity content,
			final Handler handler, String id) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("id", 
				id));
		
		
	
		mNet = new Net(AppConst.MY_CASE_DELETE+StringUtils.getParamsStr(m_params), m_params, true,
				"DELETE");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						// Success here sends code 139 with no object. The body is read but its
						// content is not used.
						msg.what = 139;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(922);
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
						msg.what = 922;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(922);
					}
				} else {
					handler.sendEmptyMessage(922);
				}

				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(922);
			}
		});
		mNet.requestData(content);
	}
	
	
	/**
	 * 通知外部详细信息
	 * 
	 * @param content
	 * @param handler
	 */
	public static void sendInformationExternalDetailRequest(final Activity content,
			final Handler handler, String id) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		
		// The id is joined to the base URL with "/", and no query parameters are sent.
		mNet = new Net(AppConst.INFORMATION_EXTERNAL+"/"+id, m_params, true,
				"GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = 138;
						msg.obj = JSON.parseObject(str, InfoExternalDetailBean.class);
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
	 * 获取用户组组织树
	 * 
	 * @param content
	 * @param handler
	 */
	public static void sendUserGroupTreeRequest(final Activity content,
			final Handler handler) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		

		
		mNet = new Net(AppConst.USERGROUP_PARIMARY_ORGANIZATION, m_params, true,
				"GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = 140;
						// This response is a JSON array, so msg.obj is a List<UserGroupTreeBean>,
						// not a single bean.
						msg.obj = JSON.parseArray(str, UserGroupTreeBean.class);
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
	 * 获取课程集市课程列表
	 * 
	 * @param content
	 * @param handler
	 */
	public static void sendCourseMakerRequest(final Activity content,
			final Handler handler, String pageSize,int currentPage, String orderByClause,
			String categoryId, 
			final CourseMakerClassifyBean mCourseMakerClassifyBean,String fullDoMainName) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The field is skipped only for an empty string. A null name is still added, because
		// "".equals(null) is false.
		if(!"".equals(fullDoMainName))
		params.add(new BasicNameValuePair("full_domain_name", fullDoMainName));
		

		params.add(new BasicNameValuePair("pageSize", pageSize));

		params.add(new BasicNameValuePair("requireTotalCount", "false"));

		params.add(new BasicNameValuePair("orderByClause", orderByClause));

		params.add(new BasicNameValuePair("category_id", categoryId));

		// The int page number is turned into its decimal text, for example 2 becomes "2".
		params.add(new BasicNameValuePair("currentPage", "" + currentPage));

		params.add(new BasicNameValuePair("site_id", mCourseMakerClassifyBean
				.getSite_id()));

		params.add(new BasicNameValuePair("is_content",
				mCourseMakerClassifyBean.getIs_content()));

		params.add(new BasicNameValuePair("is_open", mCourseMakerClassifyBean
				.getIs_open()));

		params.add(new BasicNameValuePair("is_vip", mCourseMakerClassifyBean
				.getIs_vip()));

		params.add(new BasicNameValuePair("is_package",
				mCourseMakerClassifyBean.getIs_package()));

		params.add(new BasicNameValuePair("is_active", mCourseMakerClassifyBean
				.getIs_active()));

		params.add(new BasicNameValuePair("is_living", mCourseMakerClassifyBean
				.getIs_living()));

		params.add(new BasicNameValuePair("is_record", mCourseMakerClassifyBean
				.getIs_record()));

		params.add(new BasicNameValuePair("contain_test",
				mCourseMakerClassifyBean.getContain_test()));

		params.add(new BasicNameValuePair("contain_survey",
				mCourseMakerClassifyBean.getContain_survey()));

		params.add(new BasicNameValuePair("contain_demo",
				mCourseMakerClassifyBean.getContain_demo()));

		params.add(new BasicNameValuePair("name", mCourseMakerClassifyBean
				.getName()));
		

		// Unlike the other requests, this one names no HTTP method and leaves the choice to Net's
		// three-argument constructor.
		mNet = new Net(AppConst.COURSE_MARKER, params, true);
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] data) {
				// The dialog is dismissed before the finishing check. On success it closes even
				// when the activity is going away. The error and cancel paths below dismiss it and
				// report only while the activity is not finishing.
				mWaitDialog.dismiss();
				if (data != null) {
					try {
						// When the activity is finishing, a successful response sends no message
						// at all. The handler must not expect a reply after the screen closes.
						if(!content.isFinishing()){
							String str = new String(data);
							Message msg = new Message();
							// Code 141 is also used by sendCourseDetailsCourseRequest, which
							// attaches a CourseCenterBean. A handler that receives both must check
							// the type of msg.obj rather than rely on msg.what alone.
							msg.what = 141;
							msg.obj = JSON.parseObject(str, CourseMarker.class);
							handler.sendMessage(msg);
						}
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}

			}

			@Override
			public void onError(byte[] data, int statusCode) {
				// The error body is not parsed here. The handler gets code 0 with no NetErrorBean,
				// unlike the other requests.
				if(!content.isFinishing()){
					mWaitDialog.dismiss();
					handler.sendEmptyMessage(0);
				}
			}

			@Override
			public void onCancel() {
				if(!content.isFinishing()){
					mWaitDialog.dismiss();
					handler.sendEmptyMessage(0);
				}
			}

		});
		mNet.requestData(content);
	}
	
	/**
	 * 课程详情课程
	 * 
	 * @param content
	 * @param handler
	 */
	public static void sendCourseDetailsCourseRequest(final Activity content,
			final Handler handler, String id,String page,String size) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("id", id));
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
	
		// id is used both as a path segment before "/findResourceCourse" and as a query parameter.
		mNet = new Net(AppConst.COURSEDETAILS_COURSE+id+"/findResourceCourse"+StringUtils.getParamsStr(m_params), m_params, true,
				"GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = 141;
						msg.obj = JSON.parseObject(str, CourseCenterBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(923);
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
						msg.what = 923;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(923);
					}
				} else {
					handler.sendEmptyMessage(923);
				}

				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(923);
			}
		});
		mNet.requestData(content);
	}
	
	
	/**
	 * 课程详情考试
	 * 
	 * @param content
	 * @param handler
	 */
	public static void sendCourseDetailsExamRequest(final Activity content,
			final Handler handler, String offeringId,String page,String size) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("offeringId", offeringId));
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		// These three filters are fixed. Only offeringId, page and size come from the caller.
		m_params.add(new BasicNameValuePair("examWh", "COURSE"));
		m_params.add(new BasicNameValuePair("epType", "MB"));
		m_params.add(new BasicNameValuePair("sort", "start_time,desc"));
		mNet = new Net(AppConst.COURSEDETAILS_EXAM+StringUtils.getParamsStr(m_params), m_params, true,
				"GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = 142;
						msg.obj = JSON.parseObject(str, ExamListBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(924);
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
						msg.what = 924;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(924);
					}
				} else {
					handler.sendEmptyMessage(924);
				}

				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(924);
			}
		});
		mNet.requestData(content);
	}
	
	
	/***
	 * 登录获取验证码
	 * @param content
	 * @param handler
	 */
	public static void sendCaptchaRequest(final Activity content,
			final Handler handler) {
		// The captcha request shows no wait dialog, so its callbacks have nothing to dismiss.
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// The timestamp makes every request URL different, so a cached image for an earlier URL is
		// never matched. Each call gets a fresh captcha.
		mNet = new Net(AppConst.LOGIN_CAPTCHA+"?time="+System.currentTimeMillis(), m_params, true,
				"GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						// decodeByteArray returns null for bytes it cannot decode instead of
						// throwing. msg.obj can therefore be null with code 143, and the handler
						// must check it.
						Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
						Message msg = new Message();
						msg.what = 143;
						msg.obj = bmp;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(928);
					}
				}
			}

			@Override
			public void onError(byte[] data, int statusCode) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = 928;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(928);
					}
				} else {
					handler.sendEmptyMessage(928);
				}
			}

			@Override
			public void onCancel() {
				handler.sendEmptyMessage(928);
			}
		});
		mNet.requestData(content);
	}
	
	/***
	 * 获取验证码是否开启
	 * @param content
	 * @param handler
	 */
	public static void sendOpenCaptchaRequest(final Activity content,
			final Handler handler) {
		// Like the captcha request, this check runs without a wait dialog.
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		mNet = new Net(AppConst.OPEN_CAPTCHA, m_params, true,
				"GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = 144;
						msg.obj = JSON.parseObject(str, OpenCaptchaBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(936);
					}
				}
			}

			@Override
			public void onError(byte[] data, int statusCode) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = 936;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(936);
					}
				} else {
					handler.sendEmptyMessage(936);
				}
			}

			@Override
			public void onCancel() {
				handler.sendEmptyMessage(936);
			}
		});
		mNet.requestData(content);
	}
	
	
	/**
	 * 获取分类树
	 * @param content
	 * @param handler
	 * @param identifier
	 */
	public static void senLearnerCatrgoryTreeRequest(final Activity content,
			final Handler handler,final String identifier) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
	
		// In a product build the caller's identifier is ignored and "common" is always sent.
		if (AppConst.isProduct) {
			m_params.add(new BasicNameValuePair("identifier", "common"));
		} else {
			m_params.add(new BasicNameValuePair("identifier", identifier));
		}
		String url = AppConst.LEARNER_CATEGORY_TREE + StringUtils.getParamsStr(m_params);
		// All parameters are already in the URL's query string, so no parameter list is passed.
		mNet = new Net(url,
				null, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						
						Message msg = new Message();
						msg.what =7;
						ClassificationBean mClassificationBean=new ClassificationBean();
						// ClassificationBean parses the text itself instead of using fastjson. Any
						// exception it throws is reported as code 907.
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
			public void onError(byte[] data, int statusCode) {
				if (data != null) {
					try {
						String str = new String(data);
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
				handler.sendEmptyMessage(0);
			}
		});
		mNet.requestData(content);
	}
	
	
	
	/**
	 * 解报名
	 * 
	 * @param content
	 * @param handler
	 * @param offeringId
	 */
	public static void sendOfferingUnEnrollRequest(final Activity content,
			final Handler handler,final String offeringId) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		
		// Unenrolling sends a DELETE to the offering's "/enroll" path, with the offering id in the
		// path and an empty parameter list.
		String url =AppConst.OFFERING+offeringId+"/enroll";
		mNet = new Net(url,
				m_params, true, "DELETE");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				// The dialog is closed first, so it is gone even if building the message throws.
				mWaitDialog.dismiss();
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						// Success sends code 145 with no object, and the response body is ignored.
						msg.what =145;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				}
			}

			@Override
			public void onError(byte[] data, int statusCode) {
				mWaitDialog.dismiss();
				if (data != null) {
					try {
						String str = new String(data);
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
	 * 获取课程评论
	 * 
	 * @param content
	 * @param handler
	 */
	public static void sendCommentsRequest(final Activity content,
			final Handler handler, String id,String page,String size,String commentAgentName) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("offeringId", id));
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		m_params.add(new BasicNameValuePair("commentAgentName", commentAgentName));
		// id appears in the path before "/comments" and again as the offeringId query parameter.
		String url = AppConst.COMMENTS +id+"/comments"+ StringUtils.getParamsStr(m_params);
		mNet = new Net(url,
				m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = 115;
						msg.obj = JSON.parseObject(str, CommentListBean.class);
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
}
