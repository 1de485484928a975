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
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentDetailsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentTopicRepliesBean;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentTopicSubReplyBean;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentsForumBean;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentsForumBoardsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentsTopicsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoExaternalDocumentBean;
import evtenia.net.mobile.unicom.unicomlearning.model.topic.TopicAddLocalBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.HttpGetParamUtil;
import evtenia.net.mobile.unicom.unicomlearning.utils.StringUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

/**
 * 网络请求
 *
 */
public class HttpTools {
    /**
     * Holds only the most recently started request. Every send method replaces it, so once another
     * request starts, the earlier one can no longer be reached through this field.
     */
    public static Net mNet;

    /**
     * 获取主题列表
     */
    public static void sendCommentsTopicsRequest(final Activity content, final Handler handler, String forumId,
                                                 String boardId, String page, String size) {
        // The dialog is shown before the request starts. Each listener path (finish, error,
        // cancel) dismisses it once, whatever message the handler receives.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("boardId", boardId));
        // Topics always come sorted by last modification, newest first, and callers cannot pick
        // another order. Page and size are passed through as strings without any checks.
        m_params.add(new BasicNameValuePair("sort", "lastModifiedDate,desc"));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        // The pairs go into the URL through getParamsStr and are also handed to Net as m_params.
        // For forumId "12" the path is LEARNER_FORUM followed by "12/topics/list", then the query
        // string.
        String url = AppConst.LEARNER_FORUM + forumId + "/topics/list" + StringUtils.getParamsStr(m_params);
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                // A null body on success sends nothing to the handler and only closes the dialog,
                // so a caller waiting for a message gets none in that case.
                if (ozData != null) {
                    try {
                        // The bytes are decoded with the platform default charset, which is UTF-8
                        // on Android.
                        String str = new String(ozData);
                        Message msg = new Message();
                        // The handler tells results apart by what. Here 147 carries a
                        // CommentsTopicsBean in obj.
                        msg.what = 147;
                        msg.obj = JSON.parseObject(str, CommentsTopicsBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // A body that cannot be parsed is reported as what 0 with a null obj, the
                        // same code the error path uses in this method.
                        handler.sendEmptyMessage(0);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                // On error, obj is a NetErrorBean when the body parses. Otherwise the same what
                // arrives with a null obj, so the handler has to accept both forms.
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
                // Cancel reports the same code as an error, with no obj.
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        mNet.requestData(content);
    }


    /**
     * 获取课程评论
     */
    public static void sendCommentsForumRequest(final Activity content, final Handler handler, final String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        // Course, training class and discount forums all answer with what 146 and a
        // CommentsForumBean, and fail with 926. A single handler therefore cannot tell which of
        // the three produced a result.
        String url = AppConst.COURSE_CONTENT + id + "/forum";
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 146;
                        msg.obj = JSON.parseObject(str, CommentsForumBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // A parse failure on success is reported as 0 here, while the onError and
                        // onCancel paths use 926.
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
                        msg.what = 926;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(926);
                    }
                } else {
                    handler.sendEmptyMessage(926);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(926);
            }
        });

        mNet.requestData(content);
    }

    /**
     * 获取培训班评论
     */
    public static void sendTrainCommentsForumRequest(final Activity content, final Handler handler, final String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        // Same flow and codes as sendCommentsForumRequest; only the base URL differs.
        String url = AppConst.TRAIN_CLASSES + id + "/forum";
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 146;
                        msg.obj = JSON.parseObject(str, CommentsForumBean.class);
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
                        msg.what = 926;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(926);
                    }
                } else {
                    handler.sendEmptyMessage(926);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(926);
            }
        });

        mNet.requestData(content);
    }

    /**
     * 获取卖场评论
     */
    public static void sendCommentsDiscountForumRequest(final Activity content, final Handler handler, final String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        // Same flow and codes as sendCommentsForumRequest; only the base URL differs.
        String url = AppConst.DISCOUNT_CONTENT + id + "/forum";
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 146;
                        msg.obj = JSON.parseObject(str, CommentsForumBean.class);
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
                        msg.what = 926;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(926);
                    }
                } else {
                    handler.sendEmptyMessage(926);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(926);
            }
        });

        mNet.requestData(content);
    }


    /**
     * 获取评论板块属性
     */
    public static void sendCommentsForumBoardRequest(final Activity content, final Handler handler, String forumId) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        String url = AppConst.LEARNER_FORUM + forumId + "/boards";
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 148;
                        // The boards response is a JSON array, so obj is a List of
                        // CommentsForumBoardsBean rather than a single bean. Errors in this method
                        // use 933.
                        msg.obj = JSON.parseArray(str, CommentsForumBoardsBean.class);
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
                        msg.what = 933;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(933);
                    }
                } else {
                    handler.sendEmptyMessage(933);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(933);
            }
        });

        mNet.requestData(content);
    }

    /**
     * 获取评论回复列表
     */
    public static void sendCommentTopicRepliesRequest(final Activity content, final Handler handler, String forumId,
                                                      String commentId, String page, String size) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        // For forumId "3" and commentId "8" the path is LEARNER_FORUM followed by
        // "3/topics/8/replies/list", then the page and size query.
        String url = AppConst.LEARNER_FORUM + forumId + "/topics/" + commentId + "/replies/list"
                + StringUtils.getParamsStr(m_params);
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 149;
                        // 149 carries a CommentTopicRepliesBean.
                        msg.obj = JSON.parseObject(str, CommentTopicRepliesBean.class);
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
     * 获取评论详情
     */
    public static void sendCommentDetailsRequest(final Activity content, final Handler handler, String forumId,
                                                 String commentId) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        // No query parameters are added, so no paging values are sent for the detail request.
        String url = AppConst.LEARNER_FORUM + forumId + "/topics/" + commentId + "/detail";
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        // 194 carries a CommentDetailsBean.
                        msg.what = 194;
                        msg.obj = JSON.parseObject(str, CommentDetailsBean.class);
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
     * 获取子评论
     */
    public static void sendCommentTopicRepliesSubRepliesRequest(final Activity content, final Handler handler,
                                                                String forumId, String commentId, String replyId, String page, String size) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        // The path nests the reply under the topic under the forum. For example, forumId "3",
        // commentId "8" and replyId "5" give LEARNER_FORUM followed by
        // "3/topics/8/replies/5/subReplies" and the page and size query.
        String url = AppConst.LEARNER_FORUM + forumId + "/topics/" + commentId + "/replies/" + replyId + "/subReplies"
                + StringUtils.getParamsStr(m_params);
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 150;
                        // 150 carries a CommentTopicSubReplyBean.
                        msg.obj = JSON.parseObject(str, CommentTopicSubReplyBean.class);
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
     * 资料下载列表
     */
    public static void sendInformationGetAllDocumentRequest(final Activity content, final Handler handler,
                                                            String extrainingId, String page, String size, String searchName) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        // searchName is added the same way as page and size, and this method does not drop blank
        // values.
        m_params.add(new BasicNameValuePair("searchName", searchName));
        // The training id is appended directly after the base constant, with no separator inserted
        // here.
        mNet = new Net(AppConst.INFORMATION_DOCUMENT_GETALLDOCUMENT + extrainingId + StringUtils.getParamsStr(m_params),
                m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 151;
                        // Documents come as a JSON array, so obj is a List of
                        // InfoExaternalDocumentBean. Unlike the other methods, a parse failure
                        // here reports 910, the same code as the error path.
                        msg.obj = JSON.parseArray(str, InfoExaternalDocumentBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(910);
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

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(910);
            }
        });

        mNet.requestData(content);
    }

    /**
     * 添加评论主题
     */
    public static void sendForumTopicsAddRequest(final Activity content, final Handler handler, int forumId,
                                                 int boardId, TopicAddLocalBean topicAddLocalBean) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        // The bean is serialized to JSON and sent as the PUT body; m_params stays empty.
        String jsonParam = HttpGetParamUtil.getJsonParam(topicAddLocalBean);
        // For forumId 7 and boardId 2 the path is LEARNER_FORUM followed by "7/topics/2/send".
        mNet = new Net(AppConst.LEARNER_FORUM + forumId + "/topics/" + boardId + "/send", jsonParam, m_params, true,
                "PUT");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        // The response is decoded and then discarded. Any non-null body counts as
                        // success, and 152 carries no obj.
                        new String(ozData);
                        Message msg = new Message();
                        msg.what = 152;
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
     * 回复评论主题
     */
    public static void sendForumTopicsRepliesRequest(final Activity content, final Handler handler, int forumId,
                                                     int topicId, TopicAddLocalBean topicAddLocalBean) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        String jsonParam = HttpGetParamUtil.getJsonParam(topicAddLocalBean);
        // Same PUT endpoint as sendForumTopicsRepliesTargetRequest, but without a targetId.
        // Success is 153 with no obj.
        mNet = new Net(AppConst.LEARNER_FORUM + forumId + "/topics/" + topicId + "/replies/save", jsonParam, m_params,
                true, "PUT");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        // Only the presence of a body matters; its content is never read.
                        new String(ozData);
                        Message msg = new Message();
                        msg.what = 153;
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
     * 回复评论
     */
    public static void sendForumTopicsRepliesTargetRequest(final Activity content, final Handler handler, int forumId,
                                                           int topicId, int targetId, TopicAddLocalBean topicAddLocalBean) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        // targetId travels as a query parameter on the replies/save URL. For example, targetId 42
        // appends the query built from targetId=42 to ".../replies/save", while the JSON body has
        // the same form as a plain topic reply.
        m_params.add(new BasicNameValuePair("targetId", String.valueOf(targetId)));
        String jsonParam = HttpGetParamUtil.getJsonParam(topicAddLocalBean);
        mNet = new Net(AppConst.LEARNER_FORUM + forumId + "/topics/" + topicId + "/replies/save"
                + StringUtils.getParamsStr(m_params), jsonParam, m_params, true, "PUT");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        new String(ozData);
                        Message msg = new Message();
                        // Both kinds of reply use the same endpoint, and 154 is what marks a reply
                        // to a reply apart from a plain topic reply (153).
                        msg.what = 154;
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
     * 点赞评论主题
     */
    public static void sendForumTopicsPraiseRequest(final Activity content, final Handler handler, int forumId,
                                                    int topicId) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        // The query is fixed to isPraise=true, so this method only ever sends a praise, never a
        // withdrawal. It uses GET with no body.
        mNet = new Net(AppConst.LEARNER_FORUM + forumId + "/topics/" + topicId + "/praise?isPraise=true", m_params,
                true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        new String(ozData);
                        Message msg = new Message();
                        // 155 carries no obj, and the response body is not read.
                        msg.what = 155;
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
