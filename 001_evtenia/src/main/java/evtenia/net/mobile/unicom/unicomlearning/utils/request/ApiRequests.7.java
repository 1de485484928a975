package evtenia.net.mobile.unicom.unicomlearning.utils.request;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;
import org.apache.http.message.BasicNameValuePair;
import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.model.NetErrorBean;
import evtenia.net.mobile.unicom.unicomlearning.model.ResourcePhotosBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ClassificationBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoCourseDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.resources.LearnerDissertationBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.LearnerEvaluateBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.LearnerFirstOrderBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.LearnerMaterialsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.LearnerPhotosBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainScheduleBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

// Static helpers that start web requests for information courses, train classes,
// learners and evaluations, and report the results to a Handler.
public class ApiRequests {

    /**
     * Each request method overwrites this field before executing, so it only ever refers to the
     * most recently started request, whichever method started it.
     */
    public static HttpRequest currentRequest;

    /**
     * Reports 65 with an InfoCourseBean on success; a parse failure, error response or failed
     * connection all report 909.
     */
    public static void getInfoCourseList(final Activity activity, final Handler handler, String categoryId, String trainingId,
                                         final String page, final String size, String key, String publish, String platforms) {
      // 预加载动画
        final WaitDialog waitDialog = new WaitDialog(activity);
        // The dialog is shown before the request starts and must be dismissed on each of the three
        // callback paths, or it stays on screen.
        waitDialog.show();
        // 构建参数
        List<BasicNameValuePair> requestParams = new ArrayList<BasicNameValuePair>();

        // （ID）短期培训
        requestParams.add(new BasicNameValuePair("externalTraining.id", trainingId));
        //（课程分类）
        requestParams.add(new BasicNameValuePair("category.id", categoryId));
        //（当前页码
        requestParams.add(new BasicNameValuePair("page", page));
        //（每页显示记录数）
        requestParams.add(new BasicNameValuePair("size", size));
        //（发布状态）
        requestParams.add(new BasicNameValuePair("publish", publish));
        //（课程名称）
        requestParams.add(new BasicNameValuePair("name", key));
        //（所属平台）
        requestParams.add(new BasicNameValuePair("platforms", platforms));

        // The same pairs go both into the URL query string and into requestParams; changing one
        // without the other would send different filters.
        currentRequest = new HttpRequest(AppConfig.informationCourseUrl + CommonUtils.buildQueryString(requestParams), requestParams, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] content) {
                // When the body is null, no message is sent at all; the handler receives nothing
                // for that response and only the dialog is dismissed.
                if (null != content) {
                    try {
                        // new String without a charset uses the platform default, which is UTF-8
                        // on Android.
                        String response = new String(content);

                        Message message = new Message();
                        message.what = 65;
                        message.obj = JSON.parseObject(response, InfoCourseBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Message message = handler.obtainMessage();
                        message.what = 909;
                        handler.sendMessage(message);
                    }
                }
                // The dialog is dismissed after the message branch, so it is closed on every path,
                // including a null body and a failed parse.
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] content, int statusCode) {
                if (null != content) {
                    try {
                        String response = new String(content);
                        Message message = new Message();
                        message.what = 909;
                        // The error body is read as NetErrorBean; if that parse throws, the same
                        // 909 code is sent with no obj, so the handler must accept 909 with a null
                        // obj.
                        message.obj = JSON.parseObject(response, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        Message message = handler.obtainMessage();
                        message.what = 909;
                        handler.sendMessage(message);
                    }
                } else {
                    Message message = handler.obtainMessage();
                    message.what = 909;
                    handler.sendMessage(message);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                // onFailure sends an empty 909 message, so obj is null and cannot be told apart
                // from an unparsable error body.
                handler.sendEmptyMessage(909);
            }
        });
        // The callback is set before execute, so a fast response cannot arrive without a callback
        // to receive it.
        currentRequest.execute(activity);
    }

    /**
     * Function method of getting the train schedule list
     * <p/>
     * //@param tbcId the identifier appended to the schedule url
     * //@param page the page index of the list
     * //@param size the number of items contained in the list
     */
    public static void getTrainSchedules(final Activity activity, final Handler handler, String tbcId, final String page, final String size) {
      // 预加载动画
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        // 构建参数
        List<BasicNameValuePair> requestParams = new ArrayList<BasicNameValuePair>();
        //（当前页码
        requestParams.add(new BasicNameValuePair("page", page));
        //（每页显示记录数）
        requestParams.add(new BasicNameValuePair("size", size));

        // tbcId is joined to the prefix with no separator added, and the page and size query
        // string follows it.
        currentRequest = new HttpRequest(AppConfig.tbcSchedulePrefixUrl + tbcId + CommonUtils.buildQueryString(requestParams), requestParams, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] content) {
                waitDialog.dismiss();
                if (null != content) {
                    try {
                        String response = new String(content);

                        Message message = new Message();
                        message.what = 66;
                        message.obj = JSON.parseObject(response, TrainScheduleBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        // A body that cannot be parsed sends an empty 912, the same code as an
                        // error response, so obj may be null.
                        handler.sendEmptyMessage(912);
                    }
                }
            }

            @Override
            public void onError(byte[] content, int statusCode) {
                waitDialog.dismiss();
                if (null != content) {
                    try {
                        String response = new String(content);
                        Message message = new Message();
                        message.what = 912;
                        message.obj = JSON.parseObject(response, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        Message message = handler.obtainMessage();
                        message.what = 912;
                        handler.sendMessage(message);
                    }
                } else {
                    Message message = handler.obtainMessage();
                    message.what = 912;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(912);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Function method of getting the resource courses of a classroom
     *
     * //@param classroomId the identifier of the classroom
     */
    public static void getResourceCourses(final Activity activity, final Handler handler, String classroomId) {
      // 预加载动画
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        // 构建参数
        List<BasicNameValuePair> requestParams = new ArrayList<BasicNameValuePair>();

        // classroomId is placed between the prefix and "/findResourceCourse"; requestParams stays
        // empty, so nothing is sent besides the URL.
        currentRequest = new HttpRequest(AppConfig.unicomClassroomsPrefixUrl + classroomId + "/findResourceCourse", requestParams, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] content) {
                waitDialog.dismiss();
                if (null != content) {
                    try {
                        String response = new String(content);

                        Message message = new Message();
                        message.what = 72;
                        message.obj = JSON.parseObject(response, TrainScheduleBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onError(byte[] content, int statusCode) {
                waitDialog.dismiss();
                if (null != content) {
                    try {
                        String response = new String(content);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(response, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        Message message = handler.obtainMessage();
                        message.what = 0;
                        handler.sendMessage(message);
                    }
                } else {
                    Message message = handler.obtainMessage();
                    message.what = 0;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Function method of getting information course details
     *
     * //@param courseId corresponding to the the identifier of the course
     */
    public static void getInfoCourseDetail(Activity activity, final Handler handler, String courseId) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        // 构建参数
        List<BasicNameValuePair> requestParams = new ArrayList<BasicNameValuePair>();

        // courseId is joined with a "/" added, unlike the prefix URLs that take the id directly.
        currentRequest = new HttpRequest(AppConfig.informationCourseUrl + "/" + courseId, requestParams, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] content) {
                waitDialog.dismiss();
                if (null != content) {
                    try {
                        String response = new String(content);

                        Message message = new Message();
                        message.what = 67;
                        message.obj = JSON.parseObject(response, InfoCourseDetailBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onError(byte[] content, int statusCode) {
                waitDialog.dismiss();
                if (null != content) {
                    try {
                        String response = new String(content);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(response, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        Message message = handler.obtainMessage();
                        message.what = 0;
                        handler.sendMessage(message);
                    }
                } else {
                    Message message = handler.obtainMessage();
                    message.what = 0;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }
    /**
     * Function method of getting the learner photos list
     *
     * //@param learnerId the identifier of the learner
     * //@param page the page index of the result list
     * //@param size the number of items contained in the list
     */
    public static void getLearnerPhotos(Activity activity, final Handler handler, String learnerId, String page, String size) {
      // 预加载动画
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        // 构建参数
        List<BasicNameValuePair> requestParams = new ArrayList<BasicNameValuePair>();
        //（当前页码
        requestParams.add(new BasicNameValuePair("page", page));
        //（每页显示记录数）
        requestParams.add(new BasicNameValuePair("size", size));

        // learnerId is joined to the prefix with no separator, followed by the page and size query
        // string.
        currentRequest = new HttpRequest(AppConfig.tbcResourcePhotosPrefixUrl + learnerId + CommonUtils.buildQueryString(requestParams), requestParams, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] content) {
                waitDialog.dismiss();
                if (null != content) {
                    try {
                        String response = new String(content);

                        Message message = new Message();
                        message.what = 68;
                        message.obj = JSON.parseObject(response, LearnerPhotosBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(913);
                    }
                }
            }

            @Override
            public void onError(byte[] content, int statusCode) {
                waitDialog.dismiss();
                if (null != content) {
                    try {
                        String response = new String(content);
                        Message message = new Message();
                        message.what = 913;
                        message.obj = JSON.parseObject(response, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        Message message = handler.obtainMessage();
                        message.what = 913;
                        handler.sendMessage(message);
                    }
                } else {
                    Message message = handler.obtainMessage();
                    message.what = 913;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(913);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Function method of getting the learner materials list
     *
     * //@param learnerId the identifier of the learner
     * //@param type the type of the learner materials
     * //@param page the page index of the result list
     * //@param size the number of items contained in the list
     */
    public static void getLearnerMaterials(Activity activity, final Handler handler, String learnerId, String page, String size, String type) {
      // 预加载动画
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        // 构建参数
        List<BasicNameValuePair> requestParams = new ArrayList<BasicNameValuePair>();
        //（当前页码
        requestParams.add(new BasicNameValuePair("page", page));
        //（每页显示记录数）
        requestParams.add(new BasicNameValuePair("size", size));
        // The type filter is sent only when it is not blank, and any double quotes are stripped
        // first; for example a type given as "doc" with quotes is sent as doc.
        if (!CommonUtils.isBlank(type)) {
            type = type.replace("\"", "");
            requestParams.add(new BasicNameValuePair("type", type));
        }

        // The type pair is added before the query string is built, so when present it appears in
        // the URL as well as in requestParams.
        String materialUrl = AppConfig.tbcResourceMaterialsPrefixUrl + learnerId + CommonUtils.buildQueryString(requestParams);
        currentRequest = new HttpRequest(materialUrl, requestParams, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] content) {
                waitDialog.dismiss();
                if (null != content) {
                    try {
                        String response = new String(content);

                        Message message = new Message();
                        message.what = 69;
                        message.obj = JSON.parseObject(response, LearnerMaterialsBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(914);
                    }
                }
            }

            @Override
            public void onError(byte[] content, int statusCode) {
                waitDialog.dismiss();
                if (null != content) {
                    try {
                        String response = new String(content);
                        Message message = new Message();
                        message.what = 914;
                        message.obj = JSON.parseObject(response, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        Message message = handler.obtainMessage();
                        message.what = 914;
                        handler.sendMessage(message);
                    }
                } else {
                    Message message = handler.obtainMessage();
                    message.what = 914;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(914);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Function method of getting a string list
     *
     * //@param tabId the identifier appended to the request url
     */
    public static void getStringList(Activity activity, final Handler handler, String tabId) {
      // 预加载动画
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        // 构建参数
        List<BasicNameValuePair> requestParams = new ArrayList<BasicNameValuePair>();

        // tabId is joined to the prefix with no separator and no query string.
        currentRequest = new HttpRequest(AppConfig.tbcFirstOrderTabPrefixUrl + tabId, requestParams, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] content) {
                waitDialog.dismiss();
                if (null != content) {
                    try {
                        String response = new String(content);

                        Message message = new Message();
                        message.what = 70;
                        // 去掉方括号后按列表解析
                        response = response.replace("[", "");
                        response = response.replace("]", "");
                        // The split runs on text with the brackets already removed, so any quotes
                        // around elements are still present.
                        List<String> stringList = CommonUtils.splitCommaList(response);
                        message.obj = stringList;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onError(byte[] content, int statusCode) {
                waitDialog.dismiss();
                if (null != content) {
                    try {
                        String response = new String(content);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(response, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        Message message = handler.obtainMessage();
                        message.what = 0;
                        handler.sendMessage(message);
                    }
                } else {
                    Message message = handler.obtainMessage();
                    message.what = 0;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Function method of getting the learner first order list
     *
     * //@param tbcId the value of the tbcId query parameter
     */
    public static void getFirstOrderList(Activity activity, final Handler handler, String tbcId) {
      // 预加载动画
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        // 构建参数
        List<BasicNameValuePair> requestParams = new ArrayList<BasicNameValuePair>();

        // tbcId is added to the URL as written, with no encoding, while requestParams stays empty.
        String tmpUrl = AppConfig.tbcResourceGroupUrl + "?tbcId=" + tbcId;
        currentRequest = new HttpRequest(tmpUrl, requestParams, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] content) {
                waitDialog.dismiss();
                if (null != content) {
                    try {
                        String response = new String(content);

                        Message message = new Message();
                        message.what = 73;
                        // The body must be a JSON array; it is read as a list of
                        // LearnerFirstOrderBean and sent as 73. An object body throws and sends 0.
                        message.obj = JSON.parseArray(response, LearnerFirstOrderBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onError(byte[] content, int statusCode) {
                waitDialog.dismiss();
                if (null != content) {
                    try {
                        String response = new String(content);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(response, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        Message message = handler.obtainMessage();
                        message.what = 0;
                        handler.sendMessage(message);
                    }
                } else {
                    Message message = handler.obtainMessage();
                    message.what = 0;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Function method of getting classification of the tree structure
     */
    public static void getClassification(Activity activity, final Handler handler) {
      // 预加载动画
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();

        // The identifier is fixed to train, so this tree is always the train category tree.
        String con = AppConfig.informationCategoriesTreeUrl + "?identifier=train";
        // No request parameters are passed here, only the query in the URL.
        currentRequest = new HttpRequest(con, null, true, "GET");

        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] content) {
                if (null != content) {
                    try {
                        String response = new String(content);
                        Message message = new Message();
                        message.what = 74;
                        ClassificationBean classificationBean = new ClassificationBean();
                        // The tree is filled by ClassificationBean's own parseJSON, not by
                        // fastjson.
                        classificationBean.parseJSON(response);
                        message.obj = classificationBean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        // A failed parse sends 907 with no obj; obj is set only on the success
                        // path.
                        Message message = handler.obtainMessage();
                        message.what = 907;
                        handler.sendMessage(message);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] content, int statusCode) {
                if (null != content) {
                    try {
                        String response = new String(content);
                        Message message = new Message();
                        message.what = 907;
                        message.obj = JSON.parseObject(response, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        Message message = handler.obtainMessage();
                        message.what = 907;
                        handler.sendMessage(message);
                    }
                } else {
                    Message message = handler.obtainMessage();
                    message.what = 907;
                    handler.sendMessage(message);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure() {
                // A failed connection reports 0 here, while error responses from this request
                // report 907, so the handler sees different codes for the two cases.
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Function method of getting the learner evaluation information
     *
     * //@param evaluateId the evaluateId identifier of the evaluation
     */
    public static void getLearnerEvaluate(Activity activity, final Handler handler, String evaluateId) {
      // 预加载动画
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();

        // 课程的评估信息
        String con = AppConfig.evaluatePrefixAltUrl + evaluateId;
        // No parameters are passed; the evaluation is selected only by evaluateId in the path.
        currentRequest = new HttpRequest(con, null, true, "GET");

        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] content) {
                if (null != content) {
                    try {
                        String response = new String(content);
                        Message message = new Message();
                        message.what = 75;
                        message.obj = JSON.parseObject(response, LearnerEvaluateBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] content, int statusCode) {
                if (null != content) {
                    try {
                        String response = new String(content);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(response, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        Message message = handler.obtainMessage();
                        message.what = 0;
                        handler.sendMessage(message);
                    }
                } else {
                    Message message = handler.obtainMessage();
                    message.what = 0;
                    handler.sendMessage(message);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Function method of submit the course evaluation
     * （评估Id／评估分数／评论内容）
     * //@param evaluateId the evaluateId identifier of the evaluation
     */
    public static void submitEvaluation(Activity activity, final Handler handler, String evaluateId, String score, String comment) {
      // 预加载动画
        final WaitDialog waitDialog = new WaitDialog(activity);
        // The dialog is dismissed at the end of each callback, after the message has been sent.
        waitDialog.show();
        // 构建参数
        List<BasicNameValuePair> requestParams = new ArrayList<BasicNameValuePair>();

        // 提交评论
        requestParams.add(new BasicNameValuePair("score", "4"));
        requestParams.add(new BasicNameValuePair("content", comment));
        String con = AppConfig.evaluatePrefixAltUrl + evaluateId;
        // This uses the same URL as getLearnerEvaluate; GET reads the evaluation and POST with
        // these pairs submits to it.
        currentRequest = new HttpRequest(con, requestParams, true, "POST");

        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] content) {
                // A successful submit sends 76 with no obj because the body is not parsed; an
                // empty body (null content) sends nothing and only dismisses the dialog.
                if (null != content) {
                    try {
                        String response = new String(content);
                        Message message = new Message();
                        message.what = 76;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] content, int statusCode) {
                if (null != content) {
                    try {
                        String response = new String(content);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(response, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        Message message = handler.obtainMessage();
                        message.what = 0;
                        handler.sendMessage(message);
                    }
                } else {
                    Message message = handler.obtainMessage();
                    message.what = 0;
                    handler.sendMessage(message);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Function method of getting the dissertations
     *
     * //@param name the name of the dissertation
     */
    public static void getLearnerDissertations(Activity activity, final Handler handler, String groupId, String sortType, String sortOrder,
                                               String format, String page, String size, String name) {
      // 预加载动画
        final WaitDialog waitDialog = new WaitDialog(activity);
        // The dialog is dismissed at the end of each callback, after the message has been sent.
        waitDialog.show();
        // 构建参数
        List<BasicNameValuePair> requestParams = new ArrayList<BasicNameValuePair>();
        //（名称）
        requestParams.add(new BasicNameValuePair("name", name));
        //（分组ID）
        requestParams.add(new BasicNameValuePair("userGroupId", groupId));
        // （当前页码
        requestParams.add(new BasicNameValuePair("page", page));
        //（每页显示记录数）
        requestParams.add(new BasicNameValuePair("size", size));
        //（排序方式）
        requestParams.add(new BasicNameValuePair("sortType", sortType));
        //（排序类型）
        requestParams.add(new BasicNameValuePair("sortOrder", sortOrder));
        //（资源类型）
        requestParams.add(new BasicNameValuePair("format", format));

        // Every pair is put into the URL query string, including ones whose value may be null or
        // empty.
        String materialUrl = AppConfig.libraryDissertationUrl + CommonUtils.buildQueryString(requestParams);
        currentRequest = new HttpRequest(materialUrl, requestParams, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] content) {
                if (null != content) {
                    try {
                        String response = new String(content);

                        Message message = new Message();
                        message.what = 77;
                        message.obj = JSON.parseObject(response, LearnerDissertationBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] content, int statusCode) {
                if (null != content) {
                    try {
                        String response = new String(content);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(response, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        Message message = handler.obtainMessage();
                        message.what = 0;
                        handler.sendMessage(message);
                    }
                } else {
                    Message message = handler.obtainMessage();
                    message.what = 0;
                    handler.sendMessage(message);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Function method of getting resource photos
     * （当前页码／页面大小）
     * //@param page the page index of the resources
     * //@param size the number of the resources contained in the list
     */
    public static void getResourcePhotos(Activity activity, final Handler handler, String page, String size) {
      // 预加载动画
        final WaitDialog waitDialog = new WaitDialog(activity);
        // The dialog is dismissed at the end of each callback, after the message has been sent.
        waitDialog.show();
        // 构建参数
        List<BasicNameValuePair> requestParams = new ArrayList<BasicNameValuePair>();
        //（当前页码
        requestParams.add(new BasicNameValuePair("page", page));
        //（每页显示记录数）
        requestParams.add(new BasicNameValuePair("size", size));

        // Only page and size go into the query string; there is no id in the path.
        currentRequest = new HttpRequest(AppConfig.tbcResourcePhotosUrl + CommonUtils.buildQueryString(requestParams), requestParams, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] content) {
                if (null != content) {
                    try {
                        String response = new String(content);

                        Message message = new Message();
                        message.what = 79;
                        message.obj = JSON.parseObject(response, ResourcePhotosBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] content, int statusCode) {
                if (null != content) {
                    try {
                        String response = new String(content);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(response, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        Message message = handler.obtainMessage();
                        message.what = 0;
                        handler.sendMessage(message);
                    }
                } else {
                    Message message = handler.obtainMessage();
                    message.what = 0;
                    handler.sendMessage(message);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }
}
