package evtenia.net.mobile.unicom.unicomlearning.utils.httprequest;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.zzhoujay.richtext.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import evtenia.net.mobile.unicom.unicomlearning.AppConst;
import evtenia.net.mobile.unicom.unicomlearning.model.NetErrorBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.AssistTbcBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.AssistantClassesBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.LocalCaseApproveBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.NoticeAddBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmCaseApproveBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmScoresBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmSignHistoryBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmUserVerifyNameBean;
import evtenia.net.mobile.unicom.unicomlearning.model.mypoint.MyPointDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.mypoint.MyPointInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.HttpGetParamUtil;
import evtenia.net.mobile.unicom.unicomlearning.utils.StringUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

// Static helpers that start network requests and pass the results back to a handler as messages.
public class HttpTools {

    /**
     * Only the most recently created request is kept here. Every send method replaces it, and
     * nothing in this class reads it after requestData.
     */
    public static Net mNet;

    /**
     * Loads the case approval list for class id. A reply is what 229 with a TmCaseApproveBean.
     * Every failure or cancel ends in what 0, with a NetErrorBean in obj only when the error body
     * parses.
     */
    public static void sendTrainManagerCaseApproveRequest(Activity content, final Handler handler, String id, String status, String page, String size, String name){
        // The dialog is shown before the request is built, and each callback dismisses it, so it
        // closes on success, error and cancel alike.
        WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("status",status));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("name", name));
        // The id is a path segment placed before the query string. The same pairs are also handed
        // to Net.
        mNet = new Net(AppConst.TRAIN_MANAGER_CASE_APPROVE+id+ StringUtils.getParamsStr(m_params),	m_params,true,"GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {

                mWaitDialog.dismiss();
                // A null body on success sends no message at all, so the handler must not wait for
                // one. The dialog is already dismissed at this point.
                if (ozData!= null){
                    try {
                        // new String(byte[]) uses the platform default charset, which is UTF-8 on
                        // Android.
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 229;
                        msg.obj = JSON.parseObject(str, TmCaseApproveBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // Only this method logs the parse failure. Every method then reports it as
                        // an empty what 0, the same as an error without a body.
                        e.printStackTrace();
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                mWaitDialog.dismiss();
                // What 0 carries a NetErrorBean when the error body parses. When the body is
                // missing or is not JSON, obj is null, so handlers must check obj before using it.
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e){
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onCancel() {
                // Cancel reports the same code as an error, with no obj.
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Loads the scores list for class id. A reply is what 230 with a TmScoresBean, and failures
     * follow the same what 0 rules as the case approval list.
     */
    public static void sendTrainManagerScoresRequest(Activity content, final Handler handler, String id, String scoreState, String page, String size, String name){
        WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("scoreState", scoreState));
        // The name filter goes out under the key "user.username", not "name" as in the other list
        // requests.
        m_params.add(new BasicNameValuePair("user.username", name));
        mNet = new Net(AppConst.TRAIN_MANAGER_SCORES+id+ StringUtils.getParamsStr(m_params),	m_params,true,"GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {

                mWaitDialog.dismiss();
                if (ozData!= null){
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 230;
                        msg.obj = JSON.parseObject(str, TmScoresBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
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
                        msg.what = 0;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e){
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
     * Loads the sign-in history for class id. A reply is what 231 with a TmSignHistoryBean.
     */
    public static void sendTrainManagerSignHistoryRequest(Activity content, final Handler handler, String id, String startDate, String endDate, String status, String page, String size, String name){
        WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // The id is sent twice: as trainClass_id here, and as the path segment before "/list"
        // below.
        m_params.add(new BasicNameValuePair("trainClass_id", id));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("startDate", startDate));
        m_params.add(new BasicNameValuePair("endDate", endDate));
        m_params.add(new BasicNameValuePair("displayName", name));
        m_params.add(new BasicNameValuePair("status", status));
        mNet = new Net(AppConst.TRAIN_MANAGER_SIGN_HISTORY+id+"/list"+StringUtils.getParamsStr(m_params), m_params,true,"GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {

                mWaitDialog.dismiss();
                if (ozData!= null){
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 231;
                        msg.obj = JSON.parseObject(str, TmSignHistoryBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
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
                        msg.what = 0;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e){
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
     * Loads the point summary for one typeAlias. A reply is what 233 with a MyPointInfoBean.
     */
    public static void sendMyPointInfoRequest(Activity content, final Handler handler, String typeAlias){
        WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("typeAlias", typeAlias));
        mNet = new Net(AppConst.MY_POINT+"info"+StringUtils.getParamsStr(m_params), m_params,true,"GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {

                mWaitDialog.dismiss();
                if (ozData!= null){
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 233;
                        msg.obj = JSON.parseObject(str, MyPointInfoBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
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
                        msg.what = 0;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e){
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
     * Loads a page of point details. A reply is what 232, one below the summary's 233, with a
     * MyPointDetailBean.
     */
    public static void sendMyPointDetailRequest(Activity content, final Handler handler, String typeAlias, String page, String size){
        WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("typeAlias", typeAlias));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        mNet = new Net(AppConst.MY_POINT+"detail/unicom"+StringUtils.getParamsStr(m_params), m_params,true,"GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {

                mWaitDialog.dismiss();
                if (ozData!= null){
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 232;
                        msg.obj = JSON.parseObject(str, MyPointDetailBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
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
                        msg.what = 0;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e){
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
     * Loads classes filtered by user group, publish state and name. A reply is what 234 with an
     * AssistantClassesBean. The URL has no id segment, and every filter is a query pair.
     */
    public static void sendAssistantClassesRequest(Activity content, final Handler handler, String userGroupId, String isPublished, String page, String size, String name){
        WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("userGroup.id", userGroupId));
        m_params.add(new BasicNameValuePair("isPublished", isPublished));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("name", name));
        mNet = new Net(AppConst.ASSIST_CLASSES+StringUtils.getParamsStr(m_params), m_params,true,"GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {

                mWaitDialog.dismiss();
                if (ozData!= null){
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 234;
                        msg.obj = JSON.parseObject(str, AssistantClassesBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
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
                        msg.what = 0;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e){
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
     * Checks a comma-separated list of usernames. A reply is what 235 with a List of
     * TmUserVerifyNameBean, because the body is parsed as a JSON array rather than an object. Net
     * is built with the three-argument constructor, so no method is named here.
     */
    public static void sendUserVerifyNamesRequest(Activity content, final Handler handler, String usernames){
        WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // Each name becomes its own "usernames" pair, e.g. "a,b" gives usernames=a and
        // usernames=b. String.split drops trailing empty pieces, so "a,b," yields two pairs, while
        // "a,,b" keeps an empty middle value.
        if(StringUtil.isStrEmpty(usernames).contains(",")){
            String[] names = usernames.split(",");
            for(String name:names){
                m_params.add(new BasicNameValuePair("usernames",name));
            }
        }else {
            m_params.add(new BasicNameValuePair("usernames", usernames));
        }
        // The pairs go only to Net and are not appended to the URL, unlike the GET methods above.
        mNet = new Net(AppConst.USERS_VERIFY_USERNAMES,m_params,true);
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData!= null){
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 235;
                        msg.obj = JSON.parseArray(str, TmUserVerifyNameBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                // From here on, the dialog is dismissed after the message is sent rather than
                // before it.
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
                    } catch (Exception e){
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
     * Adds the users listed in ids to condition id. Success is what 236 with no obj, and the
     * response body is never parsed.
     */
    public static void sendConditionAddUsersRequest(Activity content, final Handler handler, String id, String ids){
        WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // This splits ids the same way as the username check, one "ids" pair per comma-separated
        // value.
        if(StringUtil.isStrEmpty(ids).contains(",")){
            String[] courseIds = ids.split(",");
            for(String courseId:courseIds){
                m_params.add(new BasicNameValuePair("ids",courseId));
            }
        }else {
            m_params.add(new BasicNameValuePair("ids", ids));
        }
        // Only the condition id is in the path; the user ids travel as pairs.
        mNet = new Net(AppConst.CONDITION+id+"/terms/addUser",m_params,true);
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData!= null){
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 236;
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
                    } catch (Exception e){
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
     * Looks up the category tree for identifier. Success passes the raw JSON string as obj under
     * what 100, and the handler does the parsing.
     */
    public static void sendLearnerCategoryTreeRequest(Activity content, final Handler handler, String identifier){
        WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("identifier", identifier));
        String url = AppConst.LEARNER_CATEGORY_TREE + StringUtils.getParamsStr(m_params);
        // The pairs are already in the URL, so null is passed in place of a pair list.
        mNet = new Net(url, null, true,"GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null){
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 100;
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
                        // Errors here use what 907 instead of 0.
                        msg.what = 907;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e){
                        handler.sendEmptyMessage(907);
                    }
                } else {
                    handler.sendEmptyMessage(907);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                // Cancel sends 0 while errors send 907, so a handler must treat both codes as
                // failure.
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        mNet.requestData(content);

    }

    /**
     * Updates one case approval with a JSON body built from caseApproveBean. It sends a PUT to the
     * same base plus id URL that the list request reads. Success is what 237 with no obj.
     */
    public static void sendTrainCaseApproveRequest(Activity content, final Handler handler, String id, LocalCaseApproveBean caseApproveBean){
        WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        // The bean is serialized before the request is built. The null argument means no pair list
        // goes with the body.
        String param = HttpGetParamUtil.getJsonParam(caseApproveBean);
        mNet = new Net(AppConst.TRAIN_MANAGER_CASE_APPROVE+id,param,null, true,"PUT");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData!= null){
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 237;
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
                    } catch (Exception e){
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
     * Loads assist TBC data for id. Success is what 237 with an AssistTbcBean, the same code as
     * the case approval update, so a handler serving both cannot tell them apart by what alone.
     * All failures use 907, cancel included.
     */
    public static void sendAssistTbcRequest(Activity content, final Handler handler, String id) {
        WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // The id appears only in the path, and the empty list still goes to Net.
        String params = AppConst.ASSIST_TBC + id;
        mNet = new Net(params,m_params,true,"GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData!= null){
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 237;
                        msg.obj = JSON.parseObject(str, AssistTbcBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // A body that fails to parse as AssistTbcBean is reported as 907, the same
                        // as a network error.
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
                    } catch (Exception e){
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
                handler.sendEmptyMessage(907);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Sends a new notice as a JSON PUT body built from noticeAddBean. Success is what 238 with no
     * obj.
     */
    public static void sendNoticeAddRequest(Activity content, final Handler handler, NoticeAddBean noticeAddBean){
        WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        String param = HttpGetParamUtil.getJsonParam(noticeAddBean);
        // NOCIE_DETAILS is used as the target for the new notice; no id is appended.
        mNet = new Net(AppConst.NOCIE_DETAILS,param,null, true,"PUT");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData!= null){
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 238;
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
                    } catch (Exception e){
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
