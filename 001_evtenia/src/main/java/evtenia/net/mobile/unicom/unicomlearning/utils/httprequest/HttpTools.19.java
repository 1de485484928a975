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
import evtenia.net.mobile.unicom.unicomlearning.model.StudentMapDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.StudentMapDetailNodeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.StudentMapListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivitesBannerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.WorksContentBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamSubjectFilterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.LearnSubjectCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.LearnSubjectInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.SubjectNoticesBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.SubjectSubjectsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.USubjectCaseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.USubjectExamBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.USubjectMaterialBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.HttpGetParamUtil;
import evtenia.net.mobile.unicom.unicomlearning.utils.StringUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

// Static helpers that start network requests for course, subject, student map and exam data.
// Each helper shows a wait dialog, then reports success or failure to a handler.
public class HttpTools {

	/**
	 * Holds only the most recently started request, and each helper replaces it. Earlier requests
	 * keep their own listener and still report to their own handler.
	 */
	public static Net mNet;

    /**
     * 获取学员地图详情
     * @param content
     * @param handler
     * @param id
     */
    public static void sendStudentMapDetailNodeRequest(
            final Activity content, final Handler handler, String id) {
        // The dialog is shown before the request starts, so it is already up when a callback
        // closes it. Each callback path dismisses it once.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // The id is joined straight onto STUDENT_MAP_DETAILS_NODE with no separator added here.
        mNet = new Net(AppConst.STUDENT_MAP_DETAILS_NODE + id, m_params, true,
                "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                // When the body is null, no message is sent; only the dialog closes. The caller
                // gets no reply at all in that case.
                if (data != null) {
                    try {
                        String str;
                        // Decodes with the platform default charset, which is UTF-8 on Android.
                        str = new String(data);
                        Message msg = new Message();
                        // The student map detail request uses the same code, 927, with a different
                        // bean list. A handler shared by both must tell them apart by the request
                        // it made.
                        msg.what = 927;
                        msg.obj = JSON
                                .parseArray(str, StudentMapDetailNodeBean.class);
                        // The handler is called on every path except a null success body, so it
                        // must not be null. A null handler would throw inside the try and again
                        // inside the catch.
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // A body that is not a JSON array of this bean ends up here. It is
                        // reported as a plain failure, with no obj and no trace of the parse
                        // error.
                        handler.sendEmptyMessage(0);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                if (data != null) {
                    try {
                        String str;
                        str = new String(data);
                        Message msg = new Message();
                        // What code 0 marks every failure. Here obj is a NetErrorBean, but the
                        // catch path and the null-body path send 0 with obj null. Handlers must
                        // check obj for null before reading it.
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
                // Cancel is reported as an empty what 0, the same as a failure, so the handler
                // cannot tell the two apart.
                handler.sendEmptyMessage(0);
            }
        });
        // Started last, once the dialog is showing and the listener is attached.
        mNet.requestData(content);

    }
    /**
     * 获取学员地图详情
     * @param content
     * @param handler
     * @param id
     */
    public static void sendStudentMapDetailRequest(final Activity content, final Handler handler, String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // The id is joined straight onto STUDENT_MAP_DETAILS with no separator added here. The
        // empty m_params list sends no query parameters.
        mNet = new Net(AppConst.STUDENT_MAP_DETAILS+id, m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        String str;
                        str = new String(data);
                        Message msg = new Message();
                        // Shares 927 with the node request. Here obj is a List of
                        // StudentMapDetailBean, not StudentMapDetailNodeBean.
                        msg.what = 927;
                        msg.obj = JSON.parseArray(str, StudentMapDetailBean.class);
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
                        String str;
                        str = new String(data);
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
     * Requests the banners of one training class. Success posts what 165 with an
     * ActivitesBannerBean; failure and cancel post what 0.
     */
    public static void sendStudentMapBannerRequest(final Activity content, final Handler handler, String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // For id "8", the URL is MINE_TRAININGCLASSES followed by "/8/banners". Net gets null
        // instead of a parameter list.
        String url = AppConst.MINE_TRAININGCLASSES + "/" + id + "/banners";
        mNet = new Net(url, null, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        String str;
                        str = new String(data);
                        Message msg = new Message();
                        // 165 is this request's success code, and obj is a single
                        // ActivitesBannerBean rather than a list.
                        msg.what = 165;
                        msg.obj = JSON.parseObject(str, ActivitesBannerBean.class);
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
                        String str;
                        str = new String(data);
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
     * 课程学习，搜索课程和研修班
     * 
     * @param content
     * @param handler
     * @param parentId
     * @param page
     * @param size
     * @param name
     */
    public static void sendUSubjectListRequest(final Activity content,
            final Handler handler, String parentId, String page, String size,
            String name) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("parentId", parentId));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("name", name));
        // The pairs are turned into the URL's query string and are also handed to Net as m_params.
        mNet = new Net(AppConst.USUBJECT_LIST + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        String str;
                        str = new String(data);
                        Message msg = new Message();
                        // 172 is this request's success code, and obj is a SubjectSubjectsBean.
                        msg.what = 172;
                        msg.obj = JSON.parseObject(str, SubjectSubjectsBean.class);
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
                        String str;
                        str = new String(data);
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
     * 课程学习公告
     * 
     * @param content
     * @param handler
     * @param id
     * @param page
     * @param size
     * @param name
     */
    public static void sendLearnSubjectNoticesRequest(final Activity content,
            final Handler handler, String id, String page, String size,
            String name) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("name", name));
        // For id "5", the path ends in "5/notices", followed by the query built from page, size
        // and name.
        mNet = new Net(AppConst.LEARN_SUBJECT + id + "/notices"
                + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        String str;
                        str = new String(data);
                        Message msg = new Message();
                        // 171 is this request's success code, and obj is a SubjectNoticesBean.
                        msg.what = 171;
                        msg.obj = JSON.parseObject(str, SubjectNoticesBean.class);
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
                        String str;
                        str = new String(data);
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
     * 获取专题考试列表
     * @param content
     * @param handler
     * @param examSubjectFilterBean
     * @param page
     * @param size
     */
    public static void sendUSubjectExamRequest(final Activity content,
                                               final Handler handler, ExamSubjectFilterBean examSubjectFilterBean, String page, String size) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // Page and size are joined with "&", so they extend the query the filter string begins.
        // For page "1" and size "10", the URL ends in "&page=1&size=10".
        String url = AppConst.USUBJECT_EXAM + HttpGetParamUtil.getExamSubjectListParam(examSubjectFilterBean) + "&page=" + page + "&size=" + size;
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        String str;
                        str = new String(data);
                        Message msg = new Message();
                        msg.what = 175;
                        // 175 is this request's success code, and obj is a USubjectExamBean.
                        msg.obj = JSON.parseObject(str, USubjectExamBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.sendEmptyMessage(0);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                if (data != null) {
                    try {
                        String str;
                        str = new String(data);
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
     * 课程学习，课程列表
     *
     * @param content
     * @param handler
     * @param id
     * @param status
     * @param groupId
     * @param page
     * @param size
     * @param name
     * @param platform
     */
    public static void sendLearnSubjectCourseRequest(final Activity content, final Handler handler, String id, String status, String groupId, String page, String size, String name, String platform) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("status", status));
        m_params.add(new BasicNameValuePair("groupId", groupId));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("name", name));
        m_params.add(new BasicNameValuePair("platform", platform));
        // The six pairs reach the server only through the URL; Net gets null for its parameter
        // list.
        mNet = new Net(AppConst.LEARN_SUBJECT + id + "/courses" + StringUtils.getParamsStr(m_params), null, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                // In this and the next few helpers, the dialog is dismissed before the body is
                // parsed and the message queued. The other helpers dismiss after sending.
                mWaitDialog.dismiss();
                if (data != null) {
                    try {
                        String str;
                        str = new String(data);
                        Message msg = new Message();
                        // 174 is this request's success code, and obj is a LearnSubjectCourseBean.
                        msg.what = 174;
                        msg.obj = JSON.parseObject(str, LearnSubjectCourseBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                mWaitDialog.dismiss();
                if (data != null) {
                    try {
                        String str;
                        str = new String(data);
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
     * 学员地图列表请求
     *
     * @param content
     * @param handler
     * @param page
     * @param size
     * @param curCourseStatus
     */
    public static void sendStudentMapListRequest(final Activity content, final Handler handler, String page, String size, String curCourseStatus) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        // curCourseStatus goes into the path itself, directly before the page and size query.
        mNet = new Net(AppConst.STUDENT_MAP_LIST + curCourseStatus + StringUtils.getParamsStr(m_params), null, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                mWaitDialog.dismiss();
                if (data != null) {
                    try {
                        String str;
                        str = new String(data);
                        Message msg = new Message();
                        // 173 is this request's success code, and obj is a StudentMapListBean.
                        msg.what = 173;
                        msg.obj = JSON.parseObject(str, StudentMapListBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                mWaitDialog.dismiss();
                if (data != null) {
                    try {
                        String str;
                        str = new String(data);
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
     * 学习详情
     *
     * @param content
     * @param handler
     * @param id
     */
    public static void sendLearnSubjectInfoRequest(final Activity content, final Handler handler, String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // For id "5", the path ends in "5/info". No query is added and Net gets null.
        mNet = new Net(AppConst.LEARN_SUBJECT + id + "/info", null, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                mWaitDialog.dismiss();
                if (data != null) {
                    try {
                        String str;
                        str = new String(data);
                        Message msg = new Message();
                        // 170 is this request's success code, and obj is a LearnSubjectInfoBean.
                        msg.what = 170;
                        msg.obj = JSON.parseObject(str, LearnSubjectInfoBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                mWaitDialog.dismiss();
                if (data != null) {
                    try {
                        String str;
                        str = new String(data);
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
     * 获取作品详情内容
     *
     * @param content
     * @param handler
     * @param activityId
     * @param id
     */
    public static void sendWorksContentRequest(final Activity content, final Handler handler, String activityId, String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        // For activityId "3" and id "9", the path ends in "3/works/9". Both values are joined into
        // the path as given.
        String url = AppConst.DISCOUNT_CONTENT + activityId + "/works/" + id;
        mNet = new Net(url, null, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                mWaitDialog.dismiss();
                if (data != null) {
                    try {
                        String str;
                        str = new String(data);
                        Message msg = new Message();
                        // 18 is this request's success code, and obj is a single WorksContentBean.
                        msg.what = 18;
                        msg.obj = JSON.parseObject(str, WorksContentBean.class);

                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }

            }

            @Override
            public void onError(byte[] data, int statusCode) {
                mWaitDialog.dismiss();
                if (data != null) {
                    try {
                        String str;
                        str = new String(data);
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
     * 课程学习，素材列表
     *
     * @param content
     * @param handler
     * @param subjectGroupId
     * @param subjectId
     * @param page
     * @param size
     * @param name
     */
    public static void sendUSubjectMaterialRequest(final Activity content, final Handler handler, String subjectGroupId, String subjectId, String page, String size, String name) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("subjectGroupId", subjectGroupId));
        m_params.add(new BasicNameValuePair("subjectId", subjectId));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("name", name));
        // Same layout as the case request: the five pairs go into the query and are also passed to
        // Net.
        mNet = new Net(AppConst.USUBJECT_MATERIAL + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        String str;
                        str = new String(data);
                        Message msg = new Message();
                        // 176 is this request's success code, and obj is a USubjectMaterialBean.
                        msg.what = 176;
                        msg.obj = JSON.parseObject(str, USubjectMaterialBean.class);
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
                        String str;
                        str = new String(data);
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
     * 课程学习，案例列表
     *
     * @param content
     * @param handler
     * @param subjectGroupId
     * @param subjectId
     * @param page
     * @param size
     * @param name
     */
    public static void sendUSubjectCaseRequest(final Activity content, final Handler handler, String subjectGroupId, String subjectId, String page, String size, String name) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("subjectGroupId", subjectGroupId));
        m_params.add(new BasicNameValuePair("subjectId", subjectId));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("name", name));
        // Same parameters as the material request; only the base URL and the result type differ.
        mNet = new Net(AppConst.USUBJECT_CASE + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        String str;
                        str = new String(data);
                        Message msg = new Message();
                        // 177 is this request's success code, and obj is a USubjectCaseBean.
                        msg.what = 177;
                        msg.obj = JSON.parseObject(str, USubjectCaseBean.class);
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
                        String str;
                        str = new String(data);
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
