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
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityCaseListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityDetailsAwardsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityDetailsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityDocumentListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityMyReviewBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityMyReviewDocumentBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityWorksListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.resources.ResourceDocsMeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainCourseCaseBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

/**
 * 接口请求类
 * 
 * @ClassName: ApiRequests
 */
public class ApiRequests {

    /**
     * Holds only the most recent request. Each method below overwrites it before executing, so a
     * reference read earlier can point to a request that has since been replaced.
     */
    public static HttpRequest currentRequest;

    /**
     * 获取资料库文件列表
     * 
     * @param @param context
     * @param @param handler
     * @param @param page
     * @param @param size
     * @param @param searchText 搜索文本
     * @return void 返回类型
     */
    public static void searchResourceDocs(final Activity context, final Handler handler, String page, String size, String searchText) {
        // Every method follows the same pattern. It shows a wait dialog, builds the parameter list
        // and overwrites currentRequest. It then reports to the handler with one "what" code for
        // success and one shared code for every kind of failure. Each callback path dismisses the
        // dialog, so any new exit path must dismiss it too.
        final WaitDialog waitDia = new WaitDialog(context);
        waitDia.show();
        // The same list is appended to the URL and also handed to HttpRequest.
        List<NameValuePair> entityList = new ArrayList<NameValuePair>();
        entityList.add(new BasicNameValuePair("page", page));
        entityList.add(new BasicNameValuePair("size", size));
        // Asks the server for results in descending order of createdDate.
        entityList.add(new BasicNameValuePair("sort", "createdDate,desc"));
        entityList.add(new BasicNameValuePair("documentLib.name", searchText));
        // The query string is built from all four pairs, including the fixed sort. The URL is
        // resourceDocsMeUrl followed by whatever buildQueryString makes of them.
        String url = AppConfig.resourceDocsMeUrl + CommonUtils.buildQueryString(entityList);
        currentRequest = new HttpRequest(url, entityList, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                // A null body sends nothing to the handler and only dismisses the dialog, so the
                // caller gets no message in that case.
                if (null != response) {
                    try {
                        // Decoded with the platform default charset, since no charset is given.
                        String resultStr = new String(response);
                        Message msg = new Message();
                        // 93 carries a ResourceDocsMeBean in obj, and handlers dispatch on this
                        // code.
                        msg.what = 93;
                        msg.obj = JSON.parseObject(resultStr, ResourceDocsMeBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // A body that fastjson cannot parse is reported as failure code 0 with no
                        // obj, the same as a transport failure.
                        handler.sendEmptyMessage(0);
                    }
                }
                // Runs whether or not a message was sent, including the null-body case.
                waitDia.dismiss();
            }

            @Override
            public void onFailure(byte[] errorResponse, int code) {
                // Failures reach the handler as code 0 whatever the HTTP status. obj holds a
                // NetErrorBean only when the error body is present and parses.
                if (null != errorResponse) {
                    try {
                        String resultStr = new String(errorResponse);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(resultStr, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    // A missing error body still reports code 0, with obj left null.
                    handler.sendEmptyMessage(0);
                }
                waitDia.dismiss();
            }

            @Override
            public void onError() {
                waitDia.dismiss();
                // Errors without any response also report code 0 with a null obj, so handlers must
                // null-check obj for this code.
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * 培训班--获取课程案例列表
     * 
     * @param @param context
     * @param @param handler
     * @param @param page
     * @param @param size
     * @param @param offeringId
     * @return void 返回类型
     */
    public static void searchTrainCourseCases(final Activity context, final Handler handler, String page, String size,
            String offeringId) {
        final WaitDialog waitDia = new WaitDialog(context);
        waitDia.show();
        List<NameValuePair> entityList = new ArrayList<NameValuePair>();
        entityList.add(new BasicNameValuePair("page", page));
        entityList.add(new BasicNameValuePair("size", size));
        // offeringId goes into the path, not the query, and no slash is inserted between the
        // prefix and offeringId. For example, offeringId "42" gives offeringPrefixUrl +
        // "42/caseSearch", followed by the page/size query.
        String url = AppConfig.offeringPrefixUrl + offeringId + "/caseSearch" + CommonUtils.buildQueryString(entityList);
        currentRequest = new HttpRequest(url, entityList, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                if (null != response) {
                    try {
                        String resultStr = new String(response);
                        Message msg = new Message();
                        // 95 carries a TrainCourseCaseBean.
                        msg.what = 95;
                        msg.obj = JSON.parseObject(resultStr, TrainCourseCaseBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // This method reports every failure as 916 rather than 0, so its handler
                        // must treat 916 as the error code.
                        handler.sendEmptyMessage(916);
                    }
                }
                waitDia.dismiss();
            }

            @Override
            public void onFailure(byte[] errorResponse, int code) {
                if (null != errorResponse) {
                    try {
                        String resultStr = new String(errorResponse);
                        Message msg = new Message();
                        msg.what = 916;
                        msg.obj = JSON.parseObject(resultStr, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(916);
                    }
                } else {
                    handler.sendEmptyMessage(916);
                }
                waitDia.dismiss();
            }

            @Override
            public void onError() {
                waitDia.dismiss();
                handler.sendEmptyMessage(916);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * UGC活动--获取活动详情
     * 
     * @param @param context
     * @param @param handler
     * @param @param activityId
     * @return void 返回类型
     */
    public static void getActivityDetails(final Activity context, final Handler handler, String activityId) {
        final WaitDialog waitDia = new WaitDialog(context);
        waitDia.show();
        // Left empty, so this request sends no parameters and the URL carries no query string.
        List<NameValuePair> entityList = new ArrayList<NameValuePair>();
        // For example, activityId "7" gives ugcActivitiesUrl + "/7/unicom".
        String url = AppConfig.ugcActivitiesUrl + "/" + activityId + "/unicom";
        currentRequest = new HttpRequest(url, entityList, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                if (null != response) {
                    try {
                        String resultStr = new String(response);
                        Message msg = new Message();
                        // 96 carries an ActivityDetailsBean.
                        msg.what = 96;
                        msg.obj = JSON.parseObject(resultStr, ActivityDetailsBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // Failures of this request use 939 instead of 0, on every path: parse
                        // error, error body, no body and onError.
                        handler.sendEmptyMessage(939);
                    }
                }
                waitDia.dismiss();
            }

            @Override
            public void onFailure(byte[] errorResponse, int code) {
                if (null != errorResponse) {
                    try {
                        String resultStr = new String(errorResponse);
                        Message msg = new Message();
                        msg.what = 939;
                        msg.obj = JSON.parseObject(resultStr, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(939);
                    }
                } else {
                    handler.sendEmptyMessage(939);
                }
                waitDia.dismiss();
            }

            @Override
            public void onError() {
                waitDia.dismiss();
                handler.sendEmptyMessage(939);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * UGC活动--获取活动奖品
     * 
     * @param @param context
     * @param @param handler
     * @param @param activityId
     * @param @param page
     * @param @param size
     * @return void 返回类型
     */
    public static void getActivityAwards(final Activity context, final Handler handler, String activityId, String page, String size) {
        final WaitDialog waitDia = new WaitDialog(context);
        waitDia.show();
        List<NameValuePair> entityList = new ArrayList<NameValuePair>();
        entityList.add(new BasicNameValuePair("page", page));
        entityList.add(new BasicNameValuePair("size", size));
        // For example, activityId "7" gives ugcActivitiesUrl + "/7/awards", followed by the
        // page/size query.
        String url = AppConfig.ugcActivitiesUrl + "/" + activityId + "/awards" + CommonUtils.buildQueryString(entityList);
        currentRequest = new HttpRequest(url, entityList, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                if (null != response) {
                    try {
                        String resultStr = new String(response);
                        Message msg = new Message();
                        // 99 carries an ActivityDetailsAwardsBean. getMyActivityWorks also sends
                        // 99 but with an ActivityWorksListBean, so a handler that receives both
                        // must check the type of obj.
                        msg.what = 99;
                        msg.obj = JSON.parseObject(resultStr, ActivityDetailsAwardsBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDia.dismiss();
            }

            @Override
            public void onFailure(byte[] errorResponse, int code) {
                if (null != errorResponse) {
                    try {
                        String resultStr = new String(errorResponse);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(resultStr, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                waitDia.dismiss();
            }

            @Override
            public void onError() {
                waitDia.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * UGC活动--获取活动成果列表
     * 
     * @param @param context
     * @param @param handler
     * @param @param activityId
     * @param @param categoryId
     * @param @param page
     * @param @param size
     * @param @param searchText
     * @return void 返回类型
     */
    public static void getActivityWorks(final Activity context, final Handler handler, String activityId, String categoryId,
            String page, String size, String searchText) {
        final WaitDialog waitDia = new WaitDialog(context);
        waitDia.show();
        List<NameValuePair> entityList = new ArrayList<NameValuePair>();
        entityList.add(new BasicNameValuePair("page", page));
        entityList.add(new BasicNameValuePair("size", size));
        // Key names differ between endpoints. Works take categoryId and searchText, cases take
        // ugcActivityCategory.id and info.name, and documents take category.id and fileName. Each
        // key must match what its endpoint expects.
        entityList.add(new BasicNameValuePair("categoryId", categoryId));
        entityList.add(new BasicNameValuePair("searchText", searchText));
        entityList.add(new BasicNameValuePair("sort", "createdDate,desc"));
        // For example, activityId "7" gives ugcActivitiesUrl + "/7/works", followed by the query
        // built from all five pairs.
        String url = AppConfig.ugcActivitiesUrl + "/" + activityId + "/works" + CommonUtils.buildQueryString(entityList);
        currentRequest = new HttpRequest(url, entityList, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                if (null != response) {
                    try {
                        String resultStr = new String(response);
                        Message msg = new Message();
                        // 164 carries an ActivityWorksListBean.
                        msg.what = 164;
                        msg.obj = JSON.parseObject(resultStr, ActivityWorksListBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDia.dismiss();
            }

            @Override
            public void onFailure(byte[] errorResponse, int code) {
                if (null != errorResponse) {
                    try {
                        String resultStr = new String(errorResponse);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(resultStr, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                waitDia.dismiss();
            }

            @Override
            public void onError() {
                waitDia.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * UGC活动--获取活动案例列表
     * 
     * @param @param context
     * @param @param handler
     * @param @param activityId
     * @param @param categoryId
     * @param @param page
     * @param @param size
     * @param @param infoName
     * @return void 返回类型
     */
    public static void getActivityCases(final Activity context, final Handler handler, String activityId, String categoryId,
            String page, String size, String infoName) {
        final WaitDialog waitDia = new WaitDialog(context);
        waitDia.show();
        List<NameValuePair> entityList = new ArrayList<NameValuePair>();
        entityList.add(new BasicNameValuePair("page", page));
        entityList.add(new BasicNameValuePair("size", size));
        entityList.add(new BasicNameValuePair("ugcActivityCategory.id", categoryId));
        entityList.add(new BasicNameValuePair("info.name", infoName));
        // Status is fixed to ENROLLED here, while getMyActivityCases sends no status.
        entityList.add(new BasicNameValuePair("status", "ENROLLED"));
        entityList.add(new BasicNameValuePair("sort", "createdDate,desc"));
        String url = AppConfig.ugcActivitiesUrl + "/" + activityId + "/cases" + CommonUtils.buildQueryString(entityList);
        currentRequest = new HttpRequest(url, entityList, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                if (null != response) {
                    try {
                        String resultStr = new String(response);
                        Message msg = new Message();
                        // 206 carries an ActivityCaseListBean.
                        msg.what = 206;
                        msg.obj = JSON.parseObject(resultStr, ActivityCaseListBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDia.dismiss();
            }

            @Override
            public void onFailure(byte[] errorResponse, int code) {
                if (null != errorResponse) {
                    try {
                        String resultStr = new String(errorResponse);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(resultStr, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                waitDia.dismiss();
            }

            @Override
            public void onError() {
                waitDia.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * UGC活动--获取活动文件列表
     * 
     * @param @param context
     * @param @param handler
     * @param @param activityId
     * @param @param categoryId
     * @param @param page
     * @param @param size
     * @param @param fileName
     * @return void 返回类型
     */
    public static void getActivityDocuments(final Activity context, final Handler handler, String activityId, String categoryId,
            String page, String size, String fileName) {
        final WaitDialog waitDia = new WaitDialog(context);
        waitDia.show();
        List<NameValuePair> entityList = new ArrayList<NameValuePair>();
        entityList.add(new BasicNameValuePair("page", page));
        entityList.add(new BasicNameValuePair("size", size));
        entityList.add(new BasicNameValuePair("category.id", categoryId));
        entityList.add(new BasicNameValuePair("fileName", fileName));
        entityList.add(new BasicNameValuePair("sort", "createdDate,desc"));
        String url = AppConfig.ugcActivitiesUrl + "/" + activityId + "/documents" + CommonUtils.buildQueryString(entityList);
        currentRequest = new HttpRequest(url, entityList, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                if (null != response) {
                    try {
                        String resultStr = new String(response);
                        Message msg = new Message();
                        // 207 carries an ActivityDocumentListBean. getMyActivityDocuments uses 208
                        // for the same bean type, so the code, not the type, tells the two lists
                        // apart.
                        msg.what = 207;
                        msg.obj = JSON.parseObject(resultStr, ActivityDocumentListBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDia.dismiss();
            }

            @Override
            public void onFailure(byte[] errorResponse, int code) {
                if (null != errorResponse) {
                    try {
                        String resultStr = new String(errorResponse);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(resultStr, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                waitDia.dismiss();
            }

            @Override
            public void onError() {
                waitDia.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * UGC活动--获取活动我的成果列表
     * 
     * @param @param context
     * @param @param handler
     * @param @param activityId
     * @param @param page
     * @param @param size
     * @param @param searchText
     * @param @param categoryId
     * @return void 返回类型
     */
    public static void getMyActivityWorks(final Activity context, final Handler handler, String activityId, String page, String size,
            String searchText, String categoryId) {
        final WaitDialog waitDia = new WaitDialog(context);
        waitDia.show();
        List<NameValuePair> entityList = new ArrayList<NameValuePair>();
        entityList.add(new BasicNameValuePair("page", page));
        entityList.add(new BasicNameValuePair("size", size));
        // activityId is sent twice, once in the path and once as a query pair.
        entityList.add(new BasicNameValuePair("activityId", activityId));
        entityList.add(new BasicNameValuePair("searchText", searchText));
        entityList.add(new BasicNameValuePair("sort", "createdDate,desc"));
        entityList.add(new BasicNameValuePair("categoryId", categoryId));
        // For example, activityId "7" gives ugcActivitiesUrl + "/7/works/mine", followed by the
        // query.
        String url = AppConfig.ugcActivitiesUrl + "/" + activityId + "/works/mine" + CommonUtils.buildQueryString(entityList);
        currentRequest = new HttpRequest(url, entityList, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                if (null != response) {
                    try {
                        String resultStr = new String(response);
                        Message msg = new Message();
                        // The same code 99 as getActivityAwards, but obj here is an
                        // ActivityWorksListBean.
                        msg.what = 99;
                        msg.obj = JSON.parseObject(resultStr, ActivityWorksListBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDia.dismiss();
            }

            @Override
            public void onFailure(byte[] errorResponse, int code) {
                if (null != errorResponse) {
                    try {
                        String resultStr = new String(errorResponse);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(resultStr, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                waitDia.dismiss();
            }

            @Override
            public void onError() {
                waitDia.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * UGC活动--获取活动我的案例列表
     * 
     * @param @param context
     * @param @param handler
     * @param @param activityId
     * @param @param page
     * @param @param size
     * @param @param infoName
     * @param @param categoryId
     * @return void 返回类型
     */
    public static void getMyActivityCases(final Activity context, final Handler handler, String activityId, String page, String size,
            String infoName, String categoryId) {
        final WaitDialog waitDia = new WaitDialog(context);
        waitDia.show();
        List<NameValuePair> entityList = new ArrayList<NameValuePair>();
        entityList.add(new BasicNameValuePair("page", page));
        entityList.add(new BasicNameValuePair("size", size));
        // As in getMyActivityWorks, activityId appears both in the path and in the query.
        entityList.add(new BasicNameValuePair("activityId", activityId));
        entityList.add(new BasicNameValuePair("info.name", infoName));
        entityList.add(new BasicNameValuePair("sort", "createdDate,desc"));
        // Uses the same ugcActivityCategory.id key as getActivityCases, not the categoryId key of
        // the works endpoints.
        entityList.add(new BasicNameValuePair("ugcActivityCategory.id", categoryId));
        String url = AppConfig.ugcActivitiesUrl + "/" + activityId + "/cases/mine" + CommonUtils.buildQueryString(entityList);
        currentRequest = new HttpRequest(url, entityList, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                if (null != response) {
                    try {
                        String resultStr = new String(response);
                        Message msg = new Message();
                        // 209 carries an ActivityCaseListBean, the same bean type as the 206 used
                        // for all cases.
                        msg.what = 209;
                        msg.obj = JSON.parseObject(resultStr, ActivityCaseListBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDia.dismiss();
            }

            @Override
            public void onFailure(byte[] errorResponse, int code) {
                if (null != errorResponse) {
                    try {
                        String resultStr = new String(errorResponse);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(resultStr, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                waitDia.dismiss();
            }

            @Override
            public void onError() {
                waitDia.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * UGC活动--获取活动我的文件列表
     * 
     * @param @param context
     * @param @param handler
     * @param @param activityId
     * @param @param page
     * @param @param size
     * @param @param fileName
     * @param @param categoryId
     * @return void 返回类型
     */
    public static void getMyActivityDocuments(final Activity context, final Handler handler, String activityId, String page,
            String size, String fileName, String categoryId) {
        final WaitDialog waitDia = new WaitDialog(context);
        waitDia.show();
        List<NameValuePair> entityList = new ArrayList<NameValuePair>();
        entityList.add(new BasicNameValuePair("page", page));
        entityList.add(new BasicNameValuePair("size", size));
        entityList.add(new BasicNameValuePair("activityId", activityId));
        entityList.add(new BasicNameValuePair("fileName", fileName));
        entityList.add(new BasicNameValuePair("sort", "createdDate,desc"));
        // Uses the category.id key, as getActivityDocuments does.
        entityList.add(new BasicNameValuePair("category.id", categoryId));
        String url = AppConfig.ugcActivitiesUrl + "/" + activityId + "/documents/mine" + CommonUtils.buildQueryString(entityList);
        currentRequest = new HttpRequest(url, entityList, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                if (null != response) {
                    try {
                        String resultStr = new String(response);
                        Message msg = new Message();
                        // 208 carries an ActivityDocumentListBean; see getActivityDocuments for
                        // the 207 variant.
                        msg.what = 208;
                        msg.obj = JSON.parseObject(resultStr, ActivityDocumentListBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDia.dismiss();
            }

            @Override
            public void onFailure(byte[] errorResponse, int code) {
                if (null != errorResponse) {
                    try {
                        String resultStr = new String(errorResponse);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(resultStr, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                waitDia.dismiss();
            }

            @Override
            public void onError() {
                waitDia.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * UGC活动--获取我的评审成果列表
     * 
     * @param @param context
     * @param @param handler
     * @param @param activityId
     * @param @param status
     * @param @param page
     * @param @param size
     * @return void 返回类型
     */
    public static void getActivityReviews(final Activity context, final Handler handler, String activityId, String status, String page,
            String size) {
        final WaitDialog waitDia = new WaitDialog(context);
        waitDia.show();
        List<NameValuePair> entityList = new ArrayList<NameValuePair>();
        entityList.add(new BasicNameValuePair("activityId", activityId));
        // status comes from the caller, unlike the fixed ENROLLED in getActivityCases.
        entityList.add(new BasicNameValuePair("status", status));
        entityList.add(new BasicNameValuePair("page", page));
        entityList.add(new BasicNameValuePair("size", size));
        // Uses auditorActivitiesUrl rather than ugcActivitiesUrl. For example, activityId "7"
        // gives auditorActivitiesUrl + "/7/works/unicom", followed by the query.
        String url = AppConfig.auditorActivitiesUrl + "/" + activityId + "/works/unicom" + CommonUtils.buildQueryString(entityList);
        currentRequest = new HttpRequest(url, entityList, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                if (null != response) {
                    try {
                        String resultStr = new String(response);
                        Message msg = new Message();
                        // 210 carries an ActivityMyReviewBean.
                        msg.what = 210;
                        msg.obj = JSON.parseObject(resultStr, ActivityMyReviewBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDia.dismiss();
            }

            @Override
            public void onFailure(byte[] errorResponse, int code) {
                if (null != errorResponse) {
                    try {
                        String resultStr = new String(errorResponse);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(resultStr, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                waitDia.dismiss();
            }

            @Override
            public void onError() {
                waitDia.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * UGC活动--获取我的评审文档列表
     * 
     * @param @param context
     * @param @param handler
     * @param @param activityId
     * @param @param status
     * @param @param page
     * @param @param size
     * @return void 返回类型
     */
    public static void getActivityReviewDocuments(final Activity context, final Handler handler, String activityId, String status,
            String page, String size) {
        final WaitDialog waitDia = new WaitDialog(context);
        waitDia.show();
        List<NameValuePair> entityList = new ArrayList<NameValuePair>();
        entityList.add(new BasicNameValuePair("activityId", activityId));
        entityList.add(new BasicNameValuePair("status", status));
        entityList.add(new BasicNameValuePair("page", page));
        entityList.add(new BasicNameValuePair("size", size));
        // Same base as getActivityReviews, but the path ends in "/documents" with no "/unicom"
        // suffix.
        String url = AppConfig.auditorActivitiesUrl + "/" + activityId + "/documents" + CommonUtils.buildQueryString(entityList);
        currentRequest = new HttpRequest(url, entityList, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                if (null != response) {
                    try {
                        String resultStr = new String(response);
                        Message msg = new Message();
                        // 217 carries an ActivityMyReviewDocumentBean.
                        msg.what = 217;
                        msg.obj = JSON.parseObject(resultStr, ActivityMyReviewDocumentBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDia.dismiss();
            }

            @Override
            public void onFailure(byte[] errorResponse, int code) {
                if (null != errorResponse) {
                    try {
                        String resultStr = new String(errorResponse);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(resultStr, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                waitDia.dismiss();
            }

            @Override
            public void onError() {
                waitDia.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

}
