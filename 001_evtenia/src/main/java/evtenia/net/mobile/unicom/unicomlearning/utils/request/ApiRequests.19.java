package evtenia.net.mobile.unicom.unicomlearning.utils.request;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.MainActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.NetErrorBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.LearnerConditionsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.PointCountBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.RocPlaySaveBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.RocPlaySaveListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.LearnSubjectComponentsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateNoticeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.ugc.UgcExampleCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.weeklytask.ClassroomPackageBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;
import evtenia.net.mobile.unicom.unicomlearning.utils.helpers.PreferenceStore;

// Request methods for course, classroom, subject and points data; results are reported to a Handler.
public class ApiRequests {

    /**
     * Each request method in this class replaces this field, so it only ever refers to the most
     * recently started request. A later call overwrites the reference to an earlier one that is
     * still running.
     */
    public static HttpRequest currentRequest;

    /**
     * 保存课程播放记录
     *
     * @param handler
     * @param courseId
     * @param rocId
     * @param offid
     * @param attemptToken
     * @param learnerAttemptId
     * @param location
     * @param statusStr
     * @param sessionTime
     */
    public static void saveRocPlayRecord(final Activity activity,
                                       final Handler handler,
                                       String courseId,
                                       String rocId,
                                       String offid,
                                       String attemptToken,
                                       final String learnerAttemptId,
                                       String location,
                                       String statusStr,
                                       String sessionTime) {
        // These values are sent to the server under their own key names ("course.id", "rco.id",
        // "classroom.id", "rawStatus"). The bean built below caches the same values, so a new
        // parameter has to be added in both places.
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("attemptToken", attemptToken));
        m_params.add(new BasicNameValuePair("learnerAttemptId", learnerAttemptId));
        m_params.add(new BasicNameValuePair("course.id", courseId));
        m_params.add(new BasicNameValuePair("rco.id", rocId));
        m_params.add(new BasicNameValuePair("classroom.id", offid));
        m_params.add(new BasicNameValuePair("location", location));
        m_params.add(new BasicNameValuePair("rawStatus", statusStr));
        m_params.add(new BasicNameValuePair("sessionTime", sessionTime));
        m_params.add(new BasicNameValuePair("terminalType", "MB"));

        // The cached copy leaves out terminalType, which is a fixed value added only to the
        // request parameters.
        RocPlaySaveBean rocPlaySaveBean = new RocPlaySaveBean();
        rocPlaySaveBean.setAttemptToken(attemptToken);
        rocPlaySaveBean.setLearnerAttemptId(learnerAttemptId);
        rocPlaySaveBean.setCourseId(courseId);
        rocPlaySaveBean.setRocid(rocId);
        rocPlaySaveBean.setOffid(offid);
        rocPlaySaveBean.setLocation(location);
        rocPlaySaveBean.setStatusStr(statusStr);
        rocPlaySaveBean.setSessionTime(sessionTime);

        // The record is written to the local cache before the request is sent, so it is still
        // stored if the upload never succeeds. It is removed again in onSuccess by matching
        // learnerAttemptId.
        String strNew = PreferenceStore.getRocPlay(activity);

        // An empty stored string means nothing is cached yet, so a new list is started with just
        // this record.
        if ("".equals(strNew)) {
            List<RocPlaySaveBean> list = new ArrayList<RocPlaySaveBean>();
            list.add(rocPlaySaveBean);
            RocPlaySaveListBean rocPlaySaveListBean = new RocPlaySaveListBean();
            rocPlaySaveListBean.setRocPlaySaveBeanList(list);
            PreferenceStore.setRocPlay(activity, JSON.toJSONString(rocPlaySaveListBean));
        } else {
            try {
                // This appends to the list already stored, so several unsent records can pile up
                // across calls until each one is saved.
                RocPlaySaveListBean rocPlaySaveListBean = JSON.parseObject(strNew, RocPlaySaveListBean.class);
                int countBefore = rocPlaySaveListBean.getRocPlaySaveBeanList().size();
                rocPlaySaveListBean.getRocPlaySaveBeanList().add(rocPlaySaveBean);
                int countAfter = rocPlaySaveListBean.getRocPlaySaveBeanList().size();
                PreferenceStore.setRocPlay(activity, JSON.toJSONString(rocPlaySaveListBean));
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception while reading or rewriting the cache returns here, before the
                // request is built. A cache string that fails to parse, or parses to null or to a
                // null list, therefore stops this record from being uploaded, and the handler
                // receives no message.
                return;
            }
        }

        LogUtils.log("m_params::" + rocPlaySaveBean.toString());
        // The course id is part of the path, not the body. For example, courseId "42" gives
        // coursePlayPrefixUrl + "42/save".
        String url = AppConfig.coursePlayPrefixUrl + courseId + "/save";
        currentRequest = new HttpRequest(url, m_params, true, "POST");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] data) {

                // 保存成功后，从本地缓存中移除该次学习记录
                try {
                    String strNew = PreferenceStore.getRocPlay(activity);
                    RocPlaySaveListBean rocPlaySaveListBean = JSON.parseObject(strNew, RocPlaySaveListBean.class);
                    // The cache is only rewritten when the stored list has at least one entry. An
                    // empty or missing list is left as it is.
                    if (rocPlaySaveListBean != null && rocPlaySaveListBean.getRocPlaySaveBeanList() != null && rocPlaySaveListBean.getRocPlaySaveBeanList().size() > 0) {
                        // Walks the list from the end so that removing an entry does not shift the
                        // entries still to be visited. Every entry with this learnerAttemptId is
                        // dropped, including ones queued by earlier calls for the same attempt.
                        // For example, [A, B, A] with attempt A becomes [B].
                        for (int i = rocPlaySaveListBean.getRocPlaySaveBeanList().size() - 1; i >= 0; i--) {
                            RocPlaySaveBean rocPlaySaveBean = rocPlaySaveListBean.getRocPlaySaveBeanList().get(i);
                            // A null learnerAttemptId throws here. The catch below then leaves the
                            // cache unchanged, but the handler is still notified further down.
                            if (learnerAttemptId.equals(rocPlaySaveListBean.getRocPlaySaveBeanList().get(i).getLearnerAttemptId())) {
                                rocPlaySaveListBean.getRocPlaySaveBeanList().remove(rocPlaySaveBean);
                                Log.v("", "");
                            }
                        }
                        String nnn = JSON.toJSONString(rocPlaySaveListBean);
                        PreferenceStore.setRocPlay(activity, nnn);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // With a null body the handler gets no message, even though the cache cleanup
                // above has already run.
                if (data != null) {
                    try {
                        // new String(data) decodes with the platform default charset, which is
                        // UTF-8 on Android.
                        String response = new String(data);
                        // The toast is skipped when the caller is MainActivity. Message 201 is
                        // sent in both cases.
                        if (!(activity instanceof MainActivity)) {

                            ToastUtils.showToast("学习记录保存成功！");
                        }
                        Message msg = new Message();
                        msg.what = 201;
                        handler.sendMessage(msg);

                    } catch (Exception e) {
                        // Reached only if the toast or sendMessage throws. The cache entry has
                        // already been removed by then.
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] data, int errorCode) {
                // The failure code 0 is shared with several other methods in this class. A handler
                // that receives 0 cannot tell which request failed. When the error body parses,
                // obj holds a NetErrorBean; otherwise obj is null.
                if (data != null) {
                    try {
                        String response = new String(data);
                        NetErrorBean netErrorBean = JSON.parseObject(response,
                                NetErrorBean.class);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = netErrorBean;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onError() {
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * 获取模板公告列表
     *
     * @param page
     * @param size
     * @param type
     */
    public static void fetchTemplateNotices(final Activity activity,
                                             final Handler handler,
                                             String page,
                                             String size,
                                             String type) {
        // The dialog is shown before the request starts and is dismissed in all three callbacks,
        // so every completion path closes it.
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("page", page));
        params.add(new BasicNameValuePair("size", size));
        // The type argument is sent under the key group_id.
        params.add(new BasicNameValuePair("group_id", type));
        // The parameters are encoded into the URL for this GET and are also handed to HttpRequest,
        // so the same list serves both uses.
        String url = AppConfig.portalNoticeUnicomUrl + CommonUtils.buildQueryString(params);
        currentRequest = new HttpRequest(url, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] data) {
                // A null body on success sends no message, but the dialog below is still
                // dismissed, so the caller's screen stops waiting without a result.
                if (data != null) {
                    try {
                        String response = new String(data);
                        TemplateNoticeBean templateNoticeBean = JSON.parseObject(response, TemplateNoticeBean.class);
                        Message msg = new Message();
                        msg.what = 202;
                        msg.obj = templateNoticeBean;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(932);
                    }
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(byte[] data, int errorCode) {
                if (data != null) {
                    try {
                        String response = new String(data);
                        NetErrorBean netErrorBean = JSON.parseObject(response,
                                NetErrorBean.class);
                        Message msg = new Message();
                        msg.what = 932;
                        msg.obj = netErrorBean;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(932);
                    }
                } else {
                    handler.sendEmptyMessage(932);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                handler.sendEmptyMessage(932);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * 获取学习限制
     *
     * @param handler
     */
    public static void fetchLearnerConditions(final Activity activity,
                                             final Handler handler,
                                             String offeringId,
                                             String courseId) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("offeringId", offeringId));
        params.add(new BasicNameValuePair("courseId", courseId));
        // POST with the offering and course ids in the body. 203 carries a LearnerConditionsBean;
        // every failure path uses 943.
        currentRequest = new HttpRequest(AppConfig.courseStrategyRefreshUrl, params, true, "POST");//学习限制
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] data) {
                if (data != null) {
                    try {
                        String response = new String(data);
                        LearnerConditionsBean learnerConditionsBean = JSON.parseObject(response, LearnerConditionsBean.class);
                        Message msg = new Message();
                        msg.what = 203;
                        msg.obj = learnerConditionsBean;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(943);
                    }
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(byte[] data, int errorCode) {
                if (data != null) {
                    try {
                        String response = new String(data);
                        NetErrorBean netErrorBean = JSON.parseObject(response,
                                NetErrorBean.class);
                        Message msg = new Message();
                        msg.what = 943;
                        msg.obj = netErrorBean;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(943);
                    }
                } else {
                    handler.sendEmptyMessage(943);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                handler.sendEmptyMessage(943);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * 获取专题下课程内容
     *
     * @param handler
     */
    public static void fetchSubjectComponents(final Activity activity,
                                             final Handler handler,
                                             final String subjectId) {

        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The subject id is placed in the path, e.g. subjectId "7" gives subjectPrefixUrl +
        // "7/components". No query parameters are sent.
        String url = AppConfig.subjectPrefixUrl + subjectId + "/components";
        currentRequest = new HttpRequest(url, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] data) {
                if (data != null) {
                    try {
                        String response = new String(data);
                        // The response must be a JSON array. A JSON object body fails to parse
                        // here and is reported as 935.
                        List<LearnSubjectComponentsBean> learnSubjectComponentsBeanList = JSON.
                                parseArray(response, LearnSubjectComponentsBean.class);
                        Message msg = new Message();
                        msg.what = 204;
                        msg.obj = learnSubjectComponentsBeanList;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(935);
                    }
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(byte[] data, int errorCode) {
                if (data != null) {
                    try {
                        String response = new String(data);
                        NetErrorBean netErrorBean = JSON.parseObject(response,
                                NetErrorBean.class);
                        Message msg = new Message();
                        msg.what = 935;
                        msg.obj = netErrorBean;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(935);
                    }
                } else {
                    handler.sendEmptyMessage(935);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                handler.sendEmptyMessage(935);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * UGC实例课程列表
     *
     * @param activity
     * @param handler
     * @param ugcType
     * @param page
     * @param size
     * @param searchType
     */
    public static void searchUgcExampleCourses(final Activity activity,
                                             final Handler handler,
                                             String ugcType,
                                             String page,
                                             String size,
                                             String searchType) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("type", ugcType));
        params.add(new BasicNameValuePair("page", page));
        params.add(new BasicNameValuePair("size", size));
        // The searchType argument is sent to the server as searchText.
        params.add(new BasicNameValuePair("searchText", searchType));

        // As with the notice list, the parameters go into the query string and are also passed to
        // HttpRequest.
        String url = AppConfig.ugcExampleCoursesUrl + CommonUtils.buildQueryString(params);
        currentRequest = new HttpRequest(url, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] data) {
                if (data != null) {
                    try {
                        String response = new String(data);
                        UgcExampleCourseBean ugcExampleCourseBean = JSON.parseObject(response, UgcExampleCourseBean.class);
                        Message msg = new Message();
                        msg.what = 205;
                        msg.obj = ugcExampleCourseBean;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(byte[] data, int errorCode) {
                if (data != null) {
                    try {
                        String response = new String(data);
                        NetErrorBean netErrorBean = JSON.parseObject(response,
                                NetErrorBean.class);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = netErrorBean;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * 请求 logoutUrl，成功时发送 214，不解析返回内容
     *
     */
    public static void fetchDcResource(final Activity activity,final Handler handler) {

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // Requests AppConfig.logoutUrl with no parameters and shows no wait dialog, unlike the
        // other methods here.
        currentRequest = new HttpRequest(AppConfig.logoutUrl, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] data) {
                if (data != null) {
                    try {
                        // The body is not inspected. Any non-null success response is reported as
                        // 214.
                        String response = new String(data);
                        Message msg = new Message();
                        msg.what = 214;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }

                }
            }

            @Override
            public void onFailure(byte[] data, int errorCode) {
                if (data != null) {
                    try {
                        String response = new String(data);
                        NetErrorBean netErrorBean = JSON.parseObject(response,
                                NetErrorBean.class);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = netErrorBean;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onError() {
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * 查询JK code当前状态
     *
     * @param activity
     * @param handler
     * @param uceId
     * @param jkCode
     */
    public static void verifyJkCode(final Activity activity,
                                                final Handler handler,
                                                String uceId,
                                                String jkCode) {
        final WaitDialog d = new WaitDialog(activity);
        d.show();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("uceId", uceId));
        params.add(new BasicNameValuePair("jkCode", jkCode));
        // The check type is appended to the shared prefix: "JK" here and "UC" in verifyExamCode.
        String url = AppConfig.examCheckCodePrefixUrl + "JK";
        // This uses the three-argument HttpRequest constructor, with no explicit method, unlike
        // most requests in this class.
        currentRequest = new HttpRequest(url, params, true);
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] data) {
                // The dialog is closed before the handler is messaged, on every callback path.
                d.dismiss();
                if (data != null) {
                    try {
                        // The body is not parsed. Any non-null success response is reported as
                        // 215, with no obj.
                        String response = new String(data);
                        Message msg = new Message();
                        msg.what = 215;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }

                }
            }

            @Override
            public void onFailure(byte[] data, int errorCode) {
                d.dismiss();
                if (data != null) {
                    try {
                        String response = new String(data);
                        NetErrorBean netErrorBean = JSON.parseObject(response,
                                NetErrorBean.class);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = netErrorBean;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onError() {
                d.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }



    /**
     * 查询考试 code 当前状态
     *
     * @param activity
     * @param handler
     * @param uceId
     * @param jkCode
     */
    public static void verifyExamCode(final Activity activity,
                                                final Handler handler,
                                                String uceId,
                                                String jkCode) {
        final WaitDialog d = new WaitDialog(activity);
        d.show();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("uceId", uceId));
        // The jkCode argument is sent under the key examCode for this check.
        params.add(new BasicNameValuePair("examCode", jkCode));
        // Same prefix as verifyJkCode, with "UC" as the suffix.
        String url = AppConfig.examCheckCodePrefixUrl + "UC";
        currentRequest = new HttpRequest(url, params, true);
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] data) {
                d.dismiss();
                if (data != null) {
                    try {
                        // Any non-null success response is reported as 216, and the body is not
                        // examined.
                        String response = new String(data);
                        Message msg = new Message();
                        msg.what = 216;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }

                }
            }

            @Override
            public void onFailure(byte[] data, int errorCode) {
                d.dismiss();
                if (data != null) {
                    try {
                        String response = new String(data);
                        NetErrorBean netErrorBean = JSON.parseObject(response,
                                NetErrorBean.class);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = netErrorBean;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onError() {
                d.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * 为课程提交积分请求
     *
     * @param handler
     */
    public static void submitCourseRequest(final Activity activity,
                                             final Handler handler,
                                             String courseId){
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The path segment "courese/" is used exactly as written and must match the server route.
        // For example, courseId "42" gives pointsAddPrefixUrl + "courese/42".
        String url = AppConfig.pointsAddPrefixUrl +
                "courese/" + courseId;
        // POST with an empty parameter list. The course is identified only by the path.
        currentRequest = new HttpRequest(url, params, true, "POST");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] data) {
                if (data != null) {
                    try {
                        // Success is signalled by 219 alone, and the response content is not read.
                        String response = new String(data);
                        Message msg = new Message();
                        msg.what = 219;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }

                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(byte[] data, int errorCode) {
                if (data != null) {
                    try {
                        String response = new String(data);
                        NetErrorBean netErrorBean = JSON.parseObject(response,
                                NetErrorBean.class);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = netErrorBean;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * 统计课程下积分
     *
     * @param handler
     */
    public static void fetchPointCount(final Activity activity,
                                             final Handler handler,
                                             String sourceId,
                                             String sourceType){
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("sourceId",sourceId));
        params.add(new BasicNameValuePair("sourceType",sourceType));
        // The query string carries sourceId and sourceType. The same list is also given to
        // HttpRequest.
        String url = AppConfig.pointsCountUrl + CommonUtils.buildQueryString(params);
        currentRequest = new HttpRequest(url, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] data) {
                if (data != null) {
                    try {
                        String response = new String(data);
                        // 220 carries a PointCountBean. Parse errors and failures both use 940.
                        PointCountBean pointCountBean = JSON.parseObject(response, PointCountBean.class);
                        Message msg = new Message();
                        msg.what = 220;
                        msg.obj = pointCountBean;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(940);
                    }

                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(byte[] data, int errorCode) {
                if (data != null) {
                    try {
                        String response = new String(data);
                        NetErrorBean netErrorBean = JSON.parseObject(response,
                                NetErrorBean.class);
                        Message msg = new Message();
                        msg.what = 940;
                        msg.obj = netErrorBean;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(940);
                    }
                } else {
                    handler.sendEmptyMessage(940);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                handler.sendEmptyMessage(940);
            }
        });
        currentRequest.execute(activity);
    }


    /**
     * 获取课堂包列表
     *
     * @param handler
     */
    public static void fetchClassroomPackages(final Activity activity,
                                           final Handler handler){
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // No parameters are sent. The endpoint URL is used as configured.
        String url = AppConfig.classroomsPackageUrl;
        currentRequest = new HttpRequest(url, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] data) {
                if (data != null) {
                    try {
                        String response = new String(data);
                        // The response must be a JSON array of packages, delivered as a List in
                        // message 221.
                        List<ClassroomPackageBean> classroomPackageBeanList = JSON.parseArray(response, ClassroomPackageBean.class);
                        Message msg = new Message();
                        msg.what = 221;
                        msg.obj = classroomPackageBeanList;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }

                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
            @Override
            public void onFailure(byte[] data, int errorCode) {
                if (data != null) {
                    try {
                        String response = new String(data);
                        NetErrorBean netErrorBean = JSON.parseObject(response,
                                NetErrorBean.class);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = netErrorBean;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * 为课堂包提交积分请求
     *
     * @param handler
     */
    public static void submitClassroomPackage(final Activity activity,
                                           final Handler handler,
                                           String courseId){
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // Same points prefix as submitCourseRequest, with "classroom_package/" as the segment. For
        // example, courseId "9" gives pointsAddPrefixUrl + "classroom_package/9".
        String url = AppConfig.pointsAddPrefixUrl +
                "classroom_package/" + courseId;
        currentRequest = new HttpRequest(url, params, true, "POST");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] data) {
                if (data != null) {
                    try {
                        // Success is signalled by 222 only. Every failure path, including an
                        // exception while messaging, uses 941.
                        String response = new String(data);
                        Message msg = new Message();
                        msg.what = 222;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(941);
                    }

                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(byte[] data, int errorCode) {
                if (data != null) {
                    try {
                        String response = new String(data);
                        NetErrorBean netErrorBean = JSON.parseObject(response,
                                NetErrorBean.class);
                        Message msg = new Message();
                        msg.what = 941;
                        msg.obj = netErrorBean;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(941);
                    }
                } else {
                    handler.sendEmptyMessage(941);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                handler.sendEmptyMessage(941);
            }
        });
        currentRequest.execute(activity);
    }


}
