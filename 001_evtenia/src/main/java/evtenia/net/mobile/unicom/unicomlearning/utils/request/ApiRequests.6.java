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
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamTrackBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoBaseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoDocumentBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoDynamicBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoExternalBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoTeacherBean;
import evtenia.net.mobile.unicom.unicomlearning.model.live.LiveCollectionBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

/**
 * Static helpers. Each one starts one HTTP request, shows a wait dialog while it runs, and reports
 * the result to the caller's Handler as a Message. The what code tells results apart. Each helper
 * has its own success code and a failure code: 0 for most, and 911, 910 and 908 for the last
 * three. So codes must not collide among helpers whose results reach the same Handler. Every call
 * overwrites currentRequest, so it holds only the latest request; earlier requests still run and
 * still deliver to their own handlers.
 */
public class ApiRequests {

    // The request most recently started by any of these helpers.
    public static HttpRequest currentRequest;

    /**
     * Loads one page from informationDynamicUrl, filtered by user group, date range and name. On
     * success the handler gets what 53 with an InfoDynamicBean.
     */
    public static void requestInfoDynamic(final Activity context, final Handler handler,
            String categoryId, String startDate, String endDate, String page, String size, String value) {

        // The dialog is shown before the request is built. Every callback dismisses it, including
        // the branches for a null or unparsable body.
        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();

        List<NameValuePair> pairs = new ArrayList<>();
        // Parameter names are server keys. categoryId goes out as userGroup.id here, but as
        // category.id in requestInfoDocument.
        pairs.add(new BasicNameValuePair("userGroup.id", categoryId));
        pairs.add(new BasicNameValuePair("startDate", startDate));
        pairs.add(new BasicNameValuePair("endDate", endDate));
        pairs.add(new BasicNameValuePair("page", page));
        pairs.add(new BasicNameValuePair("size", size));
        pairs.add(new BasicNameValuePair("name", value));

        // The same pair list is appended to the URL through buildQueryString and is also handed to
        // HttpRequest.
        currentRequest = new HttpRequest(AppConfig.informationDynamicUrl
                + CommonUtils.buildQueryString(pairs), pairs, true, "GET");

        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onFailure(final byte[] response, int statusCode) {
                // Failure always yields one what 0 message. obj holds a NetErrorBean when the body
                // parses, and is null when the body is absent or fails to parse, so handlers must
                // allow a null obj.
                if (response != null) {
                    try {
                        // new String(byte[]) decodes with the platform default charset, which is
                        // UTF-8 on Android.
                        String content = new String(response);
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

            @Override
            public void onSuccess(byte[] response) {
                // A null body on success sends nothing to the handler; only the dialog is
                // dismissed, so the caller receives neither a result nor a failure code.
                if (response != null) {
                    try {
                        String content = new String(response);
                        Message message = new Message();
                        message.what = 53;
                        message.obj = JSON.parseObject(content, InfoDynamicBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        // A body that fails to parse is reported under the failure code 0, not 53,
                        // so the handler sees it the same as a network failure.
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onError() {
                // onError carries no body, so it sends only the failure code, with obj null.
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        // execute comes last so the callback is attached before the request can finish.
        currentRequest.execute(context);
    }

    /**
     * Loads one page of exam track records for userId and examId. On success the handler gets what
     * 54 with an ExamTrackBean.
     */
    public static void requestExamTrack(final Activity context, final Handler handler,
            String userId, String examId, String page, String size) {

        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();

        List<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("userId", userId));
        pairs.add(new BasicNameValuePair("examId", examId));
        pairs.add(new BasicNameValuePair("page", page));
        pairs.add(new BasicNameValuePair("size", size));

        currentRequest = new HttpRequest(AppConfig.examTrackListUrl
                + CommonUtils.buildQueryString(pairs), pairs, true, "GET");

        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onFailure(final byte[] response, int statusCode) {
                if (response != null) {
                    try {
                        String content = new String(response);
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

            @Override
            public void onSuccess(byte[] response) {
                if (response != null) {
                    try {
                        String content = new String(response);
                        Message message = new Message();
                        message.what = 54;
                        message.obj = JSON.parseObject(content, ExamTrackBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        currentRequest.execute(context);
    }

    /**
     * Same parameters as requestInfoDynamic, but against informationBaseUrl. On success the
     * handler gets what 59 with an InfoBaseBean.
     */
    public static void requestInfoBase(final Activity context, final Handler handler,
            String categoryId, String startDate, String endDate, String page, String size, String value) {

        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();

        List<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("userGroup.id", categoryId));
        pairs.add(new BasicNameValuePair("startDate", startDate));
        pairs.add(new BasicNameValuePair("endDate", endDate));
        pairs.add(new BasicNameValuePair("page", page));
        pairs.add(new BasicNameValuePair("size", size));
        pairs.add(new BasicNameValuePair("name", value));

        currentRequest = new HttpRequest(AppConfig.informationBaseUrl
                + CommonUtils.buildQueryString(pairs), pairs, true, "GET");

        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onFailure(final byte[] response, int statusCode) {
                if (response != null) {
                    try {
                        String content = new String(response);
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

            @Override
            public void onSuccess(byte[] response) {
                if (response != null) {
                    try {
                        String content = new String(response);
                        Message message = new Message();
                        message.what = 59;
                        message.obj = JSON.parseObject(content, InfoBaseBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        currentRequest.execute(context);
    }

    /**
     * Same parameters as requestInfoDynamic, but against informationBriefingUrl. On success the
     * handler gets what 60.
     */
    public static void requestInfoBriefing(final Activity context, final Handler handler,
            String categoryId, String startDate, String endDate, String page, String size, String value) {

        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();

        List<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("userGroup.id", categoryId));
        pairs.add(new BasicNameValuePair("startDate", startDate));
        pairs.add(new BasicNameValuePair("endDate", endDate));
        pairs.add(new BasicNameValuePair("page", page));
        pairs.add(new BasicNameValuePair("size", size));
        pairs.add(new BasicNameValuePair("name", value));

        currentRequest = new HttpRequest(AppConfig.informationBriefingUrl
                + CommonUtils.buildQueryString(pairs), pairs, true, "GET");

        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onFailure(final byte[] response, int statusCode) {
                if (response != null) {
                    try {
                        String content = new String(response);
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

            @Override
            public void onSuccess(byte[] response) {
                if (response != null) {
                    try {
                        String content = new String(response);
                        Message message = new Message();
                        message.what = 60;
                        // The briefing response is parsed into InfoDynamicBean, the same type
                        // requestInfoDynamic uses; only what 60 tells the two apart.
                        message.obj = JSON.parseObject(content, InfoDynamicBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }

        });

        currentRequest.execute(context);
    }

    /**
     * Same parameters as requestInfoDynamic, but against informationRuleUrl. On success the
     * handler gets what 61.
     */
    public static void requestInfoRule(final Activity context, final Handler handler,
             String categoryId, String startDate, String endDate, String page, String size, String value) {

        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();

        List<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("userGroup.id", categoryId));
        pairs.add(new BasicNameValuePair("startDate", startDate));
        pairs.add(new BasicNameValuePair("endDate", endDate));
        pairs.add(new BasicNameValuePair("page", page));
        pairs.add(new BasicNameValuePair("size", size));
        pairs.add(new BasicNameValuePair("name", value));

        currentRequest = new HttpRequest(AppConfig.informationRuleUrl
                + CommonUtils.buildQueryString(pairs), pairs, true, "GET");

        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onFailure(final byte[] response, int statusCode) {
                if (response != null) {
                    try {
                        String content = new String(response);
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

            @Override
            public void onSuccess(byte[] response) {
                if (response != null) {
                    try {
                        String content = new String(response);
                        Message message = new Message();
                        message.what = 61;
                        // The rule response is also parsed into InfoDynamicBean; only what 61
                        // separates it from 53 and 60.
                        message.obj = JSON.parseObject(content, InfoDynamicBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        currentRequest.execute(context);
    }

    /**
     * POSTs with no parameters to offeringCoursesListUrl + offeringId + "/collect". For example,
     * offeringId "12" ends the URL in "12/collect". On success the handler gets what 55.
     */
    public static void collectOffering(final Activity context, final Handler handler, String offeringId) {

        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();

        List<NameValuePair> pairs = new ArrayList<>();

        // The id is joined to the base as-is, so the base must end where the id is to begin.
        String apiUrl = AppConfig.offeringCoursesListUrl + offeringId
                + "/collect";
        currentRequest = new HttpRequest(apiUrl, pairs, true, "POST");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onFailure(final byte[] response, int statusCode) {
                // In the collect and like helpers, the dialog is dismissed before any message is
                // sent, the reverse of the list helpers. Each callback still dismisses it once on
                // every path.
                dialog.dismiss();
                if (response != null) {
                    try {
                        String content = new String(response);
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

            @Override
            public void onSuccess(byte[] response) {
                dialog.dismiss();
                if (response != null) {
                    try {
                        String content = new String(response);
                        Message message = new Message();
                        // The collect response is the only one in the collect and like helpers
                        // that is parsed; it is carried as a LiveCollectionBean under what 55.
                        message.obj = JSON.parseObject(content, LiveCollectionBean.class);
                        message.what = 55;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }


            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * Sends a DELETE with no parameters to offeringCoursesDetailUrl + offeringId + "/disCollect".
     * This base differs from the one collectOffering uses. On success the handler gets what 56
     * with obj null.
     */
    public static void cancelCollectOffering(final Activity context, final Handler handler, String offeringId) {

        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();

        List<NameValuePair> pairs = new ArrayList<>();

        String apiUrl = AppConfig.offeringCoursesDetailUrl + offeringId
                + "/disCollect";
        currentRequest = new HttpRequest(apiUrl, pairs, true, "DELETE");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onFailure(final byte[] response, int statusCode) {
                dialog.dismiss();
                if (response != null) {
                    try {
                        String content = new String(response);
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

            @Override
            public void onSuccess(byte[] response) {
                dialog.dismiss();
                if (response != null) {
                    try {
                        // The body is only decoded. The handler receives what 56 with obj null, so
                        // nothing from the response reaches the caller.
                        new String(response);
                        Message message = new Message();
                        message.what = 56;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * POSTs to coursesPrefixAltUrl + courseId + "/like", with offeringId as a parameter. On
     * success the handler gets what 57.
     */
    public static void likeCourse(final Activity context, final Handler handler, String offeringId, String courseId) {

        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();

        List<NameValuePair> pairs = new ArrayList<>();
        // Liking sends offeringId with the POST; unlikeCourse sends an empty pair list and needs
        // only courseId.
        pairs.add(new BasicNameValuePair("offeringId", offeringId));

        String apiUrl = AppConfig.coursesPrefixAltUrl + courseId + "/like";
        currentRequest = new HttpRequest(apiUrl, pairs, true, "POST");


        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onFailure(final byte[] response, int statusCode) {
                dialog.dismiss();
                if (response != null) {
                    try {
                        String content = new String(response);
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

            @Override
            public void onSuccess(byte[] response) {
                dialog.dismiss();
                if (response != null) {
                    try {
                        // As in cancelCollectOffering, the handler receives only the code 57, with
                        // obj null.
                        new String(response);
                        Message message = new Message();
                        message.what = 57;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        currentRequest.execute(context);
    }

    /**
     * POSTs to coursesPrefixAltUrl + courseId + "/unlike". On success the handler gets what 58.
     */
    public static void unlikeCourse(final Activity context, final Handler handler, String courseId) {

        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();

        List<NameValuePair> pairs = new ArrayList<>();

        String apiUrl = AppConfig.coursesPrefixAltUrl + courseId + "/unlike";
        currentRequest = new HttpRequest(apiUrl, pairs, true, "POST");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onFailure(final byte[] response, int statusCode) {
                dialog.dismiss();
                if (response != null) {
                    try {
                        String content = new String(response);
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

            @Override
            public void onSuccess(byte[] response) {
                dialog.dismiss();
                if (response != null) {
                    try {
                        // Only the code 58 is delivered; obj stays null.
                        new String(response);
                        Message message = new Message();
                        message.what = 58;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }


    /**
     * Loads one page from informationExternalUrl, filtered by name. On success the handler gets
     * what 62 with an InfoExternalBean; any failure arrives as 911.
     */
    public static void requestInfoExternal(final Activity context, final Handler handler,
                         String page, String size, String name) {

        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();

        List<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("page", page));
        pairs.add(new BasicNameValuePair("size", size));
        pairs.add(new BasicNameValuePair("name", name));

        currentRequest = new HttpRequest(AppConfig.informationExternalUrl
                + CommonUtils.buildQueryString(pairs), pairs, true, "GET");

        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onFailure(final byte[] response, int statusCode) {
                if (response != null) {
                    try {
                        String content = new String(response);
                        Message message = new Message();
                        // This helper reports every failure under 911 instead of 0, including an
                        // error body, a missing body, a body that fails to parse and onError. Its
                        // handler must therefore check for 911.
                        message.what = 911;
                        message.obj = JSON.parseObject(content, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(911);
                    }
                } else {
                    handler.sendEmptyMessage(911);
                }

                dialog.dismiss();
            }

            @Override
            public void onSuccess(byte[] response) {
                if (response != null) {
                    try {
                        String content = new String(response);
                        Message message = new Message();
                        message.what = 62;
                        message.obj = JSON.parseObject(content, InfoExternalBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        // A success body that fails to parse is reported as 911, the same code as
                        // a network failure.
                        handler.sendEmptyMessage(911);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(911);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * Loads one page from informationDocumentUrl, filtered by category, external training and
     * search text. On success the handler gets what 63 with an InfoDocumentBean; any failure
     * arrives as 910.
     */
    public static void requestInfoDocument(final Activity context, final Handler handler,
                         String categoryId, String externalId, String page, String size, String value) {
        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();

        List<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("category.id", categoryId));
        pairs.add(new BasicNameValuePair("externalTraining.id", externalId));
        pairs.add(new BasicNameValuePair("page", page));
        pairs.add(new BasicNameValuePair("size", size));
        // publish is fixed to "true" here, whereas requestInfoTeacher takes it from the caller.
        // The search text is sent as searchName, not name as in the other list helpers.
        pairs.add(new BasicNameValuePair("publish", "true"));
        pairs.add(new BasicNameValuePair("searchName", value));


        currentRequest = new HttpRequest(AppConfig.informationDocumentUrl
                + CommonUtils.buildQueryString(pairs), pairs, true, "GET");

        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onFailure(final byte[] response, int statusCode) {
                if (response != null) {
                    try {
                        String content = new String(response);
                        Message message = new Message();
                        // Failures from this helper arrive as 910, never 0.
                        message.what = 910;
                        message.obj = JSON.parseObject(content, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(910);
                    }
                } else {
                    handler.sendEmptyMessage(910);
                }

                dialog.dismiss();
            }

            @Override
            public void onSuccess(byte[] response) {
                if (response != null) {
                    try {
                        String content = new String(response);
                        Message message = new Message();
                        message.what = 63;
                        message.obj = JSON.parseObject(content, InfoDocumentBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(910);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(910);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * Loads one page from informationTeacherUrl for an external training. On success the handler
     * gets what 64 with an InfoTeacherBean; any failure arrives as 908.
     */
    public static void requestInfoTeacher(final Activity context, final Handler handler,
                         String externalId, String page, String size, String searchName, String publish) {
        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();

        List<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("externalTraining.id", externalId));
        pairs.add(new BasicNameValuePair("page", page));
        pairs.add(new BasicNameValuePair("size", size));
        pairs.add(new BasicNameValuePair("name", searchName));
        pairs.add(new BasicNameValuePair("publish", publish));

        currentRequest = new HttpRequest(AppConfig.informationTeacherUrl
                + CommonUtils.buildQueryString(pairs), pairs, true, "GET");

        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onFailure(final byte[] response, int statusCode) {
                if (response != null) {
                    try {
                        String content = new String(response);
                        Message message = new Message();
                        // Failures from this helper arrive as 908, never 0.
                        message.what = 908;
                        message.obj = JSON.parseObject(content, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(908);
                    }
                } else {
                    handler.sendEmptyMessage(908);
                }

                dialog.dismiss();
            }

            @Override
            public void onSuccess(byte[] response) {
                if (response != null) {
                    try {
                        String content = new String(response);
                        Message message = new Message();
                        message.what = 64;
                        message.obj = JSON.parseObject(content, InfoTeacherBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(908);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(908);
            }
        });
        currentRequest.execute(context);
    }
}
