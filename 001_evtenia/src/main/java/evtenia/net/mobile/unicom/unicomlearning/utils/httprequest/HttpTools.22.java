package evtenia.net.mobile.unicom.unicomlearning.utils.httprequest;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import evtenia.net.mobile.unicom.unicomlearning.AppConst;
import evtenia.net.mobile.unicom.unicomlearning.MainActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.NetErrorBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.LearnerConditionsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.NotcieDetailsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.RocPlayHistoryBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.RocPlayInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.RocPlaySaveBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.RocPlaySaveListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.login.LoginBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.LearnSubjectComponentsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateNoticeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.ugc.UgcExampleCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.StringUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtil;
import evtenia.net.mobile.unicom.unicomlearning.utils.courseware.StorageUtil;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

/**
 * desc: app内所有http请求
 */
public class HttpTools {

    /**
     * Every send method overwrites this field, so it only ever refers to the most recently started
     * request; earlier requests keep running through their own listeners.
     */
    public static Net mNet;//网络请求类

    /**
     * 登录
     */
    public static void sendSWXLoginRequest(final Activity content, final Handler handler, String userName) {
        // The dialog is shown before the request starts. Each of onFinish, onError and onCancel
        // dismisses it, so every exit path closes it.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("username", userName));
        mNet = new Net(AppConst.OPEN_SWX_LOGIN, m_params, true);
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                // A null body in onFinish sends the handler nothing; only the dialog is dismissed.
                // Callers waiting for 196 or 0 get neither.
                if (ozData != null) {
                    try {
                        String str = new String(ozData);//返回的json
                        Message msg = new Message();
                        msg.what = 196;
                        // A body that is not a LoginBean falls to the catch and arrives as what 0
                        // with a null obj, the same as a network error without a body.
                        msg.obj = JSON.parseObject(str, LoginBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);//提示失败
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);//返回的json
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);//提示失败
                    }
                } else {
                    handler.sendEmptyMessage(0);//提示失败
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(0);//提示失败
            }
        });
        mNet.requestData(content);
    }

    /**
     * 课程开始校验
     */
    public static void sendCourseCheckRequest(final Activity content, final Handler handler, String id, String offeringId) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("classroomId", offeringId));
        // id is a path segment. For id "42" the path is COURSE_CHECK + "42/check", followed by
        // what getParamsStr builds from classroomId. The same list is also handed to Net.
        String params = AppConst.COURSE_CHECK + id + "/check"+StringUtils.getParamsStr(m_params);
        mNet = new Net(params, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);//返回的json
                        Message msg = new Message();
                        // Success is signalled by what 198 alone. The body is read but not parsed,
                        // so obj is always null.
                        msg.what = 198;
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        // Failures for this request use 907 rather than 0, so the handler can tell
                        // them apart from other requests' failures.
                        handler.sendEmptyMessage(907);//提示失败
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);//返回的json
                        Message msg = new Message();
                        msg.what = 907;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(907);//提示失败
                    }
                } else {
                    handler.sendEmptyMessage(907);//提示失败
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(907);//提示失败
            }
        });
        mNet.requestData(content);
    }

    /**
     * 获取ROC播放信息
     */
    public static void sendRocPlayInfoRequest(final Activity content, final Handler handler, String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        // No query parameters: m_params stays empty and only the id in the path selects the
        // record.
        String params = AppConst.ROC_PLAY_INFO + id + "/play-info";
        mNet = new Net(params, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);//返回的json
                        Message msg = new Message();
                        // Uses 199 with a RocPlayInfoBean in obj; failures use 0.
                        msg.what = 199;
                        msg.obj = JSON.parseObject(str, RocPlayInfoBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);//提示失败
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);//返回的json
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);//提示失败
                    }
                } else {
                    handler.sendEmptyMessage(0);//提示失败
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(0);//提示失败
            }
        });
        mNet.requestData(content);
    }

    /**
     * 获取ROC播放历史
     */
    public static void sendRocPlayHistoryRequest(final Activity content, final Handler handler, String id, String attemptToken,String learnerAttemptId) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("attemptToken", attemptToken));
        m_params.add(new BasicNameValuePair("learnerAttemptId", learnerAttemptId));
        // For id "7" the path is ROC_PLAY_INFO + "7/history" plus the attemptToken and
        // learnerAttemptId parameters.
        String params = AppConst.ROC_PLAY_INFO + id + "/history"+StringUtils.getParamsStr(m_params);
        mNet = new Net(params, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);//返回的json
                        Message msg = new Message();
                        // The same 199 as the play-info request. A handler that receives both
                        // tells them apart by the type of msg.obj, RocPlayHistoryBean versus
                        // RocPlayInfoBean; failures here use 907.
                        msg.what = 199;
                        msg.obj = JSON.parseObject(str, RocPlayHistoryBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(907);//提示失败
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);//返回的json
                        Message msg = new Message();
                        msg.what = 907;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(907);//提示失败
                    }
                } else {
                    handler.sendEmptyMessage(907);//提示失败
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(907);//提示失败
            }
        });
        mNet.requestData(content);
    }

    /**
     * 获取通知详情
     */
    public static void sendNotcieDetailsRequest(final Activity content, final Handler handler, String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        // id is appended directly to NOCIE_DETAILS with no separator, so any "/" must already be
        // part of that constant.
        String params = AppConst.NOCIE_DETAILS+id;
        mNet = new Net(params, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);//返回的json
                        Message msg = new Message();
                        // Success 200 carries a NotcieDetailsBean; all failures use 907.
                        msg.what = 200;
                        msg.obj = JSON.parseObject(str, NotcieDetailsBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(907);//提示失败
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);//返回的json
                        Message msg = new Message();
                        msg.what = 907;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(907);//提示失败
                    }
                } else {
                    handler.sendEmptyMessage(907);//提示失败
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(907);//提示失败
            }
        });
        mNet.requestData(content);
    }

    /**
     * 课程学习记录保存
     */
    public static void sendRocPlaySaveRequest(final Activity content, final Handler handler, String courseId, String rocid, String offid, String attemptToken, String learnerAttemptId, String location, String statusStr, String sessionTime) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        // These keys, including the dotted names such as "course.id", are the POST fields sent to
        // the save endpoint. The bean below stores the same eight values for the local queue.
        m_params.add(new BasicNameValuePair("attemptToken", attemptToken));
        m_params.add(new BasicNameValuePair("learnerAttemptId", learnerAttemptId));
        m_params.add(new BasicNameValuePair("course.id", courseId));
        m_params.add(new BasicNameValuePair("rco.id", rocid));
        m_params.add(new BasicNameValuePair("classroom.id", offid));
        m_params.add(new BasicNameValuePair("location", location));
        m_params.add(new BasicNameValuePair("statusStr", statusStr));
        m_params.add(new BasicNameValuePair("sessionTime", sessionTime));
        // Final copy read by the listener below, which matches stored records against it after a
        // successful upload.
        final String learnerAttemptIdStr = learnerAttemptId;

        RocPlaySaveBean rocPlaySaveBean = new RocPlaySaveBean();
        rocPlaySaveBean.setAttemptToken(attemptToken);
        rocPlaySaveBean.setLearnerAttemptId(learnerAttemptId);
        rocPlaySaveBean.setCourseId(courseId);
        rocPlaySaveBean.setRocid(rocid);
        rocPlaySaveBean.setOffid(offid);
        rocPlaySaveBean.setLocation(location);
        rocPlaySaveBean.setStatusStr(statusStr);
        rocPlaySaveBean.setSessionTime(sessionTime);

        RocPlaySaveListBean rocPlaySaveListBean;
        // The queue of unsent learning records is kept as one JSON string of RocPlaySaveListBean;
        // an empty string means nothing is stored yet.
        String jsonStr = StorageUtil.getRocPlayPreferences(content);

        // 先把记录存到本地，上传成功后再删除
        if ("".equals(jsonStr)) {
            List<RocPlaySaveBean> rplist = new ArrayList<>();
            rplist.add(rocPlaySaveBean);
            rocPlaySaveListBean = new RocPlaySaveListBean();
            rocPlaySaveListBean.setRocPlaySaveBeanList(rplist);
            String newJsonStr = JSON.toJSONString(rocPlaySaveListBean);
            StorageUtil.setRocPlayPreferences(content, newJsonStr);
        } else {
            try {
                // If the stored text does not parse, or parses without a list, the exception lands
                // in the catch. The dialog closes and the method returns before any request is
                // sent, so the handler gets no message at all.
                rocPlaySaveListBean = JSON.parseObject(jsonStr, RocPlaySaveListBean.class);
                rocPlaySaveListBean.getRocPlaySaveBeanList().size();
                rocPlaySaveListBean.getRocPlaySaveBeanList().add(rocPlaySaveBean);
                rocPlaySaveListBean.getRocPlaySaveBeanList().size();
                String newJsonStr = JSON.toJSONString(rocPlaySaveListBean);
                StorageUtil.setRocPlayPreferences(content, newJsonStr);
            } catch (Exception e) {
                e.printStackTrace();
                mWaitDialog.dismiss();
                return;
            }
        }
        // Posts to COURSE_CHECK + courseId + "/save". The record was already written to storage
        // above, so on onError or onCancel it stays queued locally.
        String params = AppConst.COURSE_CHECK + courseId + "/save";
        mNet = new Net(params, m_params, true, "POST");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                try {
                    // This cleanup runs before ozData is checked, so any finished upload clears
                    // the local records, even one with no body. It removes every stored record
                    // with the same learnerAttemptId, not just the one added by this call.
                    String jsonStr = StorageUtil.getRocPlayPreferences(content);
                    RocPlaySaveListBean rocPlaySaveListBean = JSON.parseObject(jsonStr, RocPlaySaveListBean.class);
                    if (rocPlaySaveListBean != null) {
                        if (rocPlaySaveListBean.getRocPlaySaveBeanList() != null && rocPlaySaveListBean.getRocPlaySaveBeanList().size() > 0) {
                            // Iterates from the end so a removal never shifts an index that has
                            // not been visited yet.
                            for (int i = rocPlaySaveListBean.getRocPlaySaveBeanList().size() - 1; i >= 0; i--) {
                                RocPlaySaveBean item = rocPlaySaveListBean.getRocPlaySaveBeanList().get(i);
                                // If learnerAttemptIdStr is null this throws, the catch below
                                // swallows it, and the stored list is left unchanged.
                                if (learnerAttemptIdStr.equals(rocPlaySaveListBean.getRocPlaySaveBeanList().get(i).getLearnerAttemptId())) {
                                    rocPlaySaveListBean.getRocPlaySaveBeanList().remove(item);
                                    Log.v("", "");
                                }
                            }
                            String newJsonStr = JSON.toJSONString(rocPlaySaveListBean);
                            StorageUtil.setRocPlayPreferences(content, newJsonStr);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (ozData != null) {
                    try {
                        String str = new String(ozData);//返回的json
                        // No toast when the save is made from MainActivity; the handler still gets
                        // 201 either way.
                        if(!(content instanceof MainActivity)){
                            ToastUtil.showMessage("学习记录保存成功！");
                        }

                        Message msg = new Message();
                        // Success carries no obj; the response body is not parsed.
                        msg.what = 201;
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);//提示失败
                    }
                }
                mWaitDialog.dismiss();
            }

            // Failure leaves the locally queued record in place; only onFinish removes it.
            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);//返回的json
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);//提示失败
                    }
                } else {
                    handler.sendEmptyMessage(0);//提示失败
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(0);//提示失败
            }
        });
        mNet.requestData(content);
    }

    /**
     * 获取首页模板通知
     */
    public static void sendTemplateNoticeRequest(final Activity content, final Handler handler, String page, String size, String group_id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("group_id", group_id));
        // page, size and group_id are passed through as given; nothing here checks that they are
        // numeric.
        mNet = new Net(AppConst.TEMPLATE_NOTICE + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);//返回的json
                        Message msg = new Message();
                        // Success 202 carries a TemplateNoticeBean; all failures use 932.
                        msg.what = 202;
                        msg.obj = JSON.parseObject(str, TemplateNoticeBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(932);//提示失败
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);//返回的json
                        Message msg = new Message();
                        msg.what = 932;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(932);//提示失败
                    }
                } else {
                    handler.sendEmptyMessage(932);//提示失败
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(932);//提示失败
            }
        });
        mNet.requestData(content);
    }

    /**
     * 学习进度
     */
    public static void sendLearnerConditionsRequest(final Activity content, final Handler handler, String offeringId, String courseId) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("offeringId", offeringId));
        m_params.add(new BasicNameValuePair("courseId", courseId));
        // POST request: the params go to Net as the list and are not appended to the URL.
        mNet = new Net(AppConst.COURSE_CONDITIONS, m_params, true, "POST");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);//返回的json
                        Message msg = new Message();
                        // Success 203 carries a LearnerConditionsBean; failures use 0.
                        msg.what = 203;
                        msg.obj = JSON.parseObject(str, LearnerConditionsBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);//提示失败
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);//返回的json
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);//提示失败
                    }
                } else {
                    handler.sendEmptyMessage(0);//提示失败
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(0);//提示失败
            }
        });
        mNet.requestData(content);
    }

    /**
     * 获取专题组件
     */
    public static void sendLearnSubjectComponentsRequest(final Activity content, final Handler handler, String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        // For id "9" the path is LEARN_SUBJECT + "9/components"; no query parameters.
        mNet = new Net(AppConst.LEARN_SUBJECT + id + "/components", m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);//返回的json
                        Message msg = new Message();
                        msg.what = 204;
                        // The body is a JSON array, so obj is a List of LearnSubjectComponentsBean
                        // rather than a single bean. A non-array body falls to the catch and
                        // arrives as 935.
                        msg.obj = JSON.parseArray(str, LearnSubjectComponentsBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        // Failures for this request use 935.
                        handler.sendEmptyMessage(935);//提示失败
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);//返回的json
                        Message msg = new Message();
                        msg.what = 935;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(935);//提示失败
                    }
                } else {
                    handler.sendEmptyMessage(935);//提示失败
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(935);//提示失败
            }
        });
        mNet.requestData(content);
    }

    /**
     * 教学与培训案例
     */
    public static void sendUgcExampleCourseRequest(final Activity content, final Handler handler, String type, String page, String size, String name) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("type", type));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        // The name argument is sent under the key searchText.
        m_params.add(new BasicNameValuePair("searchText", name));
        mNet = new Net(AppConst.UGC_EXAMPLE_COURSE + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);//返回的json
                        Message msg = new Message();
                        // Success 205 carries a UgcExampleCourseBean; failures use 0.
                        msg.what = 205;
                        msg.obj = JSON.parseObject(str, UgcExampleCourseBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);//提示失败
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);//返回的json
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);//提示失败
                    }
                } else {
                    handler.sendEmptyMessage(0);//提示失败
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(0);//提示失败
            }
        });
        mNet.requestData(content);
    }

    /**
     * 退出
     */
    public static void sendLogOutRequest(Activity content, final Handler handler) {
        // Unlike the other requests, logout shows no wait dialog, so none of its callbacks
        // dismisses one.
        List<NameValuePair> m_params = new ArrayList<>();
        mNet = new Net(AppConst.LOG_OUT, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);//返回的json
                        Message msg = new Message();
                        // Success 214 carries no obj; a null body in onFinish sends nothing to the
                        // handler.
                        msg.what = 214;
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);//提示失败
                    }
                }
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);//返回的json
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);//提示失败
                    }
                } else {
                    handler.sendEmptyMessage(0);//提示失败
                }
            }

            @Override
            public void onCancel() {
                // Cancellation reports the same what 0 as a failed logout.
                handler.sendEmptyMessage(0);//提示失败
            }
        });
        mNet.requestData(content);
    }
}
