package evtenia.net.mobile.unicom.unicomlearning.utils.httprequest;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.dialog.PictureDialog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import evtenia.net.mobile.unicom.unicomlearning.AppConst;
import evtenia.net.mobile.unicom.unicomlearning.model.NetErrorBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.CreateChapterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.UploadFileBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.course.ChapterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.course.CourseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.course.CourseDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.course.TagsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.course.UgcCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.login.UserInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.model.version.VersionBean;

/**
 * Static helpers that each send one request and report back through the caller's Handler. Every
 * helper shows a wait dialog first and closes it in each callback path. A parsed success posts a
 * method-specific what code (101 to 114). Failures post 0, or 907 in the two chapter/course delete
 * helpers.
 */
public class HttpTools{

	/**
	 * Shared by every helper and replaced on each call, so it only ever refers to the most recent
	 * request. Two requests started together both still run with their own listeners, but only the
	 * later one stays reachable here.
	 */
	public static Net mNet;

	/**
	 * 检测版本更新
	 * 
	 * @param content   
	 * @param handler
	 */
	public static void sendCheckVersionRequest(final Activity content,
			final Handler handler,String build) {
		// The dialog is bound to the given Activity. Every callback below dismisses it, so it must
		// not be dismissed elsewhere before the reply.
		final PictureDialog mWaitDialog = new PictureDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("build", build));
		// The build string and type "A" are sent as given. The response is parsed into a
		// VersionBean under what == 101.
		m_params.add(new BasicNameValuePair("type", "A"));
		mNet = new Net(AppConst.CHECK_VERSION, m_params, true);
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				// A null body on success sends no message at all; only the dialog is closed.
				// Callers waiting for 101 or 0 get neither in that case.
				if (ozData != null) {
					try {
						// Decodes with the platform default charset, which is UTF-8 on Android.
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 101;
						// fastjson throws on malformed JSON. The catch turns any parse failure
						// into an empty what == 0 message.
						msg.obj = JSON.parseObject(str, VersionBean.class);
						// The message is queued before the dialog is dismissed. The handler runs
						// on its own looper, possibly after the dismiss below.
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
						// Error bodies are parsed as NetErrorBean under what == 0, the same code
						// used for parse failures. The handler tells the two apart by whether obj
						// is null.
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				mWaitDialog.dismiss();
			}
			@Override
			public void onCancel() {
				// On cancel the dialog is closed before 0 is posted. This order is reversed from
				// the finish and error paths.
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 获取标签列表
	 * @param content   
	 * @param handler
	 */
	public static void sendGetTagsRequest(final Activity content,
									   final Handler handler) {
		final PictureDialog mWaitDialog = new PictureDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// The empty list plus "GET" sends no query or form parameters.
		mNet = new Net(AppConst.LEARNER_MINE_TAGS, m_params, true,"GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 102;
						// The tag list reply is a JSON array, so obj is a List of TagsBean.
						msg.obj = JSON.parseArray(str, TagsBean.class);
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
	 * 添加，修改标签
	 * @param content
	 * @param handler
	 * @param id
	 * @param name
	 */
	public static void sendNewTagsRequest(final Activity content,
											 final Handler handler,
											 String id,
			                                String name) {
		final PictureDialog mWaitDialog = new PictureDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("id", id));
		m_params.add(new BasicNameValuePair("name", name));
		// Uses the same LEARNER_MINE_TAGS path as the tag list. It differs only by omitting the
		// "GET" argument and by sending id and name. The same call serves both add and edit.
		mNet = new Net(AppConst.LEARNER_MINE_TAGS, m_params, true);
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 103;
						// The reply is one tag object, not the array returned by the list request.
						msg.obj = JSON.parseObject(str, TagsBean.class);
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
	 * 删除某个标签
	 * @param content
	 * @param handler
	 * @param id
	 */
	public static void sendTagsDeleteRequest(final Activity content,
											 final Handler handler,
											 String id) {
		final PictureDialog mWaitDialog = new PictureDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// Only the tag id is sent to the delete path.
		m_params.add(new BasicNameValuePair("id", id));
		mNet = new Net(AppConst.MINE_TAGS_DELETE, m_params, true);
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						// Success carries no obj. The handler learns of the delete only from what
						// == 104.
						msg.what = 104;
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
	 * 添加或修改UGC课程
	 * @param content
	 * @param handler
	 * @param id
	 * @param imgUrl
	 * @param intro
	 * @param name
	 * @param categoryId
	 * @param userTagId
	 */
	public static void sendUgcCourseRequest(final Activity content,
										 final Handler handler,
										 String id,
										 String imgUrl,
										 String intro,
										 String name,
										 String categoryId,
										 String userTagId) {
		final PictureDialog mWaitDialog = new PictureDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// id is always sent, even when empty. The same request serves both creating and editing a
		// course.
		m_params.add(new BasicNameValuePair("id", id));
		// Only an exact empty string drops imageUrl. A null imgUrl still adds the pair with a null
		// value.
		if(!"".equals(imgUrl)){//imgUrl为空时不传该参数
			m_params.add(new BasicNameValuePair("imageUrl", imgUrl));
		}
		m_params.add(new BasicNameValuePair("intro", intro));
		m_params.add(new BasicNameValuePair("name", name));
		// The dotted keys address nested fields of the course: its category and its user tag.
		m_params.add(new BasicNameValuePair("category.id", categoryId));
		m_params.add(new BasicNameValuePair("userTag.id", userTagId));
		mNet = new Net(AppConst.LEARNER_UGC_COURSES, m_params, true);
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 105;
						msg.obj = JSON.parseObject(str, UgcCourseBean.class);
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
	 * 删除某个Ugc课程
	 * @param content
	 * @param handler
	 * @param id
	 */
	public static void sendUgcCourseDeleteRequest(final Activity content,
											final Handler handler,
											final String id) {
		final PictureDialog mWaitDialog = new PictureDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// Only the course id is sent to the delete path.
		m_params.add(new BasicNameValuePair("id", id));
		mNet = new Net(AppConst.UGC_COURSES_DELETE, m_params, true);
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						// Success carries no obj, only what == 106.
						msg.what = 106;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				}else{
					handler.sendEmptyMessage(907);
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
				}
				mWaitDialog.dismiss();
			}
			@Override
			public void onCancel() {
				// Cancelling posts 0, not 907. A caller that only watches for 106 and 907 will not
				// see a cancel.
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		mNet.requestData(content);
	}
    /**
     * 获取课程列表
     * @param content
     * @param handler
     * @param filter
     * @param userTagId
     * @param size
     * @param page
     */
	public static void sendMineCourseRequest(final Activity content,
										 final Handler handler,
										 final String filter,
										 final String userTagId,
										 String size,
										 String page) {
		final PictureDialog mWaitDialog = new PictureDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("filter", filter));
		// userTagId must not be null, since equals is called on it. The literal "ALL" leaves
		// userTagId out, so the list is not narrowed to one tag.
		if(!userTagId.equals("ALL")){
			m_params.add(new BasicNameValuePair("userTagId", userTagId));
		}
		// "other" is always sent, with an empty value.
		m_params.add(new BasicNameValuePair("other",""));
		// size and page are passed through as strings without checks.
		m_params.add(new BasicNameValuePair("size",size));
		m_params.add(new BasicNameValuePair("page",page));
		mNet = new Net(AppConst.LEARNER_MINE_COURSES, m_params, true);
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 107;
						// The page reply is parsed as one CourseBean object, not as an array.
						msg.obj = JSON.parseObject(str, CourseBean.class);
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
    /**
     * 获取Ugc章节列表
     * @param content
     * @param handler
     * @param id
     */
	public static void sendUgcChapterRequest(final Activity content,
										 final Handler handler,
										 final String id) {
		final PictureDialog mWaitDialog = new PictureDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();

		// The chapter id is appended directly to the path, not sent as a parameter. An id that
		// needs escaping is sent as it stands.
		mNet = new Net(AppConst.LEARNER_UGC_CHAPTERS + id, m_params, true,"GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 108;
						// The reply is a JSON array, so it becomes a List of ChapterBean.
						msg.obj = JSON.parseArray(str, ChapterBean.class);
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

	/**
	 * 获取用户基本信息
	 * @param content
	 * @param handler
	 */
	public static void sendUserInfoRequest(final Activity content,
									   final Handler handler) {
		final PictureDialog mWaitDialog = new PictureDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		mNet = new Net(AppConst.USER_INFO, m_params, true,"GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 109;
						// obj is a UserInfoBean under what == 109.
						msg.obj = JSON.parseObject(str, UserInfoBean.class);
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
	 * 上传文件接口
	 * @param content
	 * @param handler
	 * @param savePath 目录名
	 * @param file 文件内容
	 */
	public static void senduploadFileRequest(final Activity content,
                                             final Handler handler,
                                             final String savePath,
                                             final String file) {
		final PictureDialog mWaitDialog = new PictureDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("savePath", savePath));
		// The file content travels as an ordinary string parameter beside savePath.
		m_params.add(new BasicNameValuePair("file", file));
		mNet = new Net(AppConst.UPLOAD_FILE, m_params, true);
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 110;
						// The reply is an UploadFileBean; the handler reads the stored location
						// from it.
						msg.obj = JSON.parseObject(str, UploadFileBean.class);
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
	 * 创建课程章节接口
	 * @param content
	 * @param handler
	 * @param m_params
	 */
	public static void sendCreateChaptersRequest(final Activity content,
                                                 final Handler handler,
                                                 List<NameValuePair> m_params) {
		final PictureDialog mWaitDialog = new PictureDialog(content);
		mWaitDialog.show();
		// The caller's parameter list is passed straight to Net. The caller builds every field of
		// the chapter.
		mNet = new Net(AppConst.CREATE_CHAPTERS, m_params, true);
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 112;
						// A successful create is reported as what == 112, parsed to
						// CreateChapterBean.
						msg.obj = JSON.parseObject(str, CreateChapterBean.class);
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
	 * 上传章节资源文件
	 * @param content
	 * @param handler
	 * @param id //章节文件ID
	 * @param file //章节资源文件
	 * @param zipFileName //压缩包文件名
	 * @param enterFileName //压缩包内的进入文件名
	 * @param courseId //课程ID
	 * @param title //标题
	 * @param intro //简介
	 * @param type //类型
	 */
	public static void sendChaptersUploadRequest(final Activity content,
                                                 final Handler handler,
												 String id,
												 String file,
												 String zipFileName,
												 String enterFileName,
												 String courseId,
												 String title,
												 String intro,
												 String type) {
		final PictureDialog mWaitDialog = new PictureDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("id", id));
		m_params.add(new BasicNameValuePair("file", file));
		m_params.add(new BasicNameValuePair("zipFileName", zipFileName));
		m_params.add(new BasicNameValuePair("enterFileName", enterFileName));
        // The course is referenced through the nested key course.id.
        m_params.add(new BasicNameValuePair("course.id", courseId));
		m_params.add(new BasicNameValuePair("title", title));
		m_params.add(new BasicNameValuePair("intro", intro));
		m_params.add(new BasicNameValuePair("type", type));
		mNet = new Net(AppConst.CHAPTERS_UPLOAD, m_params, true);
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 111;
						// This reuses UploadFileBean under what == 111, so the handler tells it
						// from the plain file upload (110) only by code.
						msg.obj = JSON.parseObject(str, UploadFileBean.class);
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
	 * 删除单个章节
	 * @param content
	 * @param handler
	 * @param id
	 */
	public static void sendDelChaptersRequest(final Activity content,
										   final Handler handler,
											  String id) {
		final PictureDialog mWaitDialog = new PictureDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// Only the chapter id is sent to the delete path.
		m_params.add(new BasicNameValuePair("id", id));
		mNet = new Net(AppConst.DELETE_CHAPTERS, m_params, true);
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 113;
						// The raw response text is passed on unparsed, so the handler gets a
						// String in obj rather than a bean.
						msg.obj = str;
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
				}else{
					handler.sendEmptyMessage(907);
				}
				mWaitDialog.dismiss();
			}
			@Override
			public void onCancel() {
				// As in the course delete, cancel posts 0 while every other failure here posts
				// 907.
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		mNet.requestData(content);
	}
	/**
	 * 获取课程详情
	 */
	public static void sendCourseDetalisRequest(final Activity content,
												final Handler handler,
												final String id) {
		final PictureDialog mWaitDialog = new PictureDialog(content);
		mWaitDialog.show();
		// The course id is appended to the path. This single-argument constructor is given no
		// parameter list.
		mNet = new Net(AppConst.COURSE_DETAILS + id);
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 114;
						// A successful detail reply posts what == 114 with a CourseDetailBean.
						msg.obj = JSON.parseObject(str, CourseDetailBean.class);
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
