package evtenia.net.mobile.unicom.unicomlearning.utils.request;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.JSON;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.model.ClassRoomBean;
import evtenia.net.mobile.unicom.unicomlearning.model.NetErrorBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.CreateChapterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.course.ChapterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.course.CourseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.course.CourseDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.live.AllLiveClassRoomBean;
import evtenia.net.mobile.unicom.unicomlearning.model.live.LiveClassRoomBean;
import evtenia.net.mobile.unicom.unicomlearning.model.live.LiveDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.login.UserInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassArchivedBrean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

/**
 * Static helpers that each start one HTTP call and report the outcome to the caller's Handler as a
 * Message. The handler tells results apart only by message.what, so each success code here must
 * stay distinct from the others. Parse errors and HTTP failures fall back to a shared error code
 * instead.
 */
public class ApiRequests {

    /**
     * Holds only the most recently started request. Each helper overwrites it, so after two calls
     * it no longer refers to the first one.
     */
    public static HttpRequest currentRequest;

    /**
     * Posts the id to the course delete endpoint. A success carries no payload, only the code, and
     * a null success body is reported as an error. A failure with a null body sends no message at
     * all; the dialog just closes.
     */
    public static void requestWithId(final Activity activity, final Handler handler, String id) {
        // The dialog is shown before the request starts and is dismissed on every path of every
        // callback. A new callback branch must also dismiss it, or it stays on screen.
        final com.luck.picture.lib.dialog.b dialog = new com.luck.picture.lib.dialog.b(activity);
        dialog.show();

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("id", id));

        currentRequest = new HttpRequest(AppConfig.ugcCoursesDeleteUrl, params, true);
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onSuccess(byte[] data) {
                if (data != null) {
                    try {
                        // The body is decoded but not used. Any non-null response counts as
                        // success whatever it contains.
                        new String(data);

                        Message message = new Message();
                        message.what = 106;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(907);
                    }
                } else {
                    handler.sendEmptyMessage(907);
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] responseBody, int requestCode) {
                if (responseBody != null) {
                    try {
                        String content = new String(responseBody);
                        Message message = new Message();
                        message.what = 907;
                        // The error body is parsed into NetErrorBean so the handler can show the
                        // server's message. If it is not valid JSON, the catch sends the same code
                        // with no payload.
                        message.obj = JSON.parseObject(content, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(907);
                    }
                }
                dialog.dismiss();
            }

        });
        currentRequest.execute(activity);
    }

    /**
     * userTagId must not be null, since it is compared with equals before any check. The other
     * string arguments are passed through as given.
     */
    public static void loadCourseList(final Activity activity, final Handler handler, String filter, String userTagId, String pageSize, String pageNo) {
        final com.luck.picture.lib.dialog.b dialog = new com.luck.picture.lib.dialog.b(activity);
        dialog.show();

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("filter", filter));
        // "ALL" means no tag filter, so the parameter is left out rather than sent with that
        // value.
        if (!userTagId.equals("ALL")) {
            params.add(new BasicNameValuePair("userTagId", userTagId));
        }
        // "other" is always sent, and always as an empty value.
        params.add(new BasicNameValuePair("other", ""));
        params.add(new BasicNameValuePair("size", pageSize));
        params.add(new BasicNameValuePair("page", pageNo));

        currentRequest = new HttpRequest(AppConfig.mineCoursesUrl, params, true);
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onSuccess(byte[] data) {
                // With a null success body no message is sent and the dialog just closes. Callers
                // waiting for a result get nothing in that case.
                if (data != null) {
                    try {
                        String content = new String(data);

                        Message message = new Message();
                        message.what = 107;
                        message.obj = JSON.parseObject(content, CourseBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] responseBody, int requestCode) {
                if (responseBody != null) {
                    try {
                        // new String(byte[]) decodes with the platform default charset, which is
                        // UTF-8 on Android.
                        String content = new String(responseBody);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(content, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                dialog.dismiss();
            }

        });
        currentRequest.execute(activity);
    }

    /**
     * The course id is appended to the URL path, not sent as a parameter. The parameter list stays
     * empty for this GET.
     */
    public static void loadChapters(final Activity activity, final Handler handler, String id) {
        final com.luck.picture.lib.dialog.b dialog = new com.luck.picture.lib.dialog.b(activity);
        dialog.show();

        List<NameValuePair> params = new ArrayList<NameValuePair>();

        currentRequest = new HttpRequest(AppConfig.ugcChaptersByCourseUrl + id, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onSuccess(byte[] data) {
                if (data != null) {
                    try {
                        String content = new String(data);

                        Message message = new Message();
                        message.what = 108;
                        // The response is a JSON array, so message.obj is a List of ChapterBean,
                        // not a single bean.
                        message.obj = JSON.parseArray(content, ChapterBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] responseBody, int requestCode) {
                if (responseBody != null) {
                    try {
                        String content = new String(responseBody);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(content, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                dialog.dismiss();
            }

        });
        currentRequest.execute(activity);
    }

    /**
     * Fetches the current user's profile with no parameters. As in requestWithId, a failure with a
     * null body sends no message.
     */
    public static void loadUserInfo(final Activity activity, final Handler handler) {
        final com.luck.picture.lib.dialog.b dialog = new com.luck.picture.lib.dialog.b(activity);
        dialog.show();

        List<NameValuePair> params = new ArrayList<NameValuePair>();

        currentRequest = new HttpRequest(AppConfig.userInfoUrl, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onSuccess(byte[] data) {
                if (data != null) {
                    try {
                        String content = new String(data);

                        Message message = new Message();
                        message.what = 109;
                        message.obj = JSON.parseObject(content, UserInfoBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] responseBody, int requestCode) {
                if (responseBody != null) {
                    try {
                        String content = new String(responseBody);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(content, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

        });
        currentRequest.execute(activity);
    }

    /**
     * The caller builds the whole parameter list, and it is posted unchanged. This method adds no
     * fields and does no checks.
     */
    public static void createChapter(final Activity activity, final Handler handler, List<NameValuePair> params) {
        final com.luck.picture.lib.dialog.b dialog = new com.luck.picture.lib.dialog.b(activity);
        dialog.show();

        currentRequest = new HttpRequest(AppConfig.ugcChaptersUrl, params, true);
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onSuccess(byte[] data) {
                if (data != null) {
                    try {
                        String content = new String(data);

                        Message message = new Message();
                        message.what = 112;
                        message.obj = JSON.parseObject(content, CreateChapterBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] responseBody, int requestCode) {
                if (responseBody != null) {
                    try {
                        String content = new String(responseBody);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(content, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

        });
        currentRequest.execute(activity);
    }

    /**
     * Posts the id to the chapter delete endpoint.
     */
    public static void loadRawResponse(final Activity activity, final Handler handler, String id) {
        final com.luck.picture.lib.dialog.b dialog = new com.luck.picture.lib.dialog.b(activity);
        dialog.show();

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("id", id));

        currentRequest = new HttpRequest(AppConfig.ugcChaptersDeleteUrl, params, true);
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onSuccess(byte[] data) {
                if (data != null) {
                    try {
                        String content = new String(data);

                        Message message = new Message();
                        message.what = 113;
                        // The raw response text is handed over unparsed. This is the only helper
                        // whose success payload is a String, so a non-JSON body still counts as
                        // success.
                        message.obj = content;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(907);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] responseBody, int requestCode) {
                if (responseBody != null) {
                    try {
                        String content = new String(responseBody);
                        Message message = new Message();
                        message.what = 907;
                        message.obj = JSON.parseObject(content, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(907);
                    }
                } else {
                    // Unlike most other helpers here, a failure with no body still notifies the
                    // handler, so the caller always hears back on failure.
                    handler.sendEmptyMessage(907);
                }
                dialog.dismiss();
            }

        });
        currentRequest.execute(activity);
    }

    /**
     * Uses the URL-only HttpRequest constructor, with the course id appended to the path.
     */
    public static void loadCourseDetail(final Activity activity, final Handler handler, String id) {
        final com.luck.picture.lib.dialog.b dialog = new com.luck.picture.lib.dialog.b(activity);
        dialog.show();

        currentRequest = new HttpRequest(AppConfig.ugcCoursesPrefixUrl + id);
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onSuccess(byte[] data) {
                if (data != null) {
                    try {
                        String content = new String(data);

                        Message message = new Message();
                        message.what = 114;
                        message.obj = JSON.parseObject(content, CourseDetailBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] responseBody, int requestCode) {
                if (responseBody != null) {
                    try {
                        String content = new String(responseBody);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(content, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

        });
        currentRequest.execute(activity);
    }

    /**
     * Parses the same CourseDetailBean as loadCourseDetail but reports it under a different code.
     * This lets one handler tell the two results apart.
     */
    public static void loadDefaultCourseDetail(final Activity activity, final Handler handler) {
        final com.luck.picture.lib.dialog.b dialog = new com.luck.picture.lib.dialog.b(activity);
        dialog.show();

        currentRequest = new HttpRequest(AppConfig.ugcMineVideosUrl);
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }

        @Override
        public void onSuccess(byte[] data) {
            if (data != null) {
                try {
                    String content = new String(data);
                    Message message = new Message();
                    message.what = 115;
                    message.obj = JSON.parseObject(content, CourseDetailBean.class);
                    handler.sendMessage(message);
                } catch (Exception e) {
                    handler.sendEmptyMessage(0);
                }
            }
            dialog.dismiss();
        }

            @Override
            public void onFailure(byte[] responseBody, int requestCode) {
                if (responseBody != null) {
                    try {
                        String content = new String(responseBody);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(content, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

        });
        currentRequest.execute(activity);
    }

    /**
     * Fetches archived training classes, paged and filtered by status, start year and name.
     */
    public static void loadArchivedTrainClasses(final Activity activity, final Handler handler, String status
            , String startYear, String pageNo, String pageSize, String trainClassName) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("page", pageNo));
        params.add(new BasicNameValuePair("size", pageSize));
        params.add(new BasicNameValuePair("status", status));
        params.add(new BasicNameValuePair("name", trainClassName));
        // Results are always ordered by start date, newest first, whatever the caller passes.
        params.add(new BasicNameValuePair("sort", "startDate,desc"));
        params.add(new BasicNameValuePair("startYear", startYear));

        // The same parameters go into both the URL query string and the request's parameter list.
        currentRequest = new HttpRequest(AppConfig.trainingClassesArchivedUrl + CommonUtils.buildQueryString(params), params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onSuccess(byte[] data) {
                // Here the dialog is closed before parsing. In the course helpers above it is
                // closed after the message is sent.
                dialog.dismiss();
                if (data != null) {
                    try {
                        String content = new String(data);

                        Message message = new Message();
                        message.what = 45;
                        message.obj = JSON.parseObject(content, TrainClassArchivedBrean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] data, int requestCode) {
                dialog.dismiss();
                if (data != null) {
                    try {
                        String content = new String(data);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(content, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

        });
        currentRequest.execute(activity);
    }

    /**
     * Sends a DELETE with no parameters to the remove-all-messages endpoint. A success carries
     * only the code, with no payload.
     */
    public static void deleteResource(final Activity activity, final Handler handler) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();

        List<NameValuePair> params = new ArrayList<NameValuePair>();

        currentRequest = new HttpRequest(AppConfig.messagesRemoveAllUrl, params,
                true, "DELETE");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onSuccess(byte[] data) {
                dialog.dismiss();
                if (data != null) {
                    try {
                        new String(data);
                        Message message = new Message();
                        message.what = 46;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(907);
                    }
                }
            }

            @Override
            public void onFailure(byte[] responseBody, int requestCode) {
                dialog.dismiss();
                if (responseBody != null) {
                    try {
                        String content = new String(responseBody);
                        Message message = new Message();
                        message.what = 907;
                        message.obj = JSON.parseObject(content, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(907);
                    }
                } else {
                    handler.sendEmptyMessage(907);
                }
            }

        });
        currentRequest.execute(activity);
    }

    /**
     * Query parameters are built once and used both to form the URL and as the request's parameter
     * list.
     */
    public static void loadClassRoomList(final Activity activity, final Handler handler, String enrollType, String status, String pageNo, String pageSize, String name, String platform) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("enrollType", enrollType));
        params.add(new BasicNameValuePair("status", status));
        params.add(new BasicNameValuePair("page", pageNo));
        params.add(new BasicNameValuePair("size", pageSize));
        params.add(new BasicNameValuePair("name", name));
        params.add(new BasicNameValuePair("platform", platform));

        // All six parameters are always included, even when the caller passes an empty value.
        currentRequest = new HttpRequest(AppConfig.mineClassroomsArchivedUrl + CommonUtils.buildQueryString(params), params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onSuccess(byte[] data) {
                if (data != null) {
                    try {
                        String content = new String(data);

                        Message message = new Message();
                        message.what = 47;
                        message.obj = JSON.parseObject(content, ClassRoomBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] responseBody, int requestCode) {
                if (responseBody != null) {
                    try {
                        String content = new String(responseBody);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(content, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                dialog.dismiss();
            }

        });
        currentRequest.execute(activity);
    }

    /**
     * Shows no wait dialog, so none of the callbacks below need to dismiss anything. This helper
     * reports errors with its own code, not the shared one.
     */
    public static void loadLiveClassRooms(final Activity activity, final Handler handler, String startDate, String endDate, String liveType) {
        // The query string is assembled by hand from the arguments exactly as passed, so the
        // caller supplies URL-ready values. There is no parameter list (null) because everything
        // is in the URL.
        currentRequest = new HttpRequest(AppConfig.mineLiveClassroomsUrl + "/?startDate=" + startDate + "&endDate=" + endDate + "&liveType=" + liveType, null, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onError() {
                handler.sendEmptyMessage(925);
            }

            @Override
            public void onSuccess(byte[] data) {
                if (data != null) {
                    try {
                        String content = new String(data);

                        Message message = new Message();
                        message.what = 48;
                        message.obj = JSON.parseObject(content, LiveClassRoomBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(925);
                    }
                }
            }

            @Override
            public void onFailure(byte[] responseBody, int requestCode) {
                if (responseBody != null) {
                    try {
                        String content = new String(responseBody);
                        Message message = new Message();
                        message.what = 925;
                        message.obj = JSON.parseObject(content, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        // If the error body cannot be parsed, this branch sends 0, not 925. The
                        // handler therefore sees either code for a failed request.
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(925);
                }
            }

        });
        currentRequest.execute(activity);
    }

    /**
     * The parameter list is used only to build the query string. The request itself gets null
     * parameters, so nothing is sent twice.
     */
    public static void loadAllLiveClassRooms(final Activity activity, final Handler handler, String startDate, String endDate, String pageNo, String pageSize, String name, String liveType) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("startDate", startDate));
        params.add(new BasicNameValuePair("endDate", endDate));
        params.add(new BasicNameValuePair("page", pageNo));
        params.add(new BasicNameValuePair("size", pageSize));
        params.add(new BasicNameValuePair("name", name));
        params.add(new BasicNameValuePair("liveType", liveType));

        currentRequest = new HttpRequest(AppConfig.mineAllLiveClassroomsUrl + CommonUtils.buildQueryString(params), null, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onSuccess(byte[] data) {
                if (data != null) {
                    try {
                        String content = new String(data);

                        Message message = new Message();
                        message.what = 49;
                        message.obj = JSON.parseObject(content, AllLiveClassRoomBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] responseBody, int requestCode) {
                if (responseBody != null) {
                    try {
                        String content = new String(responseBody);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(content, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                dialog.dismiss();
            }

        });
        currentRequest.execute(activity);
    }

    /**
     * id is final because the success callback puts it into the message.
     */
    public static void loadLiveDetail(final Activity activity, final Handler handler, final String id, String name) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();

        List<NameValuePair> params = new ArrayList<NameValuePair>();

        currentRequest = new HttpRequest(AppConfig.liveClassroomDetailUrl + "/?id=" + id + CommonUtils.buildQueryString(params), null, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onSuccess(byte[] data) {
                if (data != null) {
                    try {
                        String content = new String(data);
                        Message message = new Message();
                        // The requested id travels with the result under "liveId". This lets the
                        // handler match the detail to the room it asked for, even if another
                        // request has replaced currentRequest.
                        Bundle liveIntroBundle = new Bundle();
                        liveIntroBundle.putString("liveId", id);
                        message.setData(liveIntroBundle);
                        message.what = 51;
                        message.obj = JSON.parseObject(content, LiveDetailBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] responseBody, int requestCode) {
                if (responseBody != null) {
                    try {
                        String content = new String(responseBody);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(content, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                dialog.dismiss();
            }

        });
        currentRequest.execute(activity);
    }
}
