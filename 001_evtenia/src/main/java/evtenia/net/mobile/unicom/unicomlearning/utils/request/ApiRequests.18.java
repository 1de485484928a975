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
import evtenia.net.mobile.unicom.unicomlearning.model.ResourcePrefectureBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseCenterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.NotcieDetailsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.RecommendCourseClassificationBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.RocPlayHistoryBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.RocPlayInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamFilterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.login.GetFirstOneBean;
import evtenia.net.mobile.unicom.unicomlearning.model.login.LoginBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.SubjectMaterailsBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.JsonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

/**
 * Static helpers that each start one HTTP request, show a WaitDialog while it runs, and report the
 * outcome to the caller's Handler as a Message. Success sends a what code specific to the call,
 * with the parsed result in obj. Every failure path sends that call's shared error code instead.
 * obj holds a NetErrorBean only when an error body was present and parsed; otherwise it is null.
 */
public class ApiRequests {

    /**
     * Holds only the most recently started request. Each call overwrites it, so an earlier request
     * that is still running can no longer be reached through this field.
     */
    public static HttpRequest currentRequest;

    /**
     * Fetches one page of exams matching the filter. Posts 189 with an ExamListBean on success and
     * 0 on every kind of failure.
     */
    public static void getExamList(Activity context, final Handler handler, ExamFilterBean filterBean, String page, String size) {
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();

        //添加请求参数
        StringBuffer buffer = new StringBuffer();
        // The filter's parameter string comes first, then page and size, each behind its own '&'.
        // For params "status=1", page "2" and size "10", the suffix is "status=1&page=2&size=10".
        // It is appended directly to examFileListUrl with no separator added.
        String params = JsonUtils.toParamString(filterBean);

        buffer.append(params);
        buffer.append("&page=");
        buffer.append(page);
        buffer.append("&size=");
        buffer.append(size);

        String urlPrefix = AppConfig.examFileListUrl;
        String url = urlPrefix + buffer.toString();

        // nvps stays empty here because the whole query is already carried in the URL.
        currentRequest = new HttpRequest(url, nvps, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                // A null body sends no message at all. The dialog is still dismissed, so the
                // caller sees it close without any callback to the handler.
                if (response != null) {
                    try {
                        // The body is decoded with the platform default charset, which is UTF-8 on
                        // Android.
                        String json = new String(response);

                        final Message message = new Message();
                        message.what = 189;

                        //设置返回对象
                        message.obj = JSON.parseObject(json, ExamListBean.class);

                        handler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] errResponse, int status) {
                // With or without an error body the handler gets what 0. It must therefore accept
                // both a NetErrorBean and a null obj under the same code.
                if (errResponse != null) {
                    try {
                        String json = new String(errResponse);

                        final Message message = new Message();
                        message.what = 0;

                        //设置返回结果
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
            public void onFailure() {
                // Here the dialog closes before the handler hears of the failure. onSuccess and
                // onError close it only after sending.
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        currentRequest.execute(context);
    }

    /**
     * Fetches a page of a subject's materials, optionally filtered by name. Posts 191 with a
     * SubjectMaterailsBean on success and 0 on failure.
     */
    public static void getSubjectMaterials(Activity context, final Handler handler, String subjectId, String type, String page, String size, String name) {
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();

        //添加请求参数
        nvps.add(new BasicNameValuePair("subjectId", subjectId));
        nvps.add(new BasicNameValuePair("type", type));
        nvps.add(new BasicNameValuePair("page", page));
        nvps.add(new BasicNameValuePair("size", size));
        nvps.add(new BasicNameValuePair("name", name));

        // The same pairs are encoded into the URL by buildQueryString and are also handed to
        // HttpRequest.
        StringBuilder builder = new StringBuilder(AppConfig.subjectMaterialsUrl);

        String url = builder.append(CommonUtils.buildQueryString(nvps)).toString();

        currentRequest = new HttpRequest(url, nvps, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                if (response != null) {
                    try {
                        String json = new String(response);

                        final Message message = new Message();
                        message.what = 191;

                        //设置返回对象
                        message.obj = JSON.parseObject(json, SubjectMaterailsBean.class);

                        handler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] errResponse, int status) {
                if (errResponse != null) {
                    try {
                        String json = new String(errResponse);

                        final Message message = new Message();
                        message.what = 0;

                        //设置返回结果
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
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        currentRequest.execute(context);
    }

    /**
     * Fetches the first-order tabs of a subject. Posts 192 on success and 0 on failure.
     */
    public static void getSubjectFirstOrderTab(Activity context, final Handler handler, String subjectId) {
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();

        //添加请求参数
        nvps.add(new BasicNameValuePair("subjectId", subjectId));

        StringBuilder builder = new StringBuilder(AppConfig.subjectFirstOrderTabUrl);

        String url = builder.append(CommonUtils.buildQueryString(nvps)).toString();

        currentRequest = new HttpRequest(url, nvps, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                if (response != null) {
                    try {
                        String json = new String(response);

                        final Message message = new Message();
                        message.what = 192;

                        //设置返回对象
                        message.obj = JSON.parseArray(json);

                        handler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] errResponse, int status) {
                if (errResponse != null) {
                    try {
                        String json = new String(errResponse);

                        final Message message = new Message();
                        message.what = 0;

                        //设置返回结果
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
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        currentRequest.execute(context);
    }

    /**
     * Fetches a page of all resources, filtered by name and materialsName. Posts 193 with a
     * ResourcePrefectureBean on success and 0 on failure.
     */
    public static void getAllResources(Activity context, final Handler handler, String page, String size, String name, String materialsName) {
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();

        //添加请求参数
        nvps.add(new BasicNameValuePair("page", page));
        nvps.add(new BasicNameValuePair("size", size));
        nvps.add(new BasicNameValuePair("name", name));
        nvps.add(new BasicNameValuePair("materialsName", materialsName));

        StringBuilder builder = new StringBuilder(AppConfig.subjectAllResourceUrl);

        // As in the other query calls, the pairs go into the URL and are also passed as nvps.
        currentRequest = new HttpRequest(builder.append(CommonUtils.buildQueryString(nvps)).toString(), nvps, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                if (response != null) {
                    try {
                        String json = new String(response);

                        final Message message = new Message();
                        message.what = 193;

                        //设置返回对象
                        message.obj = JSON.parseObject(json, ResourcePrefectureBean.class);

                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] errResponse, int status) {
                if (errResponse != null) {
                    try {
                        String json = new String(errResponse);

                        final Message message = new Message();
                        message.what = 0;

                        //设置返回结果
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
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        currentRequest.execute(context);
    }

    /**
     * Fetches the first entry for a user group. Posts 195 with a GetFirstOneBean on success and 0
     * on failure.
     */
    public static void getUserGroupFirstOne(Activity context, final Handler handler, String userGroupId) {
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();

        //添加请求参数
        nvps.add(new BasicNameValuePair("userGroupId", userGroupId));

        StringBuilder builder = new StringBuilder(AppConfig.userGroupsFirstOneUrl);

        currentRequest = new HttpRequest(builder.append(CommonUtils.buildQueryString(nvps)).toString(), nvps, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                if (response != null) {
                    try {
                        String json = new String(response);

                        final Message message = new Message();
                        message.what = 195;

                        //设置返回对象
                        message.obj = JSON.parseObject(json, GetFirstOneBean.class);

                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] errResponse, int status) {
                if (errResponse != null) {
                    try {
                        String json = new String(errResponse);

                        final Message message = new Message();
                        message.what = 0;

                        //设置返回结果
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
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        currentRequest.execute(context);
    }

    /**
     * Fetches a page of classrooms for a major. Posts 36 with a CourseCenterBean on success and 0
     * on failure. The signature takes size before page, while the query lists page first. Callers
     * must pass the arguments in signature order, or the two values swap.
     */
    public static void getClassroomsByMajor(Activity context, final Handler handler, String majorId, String size, String page, String name) {
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();

        //添加请求参数
        nvps.add(new BasicNameValuePair("majorId", majorId));
        nvps.add(new BasicNameValuePair("page", page));
        nvps.add(new BasicNameValuePair("size", size));
        nvps.add(new BasicNameValuePair("name", name));

        String queryString = CommonUtils.buildQueryString(nvps);

        String url = AppConfig.classroomsFindByMajorUrl + queryString;

        currentRequest = new HttpRequest(url, nvps, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                if (response != null) {
                    try {
                        String json = new String(response);

                        final Message message = new Message();
                        // 36 lies well outside the 189–200 block that most success codes here use.
                        // A handler must match it exactly rather than assume a range.
                        message.what = 36;

                        //设置返回对象
                        message.obj = JSON.parseObject(json, CourseCenterBean.class);

                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] errResponse, int status) {
                if (errResponse != null) {
                    try {
                        String json = new String(errResponse);

                        final Message message = new Message();
                        message.what = 0;

                        //设置返回结果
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
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        currentRequest.execute(context);
    }

    /**
     * Fetches the current user's majors. Posts 197 with a List of
     * RecommendCourseClassificationBean on success and 0 on failure.
     */
    public static void getMineMajors(Activity context, final Handler handler) {
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();

        // There are no parameters, so the URL is mineMajorsUrl unchanged.
        StringBuilder builder = new StringBuilder(AppConfig.mineMajorsUrl);

        String url = builder.toString();

        currentRequest = new HttpRequest(url, nvps, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                if (response != null) {
                    try {
                        String json = new String(response);

                        final Message message = new Message();
                        message.what = 197;

                        //设置返回对象
                        message.obj = JSON.parseArray(json, RecommendCourseClassificationBean.class);

                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] errResponse, int status) {
                if (errResponse != null) {
                    try {
                        String json = new String(errResponse);

                        final Message message = new Message();
                        message.what = 0;

                        //设置返回结果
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
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        currentRequest.execute(context);
    }

    /**
     * Logs in by username alone. Posts 196 with a LoginBean on success and 0 on failure.
     */
    public static void loginByUsername(Activity context, final Handler handler, String username) {
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();

        //添加请求参数
        nvps.add(new BasicNameValuePair("username", username));

        // This call uses the constructor without a method argument, and no query string is built.
        // username travels only in nvps, unlike the GET calls in this class, which also put their
        // pairs in the URL.
        currentRequest = new HttpRequest(AppConfig.swxLoginUrl, nvps, true);
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                if (response != null) {
                    try {
                        String json = new String(response);

                        final Message message = new Message();
                        message.what = 196;

                        //设置返回对象
                        message.obj = JSON.parseObject(json, LoginBean.class);

                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] errResponse, int status) {
                if (errResponse != null) {
                    try {
                        String json = new String(errResponse);

                        final Message message = new Message();
                        message.what = 0;

                        //设置返回结果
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
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        currentRequest.execute(context);
    }

    /**
     * Checks whether a course item may be played in a classroom. Posts 198 on success. Every
     * failure path uses 907 rather than 0, so its handler must treat 907 as the error code.
     */
    public static void checkCoursePlay(Activity context, final Handler handler, String rcoId, String classroomId) {
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();

        //添加请求参数
        nvps.add(new BasicNameValuePair("classroomId", classroomId));

        // For rcoId "42" the URL is coursePlayPrefixUrl + "42/check", followed by the classroomId
        // query. rcoId is inserted into the path as given.
        StringBuilder builder = new StringBuilder(AppConfig.coursePlayPrefixUrl);
        builder.append(rcoId);
        builder.append("/check");
        builder.append(CommonUtils.buildQueryString(nvps));
        String url = builder.toString();

        currentRequest = new HttpRequest(url, nvps, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                if (response != null) {
                    try {
                        // The body is decoded but never parsed, so obj stays null. Any non-null
                        // response counts as a pass, whatever it contains.
                        String json = new String(response);

                        final Message message = new Message();
                        message.what = 198;

                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(907);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] errResponse, int status) {
                if (errResponse != null) {
                    try {
                        String json = new String(errResponse);

                        final Message message = new Message();
                        message.what = 907;

                        //设置返回结果
                        message.obj = JSON.parseObject(json, NetErrorBean.class);

                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(907);
                    }
                } else {
                    handler.sendEmptyMessage(907);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(907);
            }
        });

        currentRequest.execute(context);
    }

    /**
     * Fetches play info for a course item. Posts 199 with a RocPlayInfoBean on success and 0 on
     * failure.
     */
    public static void getRcoPlayInfo(Activity context, final Handler handler, String rcoId) {
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();

        // The URL is rcoPlayPrefixUrl + rcoId + "/play-info", with no query; for rcoId "42" the
        // path ends "42/play-info". nvps stays empty.
        StringBuilder builder = new StringBuilder(AppConfig.rcoPlayPrefixUrl);
        builder.append(rcoId);
        builder.append("/play-info");
        String url = builder.toString();

        currentRequest = new HttpRequest(url, nvps, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                if (response != null) {
                    try {
                        String json = new String(response);

                        final Message message = new Message();
                        message.what = 199;

                        //设置返回对象
                        message.obj = JSON.parseObject(json, RocPlayInfoBean.class);

                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] errResponse, int status) {
                if (errResponse != null) {
                    try {
                        String json = new String(errResponse);

                        final Message message = new Message();
                        message.what = 0;

                        //设置返回结果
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
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        currentRequest.execute(context);
    }

    /**
     * Fetches play history for a course item. Posts 394 with a RocPlayHistoryBean on success and
     * 907 on every failure. The values go out under these query names: learnerId as attemptToken
     * and classroomId as learnerAttemptId.
     */
    public static void getRcoPlayHistory(Activity context, final Handler handler, String rcoId, String learnerId, String classroomId) {
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();

        //添加请求参数

        nvps.add(new BasicNameValuePair("attemptToken", learnerId));
        nvps.add(new BasicNameValuePair("learnerAttemptId", classroomId));

        // For rcoId "42" the path ends "42/history", followed by the encoded pairs. This shares
        // rcoPlayPrefixUrl with getRcoPlayInfo.
        StringBuilder builder = new StringBuilder(AppConfig.rcoPlayPrefixUrl);
        builder.append(rcoId);
        builder.append("/history");
        builder.append(CommonUtils.buildQueryString(nvps));
        String url = builder.toString();

        currentRequest = new HttpRequest(url, nvps, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                if (response != null) {
                    try {
                        String json = new String(response);

                        final Message message = new Message();
                        message.what = 394;

                        //设置返回对象
                        message.obj = JSON.parseObject(json, RocPlayHistoryBean.class);

                        handler.sendMessage(message);
                    } catch (Exception e) {
                        // A parse failure here reports 907, matching this call's error code rather
                        // than the 0 used by getRcoPlayInfo.
                        handler.sendEmptyMessage(907);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] errResponse, int status) {
                if (errResponse != null) {
                    try {
                        String json = new String(errResponse);

                        final Message message = new Message();
                        message.what = 907;

                        //设置返回结果
                        message.obj = JSON.parseObject(json, NetErrorBean.class);

                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(907);
                    }
                } else {
                    handler.sendEmptyMessage(907);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(907);
            }
        });

        currentRequest.execute(context);
    }

    /**
     * Fetches one notice by id. Posts 200 with a NotcieDetailsBean on success and 907 on every
     * failure.
     */
    public static void getNoticeDetails(Activity context, final Handler handler, String noticeId) {
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();

        // noticeId is appended directly to noticesPrefixUrl with no separator and no query. The
        // prefix must therefore already end where the id belongs.
        StringBuilder builder = new StringBuilder(AppConfig.noticesPrefixUrl);
        builder.append(noticeId);
        String url = builder.toString();

        currentRequest = new HttpRequest(url, nvps, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                if (response != null) {
                    try {
                        String json = new String(response);

                        final Message message = new Message();
                        message.what = 200;

                        //设置返回对象
                        message.obj = JSON.parseObject(json, NotcieDetailsBean.class);

                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(907);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] errResponse, int status) {
                if (errResponse != null) {
                    try {
                        String json = new String(errResponse);
                        final Message message = new Message();
                        message.what = 907;

                        //设置返回结果
                        message.obj = JSON.parseObject(json, NetErrorBean.class);

                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(907);
                    }
                } else {
                    handler.sendEmptyMessage(907);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(907);
            }
        });

        currentRequest.execute(context);
    }

}
