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
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityCaseListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityCoursesListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityDetailsAwardsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityDetailsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityDocumentListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityWorksListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.live.LivecourseRecordBean;
import evtenia.net.mobile.unicom.unicomlearning.model.resources.ResourceDocsMeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainCourseCaseBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.StringUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

/**
 * HTTP helper class with request methods that build a network call, fetch
 * data and post the parsed result back to a handler.
 */
public class HttpTools {
    /**
     * Only the most recently started request is held here, because every send method replaces it
     * with a new Net before starting it.
     */
    public static Net mNet;

    /**
     * 示范课程列表接口
     *
     * @param content
     * @param handler
     */
    public static void sendExampleCoursesRequest(final Activity content, final Handler handler, String page, String size, String startDate, String endDate, String sort, String title, String categoryId) {
        // A new dialog is shown per call, and whichever callback fires for this request dismisses
        // it.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("sort", sort));
        m_params.add(new BasicNameValuePair("categoryId", categoryId));
        // Empty strings leave the pair out, but null passes this check and is added. Page, size,
        // sort and categoryId are added even when empty.
        if (!"".equals(startDate)) {
            m_params.add(new BasicNameValuePair("startDate", startDate));
        }
        if (!"".equals(endDate)) {
            m_params.add(new BasicNameValuePair("endDate", endDate));
        }
        if (!"".equals(title)) {
            m_params.add(new BasicNameValuePair("title", title));
        }
        // The query string built from m_params is appended after the /unicom segment. The same
        // list is also handed to Net.
        mNet = new Net(AppConst.ACTIVITY_COURSE_LIST + "/unicom" + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                // When the body is null, no message is posted at all and only the dialog is
                // closed, so the handler hears nothing for that case.
                if (ozData != null) {
                    try {
                        // The body is decoded with the platform default charset.
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 92;
                        // On success this posts what 92 with an ActivityCoursesListBean as obj.
                        msg.obj = JSON.parseObject(str, ActivityCoursesListBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // A body that fails to parse posts an empty message with the same what as
                        // a server error. The handler must therefore allow obj to be null under
                        // code 0.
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
                        // An error body is parsed as NetErrorBean and posted under what 0. If that
                        // parse fails, the catch below posts 0 with no obj.
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    // A missing error body is reported the same way as an unparsable one, as what
                    // 0 with a null obj.
                    handler.sendEmptyMessage(0);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                // On cancel the dialog is closed before the failure code is posted, and no obj is
                // attached.
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        // The request starts only after the listener is attached, so every callback already has
        // the dialog and handler bound.
        mNet.requestData(content);
    }

    /**
     * 本人文档列表接口
     *
     * @param content
     * @param handler
     */
    public static void sendResourceDocsMeRequest(final Activity content, final Handler handler, String page, String size, String name) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        // name is added even when empty, since it is not checked.
        m_params.add(new BasicNameValuePair("name", name));
        // The query string is appended directly to AppConst.RESOURCE_DOCS_ME.
        mNet = new Net(AppConst.RESOURCE_DOCS_ME + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 93;
                        // On success this posts what 93 with a ResourceDocsMeBean as obj.
                        msg.obj = JSON.parseObject(str, ResourceDocsMeBean.class);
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
     * 回看详情接口
     *
     * @param content
     * @param handler
     * @param courseId
     */
    public static void sendLivecourseRecordRequest(final Activity content, final Handler handler, String page, String size, String courseId) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // courseId is added before page and size, so it comes first in the query string.
        m_params.add(new BasicNameValuePair("courseId", courseId));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        // The query string is appended directly to AppConst.LIVECOURSE_RECORD.
        mNet = new Net(AppConst.LIVECOURSE_RECORD + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 94;
                        // On success this posts what 94 with a LivecourseRecordBean as obj.
                        msg.obj = JSON.parseObject(str, LivecourseRecordBean.class);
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
     * 搜索案例接口
     *
     * @param content
     * @param handler
     * @param id
     */
    public static void sendTrainCaseSeachRequest(final Activity content, final Handler handler, String page, String size, String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        // No separator is inserted between AppConst.COURSE_MEMBERS and id. The path continues with
        // /caseSearch and then the query string.
        mNet = new Net(AppConst.COURSE_MEMBERS + id + "/caseSearch" + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 95;
                        // On success this posts what 95 with a TrainCourseCaseBean as obj.
                        msg.obj = JSON.parseObject(str, TrainCourseCaseBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // This request reports every failure as 916 rather than 0, covering parse
                        // failure, server error and cancel, so its handler must treat 916 as the
                        // failure code.
                        handler.sendEmptyMessage(916);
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
                        msg.what = 916;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(916);
                    }
                } else {
                    // A missing error body is still reported under 916, matching the other failure
                    // paths of this request.
                    handler.sendEmptyMessage(916);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(916);
            }
        });
        mNet.requestData(content);
    }


    /**
     * 活动详情
     *
     * @param content
     * @param handler
     * @param id
     */
    public static void sendActivityDetailsRequest(final Activity content, final Handler handler, String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // The id goes into the path before /unicom, and the empty parameter list means no query
        // string is sent.
        mNet = new Net(AppConst.ACTIVITY_COURSE_LIST + "/" + id + "/unicom", m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 96;
                        // On success this posts what 96 with an ActivityDetailsBean as obj.
                        msg.obj = JSON.parseObject(str, ActivityDetailsBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // Every failure of the details request is reported as 939, covering parse
                        // failure, error body, missing body and cancel.
                        handler.sendEmptyMessage(939);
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
                        msg.what = 939;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(939);
                    }
                } else {
                    // A missing error body is still reported under 939, matching the other failure
                    // paths of this request.
                    handler.sendEmptyMessage(939);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(939);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 示范课作品list
     *
     * @param content
     * @param handler
     * @param id
     * @param page
     * @param size
     */
    public static void sendActivityDetailsWorksRequest(final Activity content, final Handler handler, String id, String page, String size) {
        // This defaults to GET with no ids, so it fetches the works list and reports it as what
        // 98.
        sendActivityDetailsWorksRequest(content, handler, id, page, size, "GET", "");
    }

    /**
     * 示范课作品list
     *
     * @param content
     * @param handler
     * @param id
     * @param page
     * @param size
     * @param requestWay
     * @param delId
     */
    public static void sendActivityDetailsWorksRequest(final Activity content, final Handler handler, String id, String page, String size, String requestWay, String delId) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // Page and size are optional here, unlike the other list calls, so a call with another
        // requestWay can omit paging.
        if (!"".equals(page)) {
            m_params.add(new BasicNameValuePair("page", page));
        }
        if (!"".equals(size)) {
            m_params.add(new BasicNameValuePair("size", size));
        }
        // delId is sent under the name ids and is added only when non-empty. The short overload
        // passes an empty string, so plain GET calls never carry it.
        if (!"".equals(delId)) {
            m_params.add(new BasicNameValuePair("ids", delId));
        }
        // requestWay is passed through unchanged as the method, so the same works path serves GET
        // and whatever method the caller supplies.
        mNet = new Net(AppConst.ACTIVITY_COURSE_LIST + "/" + id + "/works" + StringUtils.getParamsStr(m_params), m_params, true, requestWay);
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                // Unlike the other success callbacks, this one dismisses the dialog before parsing
                // and posting, so the dialog closes even when no message follows.
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 98;
                        msg.obj = JSON.parseObject(str, ActivityWorksListBean.class);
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
     * 活动奖励
     *
     * @param content
     * @param handler
     * @param id
     */
    public static void sendActivityDetailsAwardsRequest(final Activity content, final Handler handler, String id, String page, String size) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        // id goes into the path before /awards, and page and size are always sent.
        mNet = new Net(AppConst.ACTIVITY_COURSE_LIST + "/" + id + "/awards" + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 99;
                        // On success this posts what 99 with an ActivityDetailsAwardsBean as obj.
                        msg.obj = JSON.parseObject(str, ActivityDetailsAwardsBean.class);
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
     * 作品列表
     *
     * @param content
     * @param handler
     * @param id
     */
    public static void sendActivityWorksListRequest(final Activity content, final Handler handler, String id, String page, String size) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("activityId", id));
        // id appears both in the path and as the activityId query pair.
        mNet = new Net(AppConst.ACTIVITY_COURSE_LIST + "/" + id + "/works" + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 164;
                        // On success this posts what 164 with an ActivityWorksListBean. This is
                        // the same bean type the other works list posts under 98.
                        msg.obj = JSON.parseObject(str, ActivityWorksListBean.class);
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
     * 获取活动案例列表
     *
     * @param content
     * @param handler
     * @param id
     */
    public static void sendActivityCasesListRequest(final Activity content, final Handler handler, String id, String page, String size) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("activityId", id));
        // The status pair is fixed to ENROLLED and is not taken from the caller.
        m_params.add(new BasicNameValuePair("status", "ENROLLED"));
        // id goes into the path before /cases, followed by the query string.
        mNet = new Net(AppConst.ACTIVITY_COURSE_LIST + "/" + id + "/cases" + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 206;
                        // On success this posts what 206 with an ActivityCaseListBean as obj.
                        msg.obj = JSON.parseObject(str, ActivityCaseListBean.class);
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
     * 获取活动文档列表
     *
     * @param content
     * @param handler
     * @param id
     */
    public static void sendActivityDocumentsListRequest(final Activity content, final Handler handler, String id, String page, String size) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("activityId", id));
        // id goes into the path before /documents, followed by the query string.
        mNet = new Net(AppConst.ACTIVITY_COURSE_LIST + "/" + id + "/documents" + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 207;
                        // On success this posts what 207 with an ActivityDocumentListBean as obj.
                        msg.obj = JSON.parseObject(str, ActivityDocumentListBean.class);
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
     * 获取我的作品列表
     *
     * @param content
     * @param handler
     * @param categoryId
     * @param searchText
     */
    public static void sendActivityMyWorksListRequest(final Activity content, final Handler handler, String id, String page, String size, String searchText, String categoryId) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("activityId", id));
        m_params.add(new BasicNameValuePair("searchText", searchText));
        // Two pairs share the name sort. The list keeps both in this order, createdDate ascending
        // before votes descending.
        m_params.add(new BasicNameValuePair("sort", "createdDate,asc"));
        m_params.add(new BasicNameValuePair("sort", "votes,desc"));
        m_params.add(new BasicNameValuePair("categoryId", categoryId));
        // The path ends in /works/mine, and searchText and categoryId are added even when empty,
        // since they are not checked.
        mNet = new Net(AppConst.ACTIVITY_COURSE_LIST + "/" + id + "/works/mine" + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        // This posts with what 99, the same code the awards request uses on
                        // success, so one handler serving both sees both list types under one
                        // code.
                        msg.what = 99;
                        msg.obj = JSON.parseObject(str, ActivityWorksListBean.class);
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
}
