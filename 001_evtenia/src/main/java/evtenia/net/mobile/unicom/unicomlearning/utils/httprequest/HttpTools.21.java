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
import evtenia.net.mobile.unicom.unicomlearning.model.PopleJudgeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.ResourcePrefectureBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseCenterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.RecommendCourseClassificationBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamFilterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.login.GetFirstOneBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.SubjectMaterailsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.USubjectGroupBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainBannerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainNoticesBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.HttpGetParamUtil;
import evtenia.net.mobile.unicom.unicomlearning.utils.StringUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

public class HttpTools {
    /**
     * mNet is static and every send* call replaces it, so it only holds the Net of the latest
     * request. Each listener keeps its own dialog and handler, so a reply still goes to the caller
     * that started that request.
     */
    public static Net mNet;

    /**
     * 活动列表 培训班头部banner图片
     *
     * @param content
     * @param handler
     * @param id
     */
    public static void sendTrainBannerRequest(final Activity content,
                                              final Handler handler, String id) {
        // The dialog is shown before the request starts. Every callback path that is reached
        // dismisses it, including parse failures and cancel.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        // m_params stays empty. id is placed in the path between TRAIN_BANNER and "/banners".
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        mNet = new Net(AppConst.TRAIN_BANNER + id
                + "/banners", m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                // If ozData is null, onFinish sends nothing. The handler gets neither 131 nor 0,
                // and only the dialog is dismissed. The same null case is silent in onFinish of
                // every method in this class.
                if (ozData != null) {
                    try {
                        // new String(byte[]) decodes with the platform default charset, which is
                        // UTF-8 on Android.
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 131;
                        msg.obj = JSON.parseObject(str, TrainBannerBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // Any exception while parsing, such as a body that is not valid JSON,
                        // becomes the failure code 0 with obj null.
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            // statusCode is not used. Only whether a body exists and whether it parses as
            // NetErrorBean decides what is sent.
            @Override
            public void onError(byte[] ozData, int statusCode) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        // Code 0 carries a NetErrorBean in obj only on this path. The
                        // empty-message cases below and onCancel send 0 with obj null, so a
                        // receiver must check obj before casting it.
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
                // A cancel is reported with the same failure code as an error with no body, so the
                // receiver cannot tell the two apart.
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        // requestData is called only after the listener is set, so no callback can arrive before
        // the listener is in place.
        mNet.requestData(content);
    }

    /**
     * 删除讨论
     *
     * @param content
     * @param handler
     * @param ids
     */
    public static void sendDeleteCommentsRequest(final Activity content,
                                                 final Handler handler, String ids) {
        // This method uses 187 for success and 929 for every failure path.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("ids", ids));
        // ids goes both into the URL suffix built by StringUtils.getParamsStr and into the list
        // given to Net, which is sent with DELETE.
        mNet = new Net(AppConst.DETELE_DISCUSS + StringUtils.getParamsStr(m_params), m_params, true,
                "DELETE");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        // The body goes to the handler as a raw String under 187. The receiver has
                        // to parse it itself. The deletion ids are not echoed back.
                        msg.what = 187;
                        msg.obj = str;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(929);
                    }
                }
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 929;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(929);
                    }
                } else {
                    handler.sendEmptyMessage(929);
                }
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(929);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 获取专项集合
     *
     * @param content
     * @param handler
     * @param id
     * @param dataType
     */
    public static void sendUSubjectGroupRequest(final Activity content,
                                                final Handler handler, String id, String dataType) {
        // This method uses 188 for success and 930 for every failure path.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("dataType", dataType));
        m_params.add(new BasicNameValuePair("subjectId", id));
        // Net gets null instead of a list, so dataType and subjectId reach the server only through
        // the URL. id appears twice: once in the path and once as subjectId in the query.
        mNet = new Net(AppConst.USUBJECT_GROUP + id + StringUtils.getParamsStr(m_params), null, true,
                "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 188;
                        // parseArray gives a List of USubjectGroupBean, so the body must be a JSON
                        // array. A malformed body throws and is reported as 930 with no obj.
                        msg.obj = JSON.parseArray(str, USubjectGroupBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(930);
                    }
                }
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 930;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(930);
                    }
                } else {
                    handler.sendEmptyMessage(930);
                }
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(930);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 培训班公告
     *
     * @param content
     * @param handler
     */
    public static void sendActiveClassNoticesRequest(final Activity content,
                                                     final Handler handler, String tbcId, String page, String size,
                                                     int type) {
        // Success is 35 and every failure is 905. The type argument is not read in this method.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));

        // The URL carries only tbcId. page and size reach Net only through m_params, not through
        // the URL string.
        mNet = new Net(AppConst.ACTIVITY_COURSE_LIST + "/" + tbcId + "/banner",
                m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                // From here on, the dialog is dismissed after the message is queued rather than
                // before. sendMessage only enqueues, so the handler runs later on its own looper
                // in either order.
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 35;
                        msg.obj = JSON.parseObject(str, TrainNoticesBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(905);
                    }
                }
                // This runs whether or not parsing failed, because the catch above handles every
                // exception.
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 905;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(905);
                    }
                } else {
                    handler.sendEmptyMessage(905);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(905);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 人评
     *
     * @param content
     * @param handler
     */
    public static void sendPopleJudgeRequest(final Activity content,
                                             final Handler handler, String id, String type) {
        // Success is 190. Failures use 905.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("id", id));
        m_params.add(new BasicNameValuePair("type", type));

        // id and type are placed in the path and also passed again as m_params.
        mNet = new Net(AppConst.ACTIVES + "/" + id + "/people/" + type + "/judge", m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 190;
                        msg.obj = JSON.parseObject(str, PopleJudgeBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // The failure code 905 is shared with sendActiveClassNoticesRequest. A
                        // handler serving both cannot tell from what alone which request failed.
                        handler.sendEmptyMessage(905);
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
                        msg.what = 905;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(905);
                    }
                } else {
                    handler.sendEmptyMessage(905);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(905);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 考试列表
     */
    public static void sendArchiveExamRequest(final Activity content,
                                              final Handler handler, ExamFilterBean examFilterBean,
                                              String page, String size) {
        // Success is 189 with an ExamListBean. Failures use 0.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // The appended "&page=" needs the string from getExamListParam to already start a query.
        // For example, if it returns "?status=1" with page "1" and size "10", the URL ends
        // "?status=1&page=1&size=10".
        String url = AppConst.EXAMFILE_LIST + HttpGetParamUtil.getExamListParam(examFilterBean) +
                "&page=" + page + "&size=" + size;

        // m_params stays empty here, so every query value for this call travels only in url.
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 189;
                        msg.obj = JSON.parseObject(str, ExamListBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // Only this onFinish path and the one in sendSubjectMaterailsRequest and
                        // sendSubjectFirstOrderTabRequest print the stack trace. The other methods
                        // drop it.
                        e.printStackTrace();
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
     * 专项理论材料
     */
    public static void sendSubjectMaterailsRequest(final Activity content,
                                                   final Handler handler, String subjectId, String type,
                                                   String page, String size, String name) {
        // Success is 191 with a SubjectMaterailsBean. Failures use 0.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("subjectId", subjectId));
        m_params.add(new BasicNameValuePair("type", type));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("name", name));
        // The same five pairs go into the URL through getParamsStr and into the list given to Net.
        // name and page keep the order they were added in.
        String url = AppConst.SUBJECT_MATERAILS + StringUtils.getParamsStr(m_params);
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 191;
                        msg.obj = JSON.parseObject(str, SubjectMaterailsBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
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
     * 成绩管理专项tab
     *
     * @param content
     * @param handler
     * @param subjectId
     */
    public static void sendSubjectFirstOrderTabRequest(final Activity content,
                                                       final Handler handler, String subjectId) {
        // Success is 192 with the raw String. Failures use 0.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("subjectId", subjectId));
        String url = AppConst.SUBJECT_FIRSTORDERTAB + StringUtils.getParamsStr(m_params);
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        // The body goes out unparsed as a String under 192, so the receiver does
                        // any JSON handling itself.
                        msg.what = 192;
                        msg.obj = str;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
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
     * 资源专区列表
     */
    public static void sendResourcePrefectureRequest(final Activity content,
                                                     final Handler handler, String page, String size, String name,
                                                     String materialsName) {
        // Success is 193 with a ResourcePrefectureBean. Failures use 0.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("name", name));
        m_params.add(new BasicNameValuePair("materialsName", materialsName));
        mNet = new Net(AppConst.RESOURCE_PREFECTURE + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 193;
                        msg.obj = JSON.parseObject(str, ResourcePrefectureBean.class);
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
     * 获取用户组的第一条数据
     */
    public static void sendGetFirstOneRequest(final Activity content,
                                              final Handler handler, String userGroupId) {
        // Success is 195 with a GetFirstOneBean. Failures use 0.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("userGroupId", userGroupId));

        // userGroupId is the only parameter. It goes both into the URL and into the list given to
        // Net.
        mNet = new Net(AppConst.USERGROUPS_GET_FIRST_ONE + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 195;
                        msg.obj = JSON.parseObject(str, GetFirstOneBean.class);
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
     * 推荐课程列表
     *
     * @param content
     * @param handler
     */
    public static void sendRecommendCourseRequest(final Activity content,
                                                  final Handler handler, String majorId, String size, String page, String searchText) {
        // Success is 36 with a CourseCenterBean. Failures use 0.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        // The signature takes size before page, but the pairs are added as majorId, page, size.
        // Callers must pass arguments in signature order. searchText is sent under the key "name".
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("majorId", majorId));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("name", searchText));
        String params = StringUtils.getParamsStr(m_params);
        params = AppConst.RECOMMEND_COURSE + params;
        mNet = new Net(params, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 36;
                        msg.obj = JSON.parseObject(str, CourseCenterBean.class);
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
     * 获取推荐课程分类
     * @param content
     * @param handler
     */
    public static void sendRecommendCourseClassificationRequest(final Activity content,
                                                  final Handler handler) {
        // Success is 197 with a List. Failures use 0.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // This request has no parameters, so the URL is the constant as it stands and m_params
        // stays empty.
        String params = AppConst.RECOMMEND_COURSE_CIF;
        mNet = new Net(params, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 197;
                        // The body must be a JSON array. obj becomes a List of
                        // RecommendCourseClassificationBean, not a single bean.
                        msg.obj = JSON.parseArray(str, RecommendCourseClassificationBean.class);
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
