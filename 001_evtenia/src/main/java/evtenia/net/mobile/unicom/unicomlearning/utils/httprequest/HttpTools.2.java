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
import evtenia.net.mobile.unicom.unicomlearning.model.AccountInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.model.ClassRoomBean;
import evtenia.net.mobile.unicom.unicomlearning.model.MessageBean;
import evtenia.net.mobile.unicom.unicomlearning.model.MessageTypeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.NetErrorBean;
import evtenia.net.mobile.unicom.unicomlearning.model.PortalBannerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.SurveysBean;
import evtenia.net.mobile.unicom.unicomlearning.model.TrainClassesBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ClassificationBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.StringUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

/**
 * Sends the app's list and tree GET requests and the message read-flag request. Every method
 * follows one contract: show a WaitDialog, start the request, and report back through the caller's
 * Handler by msg.what. Success codes differ per method (2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 157).
 * Failures arrive as 0 or 907, with msg.obj either a NetErrorBean or null, so handlers must accept
 * a null obj on the failure codes.
 */
public class HttpTools {

    /**
     * Shared by every method and reassigned on each call, so it only refers to the most recently
     * created Net. Callbacks of earlier requests still reach their own handler and dialog, because
     * each listener captures those as locals.
     */
    public static Net mNet;

    /**
     * Mine classroom list; success is what=2 with a ClassRoomBean. The same bean type comes back
     * as what=9 from sendCollectedCoursesRequest, so the handler can tell the two apart only by
     * what.
     */
    public static void sendMineClassRoomRequest(Activity content, final Handler handler, String enrollType, String status, String page, String size, String platform) {
        // The dialog is created per call and captured by the listener. Every callback path closes
        // it, so any new callback branch must dismiss it too.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("enrollType", enrollType));
        m_params.add(new BasicNameValuePair("status", status));
        m_params.add(new BasicNameValuePair("platform", platform));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        // The parameter list is used twice: appended to the URL as a query string and also handed
        // to Net.
        mNet = new Net(AppConst.MINE_CLASSROOM + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                // A null body on finish sends nothing to the handler; only the dialog is closed. A
                // caller waiting for a result gets no message in that case.
                if (ozData != null) {
                    try {
                        // Decoded with the platform default charset, which is UTF-8 on Android.
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 2;
                        // A fastjson parse failure throws and is caught below. A malformed success
                        // body therefore turns into what=0 with no obj.
                        msg.obj = JSON.parseObject(str, ClassRoomBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                // When an error body exists it is parsed as a NetErrorBean. A missing or
                // unparsable body still yields what=0, but with obj null. statusCode is never
                // passed on to the handler.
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
                // Cancel always reports 0. This holds in every method here, including those whose
                // other failures use 907.
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Mine surveys; success is what=3 with a SurveysBean. All four parameters are added
     * unconditionally, so unlike sourceType in sendMineMessageRequest, nothing is dropped when
     * empty.
     */
    public static void sendMineSurveysRequest(Activity content, final Handler handler, String isAnswer, String page, String size, String name) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("isAnswer", isAnswer));
        m_params.add(new BasicNameValuePair("name", name));
        mNet = new Net(AppConst.MINE_SURVEYS + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 3;
                        msg.obj = JSON.parseObject(str, SurveysBean.class);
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
     * Category tree; success is what=7 with a ClassificationBean and failures are 907, though
     * cancel still reports 0.
     */
    public static void sendCatrgoryTreeRequest(Activity content, final Handler handler, String identifier, final String userGroupId) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        String url;
        // The server choice changes both the endpoint and the parameters. On production,
        // identifier and userGroupId are ignored and identifier "common" is sent instead.
        if (!AppConst.isProduct) {  //如果是测试服务器
            List<NameValuePair> m_params = new ArrayList<NameValuePair>();
            m_params.add(new BasicNameValuePair("identifier", identifier));
            // Only an exact empty string leaves userGroupId out; any other value is added.
            if (!"".equals(userGroupId)) {
                m_params.add(new BasicNameValuePair("userGroupId", String.valueOf(userGroupId)));
            }
            url = AppConst.CATRGORY_TREE + StringUtils.getParamsStr(m_params);
        } else {    //如果是正式服务器
            List<NameValuePair> m_params = new ArrayList<NameValuePair>();
            m_params.add(new BasicNameValuePair("identifier", "common"));
            url = AppConst.LEARNER_CATEGORY_TREE + StringUtils.getParamsStr(m_params);
        }
        // Parameters travel only in the URL here, so Net receives null instead of the list.
        mNet = new Net(url, null, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 7;
                        ClassificationBean mClassificationBean = new ClassificationBean();
                        // The bean parses itself rather than going through fastjson. Anything
                        // parseJSON throws is reported as 907.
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
     * 获取我的（商城）目录内容的接口
     *
     * @param content
     * @param handler
     * @param userGroupId
     */
    public static void sendMyProductionTreeRequest(Activity content, final Handler handler, String userGroupId) {
        // Uses the same result codes as sendCatrgoryTreeRequest (7 on success, 907 on failure, 0
        // on cancel). A handler therefore cannot tell from what alone which of the two trees
        // answered.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // userGroupId becomes a path segment, not a query parameter. For "12" the URL is
        // DISCOUNT_CONTENT + "12/categories/tree".
        String url = AppConst.DISCOUNT_CONTENT + userGroupId + "/categories/tree";
        mNet = new Net(url, null, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 7;
                        ClassificationBean mClassificationBean = new ClassificationBean();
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
     * Training-class category tree; success is what=157. This differs from 7, so the same handler
     * can serve the other tree requests too.
     */
    public static void sendTrainCatrgoryTreeRequest(Activity content, final Handler handler, String identifier) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // The argument named identifier is sent under the key classId.
        m_params.add(new BasicNameValuePair("classId", identifier));
        String url = AppConst.TRAIN_CATRGORY_TREE + StringUtils.getParamsStr(m_params);
        mNet = new Net(url, null, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 157;
                        ClassificationBean mClassificationBean = new ClassificationBean();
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
     * Mine training classes; success is what=4 with a TrainClassesBean. All six parameters are
     * added unconditionally.
     */
    public static void sendMineTrainClassRequest(Activity content, final Handler handler, String name, String sort, String sortType, String sortMode, String page, String size) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("name", name));
        m_params.add(new BasicNameValuePair("sort", sort));
        m_params.add(new BasicNameValuePair("sortType", sortType));
        m_params.add(new BasicNameValuePair("sortMode", sortMode));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        mNet = new Net(AppConst.MINE_TRAININGCLASSES + StringUtils.getParamsStr(m_params), m_params, true,
                "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 4;
                        msg.obj = JSON.parseObject(str, TrainClassesBean.class);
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
     * Mine messages; success is what=5 with a MessageBean.
     */
    public static void sendMineMessageRequest(Activity content, final Handler handler, String sourceType, String page, String size) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // When StringUtils.isEmpty reports sourceType empty, no sourceType key is sent at all,
        // rather than an empty value.
        if (!StringUtils.isEmpty(sourceType)) {
            m_params.add(new BasicNameValuePair("sourceType", sourceType));
        }
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("page", page));
        mNet = new Net(AppConst.MINE_MESSAGE + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 5;
                        msg.obj = JSON.parseObject(str, MessageBean.class);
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
     * Account info; success is what=6 with an AccountInfoBean. The empty parameter list is still
     * passed to Net, and nothing is appended to the URL.
     */
    public static void sendAccountInfoRequest(Activity content, final Handler handler) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        mNet = new Net(AppConst.ACCOUNT_INFO, m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 6;
                        msg.obj = JSON.parseObject(str, AccountInfoBean.class);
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
     * Portal banners; success is what=8 with a PortalBannerBean. There are no parameters.
     */
    public static void sendPortalBannersRequest(Activity content, final Handler handler) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        mNet = new Net(AppConst.PORTAL_BANNERS, m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 8;
                        msg.obj = JSON.parseObject(str, PortalBannerBean.class);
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
     * Collected courses; success is what=9, parsed into the same ClassRoomBean type as the mine
     * classroom list.
     */
    public static void sendCollectedCoursesRequest(Activity content, final Handler handler, String page, String size, String name, String platform) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("name", name));
        m_params.add(new BasicNameValuePair("platform", platform));
        mNet = new Net(AppConst.COLLECT_COURSE + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 9;
                        msg.obj = JSON.parseObject(str, ClassRoomBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // Only this method prints the stack trace before reporting the failure.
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
     * Message types; success is what=10. The body is a JSON array, so obj is a List of
     * MessageTypeBean rather than a single bean.
     */
    public static void sendMessageTypeRequest(Activity content, final Handler handler) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        mNet = new Net(AppConst.MESSAGE_TYPE, m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 10;
                        // parseArray throws on a JSON object body, so a response that is not an
                        // array is reported as what=0 with no obj.
                        msg.obj = JSON.parseArray(str, MessageTypeBean.class);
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
     *  设置消息为已读的接口
     * @param content
     * @param handler
     * @param ids
     * @param isRead
     */
    public static void sendMessageSetReadRequest(Activity content, final Handler handler, String ids, boolean isRead) {
        // Success is what=12 with no obj: the body only has to be non-null and is otherwise
        // ignored. Failures are 907, while cancel still reports 0.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // ids is sent as one value exactly as given, so any joining of several ids is the caller's
        // job.
        m_params.add(new BasicNameValuePair("ids", ids));
        // isRead is sent as the text "true" or "false".
        m_params.add(new BasicNameValuePair("isRead", String.valueOf(isRead)));
        // This Net constructor takes no method string, unlike every other request here. The
        // parameters are not appended to the URL either.
        mNet = new Net(AppConst.MESSAGE_SETREAD, m_params, true);
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 12;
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
}
