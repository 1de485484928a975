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
import evtenia.net.mobile.unicom.unicomlearning.model.fans.MyFansBean;
import evtenia.net.mobile.unicom.unicomlearning.model.fans.MyFollowerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.resources.ResourceCaseCollectionBean;
import evtenia.net.mobile.unicom.unicomlearning.model.resources.ResourceCasePageBean;
import evtenia.net.mobile.unicom.unicomlearning.model.resources.ResourceDocsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.resources.UserGroupSearchBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.StrategyFinishedBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.StringUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

/**
 * Static helpers that build a network request for a given screen, show a wait dialog, and post
 * the parsed result or an error back to a handler.
 */
public class HttpTools {

    /**
     * Holds only the most recently started request. Every send method overwrites it, so once
     * another request starts, nothing here refers to the earlier one.
     */
    public static Net mNet = null;

    /**
     * Requests a dynamic information item by id. On success it posts what 82 with an
     * InfoDetailBean; on an error or a cancel it posts what 0.
     */
    public static void sendInfoDynamicDetailRequest(final Activity content, final Handler handler, String id) {
        // The dialog is shown before the request starts. Each of the three callbacks dismisses it,
        // whether or not a message is posted.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("id", id));
        // The id appears twice: once in the path and once as the "id" parameter in m_params.
        mNet = new Net(AppConst.INFORMATION_DYNAMIC + "/" + id, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                // A null body on success posts nothing to the handler. Only the dialog is closed,
                // so the caller gets neither 82 nor 0. The same holds in every onFinish below.
                if (ozData != null) {
                    try {
                        // This decodes with the platform default charset, which is UTF-8 on
                        // Android.
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 82;
                        // fastjson returns null for an empty body, so code 82 can arrive with a
                        // null obj.
                        msg.obj = JSON.parseObject(str, InfoDetailBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // A parse failure reports through what 0 with no obj, exactly like a
                        // failure with no error body.
                        handler.sendEmptyMessage(0);
                    }
                }
                // Dismissal comes after the message is queued, so it runs whether parsing
                // succeeded or threw.
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                // Every failure path uses what 0. obj is a NetErrorBean only when the error body
                // parses, and null otherwise. statusCode is not passed on to the handler.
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
                // A cancel also posts what 0 with a null obj, so the handler cannot tell a cancel
                // from a failed request. The dialog is closed before the message is posted.
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        // The same Activity serves as the dialog's context and is handed to requestData.
        mNet.requestData(content);
    }

    /**
     * Requests a base information item by id. On success it posts what 83 with an InfoDetailBean;
     * on an error or a cancel it posts what 0.
     */
    public static void sendInfoBaseDetailRequest(final Activity content, final Handler handler, String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("id", id));
        mNet = new Net(AppConst.INFORMATION_BASE + "/" + id, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 83;
                        msg.obj = JSON.parseObject(str, InfoDetailBean.class);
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
     * Requests a briefing information item by id. On success it posts what 84 with an
     * InfoDetailBean; on an error or a cancel it posts what 0.
     */
    public static void sendInfoBriefingDetailRequest(final Activity content, final Handler handler, String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // The id goes only into the path here. Unlike the dynamic, base and rule detail requests,
        // no "id" parameter is added.
        mNet = new Net(AppConst.INFORMATION_BREIFING + "/" + id, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 84;
                        msg.obj = JSON.parseObject(str, InfoDetailBean.class);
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
     * Requests a rule information item by id. On success it posts what 85 with an InfoDetailBean;
     * on an error or a cancel it posts what 0.
     */
    public static void sendInfoRuleDetailRequest(final Activity content, final Handler handler, String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("id", id));
        mNet = new Net(AppConst.INFORMATION_RULE + "/" + id, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 85;
                        msg.obj = JSON.parseObject(str, InfoDetailBean.class);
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
     * Requests the current user's follower list with no parameters. On success it posts what 87
     * with a MyFollowerBean; otherwise it posts what 0.
     */
    public static void sendMyFollowerRequest(final Activity content, final Handler handler) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        mNet = new Net(AppConst.FOLLOW_FOLLOWER_ME, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 87;
                        msg.obj = JSON.parseObject(str, MyFollowerBean.class);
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
     * Requests the current user's fans list with no parameters. On success it posts what 86 with a
     * MyFansBean; otherwise it posts what 0.
     */
    public static void sendMyFansRequest(final Activity content, final Handler handler) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        mNet = new Net(AppConst.FOLLOW_FANS_ME, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 86;
                        msg.obj = JSON.parseObject(str, MyFansBean.class);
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
     * Posts to the strategy-finished endpoint. On success it posts what 88 with a
     * StrategyFinishedBean; otherwise it posts what 0.
     */
    public static void sendStrategyFinishedRequest(final Activity content, final Handler handler, String tid) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // tid is sent as the offeringId parameter of a POST.
        m_params.add(new BasicNameValuePair("offeringId", tid));

        String url = AppConst.STRATEGY_FINISHED;

        mNet = new Net(url, m_params, true, "POST");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 88;

                        StrategyFinishedBean strategyFinishedBean = JSON.parseObject(str, StrategyFinishedBean.class);

                        msg.obj = strategyFinishedBean;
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
     * Requests a page of resource documents. On success it posts what 89 with a ResourceDocsBean;
     * otherwise it posts what 0.
     */
    public static void sendResourceDocsRequest(final Activity content, final Handler handler, String sort, String categoryId, String userGroupId, String page, String size, String name) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("sort", sort));
        m_params.add(new BasicNameValuePair("categoryId", categoryId));
        m_params.add(new BasicNameValuePair("userGroupId", userGroupId));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("name", name));
        // For this GET, getParamsStr writes the parameters into the URL, and they are also handed
        // to Net in m_params.
        mNet = new Net(AppConst.RESOURCE_DOCS + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 89;
                        msg.obj = JSON.parseObject(str, ResourceDocsBean.class);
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
     * Requests a page of resource case collections. On success it posts what 90 with a
     * ResourceCaseCollectionBean; otherwise it posts what 0.
     */
    public static void sendResourceCaseCollectionRequest(final Activity content, final Handler handler, String page, String size, String name) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("name", name));

        // The parameters are passed only through m_params; no query string is added to the URL
        // here.
        mNet = new Net(AppConst.RESOURCE_CASE_COLLECTIONS, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 90;
                        msg.obj = JSON.parseObject(str, ResourceCaseCollectionBean.class);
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
     * Requests data for another user by userId. On success it posts what 91 with a
     * ResourceCasePageBean; otherwise it posts what 0.
     */
    public static void sendResourceFollowerOtherRequest(final Activity content, final Handler handler, String userId) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("userId", userId));

        // userId is written into the URL by getParamsStr and is also handed to Net in m_params.
        mNet = new Net(AppConst.FOLLOWER_OTHER + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 91;
                        // This uses the same what code 91 and bean type as
                        // sendResourceCaseRequest, so a handler serving both cannot tell which
                        // request a 91 answers.
                        msg.obj = JSON.parseObject(str, ResourceCasePageBean.class);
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
     * Requests a page of resource cases. On success it posts what 91 with a ResourceCasePageBean;
     * otherwise it posts what 0.
     */
    public static void sendResourceCaseRequest(final Activity content, final Handler handler, String userGroupId, String categoryId, String sort, String page, String size, String name) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // categoryId is sent under the plural key categoryIds.
        m_params.add(new BasicNameValuePair("categoryIds", categoryId));
        // The user group filter is sent only for a real group id
        if (!StringUtils.isEmpty(userGroupId) && !userGroupId.equals("0")) {
            m_params.add(new BasicNameValuePair("userGroup.id", userGroupId));
        }
        m_params.add(new BasicNameValuePair("sort", sort));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("name", name));
        // The parameter order in the URL follows the order of the adds above, and userGroup.id is
        // absent when the filter is skipped.
        mNet = new Net(AppConst.RESOURCE_CASE_PAGE + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        // Code 91 is shared with sendResourceFollowerOtherRequest, which also
                        // parses into ResourceCasePageBean.
                        msg.what = 91;
                        msg.obj = JSON.parseObject(str, ResourceCasePageBean.class);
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
     * Requests a page of user groups matching searchText. On success it posts what 81 with a
     * UserGroupSearchBean; otherwise it posts what 0.
     */
    public static void sendUserGroupSearchRequest(final Activity content, final Handler handler, String page, String size, String searchText) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        // Only page and size go through m_params. searchText is appended to the URL as given, and
        // the permission and isRegion values are fixed in the string.
        mNet = new Net(AppConst.USER_GROUP_SEARCH + StringUtils.getParamsStr(m_params) + "&searchText=" + searchText + "&permission=SYSTEM:USER_GROUP:VIEW&isRegion=false", m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 81;
                        msg.obj = JSON.parseObject(str, UserGroupSearchBean.class);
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
