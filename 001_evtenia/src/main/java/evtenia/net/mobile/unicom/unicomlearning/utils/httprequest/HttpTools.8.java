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
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoDocumentBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoDynamicBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoExternalBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoTeacherBean;
import evtenia.net.mobile.unicom.unicomlearning.model.live.LiveCollectionBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainScheduleBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.StringUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

/**
 * 发送各种网络请求类
 */
public class HttpTools {
    /**
     * Every send method overwrites this shared field with its own new Net, so it only ever refers
     * to the most recent request. An earlier request keeps running and reporting through its own
     * listener, but it can no longer be reached from here once another send call has started.
     */
    public static Net mNet;

    /**
     * 【热点舆情】热点舆情_热点速览分页展现
     */
    public static void sendInformationBriefingRequest(final Activity content,
                                                      final android.os.Handler handler, String userGroupId,
                                                      String startDate, String endDate, String page, String size,
                                                      String name) {
        // The wait dialog is shown before the request starts. Every listener path below dismisses
        // it, whether the result is finish, error or cancel, so the dialog never stays open after
        // a callback.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("userGroup.id", userGroupId));
        m_params.add(new BasicNameValuePair("startDate", startDate));
        m_params.add(new BasicNameValuePair("endDate", endDate));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("name", name));
        // The parameters are appended to the base URL as a query string and are also passed to Net
        // in m_params. Both must stay in step if a parameter is added or renamed.
        String url = AppConst.INFORMATION_BREIFING
                + StringUtils.getParamsStr(m_params);
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                // When the request finishes with a null body, no message is posted at all. The
                // dialog closes, but the handler hears nothing, neither success nor failure. Every
                // onFinish in this class behaves this way.
                if (ozData != null) {
                    try {
                        // The response bytes are decoded with the platform default charset.
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 60;
                        // Codes 60 and 61 both carry an InfoDynamicBean. The what value is the
                        // only thing that separates briefing results from rule results.
                        msg.obj = JSON.parseObject(str, InfoDynamicBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // A success body that fails to parse is reported as plain 0, the same code
                        // used for server errors and cancel. The handler cannot tell a malformed
                        // success response from a failed request.
                        handler.sendEmptyMessage(0);
                    }
                }
                mWaitDialog.dismiss();
            }

            // Server errors reuse code 0. Here obj is a NetErrorBean when the error body parses,
            // but a handler can also receive 0 with obj null (missing or unparseable body, parse
            // failure on success, or cancel). It must check obj before using it.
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

            // Cancel always posts an empty failure, so a screen waiting on this request is not
            // left without an answer.
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }

        });
        mNet.requestData(content);
    }

    /**
     * 【热点舆情】热点舆情_热点研判分页展现
     */
    public static void sendInformationRuleRequest(final Activity content,
                                                  final android.os.Handler handler, String userGroupId,
                                                  String startDate, String endDate, String page, String size,
                                                  String name) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("userGroup.id", userGroupId));
        m_params.add(new BasicNameValuePair("startDate", startDate));
        m_params.add(new BasicNameValuePair("endDate", endDate));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("name", name));
        String url = AppConst.INFORMATION_RULE
                + StringUtils.getParamsStr(m_params);
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 61;
                        // Same bean type as the briefing request; only code 61 marks this as the
                        // rule list.
                        msg.obj = JSON.parseObject(str, InfoDynamicBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                mWaitDialog.dismiss();
            }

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

            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }

        });
        mNet.requestData(content);
    }

    /**
     * 关注一条直播
     */
    public static void sendLiveCollectionRequest(final Activity content,
                                                 final android.os.Handler handler, String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        // This is a POST with an empty parameter list; the id is carried only in the path. For
        // example, id "12" gives LEARNER_OFFERING + "12/collect".
        String url = AppConst.LEARNER_OFFERING + id + "/collect";
        mNet = new Net(url, m_params, true, "POST");
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                // Here the dialog is dismissed before the message is posted. In the briefing,
                // rule, resource and teacher requests it is dismissed after the message is posted.
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.obj = JSON
                                .parseObject(str, LiveCollectionBean.class);
                        // On success, obj is the parsed LiveCollectionBean and the code is 55.
                        // Failures use 0, as in the briefing requests.
                        msg.what = 55;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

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

            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }

        });
        mNet.requestData(content);
    }

    /**
     * 取消关注一条直播
     */
    public static void sendLiveCollectionCancelRequest(final Activity content,
                                                       final android.os.Handler handler, String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        // This DELETE puts the id directly after the base constant, with no suffix, and sends no
        // parameters.
        String url = AppConst.LEARNER_OFFERING_COLECTIOM + id;
        mNet = new Net(url, m_params, true, "DELETE");
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        new String(ozData);
                        Message msg = new Message();
                        // Success code 56 is posted with msg.obj left null, and the body is never
                        // parsed. The handler must not read obj for 56, nor for 57 and 58 below.
                        msg.what = 56;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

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

            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }

        });
        mNet.requestData(content);
    }

    /**
     * 点赞直播
     */
    public static void sendLiveLikeRequest(final Activity content,
                                           final android.os.Handler handler, String courseId) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        // The course id sits between the base and the "/like" suffix. For example, courseId "7"
        // gives LIVE_LIKE + "7/like". Success is 57 with no obj.
        String url = AppConst.LIVE_LIKE + courseId + "/like";
        mNet = new Net(url, m_params, true, "POST");
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        new String(ozData);
                        Message msg = new Message();
                        msg.what = 57;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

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

            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }

        });
        mNet.requestData(content);
    }

    /**
     * 取消点赞直播
     */
    public static void sendUnLiveLikeRequest(final Activity content,
                                             final android.os.Handler handler, String courseId) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        // This is built from LIVE_LIKES with an "/unlike" suffix. Success is posted as 58 with no
        // obj.
        String url = AppConst.LIVE_LIKES + courseId + "/unlike";
        mNet = new Net(url, m_params, true, "POST");
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        new String(ozData);
                        Message msg = new Message();
                        msg.what = 58;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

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

            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }

        });
        mNet.requestData(content);
    }

    /**
     * 【资源】【人脉】
     */
    public static void sendInformationExternalRequest(final Activity content,
                                                      final android.os.Handler handler, String page, String size,
                                                      String name) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("name", name));
        String url = AppConst.INFORMATION_EXTERNAL
                + StringUtils.getParamsStr(m_params);
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 62;
                        msg.obj = JSON.parseObject(str, InfoExternalBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // Every failure path in this request uses 911 instead of 0: parse failure,
                        // server error and cancel. The handler that receives 62 must treat 911 as
                        // the matching failure code.
                        handler.sendEmptyMessage(911);
                    }
                }
                mWaitDialog.dismiss();
            }

            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        // Error code 911 carries a NetErrorBean only when the error body parses.
                        // Otherwise it is posted empty.
                        msg.what = 911;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(911);
                    }

                } else {
                    handler.sendEmptyMessage(911);
                }
                mWaitDialog.dismiss();
            }

            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(911);
            }

        });
        mNet.requestData(content);
    }

    /**
     * 【资源】【课件】
     */

    public static void sendInformationDocumentRequest(final Activity content,
                                                      final android.os.Handler handler, String categoryId,
                                                      String extrainingId, String page, String size,
                                                      String searchName) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("category.id", categoryId));
        m_params.add(new BasicNameValuePair("externalTraining.id", extrainingId));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        // Publish is always sent as "true" here. The teacher and course requests take it from the
        // caller instead.
        m_params.add(new BasicNameValuePair("publish", "true"));
        m_params.add(new BasicNameValuePair("searchName", searchName));
        String url = AppConst.INFORMATION_DOCUMENT
                + StringUtils.getParamsStr(m_params);
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 63;
                        msg.obj = JSON.parseObject(str, InfoDocumentBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // All failures for the document list report as 910, paired with success
                        // code 63.
                        handler.sendEmptyMessage(910);
                    }
                }
                mWaitDialog.dismiss();
            }

            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 910;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(910);
                    }

                } else {
                    handler.sendEmptyMessage(910);
                }
                mWaitDialog.dismiss();
            }

            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(910);
            }

        });
        mNet.requestData(content);
    }

    /**
     * 【资源】【名师】
     */
    public static void sendInformationTeacherRequest(final Activity content,
                                                     final android.os.Handler handler, String extrainingId,
                                                     String page, String size, String name, String publish) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("externalTraining.id", extrainingId));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("name", name));
        m_params.add(new BasicNameValuePair("publish", publish));
        String url = AppConst.INFORMATION_TEACHER
                + StringUtils.getParamsStr(m_params);
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 64;
                        msg.obj = JSON.parseObject(str, InfoTeacherBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // All failures for the teacher list report as 908, paired with success
                        // code 64.
                        handler.sendEmptyMessage(908);
                    }
                }
                mWaitDialog.dismiss();
            }

            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 908;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(908);
                    }

                } else {
                    handler.sendEmptyMessage(908);
                }
                mWaitDialog.dismiss();
            }

            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(908);
            }

        });
        mNet.requestData(content);
    }

    /**
     * 【资源】【课程】
     */
    public static void sendInformationCourseRequest(final Activity content,
                                                    final android.os.Handler handler, String categoryId,
                                                    String extrainingId, String page, String size, String name,
                                                    String publish, String platform) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("externalTraining.id", extrainingId));
        m_params.add(new BasicNameValuePair("category.id", categoryId));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("publish", publish));
        m_params.add(new BasicNameValuePair("name", name));
        // The caller's platform value is sent under the plural key "platforms".
        m_params.add(new BasicNameValuePair("platforms", platform));
        String url = AppConst.INFORMATION_COURSE
                + StringUtils.getParamsStr(m_params);
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 65;
                        msg.obj = JSON.parseObject(str, InfoCourseBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // This is the only request in the class that logs the parse exception
                        // before reporting failure.
                        e.printStackTrace();
                        // All failures for the course list report as 909, paired with success code
                        // 65.
                        handler.sendEmptyMessage(909);
                    }
                }
                mWaitDialog.dismiss();
            }

            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 909;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(909);
                    }

                } else {
                    handler.sendEmptyMessage(909);
                }
                mWaitDialog.dismiss();
            }

            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(909);
            }

        });
        mNet.requestData(content);
    }

    /**
     * 训练班课程列表
     */
    public static void sendTrainingScheduleRequest(final Activity content,
                                                   final android.os.Handler handler, String id, String page, String size) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        // Only the id is put into the URL here. Page and size travel only in m_params and are not
        // appended as a query string, unlike the other GET requests in this class, so how they
        // reach the server depends on Net alone.
        String url = AppConst.TRAINING_SCHEDULE + id;
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 66;
                        msg.obj = JSON.parseObject(str, TrainScheduleBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // All failures for the training schedule report as 912, paired with
                        // success code 66.
                        handler.sendEmptyMessage(912);
                    }
                }
            }

            public void onError(byte[] ozData, int statusCode) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 912;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(912);
                    }
                } else {
                    handler.sendEmptyMessage(912);
                }
            }

            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(912);
            }

        });
        mNet.requestData(content);
    }

    /**
     * 【自学】【自学安排】的相关资源
     */
    public static void sendFindResourceCourseRequest(final Activity content,
                                                     final android.os.Handler handler, String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        // The classroom id sits inside the path, followed by "/findResourceCourse", and no
        // parameters are sent.
        String url = AppConst.LEARNER_CLASSROOMS + id + "/findResourceCourse";
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 72;
                        // The response is parsed into TrainScheduleBean, the same type as the
                        // training schedule, but posted as 72. Failures here fall back to the
                        // generic 0 rather than 912.
                        msg.obj = JSON.parseObject(str, TrainScheduleBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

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

            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }

        });
        mNet.requestData(content);
    }
}
