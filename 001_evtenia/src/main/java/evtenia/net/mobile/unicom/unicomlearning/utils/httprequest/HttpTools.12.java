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
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityAuditJudgeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityCaseListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityDetailsVotesBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityDocumentListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityMyReviewBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityMyReviewCaseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityMyReviewDocumentBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherCenterBannerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherCenterBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.StringUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

/**
 * Static helpers that each send one request, show a WaitDialog while it runs, and report the
 * result to the caller's Handler as a Message whose what code names the outcome. On failure, the
 * list and teacher-center requests send 0, the audit submissions 937, the audit judge 938 and the
 * votes request 917. The handler must keep these apart from the success codes.
 */
public class HttpTools {
    /**
     * Holds only the most recently started request. Every send method replaces it, so an earlier
     * request is not reachable through this field once another starts.
     */
    public static Net mNet;

    /**
     * Loads the current user's cases in activity id, one page at a time. Success sends 209 with an
     * ActivityCaseListBean. Every failure sends 0, and obj holds a NetErrorBean only when the
     * error body parses.
     */
    public static void sendActivityMyCasesListRequest(Activity content, final Handler handler, String id, String currentPage, String pageSize,String name,String categoryId) {
        // Each call creates its own dialog and the listener captures it. Overlapping calls
        // therefore each dismiss their own dialog, not one held in mNet.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        final List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", currentPage));
        m_params.add(new BasicNameValuePair("size", pageSize));
        m_params.add(new BasicNameValuePair("activityId", id));
        m_params.add(new BasicNameValuePair("info.name", name));
        // Two entries share the key "sort", and the list keeps both in this order: createdDate
        // ascending, then votes descending. Reordering these two lines changes the order in which
        // they are sent.
        m_params.add(new BasicNameValuePair("sort", "createdDate,asc"));
        m_params.add(new BasicNameValuePair("sort", "votes,desc"));
        m_params.add(new BasicNameValuePair("ugcActivityCategory.idPath", categoryId));

        // The id is used twice, once in the path and once as the activityId parameter. Both must
        // name the same activity.
        mNet = new Net(AppConst.ACTIVITY_COURSE_LIST
                +"/"+id+"/cases/mine"+ StringUtils.getParamsStr(m_params), m_params, true,"GET");
                mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                // A successful call with a null body sends no message at all. The caller only sees
                // the dialog close, and this holds for every onFinish in this class.
                if (data != null) {
                    try {
                        // No charset is given, so the bytes are decoded with the platform default
                        // charset.
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = 209;
                        msg.obj = JSON.parseObject(str,
                                ActivityCaseListBean.class);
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
                        msg.obj = JSON.parseObject(str,
                                NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    // An error with no body still sends 0, so every error reaches the handler.
                    handler.sendEmptyMessage(0);
                }

                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                // Cancel dismisses the dialog first and then sends 0 with no obj.
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }

        });
        mNet.requestData(content);
    }

    /**
     * Works like the case list but for documents, and success sends 208 with an
     * ActivityDocumentListBean. The filter keys differ: fileName instead of info.name, and
     * category.idPath instead of ugcActivityCategory.idPath.
     */
    public static void sendActivityMyDocumentsListRequest(Activity content, final Handler handler, String id, String currentPage, String pageSize,String name,String categoryId) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        final List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", currentPage));
        m_params.add(new BasicNameValuePair("size", pageSize));
        m_params.add(new BasicNameValuePair("activityId", id));
        m_params.add(new BasicNameValuePair("fileName", name));
        m_params.add(new BasicNameValuePair("sort", "createdDate,asc"));
        m_params.add(new BasicNameValuePair("sort", "votes,desc"));
        m_params.add(new BasicNameValuePair("category.idPath", categoryId));

        mNet = new Net(AppConst.ACTIVITY_COURSE_LIST

                +"/"+id+"/documents/mine"+ StringUtils.getParamsStr(m_params), m_params, true,"GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = 208;
                        msg.obj = JSON.parseObject(str,
                                ActivityDocumentListBean.class);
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
                        msg.obj = JSON.parseObject(str,
                                NetErrorBean.class);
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
     * Loads the works in activity id for review, filtered by status and paged. Success sends 210
     * with an ActivityMyReviewBean, and failures send 0. The path ends in "/works/unicom", unlike
     * the document and case variants.
     */
    public static void sendActivityMyReviewListRequest(Activity content, final Handler handler, String id, String status, String currentPage, String pageSize) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        final List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("activityId", id));
        m_params.add(new BasicNameValuePair("status", status));
        m_params.add(new BasicNameValuePair("page", currentPage));
        m_params.add(new BasicNameValuePair("size", pageSize));

        mNet = new Net(AppConst.UGC_AUDITOR_ACTIVITY+"/"+id
                +"/works/unicom"+ StringUtils.getParamsStr(m_params), m_params, true,"GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = 210;
                        msg.obj = JSON.parseObject(str, ActivityMyReviewBean.class);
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
     * Loads the documents in activity id for review, filtered by status. Success sends 217 with an
     * ActivityMyReviewDocumentBean.
     */
    public static void sendActivityMyReviewDocumentListRequest(Activity content, final Handler handler, String id, String status, String currentPage, String pageSize) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        final List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("activityId", id));
        m_params.add(new BasicNameValuePair("status", status));
        m_params.add(new BasicNameValuePair("page", currentPage));
        m_params.add(new BasicNameValuePair("size", pageSize));

        // Same base URL as the works list, but the path ends in "/documents".
        mNet = new Net(AppConst.UGC_AUDITOR_ACTIVITY+"/"+id
                +"/documents"+ StringUtils.getParamsStr(m_params), m_params, true,"GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = 217;
                        msg.obj = JSON.parseObject(str, ActivityMyReviewDocumentBean.class);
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
                        msg.obj = JSON.parseObject(str,
                                NetErrorBean.class);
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
     * Loads the cases in activity id for review, filtered by status. Success sends 218 with an
     * ActivityMyReviewCaseBean.
     */
    public static void sendActivityMyReviewCaseListRequest(Activity content, final Handler handler, String id,  String status, String currentPage, String pageSize ) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        final List<NameValuePair> m_params = new ArrayList<NameValuePair>();
         m_params.add(new BasicNameValuePair("activityId", id));
         m_params.add(new BasicNameValuePair("status", status));
         m_params.add(new BasicNameValuePair("page", currentPage));
         m_params.add(new BasicNameValuePair("size", pageSize));

        mNet = new Net(AppConst.UGC_AUDITOR_ACTIVITY+"/"+id
                +"/cases"+ StringUtils.getParamsStr(m_params), m_params, true,"GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = 218;
                        msg.obj = JSON.parseObject(str, ActivityMyReviewCaseBean.class);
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
                        msg.obj = JSON.parseObject(str,
                                NetErrorBean.class);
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
     * Submits an audit decision, given as status and reason, for one work in activity id. Success
     * sends 211 and every failure sends 937. The case and document audit methods use the same two
     * codes, so the handler cannot tell from what alone which of the three finished.
     */
    public static void sendActivityMyReviewAuditRequest(Activity content, final Handler handler, String id,String workId, String status,String reason) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        final List<NameValuePair> m_params = new ArrayList<NameValuePair>();
         m_params.add(new BasicNameValuePair("status", status));
         m_params.add(new BasicNameValuePair("reason", reason));
        // Uses the Net constructor without a method string. No parameter string is appended to the
        // URL, so status and reason travel only in m_params.
        mNet = new Net(AppConst.UGC_AUDITOR_ACTIVITY+"/"+id
                +"/works/"+workId, m_params, true);
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        // Success carries no obj because the body is not parsed. Only the code
                        // reaches the handler.
                        msg.what = 211;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(937);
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
                        // A failed audit that returns a parseable body sends 937 with a
                        // NetErrorBean. Without a parseable body, 937 arrives with obj null.
                        msg.what = 937;
                        msg.obj = JSON.parseObject(str,
                                NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(937);
                    }
                } else {
                    handler.sendEmptyMessage(937);
                }

                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(937);
            }

        });
        mNet.requestData(content);
    }

    /**
     * Same as the work audit but for one case, with the path ending in "/cases/" and workId. It
     * also reports 211 on success and 937 on failure.
     */
    public static void sendActivityMyReviewAuditCaseRequest(Activity content, final Handler handler, String id,String workId, String status,String reason) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        final List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("status", status));
        m_params.add(new BasicNameValuePair("reason", reason));
        mNet = new Net(AppConst.UGC_AUDITOR_ACTIVITY+"/"+id
                +"/cases/"+workId, m_params, true);
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = 211;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(937);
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
                        msg.what = 937;
                        msg.obj = JSON.parseObject(str,
                                NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(937);
                    }
                } else {
                    handler.sendEmptyMessage(937);
                }

                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(937);
            }

        });
        mNet.requestData(content);
    }


    /**
     * Same as the work audit but for one document, with the path ending in "/documents/" and
     * workId. It also reports 211 on success and 937 on failure.
     */
    public static void sendActivityMyReviewAuditDocumentRequest(Activity content, final Handler handler, String id,String workId, String status,String reason) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        final List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("status", status));
        m_params.add(new BasicNameValuePair("reason", reason));
        mNet = new Net(AppConst.UGC_AUDITOR_ACTIVITY+"/"+id
                +"/documents/"+workId, m_params, true);
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = 211;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(937);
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
                        msg.what = 937;
                        msg.obj = JSON.parseObject(str,
                                NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(937);
                    }
                } else {
                    handler.sendEmptyMessage(937);
                }

                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(937);
            }

        });
        mNet.requestData(content);
    }

    //活动-获取审核权限和审核人员
    public static void sendActivityMyReviewAuditJudgeRequest(Activity content, final Handler handler, String id ) {
        // Asks whether the current user may audit activity id. Success sends 212 with an
        // ActivityAuditJudgeBean, and failures send 938.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        final List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // Built from UGC_ACTIVITY, not UGC_AUDITOR_ACTIVITY, and the parameter list stays empty.
        mNet = new Net(AppConst.UGC_ACTIVITY+"/"+id
                +"/auditors/judge", m_params, true,"GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = 212;
                        msg.obj = JSON.parseObject(str, ActivityAuditJudgeBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(938);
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
                        msg.what = 938;
                        msg.obj = JSON.parseObject(str,
                                NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(938);
                    }
                } else {
                    handler.sendEmptyMessage(938);
                }

                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(938);
            }

        });
        mNet.requestData(content);
    }

    // 活动投票
    public static void sendActivityDetailsVotesRequest(Activity content, final Handler handler, String id) {
        // Loads the vote data for activity id. Success sends 100 with an ActivityDetailsVotesBean,
        // and failures send 917. The parameter list is empty, but it is still passed to
        // getParamsStr like the paged lists.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        final List<NameValuePair> m_params = new ArrayList<NameValuePair>();

        mNet = new Net(AppConst.ACTIVITY_COURSE_LIST
                +"/"+id+"/votes"+ StringUtils.getParamsStr(m_params), m_params, true,"GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = 100;
                        msg.obj = JSON.parseObject(str,
                                ActivityDetailsVotesBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(917);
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
                        msg.what = 917;
                        msg.obj = JSON.parseObject(str,
                                NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(917);
                    }
                } else {
                    handler.sendEmptyMessage(917);
                }

                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(917);
            }

        });
        mNet.requestData(content);
    }

    // 教师中心banner
    public static void sendTeacherCenterBannersRequest(Activity content, final Handler handler) {
        // Loads the teacher center banners. Success sends 102 with a TeacherCenterBannerBean, and
        // failures send 0.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        final List<NameValuePair> m_params = new ArrayList<NameValuePair>();

        // No parameter string is appended here; the request uses the fixed TEACHERCENTER_BANNER
        // URL with an empty list.
        mNet = new Net(AppConst.TEACHERCENTER_BANNER, m_params, true,"GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = 102;
                        msg.obj = JSON.parseObject(str,
                                TeacherCenterBannerBean.class);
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
                        msg.obj = JSON.parseObject(str,
                                NetErrorBean.class);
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

    // 教师中心
    public static void sendTeacherCenterRequest(Activity content, final Handler handler, String regionType, String currentPage, String pageSize,String name) {
        // Loads one page of the teacher center for regionType, filtered by name. Success sends 103
        // with a TeacherCenterBean, and failures send 0.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        final List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("regionType", regionType));
        m_params.add(new BasicNameValuePair("page", currentPage));
        m_params.add(new BasicNameValuePair("size", pageSize));
        m_params.add(new BasicNameValuePair("name", name));

        // Unlike the activity requests, nothing is inserted into the path. The parameters go only
        // through getParamsStr and m_params.
        mNet = new Net(AppConst.TEACHER_CENTER
                +StringUtils.getParamsStr(m_params), m_params, true,"GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = 103;
                        msg.obj = JSON.parseObject(str,
                                TeacherCenterBean.class);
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
                        msg.obj = JSON.parseObject(str,
                                NetErrorBean.class);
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
