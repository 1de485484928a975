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
import evtenia.net.mobile.unicom.unicomlearning.model.manager.AssessNotAnswerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.NoticeAddBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.OfferingAssessListBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

/**
 * Static helpers for the management screens. Each method shows a WaitDialog, builds one
 * HttpRequest, stores it in currentRequest and runs it, and results reach the caller only as
 * Handler messages. A success sends a what code of its own, 246 to 258, while failures send 0, or
 * 907 for the delete calls, so one Handler can serve several of these methods as long as the codes
 * stay distinct. Each call overwrites currentRequest, so it refers only to the most recently
 * started request.
 */
public class ApiRequests {

    /**
     * 当前请求
     */
    public static HttpRequest currentRequest;

    /**
     * 1 查询作业批阅情况列表
     */
    public static void getOfferingAssessList(final Activity activity, final Handler handler, String offeringId,
                                             String assessType, String page, String size) {
        // The dialog is shown before the request is built. Every callback path below dismisses it
        // exactly once.
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("offeringId", offeringId));
        nameValuePairs.add(new BasicNameValuePair("assessType", assessType));
        nameValuePairs.add(new BasicNameValuePair("page", page));
        nameValuePairs.add(new BasicNameValuePair("size", size));
        currentRequest = new HttpRequest(AppConfig.offeringPrefixBUrl + "/assess/list"
                + CommonUtils.buildQueryString(nameValuePairs), nameValuePairs, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] content) {
                waitDialog.dismiss();
                // When the success body is null no message is sent at all and only the dialog goes
                // away, so the caller's Handler hears nothing for that request.
                if (content != null)
                    try {
                        // new String(byte[]) decodes with the platform default charset, which is
                        // UTF-8 on Android.
                        String result = new String(content);
                        Message message = new Message();
                        message.what = 246;
                        // If fastjson throws while parsing, the catch below sends what 0 with no
                        // obj. That is the same message as a network failure, so the Handler
                        // cannot tell the two apart.
                        message.obj = JSON.parseObject(result, OfferingAssessListBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
            }

            @Override
            public void onFailure(byte[] content, int statusCode) {
                waitDialog.dismiss();
                // A failure body is parsed as NetErrorBean and attached as obj with what 0. A
                // missing or unparsable body still sends what 0 but leaves obj null, so handlers
                // must check obj before reading it.
                if (content != null) {
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(result, NetErrorBean.class);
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
        // execute runs only after setCallback, so the callback is in place before any response can
        // arrive.
        currentRequest.execute(activity);
    }

    /**
     * 2 发布或取消发布问卷
     */
    public static void setSurveyPublished(final Activity activity, final Handler handler, String id,
                                          boolean isPublish) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        // The single id is wrapped in brackets, so id 15 becomes the body text [15], a one-element
        // JSON array. The id goes in unchanged, so a value that already holds a list or brackets
        // produces a different array.
        String surveyIds = "[" + id + "]";
        if (isPublish) {
            currentRequest = new HttpRequest(AppConfig.surveyPrefixUrl + "surveys/publishSurvey",
                    surveyIds, null, false, "POST");

        } else {
            currentRequest = new HttpRequest(AppConfig.surveyPrefixUrl + "surveys/disPublishSurvey",
                    surveyIds, null, false, "POST");
        }
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] content) {
                if (content != null)
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        // A published or unpublished survey is reported as what 247 with no obj,
                        // so the Handler learns only that the call returned a body.
                        message.what = 247;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                // The dismiss runs after the message is queued and is reached on every success
                // path, including a null body.
                waitDialog.dismiss();
            }

            @Override
            public void onFailure(byte[] content, int statusCode) {
                if (content != null) {
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(result, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                // The dismiss comes last so that it runs on each of the three failure branches.
                waitDialog.dismiss();
            }

            @Override
            public void onError() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }

        });
        // execute runs last, after the callback has been attached.
        currentRequest.execute(activity);
    }


    /**
     * 3 发布或取消发布行动计划
     */
    public static void setAssessPublished(final Activity activity, final Handler handler, String id,
                                          boolean isPublish) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        // This is the same one-element array body as the survey publish call, so id 15 is sent as
        // [15].
        String surveyIds = "[" + id + "]";
        if (isPublish) {
            currentRequest = new HttpRequest(AppConfig.assessPrefixUrl + "/publish",
                    surveyIds, null, false, "POST");

        } else {
            currentRequest = new HttpRequest(AppConfig.assessPrefixUrl + "/disPublish",
                    surveyIds, null, false, "POST");
        }
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] content) {
                if (content != null)
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        // The success message is what 248 with no obj attached.
                        message.what = 248;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure(byte[] content, int statusCode) {
                if (content != null) {
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(result, NetErrorBean.class);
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

    /**
     * 4 删除培训中问卷或行动计划
     */
    public static void deleteTrainingSurvey(final Activity activity, final Handler handler, String classId,
                                            String surveyId) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        // classId is joined straight onto the prefix, and surveyId is appended after ?ids= exactly
        // as passed.
        currentRequest = new HttpRequest(AppConfig.surveyTrainingPrefixUrl + classId + "?ids=" + surveyId,
                nameValuePairs, true, "DELETE");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] content) {
                if (content != null)
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        // A successful delete is reported as what 249 with no obj.
                        message.what = 249;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        // The delete calls report a failed parse or a failed request as 907 rather
                        // than 0.
                        handler.sendEmptyMessage(907);
                    }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure(byte[] content, int statusCode) {
                if (content != null) {
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        message.what = 907;
                        message.obj = JSON.parseObject(result, NetErrorBean.class);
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
            public void onError() {
                waitDialog.dismiss();
                // onError sends 0 here, not the 907 used by onFailure above, so a Handler for this
                // call has to treat both codes as failure.
                handler.sendEmptyMessage(0);
            }

        });
        currentRequest.execute(activity);
    }

    /**
     * 5 删除行动计划
     */
    public static void deleteAssess(final Activity activity, final Handler handler, String assessId, String classId,
                                    String offingId, String type) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("offeringId", assessId));
        nameValuePairs.add(new BasicNameValuePair("assessId", classId));
        nameValuePairs.add(new BasicNameValuePair("targetId", offingId));
        nameValuePairs.add(new BasicNameValuePair("targetType", type));
        currentRequest = new HttpRequest(AppConfig.offeringPrefixBUrl + "assess/" + assessId + "/delete",
                nameValuePairs, true);
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] content) {
                if (content != null)
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        // A successful delete is reported as what 250 with no obj.
                        message.what = 250;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(907);
                    }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure(byte[] content, int statusCode) {
                if (content != null) {
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        message.what = 907;
                        message.obj = JSON.parseObject(result, NetErrorBean.class);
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
            public void onError() {
                // onError sends 0 while the other failure paths of this call send 907.
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }

        });
        currentRequest.execute(activity);
    }

    /**
     * 6 行动计划未提交记录
     */
    public static void getAssessNotAnswerList(final Activity activity, final Handler handler, String offeringId,
                                              String assessId, String page, String size, String userId) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("page", page));
        nameValuePairs.add(new BasicNameValuePair("size", size));
        // userId is sent under the name searchText.
        nameValuePairs.add(new BasicNameValuePair("searchText", userId));
        currentRequest = new HttpRequest(AppConfig.assessPrefixUrl + offeringId + "/users/" + assessId
                + "/not_answer" + CommonUtils.buildQueryString(nameValuePairs), nameValuePairs, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] content) {
                // The dialog is dismissed before the body is checked, so it closes even when
                // nothing is sent to the Handler.
                waitDialog.dismiss();
                if (content != null)
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        // The parsed AssessNotAnswerBean travels as obj with what 251, so the
                        // Handler casts obj to that type for this code.
                        message.what = 251;
                        message.obj = JSON.parseObject(result, AssessNotAnswerBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
            }

            @Override
            public void onFailure(byte[] content, int statusCode) {
                waitDialog.dismiss();
                if (content != null) {
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(result, NetErrorBean.class);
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

    /**
     * 7 行动计划发送消息
     */
    public static void sendAssessNotAnswerMessage(final Activity activity, final Handler handler, String offeringId,
                                                  String assessId, String searchText, String content,
                                                  String pageTypeId) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("offeringId", offeringId));
        nameValuePairs.add(new BasicNameValuePair("pagerId", assessId));
        nameValuePairs.add(new BasicNameValuePair("assessId", searchText));
        nameValuePairs.add(new BasicNameValuePair("assessType", content));
        nameValuePairs.add(new BasicNameValuePair("searchText", pageTypeId));
        currentRequest = new HttpRequest(AppConfig.assessPrefixUrl + offeringId + "/users/" + searchText
                + "/not_answer/send_message" + CommonUtils.buildQueryString(nameValuePairs), nameValuePairs, true,
                "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] content) {
                // The dialog is dismissed before the body is checked, so it closes even when
                // nothing is sent to the Handler.
                waitDialog.dismiss();
                if (content != null)
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        // A successful send is reported as what 252 with no obj.
                        message.what = 252;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
            }

            @Override
            public void onFailure(byte[] content, int statusCode) {
                waitDialog.dismiss();
                if (content != null) {
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(result, NetErrorBean.class);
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

    /**
     * 8 上传视频
     */
    public static void uploadClassVideo(final Activity activity, final Handler handler, String id, String videoTitle,
                                        String sysdate, String webUrl, String originalFilename, String playSize,
                                        String fkId) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("trainingClass.id", id));
        nameValuePairs.add(new BasicNameValuePair("name", videoTitle));
        nameValuePairs.add(new BasicNameValuePair("uplodeDate", sysdate));
        nameValuePairs.add(new BasicNameValuePair("relativePath", webUrl));
        nameValuePairs.add(new BasicNameValuePair("originFileName", originalFilename));
        nameValuePairs.add(new BasicNameValuePair("fileSize", playSize));
        nameValuePairs.add(new BasicNameValuePair("fileName", fkId));
        // The last three pairs are fixed on every video upload: viewScopes BROWSE, permission
        // CLASS and operationType PHOTOGRAPH. Only the first seven come from the arguments.
        nameValuePairs.add(new BasicNameValuePair("viewScopes", "BROWSE"));
        nameValuePairs.add(new BasicNameValuePair("permission", "CLASS"));
        nameValuePairs.add(new BasicNameValuePair("operationType", "PHOTOGRAPH"));
        currentRequest = new HttpRequest(AppConfig.trainingClassesResourceUrl + "/upload"
                + CommonUtils.buildQueryString(nameValuePairs), nameValuePairs, true);
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] content) {
                waitDialog.dismiss();
                if (content != null)
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        // A successful upload is reported as what 253 with no obj.
                        message.what = 253;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
            }

            @Override
            public void onFailure(byte[] content, int statusCode) {
                waitDialog.dismiss();
                if (content != null) {
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(result, NetErrorBean.class);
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

    /**
     * 9 上传附件
     */
    public static void uploadCourseMaterial(final Activity activity, final Handler handler, String id, String name,
                                            String webUrl, String originalFilename, String playSize, String fkId) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("name", name));
        nameValuePairs.add(new BasicNameValuePair("relativePath", webUrl));
        nameValuePairs.add(new BasicNameValuePair("originFileName", originalFilename));
        nameValuePairs.add(new BasicNameValuePair("fileSize", playSize));
        nameValuePairs.add(new BasicNameValuePair("fileName", fkId));
        // entryOnOff 0, summary CLASS and type course are fixed on every material upload. Only the
        // first five pairs come from the arguments.
        nameValuePairs.add(new BasicNameValuePair("entryOnOff", "0"));
        nameValuePairs.add(new BasicNameValuePair("summary", "CLASS"));
        nameValuePairs.add(new BasicNameValuePair("type", "course"));
        // id selects the material group in the path and is not sent as a pair.
        currentRequest = new HttpRequest(AppConfig.materialGroupPrefixUrl + id + "/materials/upload"
                + CommonUtils.buildQueryString(nameValuePairs), nameValuePairs, true);
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] content) {
                waitDialog.dismiss();
                if (content != null)
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        // A successful upload is reported as what 254 with no obj.
                        message.what = 254;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
            }

            @Override
            public void onFailure(byte[] content, int statusCode) {
                waitDialog.dismiss();
                if (content != null) {
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(result, NetErrorBean.class);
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

    /**
     * 10 发送成绩
     */
    public static void sendScoreMessage(final Activity activity, final Handler handler, String id) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        // No parameters are sent. The request is identified only by the id in the path.
        currentRequest = new HttpRequest(AppConfig.trainScoresPrefixUrl + id + "/send_message",
                nameValuePairs, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] content) {
                waitDialog.dismiss();
                if (content != null)
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        // A successful send is reported as what 255 with no obj.
                        message.what = 255;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
            }

            @Override
            public void onFailure(byte[] content, int statusCode) {
                waitDialog.dismiss();
                if (content != null) {
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(result, NetErrorBean.class);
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

    /**
     * 11修改公告信息
     */
    public static void updateNotice(final Activity activity, final Handler handler, NoticeAddBean bean) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        // bean and bean.getNoticeBox() must be non-null, because these calls run before any
        // request object exists.
        nameValuePairs.add(new BasicNameValuePair("id", bean.getId()));
        nameValuePairs.add(new BasicNameValuePair("title", bean.getTitle()));
        nameValuePairs.add(new BasicNameValuePair("content", bean.getContent()));
        // String.valueOf sends the flag as the text true or false.
        nameValuePairs.add(new BasicNameValuePair("isPublished", String.valueOf(bean.isIsPublished())));
        nameValuePairs.add(new BasicNameValuePair("noticeBox.id", String.valueOf(bean.getNoticeBox().getId())));
        // The notice id is used twice, once in the path and once as the id pair.
        currentRequest = new HttpRequest(AppConfig.noticesPrefixUrl + bean.getId(), nameValuePairs, true);
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] content) {
                if (content != null)
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        // A successful update is reported as what 256 with no obj.
                        message.what = 256;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure(byte[] content, int statusCode) {
                if (content != null) {
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(result, NetErrorBean.class);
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

    /**
     * 12 删除公告信息
     */
    public static void deleteNotices(final Activity activity, final Handler handler, String id) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        // The id is appended after ?ids= exactly as passed.
        currentRequest = new HttpRequest(AppConfig.noticesUrl + "?ids=" + id, nameValuePairs, true,
                "DELETE");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] content) {
                if (content != null)
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        // A successful delete is reported as what 257 with no obj.
                        message.what = 257;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(907);
                    }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure(byte[] content, int statusCode) {
                if (content != null) {
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        message.what = 907;
                        message.obj = JSON.parseObject(result, NetErrorBean.class);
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
            public void onError() {
                // onError sends 0 while the other failure paths of this call send 907.
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }

        });
        currentRequest.execute(activity);
    }

    /**
     * 13 删除课程资源
     */
    public static void deleteClassResources(final Activity activity, final Handler handler, String id) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        // The id is appended after ?ids= exactly as passed.
        currentRequest = new HttpRequest(AppConfig.trainingClassesResourceUrl + "?ids=" + id, nameValuePairs,
                true, "DELETE");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] content) {
                if (content != null)
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        // A successful delete is reported as what 258 with no obj.
                        message.what = 258;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(907);
                    }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure(byte[] content, int statusCode) {
                if (content != null) {
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        message.what = 907;
                        message.obj = JSON.parseObject(result, NetErrorBean.class);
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
            public void onError() {
                // onError sends 0 while the other failure paths of this call send 907.
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }

        });
        currentRequest.execute(activity);
    }
}
