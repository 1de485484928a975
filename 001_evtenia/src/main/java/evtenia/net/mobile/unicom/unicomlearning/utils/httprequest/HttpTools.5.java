package evtenia.net.mobile.unicom.unicomlearning.utils.httprequest;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.dialog.PictureDialog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import evtenia.net.mobile.unicom.unicomlearning.AppConst;
import evtenia.net.mobile.unicom.unicomlearning.model.HomeTeacherBean;
import evtenia.net.mobile.unicom.unicomlearning.model.NetErrorBean;
import evtenia.net.mobile.unicom.unicomlearning.model.TrainClassesBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseCenterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseDataBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseDetailsTeacherBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseEvaluateBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainMaterialsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainNoticesBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.StringUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

/**
 * 所有后台请求都通过该类对外提供的静态方法来进行
 *
 */
public class HttpTools {
    /**
     * Every request method overwrites this shared field, so it refers only to the most recently
     * started request. Earlier requests are no longer reachable from here, and two overlapping
     * calls leave only the second in this field.
     */
    public static Net mNet;

    /**
     * 根据培训班id，获取公告通告数据
     *
     * @param content 发起请求的上下文
     * @param handler 请求结果回调
     * @param tbcId   培训班id
     * @param page    页码
     * @param size    获取的条数
     * @param type    类型，1 活动公告，其他为培训班公告
     * @param sort    排序
     */
    public static void sendTrainClassNoticesRequest(final Activity content, final Handler handler, String tbcId, String page, String size, int type, String sort) {
        // The wait dialog is shown before the request starts. Every callback path (finish, error,
        // cancel) dismisses it.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("sort", sort));
        switch (type) {
            case 1:
                // The query built from m_params is appended to the URL, and the same list is also
                // handed to Net. Type 1 inserts "/" after ACTIVITY_COURSE_LIST before the id.
                mNet = new Net(AppConst.ACTIVITY_COURSE_LIST + "/" + tbcId + "/notices" + StringUtils.getParamsStr(m_params), m_params, true, "GET");
                break;
            default:
                // TRAIN_CLASSES is joined to tbcId with no separator, so any "/" between them has
                // to come from the constant itself.
                mNet = new Net(AppConst.TRAIN_CLASSES + tbcId + "/notices" + StringUtils.getParamsStr(m_params), m_params, true, "GET");
                break;
        }
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                // A null body on finish sends no message at all; only the dialog is closed. A
                // caller must not assume it always gets a reply.
                if (ozData != null) {
                    try {
                        // new String(byte[]) decodes with the platform default charset, which is
                        // UTF-8 on Android.
                        String str = new String(ozData);
                        Message msg = new Message();
                        // 35 is the success code for notices, with a TrainNoticesBean in obj.
                        // Every failure path of this method uses 905.
                        msg.what = 35;
                        msg.obj = JSON.parseObject(str, TrainNoticesBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(905);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 905;
                        // The error body is parsed as NetErrorBean. If it is not that JSON, the
                        // catch below still sends 905 without obj, so any handler branch for 905
                        // must accept a null obj.
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(905);
                    }
                } else {
                    handler.sendEmptyMessage(905);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                // A cancel is reported with the same 905 code as a failure, so the caller cannot
                // tell a cancel from an error.
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(905);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 根据培训班id，获取公告通告数据
     *
     * @param content 发起请求的上下文
     * @param handler 请求结果回调
     * @param tbcId   培训班id
     * @param page    页码
     * @param size    获取的条数
     */
    public static void sendTrainClassNoticesRequest(final Activity content, final Handler handler, String tbcId, String page, String size, int type) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        switch (type) {
            case 1:
                mNet = new Net(AppConst.ACTIVITY_COURSE_LIST + "/" + tbcId + "/notices", m_params, true, "GET");
                break;
            default:
                mNet = new Net(AppConst.TRAIN_CLASSES + tbcId + "/notices", m_params, true, "GET");
                break;
        }
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 35;
                        msg.obj = JSON.parseObject(str, TrainNoticesBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(905);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 905;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(905);
                    }
                } else {
                    handler.sendEmptyMessage(905);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(905);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 获取培训班下课程，搜索，分页，分类获取
     *
     * @param content         发起请求的上下文
     * @param handler         请求结果回调
     * @param tbcId           培训班id
     * @param size            条数
     * @param page            页码
     * @param searchText      名字搜索内容
     * @param courseType      课程类型
     * @param categoryId      分类课程id
     * @param courseGroupId   相关推荐课程id
     */
    public static void sendTrainCourseRequest(final Activity content, final Handler handler, String tbcId, String size, String page, String searchText, String courseType, String categoryId, String courseGroupId, String platform) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        // The platform parameter is sent only when AppConst.isProduct is false. Product builds
        // never send it, even when a platform value is passed.
        if (!AppConst.isProduct) {
            m_params.add(new BasicNameValuePair("platform", platform));//platform，可选，获取课程的平台
        }

        if (!StringUtils.isEmpty(searchText))
            m_params.add(new BasicNameValuePair("name", searchText));
        // These checks compare against "" only. A null courseType, categoryId or courseGroupId is
        // not equal to "", so it is still added to the list with a null value. searchText, by
        // contrast, goes through StringUtils.isEmpty.
        if (!"".equals(courseType))
            m_params.add(new BasicNameValuePair("courseType", courseType));
        if (!"".equals(categoryId))
            m_params.add(new BasicNameValuePair("categoryId", String.valueOf(categoryId)));
        if (!"".equals(courseGroupId))
            m_params.add(new BasicNameValuePair("courseGroupId", String.valueOf(courseGroupId)));

        // The query string is built from the finished list before the path is prefixed. Any
        // parameter added after this line would not appear in the URL, though it would still be in
        // m_params.
        String params = StringUtils.getParamsStr(m_params);
        params = AppConst.TRAIN_CLASSES + tbcId + "/courses" + params;
        mNet = new Net(params, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        // 36 is the success code, with a CourseCenterBean in obj. Parse failure,
                        // server error and cancel all use 0.
                        msg.what = 36;
                        msg.obj = JSON.parseObject(str, CourseCenterBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 获取培训班的讲师
     *
     * @param content 上下文
     * @param handler 请求结果返回
     * @param id      培训班id
     * @param page    c页面
     * @param size    条数
     */
    public static void sendTrainLecturerRequest(final Activity content, final Handler handler, String id, String page, String size) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));

        // Teachers are fetched under MINE_TRAININGCLASSES with an explicit "/" before the id. The
        // query string is appended to the URL as well as passed in m_params.
        mNet = new Net(AppConst.MINE_TRAININGCLASSES + "/" + id + "/teachers" + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 38;
                        msg.obj = JSON.parseObject(str, CourseDetailsTeacherBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 获取培训班的培训资料
     *
     * @param content 上下文
     * @param handler 请求结果返回
     * @param id      培训班id
     * @param page    c页面
     * @param size    条数
     * @param name    名称
     */
    public static void sendTrainMaterialsRequest(final Activity content, final Handler handler, String id, String groupId, String page, String size, String name) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // All four parameters are always added, whether or not groupId or name is empty. Success
        // is 39; every failure path, including cancel, uses 920.
        m_params.add(new BasicNameValuePair("groupId", groupId));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("name", name));

        mNet = new Net(AppConst.MINE_TRAININGCLASSES + "/" + id + "/materials" + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 39;
                        msg.obj = JSON.parseObject(str, TrainMaterialsBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(920);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 920;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(920);
                    }
                } else {
                    handler.sendEmptyMessage(920);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(920);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 获取培训班的考试和测试
     *
     * @param content 上下文
     * @param handler 请求结果返回
     * @param id      培训班id
     */
    public static void sendTrainExamRequest(final Activity content, final Handler handler, String id, String page, String size) {
        // No wait dialog is created here, so none of the callbacks below dismiss anything.
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();

        mNet = new Net(AppConst.MINE_TRAININGCLASSES + "/" + id + "/exams", m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        // Exams and tests are parsed into CourseDataBean and delivered as 41.
                        // Failures use 0.
                        msg.what = 41;
                        msg.obj = JSON.parseObject(str, CourseDataBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onCancel() {
                handler.sendEmptyMessage(0);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 培训班报名
     *
     * @param content    上下文
     * @param handler    请求结果返回
     * @param offeringId 报名的班课id
     */
    public static void sendOfferingEnrollRequest(final Activity content, final Handler handler, String offeringId) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();

        // This Net constructor takes no method argument, unlike the other requests in this class.
        mNet = new Net(AppConst.OFFERING + offeringId + "/enroll", m_params, true);
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        // The decoded body is discarded. Message 33 carries no obj, so the caller
                        // learns only that the request finished with a body.
                        new String(ozData);
                        Message msg = new Message();
                        msg.what = 33;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(907);
                    }
                }
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        // Enrollment errors use 907, with a NetErrorBean in obj when the body
                        // parses.
                        msg.what = 907;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(907);
                    }
                } else {
                    handler.sendEmptyMessage(907);
                }
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 请求（我的）课程讲师列表
     *
     * @param content 请求上下文
     * @param handler 请求结果返回
     */
    public static void sendTeacherRequest(final Activity content, final Handler handler) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();

        // AppConst.TEACHER is requested with no parameters. Success is 40, with a HomeTeacherBean
        // in obj.
        mNet = new Net(AppConst.TEACHER, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 40;
                        msg.obj = JSON.parseObject(str, HomeTeacherBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 获取（我的）未加入培训班接口
     *
     * @param content 上下文
     * @param handler 请求结果返回
     * @param name 培训班名字
     * @param sort 排序参考字段
     * @param sortType 升序或降序
     * @param sortMode 排序模块
     * @param page 第几个分页
     * @param size 分页大小
     */
    public static void sendTrainClassUnSelectedRequest(final Activity content, final Handler handler, String name,
                                                       String sort, String sortType, String sortMode,
                                                       String page, String size) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // All six parameters are always sent, including empty or null name and sort values. They
        // are appended to the URL and also passed in m_params.
        m_params.add(new BasicNameValuePair("name", name));
        m_params.add(new BasicNameValuePair("sort", sort));
        m_params.add(new BasicNameValuePair("sortType", sortType));
        m_params.add(new BasicNameValuePair("sortMode", sortMode));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));

        mNet = new Net(AppConst.MINE_TRAININGCLASSES + "/un-selected" + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        // 42 carries a TrainClassesBean. Failures use 0.
                        msg.what = 42;
                        msg.obj = JSON.parseObject(str, TrainClassesBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 获取我对该门课程的评分
     *
     * @param id 课程ID
     */
    public static void sendCourseEvaluateRequest(final Activity content, final Handler handler, String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();

        // The same COURSE_EVALUATE + id URL serves both reading the score (GET here) and setting
        // it (POST in sendSetCourseEvaluateRequest).
        mNet = new Net(AppConst.COURSE_EVALUATE + id, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        // An empty body cannot be mapped to CourseEvaluateBean, so it is reported
                        // as 901 before parsing. The dismiss inside this branch is needed because
                        // the return skips the dismiss after the try block.
                        if ("".equals(str)) {
                            handler.sendEmptyMessage(901);
                            mWaitDialog.dismiss();
                            return;
                        }
                        Message msg = new Message();
                        msg.what = 43;
                        msg.obj = JSON.parseObject(str, CourseEvaluateBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        // Errors while reading the score use 901, the same code as an empty body,
                        // so 901 arrives with obj either null or a NetErrorBean.
                        msg.what = 901;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(901);
                    }
                } else {
                    handler.sendEmptyMessage(901);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(901);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 对课程进行评分
     *
     * @param id 课程ID
     * @param score 评分
     */
    public static void sendSetCourseEvaluateRequest(final Activity content, final Handler handler, String id, int score) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // The int score is sent as its decimal string; for example, 4 becomes "4".
        m_params.add(new BasicNameValuePair("score", String.valueOf(score)));

        mNet = new Net(AppConst.COURSE_EVALUATE + id, m_params, true, "POST");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        // A successful POST reuses code 43 and CourseEvaluateBean, so one handler
                        // branch can show the score returned by either the read or the set call.
                        msg.what = 43;
                        msg.obj = JSON.parseObject(str, CourseEvaluateBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 根据不同的标识(课程分类，专题分类，培训班分类，标签分类)请求不同的分类列表
     *
     * @param content    请求上下文
     * @param handler    请求结果返回
     * @param identifier 不同标识(课程分类，专题分类，培训班分类，标签分类)
     */
    public static void sendCategoryTreeRequest(final Activity content, final Handler handler, String identifier) {
        // This method uses PictureDialog rather than WaitDialog. It is still shown before the
        // request and dismissed in each callback.
        final PictureDialog mWaitDialog = new PictureDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();

        // identifier is appended as-is after "?identifier=", so it must already be valid in a URL.
        // m_params stays empty.
        mNet = new Net(AppConst.CATRGORY_TREE + "?identifier=" + identifier, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 100;
                        // The body is passed on as a raw string under code 100, and the caller
                        // does the JSON parsing. Because nothing is parsed here, the catch is
                        // reached only if decoding or sending fails.
                        msg.obj = str;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.sendEmptyMessage(0);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 0;
                        // The error body is parsed into NetErrorBean and sent as 0. A body that is
                        // not that JSON still yields 0, but with no obj.
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                // Cancel dismisses the dialog first and then reports 0, the same code as a
                // failure.
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        mNet.requestData(content);
    }
}
