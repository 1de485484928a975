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
import evtenia.net.mobile.unicom.unicomlearning.model.course.PointCountBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.MaterialGroupBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmExamListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmNoticeBoxesBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmOfferingCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmResourceBean;
import evtenia.net.mobile.unicom.unicomlearning.model.weeklytask.ClassroomPackageBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.StringUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

/**
 * Static helpers that start network requests behind a wait dialog and pass the
 * responses on as messages.
 */
public class HttpTools {
    /**
     * Holds only the most recently started request. Every send method below replaces it before
     * calling requestData, so it cannot be used to reach an earlier call.
     */
    public static Net mNet;

    /**
     * Checks a JK exam code for uceId. Success posts 215 with no obj. Failure and cancel post 0,
     * with a NetErrorBean in obj only when the error body parses, so the handler must accept 0
     * with obj null.
     */
    public static void sendCheckExamCodeJKRequest(Activity mContext, Handler mHandler,
                                                  String uceId, String jkCode) {
        final WaitDialog mWaitDialog = new WaitDialog(mContext);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("uceId", uceId));
        m_params.add(new BasicNameValuePair("jkCode", jkCode));
        // Shares its base with the UC check. Only the "JK" suffix and the key jkCode tell the two
        // requests apart.
        mNet = new Net(AppConst.MYEXAM_CHECK_EXAM_CODE + "JK", m_params, true);
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                // Only a non-null body produces 215. With a null body nothing is posted and only
                // the dialog closes.
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 215;
                        mHandler.sendMessage(msg);
                    } catch (Exception e) {
                        // Reached only if building or sending the message throws. The handler then
                        // gets a bare 0.
                        mHandler.sendEmptyMessage(0);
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
                        // JSON.parseObject throws on a body that is not JSON, such as an HTML
                        // error page. That lands in the catch, which posts a bare 0 with obj null.
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        mHandler.sendMessage(msg);
                    } catch (Exception e) {
                        mHandler.sendEmptyMessage(0);
                    }
                } else {
                    // A missing body still reports failure as 0, so every error path here ends in
                    // one message.
                    mHandler.sendEmptyMessage(0);
                }
            }

            // Cancel also reports 0, so the handler cannot tell a cancelled request from a failed
            // one by the what value alone.
            public void onCancel() {
                mWaitDialog.dismiss();
                mHandler.sendEmptyMessage(0);
            }
        });
        // Kept after setListener so the listener is in place before the request starts.
        mNet.requestData(mContext);
    }

    /**
     * 开始答题前验证准考证号　
     * @param uceId
     * @param eamCode
     */
    public static void sendCheckExamCodeUCRequest(Activity mContext, Handler mHandler,
                                                  String uceId, String eamCode) {
        // Success posts 216 with no obj. Failures and cancel post 0, exactly as in the JK check.
        final WaitDialog mWaitDialog = new WaitDialog(mContext);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("uceId", uceId));
        // The argument is named eamCode but goes out under the key "examCode". Only the key
        // reaches the server.
        m_params.add(new BasicNameValuePair("examCode", eamCode));
        mNet = new Net(AppConst.MYEXAM_CHECK_EXAM_CODE + "UC", m_params, true);
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 216;
                        mHandler.sendMessage(msg);
                    } catch (Exception e) {
                        mHandler.sendEmptyMessage(0);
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
                        mHandler.sendMessage(msg);
                    } catch (Exception e) {
                        mHandler.sendEmptyMessage(0);
                    }
                } else {
                    mHandler.sendEmptyMessage(0);
                }
            }

            public void onCancel() {
                mWaitDialog.dismiss();
                mHandler.sendEmptyMessage(0);
            }
        });
        mNet.requestData(mContext);
    }

    /**
     * 课程学习积分课程增积分接口　
     * @param offeringId
     */
    public static void sendPointAddCourseRequest(Activity mContext, Handler mHandlerId, String offeringId) {
        // Adds points for a course offering. Success posts 219 with no obj, and failure and cancel
        // post 0. Unlike the exam-code checks, on finish and error the dialog closes after the
        // message is sent.
        final WaitDialog mWaitDialog = new WaitDialog(mContext);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // offeringId is concatenated as-is, with no escaping. For example, "42" gives
        // UNICOM_POINT_ADD + "courese/42". The empty list adds no parameters here.
        mNet = new Net(AppConst.UNICOM_POINT_ADD + "courese/" + offeringId, m_params, true, "POST");
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 219;
                        mHandlerId.sendMessage(msg);
                    } catch (Exception e) {
                        mHandlerId.sendEmptyMessage(0);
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
                        mHandlerId.sendMessage(msg);
                    } catch (Exception e) {
                        mHandlerId.sendEmptyMessage(0);
                    }
                } else {
                    mHandlerId.sendEmptyMessage(0);
                }
                mWaitDialog.dismiss();
            }

            public void onCancel() {
                mWaitDialog.dismiss();
                mHandlerId.sendEmptyMessage(0);
            }
        });
        mNet.requestData(mContext);
    }

    /**
     * 课程学习积分获取当前获得积分　
     */
    public static void sendPointCountRequest(Activity mContext, Handler mHandlerId, String sourceId, String sourceType) {
        // Fetches the current point count. Success posts 220 with a PointCountBean. Every failure
        // posts 940 instead of 0, including a success body that fails to parse, and so does
        // cancel. The handler for this call must listen for 940.
        final WaitDialog mWaitDialog = new WaitDialog(mContext);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("sourceId", sourceId));
        m_params.add(new BasicNameValuePair("sourceType", sourceType));
        // The same list is both appended to the URL through StringUtils.getParamsStr and handed to
        // Net, in the order sourceId, sourceType.
        mNet = new Net(AppConst.UNICOM_POINT_COUNT + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 220;
                        msg.obj = JSON.parseObject(str, PointCountBean.class);
                        mHandlerId.sendMessage(msg);
                    } catch (Exception e) {
                        // Unlike the other calls, a bad success body is reported with the same 940
                        // as a network error, so the handler cannot tell the two apart.
                        mHandlerId.sendEmptyMessage(940);
                    }
                }
                mWaitDialog.dismiss();
            }

            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 940;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        mHandlerId.sendMessage(msg);
                    } catch (Exception e) {
                        mHandlerId.sendEmptyMessage(940);
                    }
                } else {
                    mHandlerId.sendEmptyMessage(940);
                }
                mWaitDialog.dismiss();
            }

            public void onCancel() {
                mWaitDialog.dismiss();
                mHandlerId.sendEmptyMessage(940);
            }
        });
        mNet.requestData(mContext);
    }

    /**
     * 课包学习积分课程列表　
     */
    public static void sendClassroomPackageRequest(Activity mContext, Handler mHandlerId) {
        // Lists classroom packages. Success posts 221 with a List of ClassroomPackageBean from
        // parseArray, not a single bean. Failure and cancel post 0.
        final WaitDialog mWaitDialog = new WaitDialog(mContext);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        mNet = new Net(AppConst.UNICOM_CLASSROOM_PACKAGE, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 221;
                        // parseArray needs a top-level JSON array. A JSON object here throws and
                        // ends as a bare 0.
                        msg.obj = JSON.parseArray(str, ClassroomPackageBean.class);
                        mHandlerId.sendMessage(msg);
                    } catch (Exception e) {
                        mHandlerId.sendEmptyMessage(0);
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
                        mHandlerId.sendMessage(msg);
                    } catch (Exception e) {
                        mHandlerId.sendEmptyMessage(0);
                    }
                } else {
                    mHandlerId.sendEmptyMessage(0);
                }
                mWaitDialog.dismiss();
            }

            public void onCancel() {
                mWaitDialog.dismiss();
                mHandlerId.sendEmptyMessage(0);
            }
        });
        mNet.requestData(mContext);
    }

    /**
     * 课包学习积分课包增积分接口　
     * @param offeringId
     */
    public static void sendPointAddClassroomPackageRequest(Activity mContext, Handler mHandlerId, String offeringId) {
        // Adds points for a classroom package. Success posts 222 with no obj. Errors and cancel
        // post 941, which keeps them apart from the 940 of the point count.
        final WaitDialog mWaitDialog = new WaitDialog(mContext);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // Same base as the course version, with only the path segment different. For example,
        // offeringId "42" gives UNICOM_POINT_ADD + "classroom_package/42".
        mNet = new Net(AppConst.UNICOM_POINT_ADD + "classroom_package/" + offeringId, m_params, true, "POST");
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 222;
                        mHandlerId.sendMessage(msg);
                    } catch (Exception e) {
                        mHandlerId.sendEmptyMessage(941);
                    }
                }
                mWaitDialog.dismiss();
            }

            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 941;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        mHandlerId.sendMessage(msg);
                    } catch (Exception e) {
                        mHandlerId.sendEmptyMessage(941);
                    }
                } else {
                    mHandlerId.sendEmptyMessage(941);
                }
                mWaitDialog.dismiss();
            }

            public void onCancel() {
                mWaitDialog.dismiss();
                mHandlerId.sendEmptyMessage(941);
            }
        });
        mNet.requestData(mContext);
    }

    /**
     * 资　料：获取资料组下的资料列表　
     */
    public static void sendMaterialGroupRequest(Activity mContext, Handler mHandler, String id,
                                                String page, String size, String name) {
        // Lists the materials in group id. Success posts 223 with a MaterialGroupBean. Failure and
        // cancel post 0.
        final WaitDialog mWaitDialog = new WaitDialog(mContext);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        // The query key is "name" here, while the training-class calls send the same argument as
        // "searchText".
        m_params.add(new BasicNameValuePair("name", name));
        // For example, id "7" makes the path MATERIAL_GROUP + "7/materials", followed by the query
        // string built from page, size and name in that order.
        mNet = new Net(AppConst.MATERIAL_GROUP + id + "/materials" + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 223;
                        msg.obj = JSON.parseObject(str, MaterialGroupBean.class);
                        mHandler.sendMessage(msg);
                    } catch (Exception e) {
                        mHandler.sendEmptyMessage(0);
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
                        mHandler.sendMessage(msg);
                    } catch (Exception e) {
                        mHandler.sendEmptyMessage(0);
                    }
                } else {
                    mHandler.sendEmptyMessage(0);
                }
            }

            public void onCancel() {
                mWaitDialog.dismiss();
                mHandler.sendEmptyMessage(0);
            }
        });
        mNet.requestData(mContext);
    }

    /**
     * 培　训：根据培训班ID获取课程列表　
     */
    public static void sendTrainManagerCourseRequest(Activity mContext, Handler mHandler, String id,
                                                     String page, String size, String name) {
        // Lists the courses of a training offering. Success posts 224 with a TmOfferingCourseBean.
        // Failure and cancel post 0.
        final WaitDialog mWaitDialog = new WaitDialog(mContext);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("searchText", name));
        mNet = new Net(AppConst.TRAIN_MANAGER_OFFERING + id + "/courses" + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 224;
                        msg.obj = JSON.parseObject(str, TmOfferingCourseBean.class);
                        mHandler.sendMessage(msg);
                    } catch (Exception e) {
                        mHandler.sendEmptyMessage(0);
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
                        mHandler.sendMessage(msg);
                    } catch (Exception e) {
                        mHandler.sendEmptyMessage(0);
                    }
                } else {
                    mHandler.sendEmptyMessage(0);
                }
            }

            public void onCancel() {
                mWaitDialog.dismiss();
                mHandler.sendEmptyMessage(0);
            }
        });
        mNet.requestData(mContext);
    }

    /**
     * 培　训：根据培训班ID查找课程列表　
     */
    public static void sendTrainManagerCourseLookupRequest(Activity mContext, Handler mHandler, String id,
                                                           String isPublished, String isArchived, String page, String size, String name) {
        // Lookup variant of the course list. Success posts 225 with the same bean type as 224, so
        // the handler separates the two only by the what value.
        final WaitDialog mWaitDialog = new WaitDialog(mContext);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("searchText", name));
        m_params.add(new BasicNameValuePair("isPublished", isPublished));
        m_params.add(new BasicNameValuePair("isArchived", isArchived));
        // The path ends in "/courses/lookup". isPublished and isArchived travel as strings and are
        // passed through unchanged.
        mNet = new Net(AppConst.TRAIN_MANAGER_OFFERING + id + "/courses/lookup" + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 225;
                        msg.obj = JSON.parseObject(str, TmOfferingCourseBean.class);
                        mHandler.sendMessage(msg);
                    } catch (Exception e) {
                        mHandler.sendEmptyMessage(0);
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
                        mHandler.sendMessage(msg);
                    } catch (Exception e) {
                        mHandler.sendEmptyMessage(0);
                    }
                } else {
                    mHandler.sendEmptyMessage(0);
                }
            }

            public void onCancel() {
                mWaitDialog.dismiss();
                mHandler.sendEmptyMessage(0);
            }
        });
        mNet.requestData(mContext);
    }

    /**
     * 考　试：考试列表　
     */
    public static void sendTrainManagerExamListRequest(Activity mContext, Handler mHandler, String id, String examWh,
                                                       String page, String size, String name) {
        // Lists exams. Success posts 226 with a TmExamListBean. Unlike the course calls, the
        // offering id goes in the query as offeringId rather than in the path.
        final WaitDialog mWaitDialog = new WaitDialog(mContext);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("offeringId", id));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        // The name argument is sent under the key "examName".
        m_params.add(new BasicNameValuePair("examName", name));
        m_params.add(new BasicNameValuePair("examWh", examWh));
        mNet = new Net(AppConst.TRAIN_MANAGER_EXAM_LIST + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 226;
                        msg.obj = JSON.parseObject(str, TmExamListBean.class);
                        mHandler.sendMessage(msg);
                    } catch (Exception e) {
                        mHandler.sendEmptyMessage(0);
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
                        mHandler.sendMessage(msg);
                    } catch (Exception e) {
                        mHandler.sendEmptyMessage(0);
                    }
                } else {
                    mHandler.sendEmptyMessage(0);
                }
            }

            public void onCancel() {
                mWaitDialog.dismiss();
                mHandler.sendEmptyMessage(0);
            }
        });
        mNet.requestData(mContext);
    }

    /**
     * 培　训：　培训班下的资料列表
     */
    public static void sendTrainClassResourceRequest(Activity mContext, Handler mHandler, String id, String operationType,
                                                     String page, String size) {
        // Lists the resources of a training class. Success posts 227 with a TmResourceBean. The id
        // is sent in the query as trainingClass, not in the path.
        final WaitDialog mWaitDialog = new WaitDialog(mContext);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("trainingClass", id));
        m_params.add(new BasicNameValuePair("operationType", operationType));

        mNet = new Net(AppConst.TRAIN_CLASSES_RESOURCE + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 227;
                        msg.obj = JSON.parseObject(str, TmResourceBean.class);
                        mHandler.sendMessage(msg);
                    } catch (Exception e) {
                        mHandler.sendEmptyMessage(0);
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
                        mHandler.sendMessage(msg);
                    } catch (Exception e) {
                        mHandler.sendEmptyMessage(0);
                    }
                } else {
                    mHandler.sendEmptyMessage(0);
                }
            }

            public void onCancel() {
                mWaitDialog.dismiss();
                mHandler.sendEmptyMessage(0);
            }
        });
        mNet.requestData(mContext);
    }

    /**
     * 培　训：根据培训班ID获取公告列表　
     */
    public static void sendTrainManagerNoticeBoxesRequest(Activity mContext, Handler mHandler, String id,
                                                          String page, String size, String name) {
        // Lists the notices of a training offering. Success posts 228 with a TmNoticeBoxesBean.
        // Failure and cancel post 0.
        final WaitDialog mWaitDialog = new WaitDialog(mContext);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("searchText", name));
        // For example, id "7" makes the path TRAIN_MANAGER_NOTICE_BOXES + "7/notices", then the
        // query from page, size and searchText.
        mNet = new Net(AppConst.TRAIN_MANAGER_NOTICE_BOXES + id + "/notices" + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 228;
                        msg.obj = JSON.parseObject(str, TmNoticeBoxesBean.class);
                        mHandler.sendMessage(msg);
                    } catch (Exception e) {
                        mHandler.sendEmptyMessage(0);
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
                        mHandler.sendMessage(msg);
                    } catch (Exception e) {
                        mHandler.sendEmptyMessage(0);
                    }
                } else {
                    mHandler.sendEmptyMessage(0);
                }
            }

            public void onCancel() {
                mWaitDialog.dismiss();
                mHandler.sendEmptyMessage(0);
            }
        });
        mNet.requestData(mContext);
    }
}
