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
import evtenia.net.mobile.unicom.unicomlearning.model.StudentMapDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.StudentMapDetailNodeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.WorkLikeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivitesBannerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamSubjectFilterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.LearnSubjectCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.LearnSubjectGroupBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.SubjectSubjectsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.USubjectCaseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.USubjectExamBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.USubjectMaterialBean;
import evtenia.net.mobile.unicom.unicomlearning.model.version.OpenLearnerMobileBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.JsonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

/**
 * Network requests that show a wait dialog and report their parsed result to a Handler.
 */
public class ApiRequests {
    /**
     * Every method here puts its own request in this shared static field before executing it, so
     * the field refers only to the most recently started request, whichever screen started it.
     */
    public static HttpRequest currentRequest;

    /**
     * Loads a page of subjects filtered by parent id and name. Success sends what 172 with a
     * SubjectSubjectsBean, and every failure sends what 0. The parameters go into the URL query
     * and are also handed to the request.
     */
    public static void loadSubjects(Activity activity, final Handler handler,String parentId,String page,String size,String name) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();
       List<NameValuePair> valuePairs = new ArrayList<>();
        valuePairs.add(new BasicNameValuePair("parentId", parentId));
        valuePairs.add(new BasicNameValuePair("page", page));
        valuePairs.add(new BasicNameValuePair("size", size));
        valuePairs.add(new BasicNameValuePair("name", name));

        String url = AppConfig.usubjectListUrl + CommonUtils.buildQueryString(valuePairs);

        currentRequest = new HttpRequest(url, valuePairs, true, "GET");
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] res) {
                // When a successful response has a null body, nothing is sent to the handler and
                // only the dialog is closed.
                if (res != null) {
                    try {
                        // String(byte[]) decodes with the platform default charset, which is UTF-8
                        // on Android.
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 172;
                        msg.obj = JSON.parseObject(body, SubjectSubjectsBean.class);
                        // Sending through the handler delivers the parsed bean on the handler's
                        // own thread, whatever thread this callback runs on.
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }

                }
                // Closing the dialog after the branch means it closes on every success path,
                // whether or not a message was sent.
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] res, int statusCode) {
                // A failure body is read as a NetErrorBean. The handler gets what 0 with that bean
                // in obj, or with obj left null when there is no body or the body does not parse,
                // so handlers must check obj before using it.
                if (res != null) {
                    try {
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(body, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                dialog.dismiss();
            }



            @Override
            public void onError() {
                // onError comes with no response at all. The dialog is closed and what 0 is sent
                // with no obj.
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        // The callback is attached before execute, so every outcome of the request has a callback
        // to reach.
        currentRequest.execute(activity);
    }
    /**
     * Loads the banners for one id. Success sends what 165 with an ActivitesBannerBean, and
     * failures send what 0.
     */
    public static void loadBanners(Activity activity, final Handler handler,String id) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();
        List<NameValuePair> valuePairs = new ArrayList<>();

        // The id goes into the path unchanged. For example, id "12" gives trainingClassesUrl +
        // "/12/banners".
        String url = AppConfig.trainingClassesUrl + "/" + id + "/banners";

        currentRequest = new HttpRequest(url, null, true, "GET");
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] res) {
                if (res != null) {
                    try {
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 165;
                        msg.obj = JSON.parseObject(body, ActivitesBannerBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }

                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] res, int statusCode) {
                if (res != null) {
                    try {
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(body, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                dialog.dismiss();
            }



            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }  public static void loadStudentMap(Activity activity, final Handler handler,String id) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();
        List<NameValuePair> valuePairs = new ArrayList<>();

        // The id is appended straight to the prefix with nothing between them. For example, id "7"
        // gives learningMapStagePrefixUrl + "7".
        String url = AppConfig.learningMapStagePrefixUrl + id;

        currentRequest = new HttpRequest(url, valuePairs, true, "GET");
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] res) {
                if (res != null) {
                    try {
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 927;
                        // parseArray expects a JSON array at the top level; any other shape throws
                        // and is reported as what 0.
                        msg.obj = JSON.parseArray(body, StudentMapDetailBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }

                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] res, int statusCode) {
                if (res != null) {
                    try {
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(body, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                dialog.dismiss();
            }



            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }
  /**
   * Loads a list of StudentMapDetailNodeBean for the given id.
   */
  public static void loadStudentMapNodes(Activity activity, final Handler handler,String id) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();
        List<NameValuePair> valuePairs = new ArrayList<>();

        String url = AppConfig.learningMapNodePrefixUrl + id;

        currentRequest = new HttpRequest(url, valuePairs, true, "GET");
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] res) {
                if (res != null) {
                    try {
                        String body = new String(res);
                        Message msg = new Message();
                        // This uses the same what code, 927, as loadStudentMap. Here obj is a list
                        // of StudentMapDetailNodeBean rather than StudentMapDetailBean, so a
                        // handler serving both must tell them apart by element type.
                        msg.what = 927;
                        msg.obj = JSON.parseArray(body, StudentMapDetailNodeBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }

                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] res, int statusCode) {
                if (res != null) {
                    try {
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(body, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                dialog.dismiss();
            }



            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }   public static void loadLearnCourses(Activity activity, final Handler handler,String id,String status,String groupId,String page,String size,String name,String platform) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();
        List<NameValuePair> valuePairs = new ArrayList<>();
        valuePairs.add(new BasicNameValuePair("status", status));
        valuePairs.add(new BasicNameValuePair("groupId", groupId));
        valuePairs.add(new BasicNameValuePair("page", page));
        valuePairs.add(new BasicNameValuePair("size", size));
        valuePairs.add(new BasicNameValuePair("name", name));
        valuePairs.add(new BasicNameValuePair("platform", platform));

        // For id "5" the path is subjectPrefixUrl + "5/courses", followed by the query built from
        // the six parameters.
        String url = AppConfig.subjectPrefixUrl + id +"/courses"+ CommonUtils.buildQueryString(valuePairs);

        currentRequest = new HttpRequest(url, null, true, "GET");
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] res) {
                // Here the dialog is closed before the body is checked, so it also closes when a
                // successful response has no body.
                dialog.dismiss();
                if (res != null) {
                    try {
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 174;
                        msg.obj = JSON.parseObject(body, LearnSubjectCourseBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }

                }
            }

            @Override
            public void onFailure(byte[] res, int statusCode) {
                dialog.dismiss();
                if (res != null) {
                    try {
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(body, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }



            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }
  /**
   * Loads a page of exam subjects matching filterBean. Success sends what 175 with a
   * USubjectExamBean.
   */
  public static void loadExamSubjects(Activity activity, final Handler handler,ExamSubjectFilterBean filterBean,String page,String size) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();
        List<NameValuePair> valuePairs = new ArrayList<>();

        // Page and size are joined with "&", so either usubjectExamListUrl or the string built
        // from filterBean must already contain the "?" that opens the query. If filterBean yields
        // "?type=1", page "0" and size "10" give usubjectExamListUrl + "?type=1&page=0&size=10".
        String str = JsonUtils.toQueryString(filterBean);
        String url = AppConfig.usubjectExamListUrl + str + "&page=" + page+"&size="+size;

        currentRequest = new HttpRequest(url, valuePairs, true, "GET");
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] res) {
                if (res != null) {
                    try {
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 175;
                        msg.obj = JSON.parseObject(body, USubjectExamBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // Only this method prints the parse failure before reporting what 0.
                        e.printStackTrace();
                        handler.sendEmptyMessage(0);
                    }

                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] res, int statusCode) {
                if (res != null) {
                    try {
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(body, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                dialog.dismiss();
            }



            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }public static void loadSubjectMaterials(Activity activity, final Handler handler,String groupId,String subjectId,String page,String size,String name) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();
        List<NameValuePair> valuePairs = new ArrayList<>();
        // The server receives the group under the name subjectGroupId, not groupId.
        valuePairs.add(new BasicNameValuePair("subjectGroupId", groupId));
        valuePairs.add(new BasicNameValuePair("subjectId", subjectId));
        valuePairs.add(new BasicNameValuePair("page", page));
        valuePairs.add(new BasicNameValuePair("size", size));
        valuePairs.add(new BasicNameValuePair("name", name));

        String url = AppConfig.usubjectMaterialUrl + CommonUtils.buildQueryString(valuePairs);

        currentRequest = new HttpRequest(url, valuePairs, true, "GET");
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] res) {
                if (res != null) {
                    try {
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 176;
                        msg.obj = JSON.parseObject(body, USubjectMaterialBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }

                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] res, int statusCode) {
                if (res != null) {
                    try {
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(body, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                dialog.dismiss();
            }



            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }    public static void loadSubjectCases(Activity activity, final Handler handler,String groupId,String subjectId,String page,String size,String name) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();
        List<NameValuePair> valuePairs = new ArrayList<>();
        valuePairs.add(new BasicNameValuePair("subjectGroupId", groupId));
        valuePairs.add(new BasicNameValuePair("subjectId", subjectId));
        valuePairs.add(new BasicNameValuePair("page", page));
        valuePairs.add(new BasicNameValuePair("size", size));
        valuePairs.add(new BasicNameValuePair("name", name));

        String url = AppConfig.usubjectCaseUrl + CommonUtils.buildQueryString(valuePairs);

        currentRequest = new HttpRequest(url, valuePairs, true, "GET");
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] res) {
                if (res != null) {
                    try {
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 177;
                        msg.obj = JSON.parseObject(body, USubjectCaseBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }

                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] res, int statusCode) {
                if (res != null) {
                    try {
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(body, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                dialog.dismiss();
            }



            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }



    /**
     * Loads an OpenLearnerMobileBean for the given type. Success sends what 178.
     */
    public static void loadOpenLearner(Activity activity, final Handler handler,String type) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();
        List<NameValuePair> valuePairs = new ArrayList<>();

        valuePairs.add(new BasicNameValuePair("type", type));

        String url = AppConfig.openLearnerMobileUrl + CommonUtils.buildQueryString(valuePairs) ;

        currentRequest = new HttpRequest(url, valuePairs, true, "GET");
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] res) {
                if (res != null) {
                    try {
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 178;
                        msg.obj = JSON.parseObject(body, OpenLearnerMobileBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }

                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] res, int statusCode) {
                if (res != null) {
                    try {
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(body, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                dialog.dismiss();
            }



            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Loads the groups of one subject. Success sends what 179 with a list of
     * LearnSubjectGroupBean.
     */
    public static void loadLearnGroups(Activity activity, final Handler handler,String id) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();
        List<NameValuePair> valuePairs = new ArrayList<>();
        // The pair list is empty, so the id is the only caller value that reaches this URL.
        String url = AppConfig.subjectPrefixUrl + id +"/groups"+ CommonUtils.buildQueryString(valuePairs);

        currentRequest = new HttpRequest(url, null, true, "GET");
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] res) {
                dialog.dismiss();
                if (res != null) {
                    try {
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 179;
                        // The groups response is read as a top-level array, and each element
                        // becomes a LearnSubjectGroupBean.
                        msg.obj = JSON.parseArray(body, LearnSubjectGroupBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }

                }
            }

            @Override
            public void onFailure(byte[] res, int statusCode) {
                dialog.dismiss();
                if (res != null) {
                    try {
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(body, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }



            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }
    /**
     * Likes one work in an activity. Success sends what 181 with a WorkLikeBean.
     */
    public static void likeWork(Activity activity, final Handler handler, String activityId,String workId) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();
        List<NameValuePair> valuePairs = new ArrayList<>();

        String url = AppConfig.ugcActivitiesPrefixUrl + activityId + "/works/" +workId +"/like";

        // The two-argument constructor is used here, so this request names neither a method nor
        // the flag, unlike the others in this class.
        currentRequest = new HttpRequest(url, valuePairs);
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] res) {
                if (res != null) {
                    try {
                        // The dialog is closed before parsing, so it is already closed if the
                        // parse then fails.
                        dialog.dismiss();
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 181;
                        msg.obj = JSON.parseObject(body, WorkLikeBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }

                }
            }

            @Override
            public void onFailure(byte[] res, int statusCode) {
                if (res != null) {
                    try {
                        dialog.dismiss();
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(body, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                        dialog.dismiss();
                    }
                } else {
                    dialog.dismiss();
                    handler.sendEmptyMessage(0);
                }
            }



            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Removes a like from one work with a DELETE request. Success sends what 180.
     */
    public static void unlikeWork(Activity activity, final Handler handler, String activityId,String workId) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();
        List<NameValuePair> valuePairs = new ArrayList<>();

        String url = AppConfig.ugcActivitiesPrefixUrl + activityId + "/works/deleteLike/" +workId;

        currentRequest = new HttpRequest(url, valuePairs,true,"DELETE");
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] res) {
                if (res != null) {
                    try {
                        dialog.dismiss();
                        String body = new String(res);
                        Message msg = new Message();
                        // The body of an unlike response is not parsed. What 180 arrives with no
                        // obj, so any body the server returns is accepted.
                        msg.what = 180;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }

                }
            }

            @Override
            public void onFailure(byte[] res, int statusCode) {
                if (res != null) {
                    try {
                        dialog.dismiss();
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(body, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                        dialog.dismiss();
                    }
                } else {
                    dialog.dismiss();
                    handler.sendEmptyMessage(0);
                }
            }



            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }
    /**
     * Votes for one option in an activity with a POST request. Success sends what 182.
     */
    public static void voteWork(Activity activity, final Handler handler, String activityId,String optionId) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();
        List<NameValuePair> valuePairs = new ArrayList<>();
        valuePairs.add(new BasicNameValuePair("optionId", optionId));



        String url = AppConfig.ugcActivitiesPrefixUrl + activityId + "/works/vote" +CommonUtils.buildQueryString(valuePairs) ;

        // The request goes to the vote path with no query string; optionId travels only in
        // valuePairs, sent with POST.
        currentRequest = new HttpRequest(AppConfig.ugcActivitiesPrefixUrl + activityId + "/works/vote", valuePairs,true,"POST");
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] res) {
                if (res != null) {
                    try {
                        dialog.dismiss();
                        String body = new String(res);
                        Message msg = new Message();
                        // A vote success is signalled by what 182 alone, with no obj.
                        msg.what = 182;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }

                }
            }

            @Override
            public void onFailure(byte[] res, int statusCode) {
                if (res != null) {
                    try {
                        dialog.dismiss();
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(body, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                        dialog.dismiss();
                    }
                } else {
                    dialog.dismiss();
                    handler.sendEmptyMessage(0);
                }
            }



            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

}
