package evtenia.net.mobile.unicom.unicomlearning.utils.httprequest;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.cookie.Cookie;
import org.apache.http.message.BasicNameValuePair;
import evtenia.net.mobile.unicom.unicomlearning.AppConst;
import evtenia.net.mobile.unicom.unicomlearning.model.NetErrorBean;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.CommentsAddBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.CommentsReplyBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.LecturerLeaveListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.LecturerNoticesBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.SendCommentsReplyAddBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherLeaveBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherLeaveRequestBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherReplyBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherReplyRequestBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.sendCommentsLikeBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.HttpGetParamUtil;
import evtenia.net.mobile.unicom.unicomlearning.utils.StringUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

/**
 * Each method shows a WaitDialog on the given Activity, starts one request through Net and reports
 * back through the Handler. Each method has its own success code, and every failure uses what 0.
 * On failure obj is a NetErrorBean when the error body parses, and null otherwise, so a handler
 * for 0 must accept a null obj.
 */
public class HttpTools {
    /**
     * Every send method overwrites this field, so it only ever refers to the most recently started
     * request. Earlier requests still finish through their own listeners, which captured their own
     * dialog and handler.
     */
    public static Net mNet;

    /**
     * Loads a lecturer's document list page. The int page and size become strings through
     * String.valueOf. The id goes into both the path and the query. Success is what 114 with a
     * TeacherCourseBean.
     */
    public static void sendDocumentDetailsRequest(final Activity content, final Handler handler, int page, int size, String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        final List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("page", String.valueOf(page)));
        m_params.add(new BasicNameValuePair("size", String.valueOf(size)));
        m_params.add(new BasicNameValuePair("id", id));
        // A "/" is added here between the constant and the id. For example, id "7" with page 1 and
        // size 10 gives LECTURER_DOCUMENT_LIST + "/7", followed by whatever getParamsStr builds
        // from page=1, size=10 and id=7.
        String url = AppConst.LECTURER_DOCUMENT_LIST + "/" + id + StringUtils.getParamsStr(m_params);
        // The same pairs travel twice: once in the query string built above and once as m_params
        // to Net. Change both together.
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                // A null body on success sends no message at all. Only the dialog is dismissed, so
                // on this path the handler never hears about the request.
                if (ozData != null) {
                    try {
                        // The bytes are decoded with the platform default charset.
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 114;
                        msg.obj = JSON.parseObject(str, TeacherCourseBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // A body that fails to parse is reported as what 0 with a null obj. The
                        // handler sees the same thing as a network error without a body.
                        handler.sendEmptyMessage(0);
                    }
                }
                // Every finish path dismisses the dialog after any message is sent, so the dialog
                // is still showing when the handler's message is queued.
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                // The error body is parsed as NetErrorBean. The HTTP statusCode is not forwarded,
                // so the handler cannot see it.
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
                // A cancel is reported as what 0 with a null obj. The handler cannot tell it apart
                // from an error without a body.
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Loads one page of comments for agentTargetId. Success is what 115 with a CommentListBean.
     */
    public static void sendCommentsRequest(final Activity content, final Handler handler, final String id, String page, String size) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        final List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("agentTargetId", id));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        // No separator is inserted between AppConst.COMMENTS and id; the id is appended directly
        // and "/comments" follows it.
        String url = AppConst.COMMENTS + id + "/comments" + StringUtils.getParamsStr(m_params);
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 115;
                        msg.obj = JSON.parseObject(str, CommentListBean.class);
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
     * Posts a new comment. The target id goes into both the path and the JSON body. Success is
     * what 127 with no obj.
     */
    public static void sendCommentsAddRequest(final Activity content, final Handler handler, final String id, String contentStr) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        CommentsAddBean commentsAddBean = new CommentsAddBean();
        commentsAddBean.setAgentTargetId(id);
        commentsAddBean.setContent(contentStr);
        // The body is the bean serialized to JSON, so only the fields set above are meaningful
        // here.
        String evtenia = HttpGetParamUtil.getJsonParam(commentsAddBean);
        String url = AppConst.COMMENTS + id + "/comments/add";
        mNet = new Net(url, evtenia, null, false, "POST");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        // The body is decoded but never used. The success message carries only
                        // what 127 and no obj.
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 127;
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
     * Loads one page of replies to a single comment. Success is what 124 with a CommentsReplyBean.
     */
    public static void sendCommentsReplyRequest(final Activity content, final Handler handler, final String agentTargetId, final String commentId, String page, String size) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        final List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("agentTargetId", agentTargetId));
        m_params.add(new BasicNameValuePair("commentId", commentId));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        // For example, agentTargetId "a1" and commentId "c9" give COMMENTS +
        // "a1/comments/c9/replies" followed by the query built from all four pairs.
        String url = AppConst.COMMENTS + agentTargetId + "/comments/" + commentId + "/replies" + StringUtils.getParamsStr(m_params);
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 124;
                        msg.obj = JSON.parseObject(str, CommentsReplyBean.class);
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
     * Posts a reply to a comment. Both ids appear in the path and in the JSON body. Success is
     * what 125 with no obj.
     */
    public static void sendCommentsReplyAddRequest(final Activity content, final Handler handler, final String agentTargetId, String commentId, String comment) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        SendCommentsReplyAddBean sendCommentsReplyAddBean = new SendCommentsReplyAddBean();
        sendCommentsReplyAddBean.setAgentTargetId(agentTargetId);
        sendCommentsReplyAddBean.setCommentId(commentId);
        sendCommentsReplyAddBean.setContent(comment);
        String evtenia = HttpGetParamUtil.getJsonParam(sendCommentsReplyAddBean);
        String url = AppConst.COMMENTS + agentTargetId + "/comments/" + commentId + "/replies/add";
        mNet = new Net(url, evtenia, null, false, "POST");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        // The decoded body is unused; the handler receives only what 125.
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 125;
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
     * Sends a like for a comment as a PUT to .../favor. Success is what 126 with no obj, and the
     * response body is ignored.
     */
    public static void sendCommentsLikeRequest(final Activity content, final Handler handler, final String agentTargetId, final String commentId) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        sendCommentsLikeBean sendCommentsLikeBean = new sendCommentsLikeBean();
        sendCommentsLikeBean.setAgentTargetId(agentTargetId);
        sendCommentsLikeBean.setCommentId(commentId);
        String evtenia = HttpGetParamUtil.getJsonParam(sendCommentsLikeBean);
        String url = AppConst.COMMENTS + agentTargetId + "/comments/" + commentId + "/favor";
        mNet = new Net(url, evtenia, null, true, "PUT");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        // The decoded string is unused; the message carries no obj.
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 126;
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
     * Loads one page of leave messages for a teacher. Success is what 116 with a
     * LecturerLeaveListBean.
     */
    public static void sendLecturerLeaveListRequest(final Activity content, final Handler handler, final String teacherid, String page, String size) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        final List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("teacherid", teacherid));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        List<Cookie> list = Net.cookieStore.getCookies();
        String cookieStr = "SESSION=" + list.get(0).getValue() + "; Path=/; HttpOnly";

        // As in the document list, a "/" separates the constant from teacherid before the query
        // string.
        String url = AppConst.LECTURER_LEAVE_LIST + "/" + teacherid + StringUtils.getParamsStr(m_params);

        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 116;
                        msg.obj = JSON.parseObject(str, LecturerLeaveListBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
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
     * Leaves a message for a teacher as a PUT to the list URL itself. The teacher id travels only
     * in the JSON body, nested under teacher. Success is what 121 with a TeacherLeaveBean.
     */
    public static void sendTeacherLeaveRequest(final Activity content, final Handler handler, final String id, String contentStr) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        TeacherLeaveRequestBean teacherLeaveRequestBean = new TeacherLeaveRequestBean();
        // The teacher id must be wrapped in a TeacherBean because the request bean holds the
        // teacher as a nested object, not a plain id.
        TeacherLeaveRequestBean.TeacherBean teacherBean = new TeacherLeaveRequestBean.TeacherBean();
        teacherBean.setId(id);
        teacherLeaveRequestBean.setTeacher(teacherBean);
        teacherLeaveRequestBean.setMessage(contentStr);
        String evtenia = HttpGetParamUtil.getJsonParam(teacherLeaveRequestBean);
        mNet = new Net(AppConst.LECTURER_LEAVE_LIST, evtenia, null, true, "PUT");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 121;
                        msg.obj = JSON.parseObject(str, TeacherLeaveBean.class);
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
     * Replies on a messageboard as a PUT to LECTURER_LEAVE_LIST_REPLY. id names the messageboard
     * and replyId the message being answered. Success is what 117 with a TeacherReplyBean.
     */
    public static void sendTeacherReplyRequest(final Activity content, final Handler handler, String id, String replyId, String contentStr) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        TeacherReplyRequestBean.MessageboardBean messageboardBean = new TeacherReplyRequestBean.MessageboardBean();
        TeacherReplyRequestBean teacherReplyRequestBean = new TeacherReplyRequestBean();
        messageboardBean.setId(id);
        // "".equals(null) is false, so only an exact empty string leaves reference_id unset and
        // the reply points at the messageboard alone. Any other replyId, including null, sets a
        // reference carrying that value.
        if (!"".equals(replyId)) {
            TeacherReplyRequestBean.ReferenceIdBean referenceIdBean = new TeacherReplyRequestBean.ReferenceIdBean();
            referenceIdBean.setId(replyId);
            teacherReplyRequestBean.setReference_id(referenceIdBean);
        }

        teacherReplyRequestBean.setMessage(contentStr);
        // The messageboard is attached after its id is set above, so the serialized body always
        // carries the board id.
        teacherReplyRequestBean.setMessageboard(messageboardBean);
        String evtenia = HttpGetParamUtil.getJsonParam(teacherReplyRequestBean);
        mNet = new Net(AppConst.LECTURER_LEAVE_LIST_REPLY, evtenia, null, true, "PUT");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 117;
                        msg.obj = JSON.parseObject(str, TeacherReplyBean.class);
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
     * Deletes replies as a DELETE request. ids is passed unchanged as one query value, and its
     * format is left to the caller. Success is what 118 with no obj.
     */
    public static void sendLecturerLeaveListDelRequest(final Activity content, final Handler handler, final String ids) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        final List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("ids", ids));
        // "/reply" is appended to the leave list constant, then the ids query string.
        String url = AppConst.LECTURER_LEAVE_LIST + "/reply" + StringUtils.getParamsStr(m_params);
        mNet = new Net(url, m_params, true, "DELETE");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        // The body is decoded but unused; success carries only what 118.
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 118;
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
     * Loads one page of lecturer notices. There is no path id, only page and size in the query.
     * Success is what 119 with a LecturerNoticesBean.
     */
    public static void sendLectureNoticesRequest(final Activity content, final Handler handler, String page, String size) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        final List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        // The URL is built inline; the pairs again go both into the query string and to Net.
        mNet = new Net(AppConst.LECTURER_NOTICES + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 119;
                        msg.obj = JSON.parseObject(str, LecturerNoticesBean.class);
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
