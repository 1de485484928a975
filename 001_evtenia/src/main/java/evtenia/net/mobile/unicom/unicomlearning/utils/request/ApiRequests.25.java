package evtenia.net.mobile.unicom.unicomlearning.utils.request;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import java.util.ArrayList;
import java.util.List;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.model.NetErrorBean;
import evtenia.net.mobile.unicom.unicomlearning.model.common.CommonBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ClassificationBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseDataBean;
import evtenia.net.mobile.unicom.unicomlearning.model.live.LiveChatNoticeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.live.LiveLikeCollectionBean;
import evtenia.net.mobile.unicom.unicomlearning.model.skin.SkinCheckedBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.news.SubjectNewsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.news.newsdetail.SubjectNewsDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.AssessUnAnswerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.usergroup.UserGroupBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

/**
 * Static helpers that each send one HTTP request and report the outcome to the caller's Handler as
 * a Message. The caller tells outcomes apart only by Message.what. Several helpers use 0 for
 * failure, so a Handler serving more than one of them cannot tell from what alone which request
 * failed. Each helper shows a dialog before sending and dismisses it in all three callbacks.
 */
public class ApiRequests {
    /**
     * Holds only the most recent request. Every helper overwrites it, so after a second call it no
     * longer refers to an earlier request that is still in flight.
     */
    public static HttpRequest currentRequest;

    /**
     * Asks whether any unanswered assessments exist. Success posts what=384 with a CommonBean. A
     * parsable failure body posts what=0 with a NetErrorBean. Parse exceptions and onError post an
     * empty 0.
     */
    public static void checkUnAnswered(final Activity context, final Handler handler) {
        // 加载对话框。
        final com.luck.picture.lib.dialog.b dialog = new com.luck.picture.lib.dialog.b(context);
        dialog.show();

        // 发送HTTP请求。
        List<NameValuePair> params = new ArrayList<>();
        currentRequest = new HttpRequest(AppConfig.learnerAssessUrl + "/existence/unAnswered", params, true, "GET");

        // 接收HTTP响应。
        currentRequest.send(new ResponseCallback() {
            // HTTP请求返回成功。
            @Override
            public void onSuccess(byte[] responseBody) {
                // A null success body posts no message at all; only the dialog is dismissed.
                if (responseBody == null) {
                } else {
                    CommonBean commonBean = null;
                    try {
                        // Decodes with the platform default charset, which is UTF-8 on Android.
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 384;
                        commonBean = JSON.parseObject(resString, CommonBean.class);
                        message.obj = commonBean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        // Catching every exception keeps the dismiss call below reachable even
                        // when parsing throws.
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            // HTTP请求返回失败。
            @Override
            public void onFailure(byte[] responseBody, int statusCode) {
                // A null failure body also posts nothing here, so the handler gets no callback for
                // that case.
                if (responseBody == null) {
                } else {
                    NetErrorBean errorBean = null;
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 0;
                        errorBean = JSON.parseObject(resString, NetErrorBean.class);
                        message.obj = errorBean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            // 发生异常。
            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.send(context);
    }

    /**
     * Fetches one page of unanswered assessments. Success posts what=385 with an
     * AssessUnAnswerBean. Every failure path, including a null failure body, posts what=0.
     */
    public static void fetchUnAnsweredPage(final Activity context, final Handler handler, String page, String size, String learnerName) {
        // 加载对话框。
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();

        // 发送HTTP请求。
        List<NameValuePair> params = new ArrayList<>();
        // page and size are forwarded as given strings, with no range or null check.
        params.add(new BasicNameValuePair("page", page));
        params.add(new BasicNameValuePair("size", size));
        // The learner name goes to the server under the key "name".
        params.add(new BasicNameValuePair("name", learnerName));
        String url = CommonUtils.buildQueryString(params);
        // The built query string is appended directly after "/unAnswered/", and the same params
        // list is also passed to the request.
        currentRequest = new HttpRequest(AppConfig.learnerAssessUrl + "/unAnswered/" + url
                , params, true, "GET");

        // 接收HTTP响应。
        currentRequest.send(new ResponseCallback() {
            // HTTP请求返回成功。
            @Override
            public void onSuccess(byte[] responseBody) {
                if (responseBody == null) {
                } else {
                    AssessUnAnswerBean commonBean = null;
                    try {
                        String resString = new String(responseBody);

                        Message message = new Message();
                        message.what = 385;
                        commonBean = JSON.parseObject(resString, AssessUnAnswerBean.class);
                        message.obj = commonBean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            // HTTP请求返回失败。
            @Override
            public void onFailure(byte[] responseBody, int statusCode) {
                if (responseBody == null) {
                    // Unlike checkUnAnswered, a null failure body still posts 0, so the caller
                    // always hears back on failure.
                    handler.sendEmptyMessage(0);
                } else {
                    NetErrorBean errorBean = null;
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 0;
                        errorBean = JSON.parseObject(resString, NetErrorBean.class);
                        message.obj = errorBean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            // 发生异常。
            @Override
            public void onError() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.send(context);
    }

    /**
     * Same contract as checkUnAnswered but scoped to one training class. Success posts what=386
     * with a CommonBean, and a null body on either path posts nothing.
     */
    public static void checkUnAnsweredById(final Activity context, final Handler handler, String classId) {
        // 加载对话框。
        final com.luck.picture.lib.dialog.b dialog = new com.luck.picture.lib.dialog.b(context);
        dialog.show();

        // 发送HTTP请求。
        List<NameValuePair> params = new ArrayList<>();
        // No separator is added here, so any "/" before the id must come from the prefix. With
        // classId "5" the URL ends in "5/existence/unanswered".
        currentRequest = new HttpRequest(AppConfig.trainingClassPrefixUrl + classId
                + "/existence/unanswered", params, true, "GET");

        // 接收HTTP响应。
        currentRequest.send(new ResponseCallback() {
            // HTTP请求返回成功。
            @Override
            public void onSuccess(byte[] responseBody) {
                if (responseBody == null) {
                } else {
                    CommonBean commonBean = null;
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 386;
                        commonBean = JSON.parseObject(resString, CommonBean.class);
                        message.obj = commonBean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            // HTTP请求返回失败。
            @Override
            public void onFailure(byte[] responseBody, int statusCode) {
                if (responseBody == null) {
                } else {
                    NetErrorBean errorBean = null;
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 0;
                        errorBean = JSON.parseObject(resString, NetErrorBean.class);
                        message.obj = errorBean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            // 发生异常。
            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.send(context);
    }

    /**
     * Loads live materials for one live session. Success posts what=387 with a CourseDataBean.
     * Every failure path uses 949 instead of 0.
     */
    public static void loadCourseData(final Activity context, final Handler handler, String liveId, String page, String size) {
        // 加载对话框。
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();

        // 发送HTTP请求。
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("page", page));
        params.add(new BasicNameValuePair("size", size));
        String url = CommonUtils.buildQueryString(params);
        // Params are null, so page and size reach the server only through the query string in the
        // URL. A "/" is inserted here, so liveId "7" gives mineLiveMaterialsUrl + "/7" followed by
        // the query.
        currentRequest = new HttpRequest(AppConfig.mineLiveMaterialsUrl + "/"
                + liveId + url, null, true, "GET");

        // 接收HTTP响应。
        currentRequest.send(new ResponseCallback() {
            // HTTP请求返回成功。
            @Override
            public void onSuccess(byte[] responseBody) {
                // The dialog is dismissed before the body is inspected, so it closes even when a
                // null body posts nothing.
                waitDialog.dismiss();
                if (responseBody == null) {
                } else {
                    CourseDataBean data = null;
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 387;
                        data = JSON.parseObject(resString, CourseDataBean.class);

                        message.obj = data;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(949);
                    }
                }
            }

            // HTTP请求返回失败。
            @Override
            public void onFailure(byte[] responseBody, int statusCode) {
                waitDialog.dismiss();

                if (responseBody == null) {
                    handler.sendEmptyMessage(949);
                } else {
                    NetErrorBean errorBean = null;
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 949;
                        errorBean = JSON.parseObject(resString, NetErrorBean.class);
                        message.obj = errorBean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(949);
                    }
                }
            }

            // 发生异常。
            @Override
            public void onError() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(949);
            }
        });
        currentRequest.send(context);
    }

    /**
     * Loads one page of live chat notices. Success posts what=388 with a LiveChatNoticeBean, and
     * every failure posts 0.
     */
    public static void loadChatNotices(final Activity context, final Handler handler, String courseId,
                                       String page, String size) {
        // 加载对话框。
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();

        // 发送HTTP请求。
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("page", page));
        params.add(new BasicNameValuePair("size", size));
        String url = CommonUtils.buildQueryString(params);
        // No separator is added before courseId. With courseId "12" the path part is
        // "12/notice/list", followed directly by the query string.
        currentRequest = new HttpRequest(AppConfig.liveMessagePrefixUrl + courseId + "/notice/list"
                + url, params, true, "GET");

        // 接收HTTP响应。
        currentRequest.send(new ResponseCallback() {
            // HTTP请求返回成功。
            @Override
            public void onSuccess(byte[] responseBody) {
                if (responseBody == null) {
                } else {
                    LiveChatNoticeBean chatNoticeBean = null;
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 388;
                        chatNoticeBean = JSON.parseObject(resString, LiveChatNoticeBean.class);

                        message.obj = chatNoticeBean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            // HTTP请求返回失败。
            @Override
            public void onFailure(byte[] responseBody, int statusCode) {
                if (responseBody == null) {
                    handler.sendEmptyMessage(0);
                } else {
                    NetErrorBean errorBean = null;
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 0;
                        errorBean = JSON.parseObject(resString, NetErrorBean.class);
                        message.obj = errorBean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            // 发生异常。
            @Override
            public void onError() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.send(context);
    }

    /**
     * Loads the like and collection state for one course. Success posts what=389 with a
     * LiveLikeCollectionBean, and every failure posts 0.
     */
    public static void loadLikeCollection(final Activity context, final Handler handler, String offeringId,
                                          String courseId) {
        // 加载对话框。
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();

        // 发送HTTP请求。
        List<NameValuePair> params = new ArrayList<>();
        // offeringId is sent under the key "offeringCourseId", not under its own name.
        params.add(new BasicNameValuePair("offeringCourseId", offeringId));
        params.add(new BasicNameValuePair("courseId", courseId));
        String url = CommonUtils.buildQueryString(params);
        currentRequest = new HttpRequest(AppConfig.likeCollectionUrl + url, params, true, "GET");

        // 接收HTTP响应。
        currentRequest.send(new ResponseCallback() {
            // HTTP请求返回成功。
            @Override
            public void onSuccess(byte[] responseBody) {
                if (responseBody == null) {
                } else {
                    LiveLikeCollectionBean likeCollectionBean = null;
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 389;
                        likeCollectionBean = JSON.parseObject(resString, LiveLikeCollectionBean.class);

                        message.obj = likeCollectionBean;
                        handler.sendMessage(message);

                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            // HTTP请求返回失败。
            @Override
            public void onFailure(byte[] responseBody, int statusCode) {
                if (responseBody == null) {
                    handler.sendEmptyMessage(0);
                } else {
                    NetErrorBean errorBean = null;
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 0;

                        errorBean = JSON.parseObject(resString, NetErrorBean.class);
                        message.obj = errorBean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            // 发生异常。
            @Override
            public void onError() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.send(context);
    }

    /**
     * Enrolls the user by id. Success posts what=29, and every failure path uses 948.
     */
    public static void enrollCourse(final Activity context, final Handler handler, String id) {
        // 加载对话框。
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();

        // 发送HTTP请求。
        List<NameValuePair> params = new ArrayList<>();
        // This is the only helper here that calls the three-argument constructor, without a method
        // string.
        currentRequest = new HttpRequest(AppConfig.minePrefixUrl + id + "/enroll"
                , params, true);

        // 接收HTTP响应。
        currentRequest.send(new ResponseCallback() {
            // HTTP请求返回成功。
            @Override
            public void onSuccess(byte[] responseBody) {
                waitDialog.dismiss();
                if (responseBody == null) {
                } else {
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        // Success carries no obj. The body is only checked for null and is not
                        // parsed, so the handler receives just the code.
                        message.what = 29;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(948);
                    }
                }
            }

            // HTTP请求返回失败。
            @Override
            public void onFailure(byte[] responseBody, int statusCode) {
                waitDialog.dismiss();

                if (responseBody == null) {
                    handler.sendEmptyMessage(948);
                } else {
                    NetErrorBean errorBean = null;
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 948;

                        errorBean = JSON.parseObject(resString, NetErrorBean.class);
                        message.obj = errorBean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(948);
                    }
                }
            }

            // 发生异常。
            @Override
            public void onError() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(948);
            }
        });
        currentRequest.send(context);
    }

    /**
     * Loads one user group by id. Success posts what=390 with a UserGroupBean, and every failure
     * path uses 950.
     */
    public static void loadUserGroup(final Activity context, final Handler handler, String userGroupId) {
        // 加载对话框。
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();

        // 发送HTTP请求。
        List<NameValuePair> params = new ArrayList<>();
        // The id is concatenated directly after the prefix, so userGroupId "4" gives
        // userGroupsPrefixUrl + "4".
        currentRequest = new HttpRequest(AppConfig.userGroupsPrefixUrl + userGroupId
                , params, true, "GET");

        // 接收HTTP响应。
        currentRequest.send(new ResponseCallback() {
            // HTTP请求返回成功。
            @Override
            public void onSuccess(byte[] responseBody) {
                waitDialog.dismiss();
                if (responseBody == null) {
                } else {
                    UserGroupBean userGroupBean = null;
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 390;

                        userGroupBean = JSON.parseObject(resString, UserGroupBean.class);
                        message.obj = userGroupBean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(950);
                    }
                }
            }

            // HTTP请求返回失败。
            @Override
            public void onFailure(byte[] responseBody, int statusCode) {
                waitDialog.dismiss();
                if (responseBody == null) {
                    handler.sendEmptyMessage(950);
                } else {
                    NetErrorBean errorBean = null;
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 950;

                        errorBean = JSON.parseObject(resString, NetErrorBean.class);
                        message.obj = errorBean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(950);
                    }
                }
            }

            // 发生异常。
            @Override
            public void onError() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(950);
            }
        });
        currentRequest.send(context);
    }

    /**
     * Loads the classification groups for one language. Success posts what=391 with a
     * ClassificationBean. onFailure and parse errors post 907, but onError posts 0.
     */
    public static void loadClassification(final Activity context, final Handler handler, String langCode) {
        // 加载对话框。
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        // 发送HTTP请求。
        List<NameValuePair> params = new ArrayList<>();

        // With langCode "zh" the URL is portalModulePrefixUrl + "group/app/zh". The request gets
        // null params, so nothing is sent beyond this URL.
        String url = AppConfig.portalModulePrefixUrl + "group/app/" + langCode;
        currentRequest = new HttpRequest(url, null, true, "GET");

        // 接收HTTP响应。
        currentRequest.send(new ResponseCallback() {
            // HTTP请求返回成功。
            @Override
            public void onSuccess(byte[] responseBody) {
                if (responseBody == null) {
                } else {
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 391;
                        // This bean fills itself through its own parseJSON rather than fastjson.
                        // Any exception it throws falls into the catch below and posts 907.
                        ClassificationBean bean = new ClassificationBean();
                        bean.parseJSON(resString);

                        message.obj = bean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(907);
                    }
                }
                waitDialog.dismiss();
            }

            // HTTP请求返回失败。
            @Override
            public void onFailure(byte[] responseBody, int statusCode) {
                if (responseBody == null) {
                    handler.sendEmptyMessage(907);
                } else {
                    NetErrorBean errorBean = null;
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 907;
                        errorBean = JSON.parseObject(resString, NetErrorBean.class);
                        message.obj = errorBean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(907);
                    }
                }
                waitDialog.dismiss();
            }

            // 发生异常。
            @Override
            public void onError() {
                waitDialog.dismiss();
                // This path posts 0, not 907, so the handler sees a different code for onError
                // than for onFailure.
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.send(context);
    }

    /**
     * Reads the selected skin. Success posts what=392 with a SkinCheckedBean. Every failure path,
     * including onError, uses 951.
     */
    public static void loadSkinChecked(final Activity context, final Handler handler) {
        // 加载对话框。
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();

        // 发送HTTP请求。
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        String url = AppConfig.portalBaseUrl + "skin/getSkinChecked";
        currentRequest = new HttpRequest(url, null, true, "GET");

        // 接收HTTP响应。
        currentRequest.send(new ResponseCallback() {
            // HTTP请求返回成功。
            @Override
            public void onSuccess(byte[] responseBody) {
                if (responseBody == null) {
                } else {
                    SkinCheckedBean skinCheckedBean = null;
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 392;
                        skinCheckedBean = JSON.parseObject(resString, SkinCheckedBean.class);
                        message.obj = skinCheckedBean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(951);
                    }
                }
                waitDialog.dismiss();
            }

            // HTTP请求返回失败。
            @Override
            public void onFailure(byte[] responseBody, int statusCode) {
                if (responseBody == null) {
                    handler.sendEmptyMessage(951);
                } else {
                    NetErrorBean errorBean = null;
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 951;
                        errorBean = JSON.parseObject(resString, NetErrorBean.class);
                        message.obj = errorBean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(951);
                    }
                }

                waitDialog.dismiss();
            }

            // 发生异常。
            @Override
            public void onError() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(951);
            }
        });
        currentRequest.send(context);
    }

    /**
     * Checks a user name against the verification-code endpoint. Success posts what=393 with no
     * obj, and every failure path uses 953.
     */
    public static void checkUserName(final Activity context, final Handler handler,
                               String userName) {
        // 加载对话框。
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();

        // 发送HTTP请求。
        List<NameValuePair> params = new ArrayList<>();
        // The user name is the only parameter, sent under "userName".
        params.add(new BasicNameValuePair("userName", userName));
        String url = CommonUtils.buildQueryString(params);
        currentRequest = new HttpRequest(AppConfig.loginVerificationCodeUrl + url
                , params, true, "GET");

        // 接收HTTP响应。
        currentRequest.send(new ResponseCallback() {
            // HTTP请求返回成功。
            @Override
            public void onSuccess(byte[] responseBody) {
                if (responseBody == null) {
                } else {
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 393;
                        handler.sendMessage(message);

                    } catch (Exception e) {
                        handler.sendEmptyMessage(953);
                    }
                }
                waitDialog.dismiss();
            }

            // HTTP请求返回失败。
            @Override
            public void onFailure(byte[] responseBody, int statusCode) {
                if (responseBody == null) {
                    handler.sendEmptyMessage(953);
                } else {
                    NetErrorBean errorBean = null;
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 953;
                        errorBean = JSON.parseObject(resString, NetErrorBean.class);
                        message.obj = errorBean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(953);
                    }
                }
                waitDialog.dismiss();
            }

            // 发生异常。
            @Override
            public void onError() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(953);
            }
        });
        currentRequest.send(context);
    }

    /**
     * Loads one page of a subject's news. Success posts what=395 with a SubjectNewsBean, and every
     * failure posts 0.
     */
    public static void loadSubjectNews(final Activity context, final Handler handler,
                                 String subjectId, String page, String size, String title) {
        // 加载对话框。
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();

        // 发送HTTP请求。
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("page", page));
        params.add(new BasicNameValuePair("size", size));
        params.add(new BasicNameValuePair("subject.id", subjectId));
        // The published flag is fixed, so only published news is requested.
        params.add(new BasicNameValuePair("isPublished", "true"));
        params.add(new BasicNameValuePair("title", title));

        // The "?" is written here explicitly ahead of the built query string. subjectId appears
        // twice, in the path and as the "subject.id" parameter.
        String newsUrl = AppConfig.subjectNewsPrefixUrl + subjectId + "/list?" + CommonUtils.buildQueryString(params);

        currentRequest = new HttpRequest(newsUrl, params, true, "GET");

        // 接收HTTP响应。
        currentRequest.send(new ResponseCallback() {
            // HTTP请求返回成功。
            @Override
            public void onSuccess(byte[] responseBody) {
                if (responseBody == null) {
                } else {
                    SubjectNewsBean menuResponeBean = null;
                    try {
                        String resString = new String(responseBody);

                        Message message = new Message();
                        message.what = 395;
                        menuResponeBean = JSON.parseObject(resString, SubjectNewsBean.class);
                        message.obj = menuResponeBean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            // HTTP请求返回失败。
            @Override
            public void onFailure(byte[] responseBody, int statusCode) {
                if (responseBody == null) {
                    handler.sendEmptyMessage(0);
                } else {
                    NetErrorBean errorBean = null;
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 0;
                        errorBean = JSON.parseObject(resString, NetErrorBean.class);
                        message.obj = errorBean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            // 发生异常。
            @Override
            public void onError() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.send(context);
    }

    /**
     * Loads one news item by id. Success posts what=396 with a SubjectNewsDetailBean, and every
     * failure posts 0.
     */
    public static void loadSubjectNewsDetail(final Activity context, final Handler handler,
                                       String newId) {
        // 加载对话框。
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();

        // 发送HTTP请求。
        List<NameValuePair> params = new ArrayList<>();
        // The id is concatenated directly after the prefix, so newId "3" gives
        // subjectNewsPrefixUrl + "3".
        currentRequest = new HttpRequest(AppConfig.subjectNewsPrefixUrl + newId
                , params, true, "GET");

        // 接收HTTP响应。
        currentRequest.send(new ResponseCallback() {
            // HTTP请求返回成功。
            @Override
            public void onSuccess(byte[] responseBody) {
                // Dismissed before the body is inspected, so the dialog closes even when a null
                // body posts nothing.
                waitDialog.dismiss();
                if (responseBody == null) {
                } else {
                    SubjectNewsDetailBean baseResBean = null;
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 396;

                        baseResBean = JSON.parseObject(resString, SubjectNewsDetailBean.class);
                        message.obj = baseResBean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            // HTTP请求返回失败。
            @Override
            public void onFailure(byte[] responseBody, int statusCode) {
                waitDialog.dismiss();
                if (responseBody == null) {
                    handler.sendEmptyMessage(0);
                } else {
                    NetErrorBean errorBean = null;
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 0;

                        errorBean = JSON.parseObject(resString, NetErrorBean.class);
                        message.obj = errorBean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            // 发生异常。
            @Override
            public void onError() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.send(context);
    }
}
