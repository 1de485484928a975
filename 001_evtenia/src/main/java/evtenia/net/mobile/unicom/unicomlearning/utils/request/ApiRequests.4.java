package evtenia.net.mobile.unicom.unicomlearning.utils.request;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import com.alibaba.fastjson.JSON;
import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.model.NetErrorBean;
import evtenia.net.mobile.unicom.unicomlearning.model.TrainClassesBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseCenterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseDetailsTeacherBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseEvaluateBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.course.TagsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.course.UgcCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainMaterialsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainNoticesBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

/**
 * 类描述：API请求类
 *
 */
public class ApiRequests {
    /**
     * Every request method below overwrites this field before executing, so it only ever refers to
     * the most recently started request. Earlier requests keep running and still report to their
     * own handlers.
     */
    public static HttpRequest currentRequest;

    /**
     * 功能描述：获取通知列表（state 为 1 时取UGC活动的通知）
     *
     * @param activity activity
     * @param handler  handler
     */
    public static void getNotices(Activity activity, final Handler handler, String id, final String currentPage, final String pageSize,
                         int state) {
        // The dialog is shown before the request starts. Each callback path below dismisses it
        // exactly once.
        final WaitDialog setWaitDia = new WaitDialog(activity);
        setWaitDia.show();
        String requestUrl;
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("page", currentPage));
        params.add(new BasicNameValuePair("size", pageSize));
        // Any state other than 1 selects the training-class notices; only 1 selects the UGC
        // activity.
        if (state != 1) {//培训班
            // trainingClassPrefixUrl is joined to id without a slash, while the UGC branch below
            // inserts one. Both branches send the same page and size parameters, and neither adds
            // them to the URL itself.
            requestUrl = AppConfig.trainingClassPrefixUrl + id + "/notices";
            currentRequest = new HttpRequest(requestUrl, params, true, "GET");
        } else {//UGC活动
            requestUrl = AppConfig.ugcActivitiesUrl + "/" + id + "/notices";
            currentRequest = new HttpRequest(requestUrl, params, true, "GET");
        }
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onError() {
                setWaitDia.dismiss();
                handler.sendEmptyMessage(905);

            }

            @Override
            public void onSuccess(byte[] bt) {
                // A null body on success sends no message at all, and only the dialog is
                // dismissed. Every method in this class behaves this way, so a handler can receive
                // nothing for a finished request.
                if (null != bt) {
                    try {
                        // new String(bt) decodes with the platform default charset, which is UTF-8
                        // on Android.
                        String respStr = new String(bt);
                        Message msg = new Message();
                        msg.what = 35;
                        // A body that fails to parse as TrainNoticesBean is reported as 905, the
                        // same code used for transport failures.
                        msg.obj = JSON.parseObject(respStr, TrainNoticesBean.class);

                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(905);
                    }
                }
                setWaitDia.dismiss();

            }

            @Override
            public void onFailure(byte[] bt, int arg0) {
                // With a parseable body the handler gets 905 with a NetErrorBean. If the body
                // fails to parse or is missing, it gets 905 with obj null, so the handler must
                // accept both forms.
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        Message msg = new Message();
                        msg.what = 905;
                        msg.obj = JSON.parseObject(respStr,
                                NetErrorBean.class);

                        handler.sendMessage(msg);

                    } catch (Exception e) {
                        handler.sendEmptyMessage(905);
                    }
                } else {
                    handler.sendEmptyMessage(905);
                }
                setWaitDia.dismiss();
            }

        });
        // The callback is attached before execute so that every response path already has a
        // receiver.
        currentRequest.execute(activity);

    }

    public static void getTrainCourses(Activity activity, final Handler handler, String offeringId, final String pageSize, final String currentPage,
                         String name, String courseType, String categoryId, String courseGroupId, String channel) {
        WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("page", currentPage));
        params.add(new BasicNameValuePair("size", pageSize));
        // The platform filter is sent only when autoPlayEnabled is false; otherwise channel is
        // ignored.
        if (!AppConfig.autoPlayEnabled){
            params.add(new BasicNameValuePair("platform", channel));
        }

        // A name that isBlank rejects is left out. The three filters below are left out only when
        // exactly equal to "".
        if (!CommonUtils.isBlank(name)) {
            params.add(new BasicNameValuePair("name", name));
        }
        if (!"".equals(courseType)) {
            params.add(new BasicNameValuePair("courseType", courseType));
        }
        if (!"".equals(categoryId)) {
            params.add(new BasicNameValuePair("categoryId", String.valueOf(categoryId)));
        }
        if (!"".equals(courseGroupId)) {
            params.add(new BasicNameValuePair("courseGroupId", String.valueOf(courseGroupId)));
        }

        // The same params list is encoded into the URL here and also passed to HttpRequest.
        String queryString = CommonUtils.buildQueryString(params);
        // offeringId is appended directly after trainingClassPrefixUrl with no separator added.
        // For offeringId "12", the path ends in 12/courses followed by the query string.
        String url = AppConfig.trainingClassPrefixUrl + offeringId +
                "/courses" + queryString;

        currentRequest = new HttpRequest(url, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] bt) {
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        Message msg = new Message();
                        msg.what = 36;
                        msg.obj = JSON.parseObject(respStr,
                                CourseCenterBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // A parse failure on success is reported as 0, the same code this request
                        // uses for every failure, so the handler cannot tell the two apart.
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure(byte[] bt, int statusCode) {
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(respStr,
                                NetErrorBean.class);
                        handler.sendMessage(msg);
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
     * 功能描述：查询讲师信息
     */
    public static void getCourseTeachers(Activity context, final Handler handler, String offeringId, String currentPage, String pageSize,
                         String teacherName) {
        WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("page", currentPage));
        params.add(new BasicNameValuePair("size", pageSize));
        // teacherName and offeringId are always sent, even when empty, unlike the optional filters
        // in getTrainCourses.
        params.add(new BasicNameValuePair("teacherName", teacherName));
        params.add(new BasicNameValuePair("offeringId", offeringId));

        String queryString = CommonUtils.buildQueryString(params);
        // The query string is built from the same params list that is also passed to HttpRequest.
        String url = AppConfig.teacherPrefixUrl + "learner/training" + queryString;

        currentRequest = new HttpRequest(url, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] bt) {
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        Message msg = new Message();
                        msg.what = 38;
                        msg.obj = JSON.parseObject(respStr,
                                CourseDetailsTeacherBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure(byte[] bt, int statusCode) {
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(respStr,
                                NetErrorBean.class);
                        handler.sendMessage(msg);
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
        currentRequest.execute(context);
    }

    /**
     * 功能描述：阶段培训资料
     *
     * @param context   activity
     * @param handler   handler
     * @param currentPage currentPage
     * @param pageSize  pageSize
     */
    public static void getTrainMaterials(Activity context, final Handler handler, String offeringId, String groupId, String currentPage,
                         String pageSize, String materialName) {
        WaitDialog setWaitDia = new WaitDialog(context);
        setWaitDia.show();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("groupId", groupId));
        params.add(new BasicNameValuePair("page", currentPage));
        params.add(new BasicNameValuePair("size", pageSize));
        // materialName is sent even when empty, together with groupId and the paging values.
        params.add(new BasicNameValuePair("name", materialName));
        // The base here is trainingClassesUrl with a "/" inserted, not trainingClassPrefixUrl as
        // in getNotices and getTrainCourses.
        String url = AppConfig.trainingClassesUrl + "/" + offeringId + "/materials" + CommonUtils.buildQueryString(params);
        currentRequest = new HttpRequest(url, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] bt) {
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        Message msg = new Message();
                        msg.what = 39;
                        msg.obj = JSON
                                .parseObject(respStr, TrainMaterialsBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // Every failure path of this request, including a body that fails to
                        // parse, reaches the handler as 920.
                        handler.sendEmptyMessage(920);
                    }
                }
                setWaitDia.dismiss();
            }

            @Override
            public void onFailure(byte[] bt, int statusCode) {
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        Message msg = new Message();
                        msg.what = 920;
                        msg.obj = JSON.parseObject(respStr,
                                NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(920);
                    }
                } else {
                    handler.sendEmptyMessage(920);
                }
                setWaitDia.dismiss();
            }

            @Override
            public void onError() {
                setWaitDia.dismiss();
                handler.sendEmptyMessage(920);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * 功能描述：报名
     */
    public static void enrollTrainClass(Activity context, final Handler handler, String id) {
        WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> params = new ArrayList<>();

        // This uses the constructor without a method argument, unlike the GET requests. params is
        // empty, so only the id in the path identifies the class.
        currentRequest = new HttpRequest(AppConfig.enrollPrefixUrl + id + "/enroll", params, true);
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] bt) {
                // Here the dialog is dismissed before any message is sent, the reverse of the
                // order used in most other callbacks.
                waitDialog.dismiss();
                if (null != bt) {
                    try {
                        // The body is decoded but its content is not used. Success is signalled by
                        // code 33 with no obj.
                        new String(bt);
                        Message msg = new Message();
                        msg.what = 33;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(907);
                    }
                }
            }

            @Override
            public void onFailure(byte[] bt, int arg0) {
                waitDialog.dismiss();
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        Message msg = new Message();
                        msg.what = 907;
                        msg.obj = JSON.parseObject(respStr,
                                NetErrorBean.class);
                        handler.sendMessage(msg);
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
                // onError sends 0 here, not the 907 used by the other failure paths of this
                // request, so the handler must treat both codes as a failed enrollment.
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);

    }

    /**
     * 功能描述：查看全部可报名班级
     */
    public static void getUnselectedTrainClasses(Activity context, final Handler handler, String name, String sort,
                         String sortType, String sortMode, String page, String size) {
        WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> params = new ArrayList<>();
        // All six parameters, including name and the three sort fields, are sent even when empty.
        params.add(new BasicNameValuePair("name", name));
        params.add(new BasicNameValuePair("sort", sort));
        params.add(new BasicNameValuePair("sortType", sortType));
        params.add(new BasicNameValuePair("sortMode", sortMode));
        params.add(new BasicNameValuePair("page", page));
        params.add(new BasicNameValuePair("size", size));
        currentRequest = new HttpRequest(AppConfig.trainingClassesUrl + "/un-selected" + CommonUtils.buildQueryString(params), params,
                true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] bt) {
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        Message msg = new Message();
                        // Success yields code 42 with a TrainClassesBean. Every failure path uses
                        // 0.
                        msg.what = 42;
                        msg.obj = JSON.parseObject(respStr,
                                TrainClassesBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure(byte[] bt, int arg0) {
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(respStr,
                                NetErrorBean.class);
                        handler.sendMessage(msg);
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
        currentRequest.execute(context);

    }

    /**
     * 获取课程评价
     *
     * @param context    context
     * @param handler    handler
     * @param courseId courseId
     */
    public static void getCourseEvaluation(Activity context, final Handler handler, String courseId) {
        WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> params = new ArrayList<>();
        currentRequest = new HttpRequest(AppConfig.evaluatePrefixUrl + courseId, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] bt) {
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        // An empty body on success is reported as 901, the same code used for
                        // failures, and carries no obj. Only a non-empty body yields 43 with a
                        // CourseEvaluateBean.
                        if ("".equals(respStr)) {
                            handler.sendEmptyMessage(901);
                        } else {
                            Message msg = new Message();
                            msg.what = 43;
                            msg.obj = JSON.parseObject(respStr, CourseEvaluateBean.class);
                            handler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure(byte[] bt, int arg0) {
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        Message msg = new Message();
                        msg.what = 901;
                        msg.obj = JSON.parseObject(respStr,
                                NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(901);
                    }
                } else {
                    handler.sendEmptyMessage(901);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError() {
                waitDialog.dismiss();
                // onError also maps to 901, so every outcome of this request other than a parsed
                // evaluation reaches the handler as 901.
                handler.sendEmptyMessage(901);
            }
        });
        currentRequest.execute(context);

    }

    /**
     * 评论课程
     *
     * @param context    context
     * @param handler    handler
     * @param courseId courseId
     * @param score      score
     */
    public static void evaluateCourse(Activity context, final Handler handler, String courseId, int score) {
        WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> params = new ArrayList<>();
        // score is sent as its decimal text, so 4 becomes "4".
        params.add(new BasicNameValuePair("score", String.valueOf(score)));
        currentRequest = new HttpRequest(AppConfig.evaluatePrefixUrl + courseId, params, true, "POST");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] bt) {
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        Message msg = new Message();
                        // This reuses code 43 from getCourseEvaluation, so a single handler branch
                        // can show the returned evaluation after a score is posted.
                        msg.what = 43;
                        msg.obj = JSON.parseObject(respStr, CourseEvaluateBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure(byte[] bt, int arg0) {
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(respStr,
                                NetErrorBean.class);
                        handler.sendMessage(msg);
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
        currentRequest.execute(context);
    }

    /**
     * 获取分类
     *
     * @param context    context
     * @param handler    handler
     * @param identifier identifier
     */
    public static void getCategoryTree(Activity context, final Handler handler, final String identifier) {
        // This method and the ones below use com.luck.picture.lib.dialog.b for the loading dialog,
        // with the same show-then-dismiss pattern as WaitDialog.
        com.luck.picture.lib.dialog.b setWaitDia = new com.luck.picture.lib.dialog.b(context);
        setWaitDia.show();
        List<NameValuePair> params = new ArrayList<>();
        // identifier is appended to the URL as is rather than through buildQueryString, and the
        // params list stays empty.
        currentRequest = new HttpRequest(AppConfig.unicomCategoryTreeUrl + "?identifier=" + identifier, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] bt) {
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        Message msg = new Message();
                        msg.what = 100;
                        // The response text is handed over unparsed as a String under code 100, so
                        // the handler does its own parsing.
                        msg.obj = respStr;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.sendEmptyMessage(0);
                    }
                }
                setWaitDia.dismiss();

            }

            @Override
            public void onFailure(byte[] bt, int statusCode) {
                // Unlike the earlier methods, a failure without a body sends no message here; only
                // the dialog is dismissed. The tag and UGC course methods below behave the same
                // way, so their handlers must not wait for a reply on that path.
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(respStr,
                                NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                setWaitDia.dismiss();
            }

            @Override
            public void onError() {
                setWaitDia.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * 功能描述：获取我关注的标签
     */
    public static void getMineTags(Activity context, final Handler handler) {
        com.luck.picture.lib.dialog.b mLoadingDialog = new com.luck.picture.lib.dialog.b(context);
        mLoadingDialog.show();
        List<NameValuePair> params = new ArrayList<>();
        currentRequest = new HttpRequest(AppConfig.mineTagsUrl, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] bt) {
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        Message msg = new Message();
                        msg.what = 102;
                        // The body is read as a JSON array, so the handler receives a List of
                        // TagsBean under code 102 rather than a single bean.
                        msg.obj = JSON.parseArray(respStr, TagsBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                mLoadingDialog.dismiss();
            }

            @Override
            public void onFailure(byte[] bt, int statusCode) {
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(respStr,
                                NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                mLoadingDialog.dismiss();
            }

            @Override
            public void onError() {
                mLoadingDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * 功能描述：添加我关注的标签
     */
    public static void addMineTag(Activity context, final Handler handler,
                         String id, String name) {
        com.luck.picture.lib.dialog.b setWaitDia = new com.luck.picture.lib.dialog.b(context);
        setWaitDia.show();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("name", name));
        // This uses the constructor without a method argument, as do deleteMineTag and
        // saveUgcCourse.
        currentRequest = new HttpRequest(AppConfig.mineTagsUrl, params, true);
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] bt) {
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        Message msg = new Message();
                        msg.what = 103;
                        // Success yields code 103 with a single TagsBean, not the list returned by
                        // getMineTags.
                        msg.obj = JSON.parseObject(respStr, TagsBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                setWaitDia.dismiss();

            }

            @Override
            public void onFailure(byte[] bt, int statusCode) {
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(respStr,
                                NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                setWaitDia.dismiss();
            }

            @Override
            public void onError() {
                setWaitDia.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * 功能描述：删除标签
     */
    public static void deleteMineTag(Activity context, final Handler handler, String id) {
        com.luck.picture.lib.dialog.b setWaitDia = new com.luck.picture.lib.dialog.b(context);
        setWaitDia.show();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("id", id));
        // The id is sent to mineTagsDeleteUrl, a separate address from the one used to list and
        // add tags.
        currentRequest = new HttpRequest(AppConfig.mineTagsDeleteUrl, params, true);
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] bt) {
                if (null != bt) {
                    try {
                        // The body is decoded but its content is not used. Success is signalled by
                        // code 104 with no obj.
                        new String(bt);
                        Message msg = new Message();
                        msg.what = 104;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                setWaitDia.dismiss();

            }

            @Override
            public void onFailure(byte[] bt, int statusCode) {
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(respStr,
                                NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                setWaitDia.dismiss();
            }

            @Override
            public void onError() {
                setWaitDia.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * 功能描述：创建或编辑UGC课程
     */
    public static void saveUgcCourse(Activity context, final Handler handler,
                         String id, String imageUrl, String intro, String name, String categoryId,
                         String userTagId) {
        com.luck.picture.lib.dialog.b setWaitDia = new com.luck.picture.lib.dialog.b(context);
        setWaitDia.show();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("id", id));
        // An empty imageUrl is left out of the request. Every other field, including id, is always
        // sent.
        if (!"".equals(imageUrl)) {
            params.add(new BasicNameValuePair("imageUrl", imageUrl));
        }
        params.add(new BasicNameValuePair("intro", intro));
        params.add(new BasicNameValuePair("name", name));
        // The dotted keys are sent literally as "category.id" and "userTag.id", so renaming them
        // changes what the server receives.
        params.add(new BasicNameValuePair("category.id", categoryId));
        params.add(new BasicNameValuePair("userTag.id", userTagId));
        currentRequest = new HttpRequest(AppConfig.ugcCoursesUrl, params, true);
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] bt) {
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        Message msg = new Message();
                        msg.what = 105;
                        // Success yields code 105 with the saved course as a UgcCourseBean.
                        msg.obj = JSON.parseObject(respStr, UgcCourseBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                setWaitDia.dismiss();
            }

            @Override
            public void onFailure(byte[] bt, int statusCode) {
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(respStr,
                                NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                setWaitDia.dismiss();
            }

            @Override
            public void onError() {
                setWaitDia.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);

    }

}
