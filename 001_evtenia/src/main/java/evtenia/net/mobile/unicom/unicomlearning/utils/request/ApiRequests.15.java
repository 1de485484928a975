package evtenia.net.mobile.unicom.unicomlearning.utils.request;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.JSON;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import evtenia.net.mobile.unicom.unicomlearning.model.HistorySignListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.MineCertificateBean;
import evtenia.net.mobile.unicom.unicomlearning.model.NetErrorBean;
import evtenia.net.mobile.unicom.unicomlearning.model.StudentMapListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivitesBannerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.WorksContentBean;
import evtenia.net.mobile.unicom.unicomlearning.model.login.LoginBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.LearnSubjectInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.SubjectBannerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.SubjectMineSubjectsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.SubjectNoticesBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.SubjectSubjectsBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;
import evtenia.net.mobile.unicom.unicomlearning.AppConfig;

/**
 * Static helpers, one per endpoint. Each call shows a WaitDialog, sends one HttpRequest and
 * reports back by posting a Message whose what code names the outcome. The obj field holds the
 * parsed bean or list, or is null. Every callback path dismisses the dialog, because the catch
 * blocks fall through instead of returning. A success callback with a null body posts nothing, so
 * the handler gets no message for that case.
 */
public class ApiRequests {

    /**
     * 最近一次创建的网络请求实例
     */
    public static HttpRequest currentRequest = null;

    //删除回复（帖子）
    public static void deleteReply(Activity activity, final Handler handler, String communityId, String topicId, String persistentId) {

        // The dialog belongs to the given activity and is shown before the request is built. In
        // this method each callback dismisses it before anything is posted.
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();

        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        // The ids are joined into the path as they are, with no URL encoding. The path ends in
        // /delete and the request is also sent with the DELETE method and an empty pair list.
        String url = AppConfig.forumPrefixUrl + communityId + "/topics/" + topicId + "/replies/" + persistentId + "/delete";
        // Every helper overwrites currentRequest, so it only ever refers to the newest request.
        currentRequest = new HttpRequest(url, nvps, true, "DELETE");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] responseBody) {

                waitDialog.dismiss();

                if (responseBody != null) {

                    try {
                        // The body is decoded with the platform default charset, which is UTF-8 on
                        // Android, but it is never parsed. Success is reported as 160 with a null
                        // obj.
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 160;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        // This is only reached if building or posting the message throws. It
                        // reuses 907, the same code as a server failure.
                        handler.sendEmptyMessage(907);
                    }
                }
            }

            @Override
            public void onFailure(byte[] responseBody, int statusCode) {

                waitDialog.dismiss();

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 907;
                        // If the error body does not parse as a NetErrorBean, the catch posts 907
                        // with a null obj. A null body does the same. The handler must therefore
                        // accept 907 with or without an obj.
                        message.obj = JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(907);
                    }
                } else {
                    handler.sendEmptyMessage(907);
                }
            }

            @Override
            public void onError() {

                waitDialog.dismiss();

                // onError posts 0, not the 907 used for failure, so the handler can tell the two
                // apart.
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    //登录请求
    public static void login(Activity activity, final Handler handler, String username, String pwd) {

        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();

        List<NameValuePair> nvps = new ArrayList<>();
        // The credentials are sent as plain name/value pairs. No method string is passed here,
        // unlike every other call in this class.
        nvps.add(new BasicNameValuePair("username", username));
        nvps.add(new BasicNameValuePair("password", pwd));

        currentRequest = new HttpRequest(AppConfig.loginWithoutCodeUrl, nvps, true);
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] responseBody) {

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 162;
                        // Success posts 162 with a LoginBean. If parsing throws, 0 is posted
                        // instead, which is the same code as failure and onError.
                        message.obj = JSON.parseObject(json, LoginBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }

                waitDialog.dismiss();
            }

            @Override
            public void onFailure(byte[] responseBody, int statusCode) {

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 0;
                        // Failure posts 0 with a NetErrorBean. A missing or unparsable body also
                        // posts 0, but with a null obj.
                        message.obj = JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }

                waitDialog.dismiss();
            }

            @Override
            public void onError() {

                waitDialog.dismiss();

                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    public static void getHistorySignList(Activity activity, final Handler handler, String userId, String month, String trainClassId) {

        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();

        List<NameValuePair> nvps = new ArrayList<>();

        // String.valueOf on a String returns the text "null" for null. A null trainClassId or
        // month is therefore sent as that literal text.
        nvps.add(new BasicNameValuePair("trainClassId", String.valueOf(trainClassId)));
        nvps.add(new BasicNameValuePair("month", String.valueOf(month)));

        // month appears twice, once in the path and once in the query. For example, userId "7" and
        // month "3" give the prefix + "7/listbyuser/3", followed by the query that
        // buildQueryString makes from trainClassId and month.
        String url = AppConfig.signHistoryPrefixUrl + userId + "/listbyuser/" + month + CommonUtils.buildQueryString(nvps);
        // The parameters travel only in the URL, and the pair list handed to HttpRequest is null.
        currentRequest = new HttpRequest(url, null, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] responseBody) {

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 163;
                        // The body is a JSON array, so 163 carries a List of HistorySignListBean
                        // rather than a single bean.
                        message.obj = JSON.parseArray(json, HistorySignListBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }

                waitDialog.dismiss();
            }

            @Override
            public void onFailure(byte[] responseBody, int statusCode) {

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }

                waitDialog.dismiss();
            }

            @Override
            public void onError() {

                waitDialog.dismiss();

                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    //获取我的证书列表
    public static void getMineCertificates(Activity activity, final Handler handler, String certName, String page, String size) {

        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();

        List<NameValuePair> nvps = new ArrayList<>();

        nvps.add(new BasicNameValuePair("certName", certName));
        // page and size are passed through as strings. No range or number check is made here.
        nvps.add(new BasicNameValuePair("page", page));
        nvps.add(new BasicNameValuePair("size", size));

        String url = AppConfig.mineCertificatesUrl + CommonUtils.buildQueryString(nvps);
        currentRequest = new HttpRequest(url, null, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] responseBody) {

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 161;
                        // Success posts 161 with a MineCertificateBean. Every failure path in this
                        // method posts 0.
                        message.obj = JSON.parseObject(json, MineCertificateBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }

                waitDialog.dismiss();
            }

            @Override
            public void onFailure(byte[] responseBody, int statusCode) {

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }

                waitDialog.dismiss();
            }

            @Override
            public void onError() {

                waitDialog.dismiss();

                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    //获取机构首页活动列表
    public static void getActivityBanners(Activity activity, final Handler handler) {

        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();

        List<NameValuePair> nvps = new ArrayList<>();

        // The pair list is empty, so the URL is the banner URL plus whatever buildQueryString
        // returns for no pairs.
        String url = AppConfig.ugcBannersUrl + CommonUtils.buildQueryString(nvps);
        currentRequest = new HttpRequest(url, null, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] responseBody) {

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 165;
                        // Success posts 165 with an ActivitesBannerBean. Errors all use 0.
                        message.obj = JSON.parseObject(json, ActivitesBannerBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }

                waitDialog.dismiss();
            }

            @Override
            public void onFailure(byte[] responseBody, int statusCode) {

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }

                waitDialog.dismiss();
            }

            @Override
            public void onError() {

                waitDialog.dismiss();

                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    //课程首页轮播图
    public static void getSubjectBanners(Activity activity, final Handler handler) {

        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();

        List<NameValuePair> nvps = new ArrayList<>();
        // This GET puts no query in the URL. The empty list is handed to HttpRequest instead.
        currentRequest = new HttpRequest(AppConfig.subjectBannersUrl, nvps, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] responseBody) {

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 166;
                        // The body is a JSON array, so 166 carries a List of SubjectBannerBean.
                        message.obj = JSON.parseArray(json, SubjectBannerBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }

                waitDialog.dismiss();
            }

            @Override
            public void onFailure(byte[] responseBody, int statusCode) {

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }

                waitDialog.dismiss();
            }

            @Override
            public void onError() {

                waitDialog.dismiss();

                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    //获取公告列表
    public static void getNoticeList(Activity activity, final Handler handler, String page, String size, String name) {

        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();

        List<NameValuePair> nvps = new ArrayList<>();
        nvps.add(new BasicNameValuePair("page", page));
        nvps.add(new BasicNameValuePair("size", size));
        nvps.add(new BasicNameValuePair("name", name));

        String url = AppConfig.subjectNoticesUrl + CommonUtils.buildQueryString(nvps);
        // The pairs are encoded into the URL, and the same list is also passed to HttpRequest.
        currentRequest = new HttpRequest(url, nvps, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] responseBody) {

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 167;
                        message.obj = JSON.parseObject(json, SubjectNoticesBean.class);
                        // Success posts 167 with a SubjectNoticesBean. Parse errors and failures
                        // use this method's own code 944, but onError still posts 0.
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(944);
                    }
                }

                waitDialog.dismiss();
            }

            @Override
            public void onFailure(byte[] responseBody, int statusCode) {

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 944;
                        message.obj = JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(944);
                    }
                } else {
                    handler.sendEmptyMessage(944);
                }

                waitDialog.dismiss();
            }

            @Override
            public void onError() {

                waitDialog.dismiss();

                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    public static void searchSubjects(Activity activity, final Handler handler, String page, String size, String name) {

        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();

        List<NameValuePair> nvps = new ArrayList<>();
        nvps.add(new BasicNameValuePair("page", page));
        nvps.add(new BasicNameValuePair("size", size));
        // The name argument is sent under the key searchText, not name.
        nvps.add(new BasicNameValuePair("searchText", name));

        String url = AppConfig.subjectsUrl + CommonUtils.buildQueryString(nvps);
        currentRequest = new HttpRequest(url, nvps, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] responseBody) {

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 168;
                        // Success posts 168 with a SubjectSubjectsBean. Every other path here
                        // posts 945, including onError, unlike most methods in this class.
                        message.obj = JSON.parseObject(json, SubjectSubjectsBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(945);
                    }
                }

                waitDialog.dismiss();
            }

            @Override
            public void onFailure(byte[] responseBody, int statusCode) {

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 945;
                        message.obj = JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(945);
                    }
                } else {
                    handler.sendEmptyMessage(945);
                }

                waitDialog.dismiss();
            }

            @Override
            public void onError() {

                waitDialog.dismiss();

                handler.sendEmptyMessage(945);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * 获取我的课程列表.
     */
    public static void getMineSubjects(Activity activity, final Handler handler, String categoryId, String enrollStatus, String page, String size, String searchText) {

        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();

        List<NameValuePair> nvps = new ArrayList<>();
        nvps.add(new BasicNameValuePair("categoryId", categoryId));
        nvps.add(new BasicNameValuePair("enrollStatus", enrollStatus));
        nvps.add(new BasicNameValuePair("page", page));
        nvps.add(new BasicNameValuePair("size", size));
        nvps.add(new BasicNameValuePair("searchText", searchText));

        String url = AppConfig.mineSubjectsUrl + CommonUtils.buildQueryString(nvps);
        // As in getNoticeList, the five pairs go into the URL and the same list is passed to
        // HttpRequest as well.
        currentRequest = new HttpRequest(url, nvps, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] responseBody) {

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 169;
                        // Success posts 169 with a SubjectMineSubjectsBean. Parse errors and
                        // failures use 946, while onError posts 0.
                        message.obj = JSON.parseObject(json, SubjectMineSubjectsBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(946);
                    }
                }

                waitDialog.dismiss();
            }

            @Override
            public void onFailure(byte[] responseBody, int statusCode) {

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 946;
                        message.obj = JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(946);
                    }
                } else {
                    handler.sendEmptyMessage(946);
                }

                waitDialog.dismiss();
            }

            @Override
            public void onError() {

                waitDialog.dismiss();

                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    //获取作品详情
    public static void getWorksContent(Activity activity, final Handler handler, String ugcId, String workId) {

        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();

        // Both ids go straight into the path. There is no query string and no pair list.
        String url = AppConfig.ugcActivitiesPrefixUrl + ugcId + "/works/" + workId;
        currentRequest = new HttpRequest(url, null, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] responseBody) {

                waitDialog.dismiss();

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        // Success posts 18 with a WorksContentBean. Every failure path posts 0.
                        message.what = 18;
                        message.obj = JSON.parseObject(json, WorksContentBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] responseBody, int statusCode) {

                waitDialog.dismiss();

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onError() {

                waitDialog.dismiss();

                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    //获取学习地图的具体信息
    public static void getStudentMapList(Activity activity, final Handler handler, String page, String size, String mapId) {

        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();

        List<NameValuePair> nvps = new ArrayList<>();
        nvps.add(new BasicNameValuePair("page", page));
        nvps.add(new BasicNameValuePair("size", size));

        // mapId is appended directly after the prefix with no separator, and the page and size
        // query follows. For example, mapId "42" gives the prefix + "42" + the query.
        String url = AppConfig.learningMapMainUrl + mapId + CommonUtils.buildQueryString(nvps);
        currentRequest = new HttpRequest(url, null, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] responseBody) {

                waitDialog.dismiss();

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 173;
                        // Success posts 173 with a StudentMapListBean.
                        message.obj = JSON.parseObject(json, StudentMapListBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] responseBody, int statusCode) {

                waitDialog.dismiss();

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onError() {

                waitDialog.dismiss();

                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    //课程信息
    public static void getLearnSubjectInfo(Activity activity, final Handler handler, String subjectId) {

        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();

        List<NameValuePair> nvps = new ArrayList<>();

        // The info URL carries only subjectId in the path. The pair list built above is never
        // used.
        String url = AppConfig.subjectPrefixUrl + subjectId + "/info";
        currentRequest = new HttpRequest(url, null, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] responseBody) {

                waitDialog.dismiss();

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 170;
                        // Success posts 170 with a LearnSubjectInfoBean.
                        message.obj = JSON.parseObject(json, LearnSubjectInfoBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] responseBody, int statusCode) {

                waitDialog.dismiss();

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onError() {

                waitDialog.dismiss();

                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    //课程的公告列表
    public static void getSubjectNotices(Activity activity, final Handler handler, String subjectId, String page, String size, String name) {

        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();

        List<NameValuePair> nvps = new ArrayList<>();
        nvps.add(new BasicNameValuePair("page", page));
        nvps.add(new BasicNameValuePair("size", size));
        nvps.add(new BasicNameValuePair("name", name));

        // This uses the same page, size and name keys as getNoticeList, but on a path under one
        // subject.
        String url = AppConfig.subjectPrefixUrl + subjectId + "/notices" + CommonUtils.buildQueryString(nvps);
        currentRequest = new HttpRequest(url, nvps, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] responseBody) {

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 171;
                        // The body parses into the same SubjectNoticesBean as getNoticeList. Code
                        // 171 instead of 167 lets one handler tell the two lists apart. Errors
                        // here use 0, not 944.
                        message.obj = JSON.parseObject(json, SubjectNoticesBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }

                waitDialog.dismiss();
            }

            @Override
            public void onFailure(byte[] responseBody, int statusCode) {

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }

                waitDialog.dismiss();
            }

            @Override
            public void onError() {

                waitDialog.dismiss();

                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }
}
