package evtenia.net.mobile.unicom.unicomlearning.utils.httprequest;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import evtenia.net.mobile.unicom.unicomlearning.AppConst;
import evtenia.net.mobile.unicom.unicomlearning.model.NetErrorBean;
import evtenia.net.mobile.unicom.unicomlearning.model.professional.PublishBannerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.resources.ResourceDataBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.ModuleBannerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateArticleBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateDefaultBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateModuleBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateTeacherBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.StringUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

// Static helpers that build a request, send it through a Net object and post the parsed
// result to a Handler.
public class HttpTools {

    /**
     * Each request method overwrites this field, so it only refers to the most recently started
     * request. An earlier request still in flight keeps its own listener but can no longer be
     * reached through this field.
     */
    public static Net mNet;


    /**
     * Shows a WaitDialog, sends a GET for the publish banners and posts message 122 with a List of
     * PublishBannerBean. Every listener path dismisses the dialog, and errors and cancel post
     * message 0.
     */
    public static void sendCareerCenterBannersRequest(final Activity content, final Handler handler) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // No query parameters are added, so m_params stays empty.
        mNet = new Net(AppConst.PUBLISH_BANNER, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                // A null body on success posts nothing and only closes the dialog, so the handler
                // gets no message at all in that case.
                if (ozData != null) {
                    try {
                        // The bytes are decoded with the platform default charset, which is UTF-8
                        // on Android.
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 122;
                        // The body must be a JSON array. An object or malformed text throws and
                        // falls to the catch below.
                        msg.obj = JSON.parseArray(str, PublishBannerBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // A parse failure posts an empty message 0, the same code the error path
                        // uses, with msg.obj left null.
                        handler.sendEmptyMessage(0);
                    }
                }
                // The dialog is dismissed after the message is sent here. The template and module
                // methods dismiss it before parsing instead, so the order differs between methods.
                mWaitDialog.dismiss();
            }

            // On the error path, a body that parses is sent as a NetErrorBean in message 0. A null
            // or unparsable body sends message 0 with no obj, so handlers of code 0 must accept a
            // null msg.obj.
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

            // Cancel always posts message 0 with no obj.
            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Fetches the template for id and posts message 128 with a single TemplateDefaultBean object,
     * not a list.
     */
    public static void sendTemplateDefaultRequest(final Activity content, final Handler handler, String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // A "/" is inserted between the constant and id here. sendTemplateModuleRequest appends id
        // with no separator.
        mNet = new Net(AppConst.HOME_TEMPLATE_DEFAULT + "/" + id, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                // Dismissing first means the dialog is closed even when parsing throws and message
                // 0 is posted.
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 128;
                        msg.obj = JSON.parseObject(str, TemplateDefaultBean.class);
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
     * Posts message 129 with a List of TemplateModuleBean for the template id.
     */
    public static void sendTemplateModuleRequest(final Activity content, final Handler handler, String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // id is concatenated directly onto the constant, with nothing in between.
        mNet = new Net(AppConst.HOME_TEMPLATE_MODULE + id, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 129;
                        msg.obj = JSON.parseArray(str, TemplateModuleBean.class);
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
     * Posts message 130 with a List of TemplateCourseBean, and the module id travels in the Bundle
     * under "moduleCourseId".
     */
    public static void sendModuleCourseRequest(final Activity content, final Handler handler, final String id, String userGroupId, String platform) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // The pairs are added in this order. The same list is passed to getParamsStr, whose result
        // is appended to the path, and to Net itself.
        m_params.add(new BasicNameValuePair("platform", platform));
        m_params.add(new BasicNameValuePair("userGroupId", userGroupId));
        mNet = new Net(AppConst.HOME_PORTAL_MODULE + "course/" + id + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        // Every course module answers with the same code 130, so this id is the
                        // only thing that lets the handler match the list to its module.
                        Bundle bundle = new Bundle();
                        bundle.putString("moduleCourseId", id);
                        msg.setData(bundle);
                        msg.what = 130;
                        msg.obj = JSON.parseArray(str, TemplateCourseBean.class);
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
     * Posts message 131 with a List of ModuleBannerBean.
     */
    public static void sendModuleBannerRequest(final Activity content, final Handler handler, String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // The module id sits in the middle of the path, followed by "/banner/unicom".
        mNet = new Net(AppConst.HOME_UNICOM_PORTAL_MODULE + id + "/banner/unicom", m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 131;
                        msg.obj = JSON.parseArray(str, ModuleBannerBean.class);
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
     * Posts message 132 with a List of TemplateTeacherBean and the module id under
     * "moduleTeacherId". The paged overload below posts the same code and key, so the handler
     * cannot tell the two apart by what alone.
     */
    public static void sendModuleTeacherRequest(final Activity content, final Handler handler, final String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        mNet = new Net(AppConst.HOME_PORTAL_MODULE + "teacher/" + id, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                // Here the try encloses the null check, so the Bundle setup is covered by the
                // catch as well as the parse.
                try {
                    if (ozData != null) {
                        String str = new String(ozData);
                        Message msg = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putString("moduleTeacherId", id);
                        msg.setData(bundle);
                        msg.what = 132;
                        // An empty body becomes an empty List instead of a parse attempt, so it
                        // yields message 132 rather than an exception and message 0.
                        if (StringUtils.isEmpty(str)) {
                            List<TemplateTeacherBean> date = new ArrayList<>();
                            msg.obj = date;
                        } else {
                            msg.obj = JSON.parseArray(str, TemplateTeacherBean.class);
                        }
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    handler.sendEmptyMessage(0);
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
     * Paged variant of the method above. page and size are sent as query parameters, and the reply
     * is handled the same way.
     */
    public static void sendModuleTeacherRequest(final Activity content, final Handler handler, String page, String size, final String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        mNet = new Net(AppConst.HOME_PORTAL_MODULE + "teacher/" + id + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                try {
                    if (ozData != null) {
                        String str = new String(ozData);
                        Message msg = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putString("moduleTeacherId", id);
                        msg.setData(bundle);
                        msg.what = 132;
                        if (StringUtils.isEmpty(str)) {
                            List<TemplateTeacherBean> date = new ArrayList<>();
                            msg.obj = date;
                        } else {
                            msg.obj = JSON.parseArray(str, TemplateTeacherBean.class);
                        }
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    handler.sendEmptyMessage(0);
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
     * Posts message 133 with one TemplateArticleBean, and the module id goes in the Bundle under
     * "moduleArticleId".
     */
    public static void sendModuleArticleRequest(final Activity content, final Handler handler, final String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        mNet = new Net(AppConst.HOME_PORTAL_MODULE + "article/" + id, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                try {
                    if (ozData != null) {
                        String str = new String(ozData);
                        Message msg = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putString("moduleArticleId", id);
                        msg.setData(bundle);
                        msg.what = 133;
                        // An empty body is replaced by a bean whose content is set to an empty
                        // list, instead of being handed to the parser.
                        if (StringUtils.isEmpty(str)) {
                            TemplateArticleBean templateArticleBean = new TemplateArticleBean();
                            List<TemplateArticleBean.ContentBean> contentBeans = new ArrayList<>();
                            templateArticleBean.setContent(contentBeans);
                            msg.obj = templateArticleBean;
                        } else {
                            msg.obj = JSON.parseObject(str, TemplateArticleBean.class);
                        }
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    handler.sendEmptyMessage(0);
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
     * Posts message 134 with a ResourceDataBean for the search. Every error and cancel path here
     * uses code 915 instead of 0.
     */
    public static void sendResourceDataRequest(final Activity content, final Handler handler,
                                               String page, String size, String seachStr) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        // seachStr is sent under the name materialsName, and a null value goes into the list as it
        // is.
        m_params.add(new BasicNameValuePair("materialsName", seachStr));
        mNet = new Net(AppConst.CLASS_MATERIALS + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 134;
                        msg.obj = JSON.parseObject(str, ResourceDataBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // A parse failure on success posts 0, while every error and cancel path of
                        // this method posts 915. The handler has to treat both codes as failures.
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
                        msg.what = 915;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(915);
                    }
                } else {
                    handler.sendEmptyMessage(915);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(915);
            }
        });
        mNet.requestData(content);
    }

    // CLASS_RESULTS
    public static void sendResourceAchievementsRequest(final Activity content, final Handler handler,
                                                       String page, String size, String seachStr) {
        // Same query as sendResourceDataRequest, sent to CLASS_RESULTS and answered with message
        // 135. Errors and cancel here also use 915.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("materialsName", seachStr));
        mNet = new Net(AppConst.CLASS_RESULTS + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 135;
                        msg.obj = JSON.parseObject(str, ResourceDataBean.class);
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
                        msg.what = 915;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(915);
                    }
                } else {
                    handler.sendEmptyMessage(915);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(915);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Posts message 136 with a ResourceDataBean. params must be non-null, since get is called on
     * it directly.
     */
    public static void sendTeachMterialRequest(final Activity content, final Handler handler,
                                               Map<String, String> params, String type, String page, String size) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // Each map key is copied unchanged into the parameter name, including "is_compulsoory", so
        // the caller's map must use the same spelling. A key absent from the map gives a pair with
        // a null value.
        m_params.add(new BasicNameValuePair("g_id", params.get("g_id")));
        m_params.add(new BasicNameValuePair("parent_id", params.get("parent_id")));
        m_params.add(new BasicNameValuePair("is_compulsoory", params.get("is_compulsoory")));
        m_params.add(new BasicNameValuePair("s_parent_id", params.get("s_parent_id")));
        m_params.add(new BasicNameValuePair("user_group_id", params.get("user_group_id")));
        m_params.add(new BasicNameValuePair("type", type));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        mNet = new Net(AppConst.TEACH_MATERIAL + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 136;
                        msg.obj = JSON.parseObject(str, ResourceDataBean.class);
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
     * Posts code 136 with a ResourceDataBean, the same code and type as sendTeachMterialRequest,
     * so a handler serving both cannot tell the replies apart by what.
     */
    public static void sendProfessionalCourseRequest(final Activity content, final Handler handler,
                                                     String cace_career_identiy_id, String user_group_id, String page, String size) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("cace_career_identiy_id", cace_career_identiy_id));
        m_params.add(new BasicNameValuePair("user_group_id", user_group_id));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        // The parameter names, including "cace_career_identiy_id", are sent exactly as written.
        mNet = new Net(AppConst.AREAIDENTIY_TYPE + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 136;
                        msg.obj = JSON.parseObject(str, ResourceDataBean.class);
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

}
