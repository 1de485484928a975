package evtenia.net.mobile.unicom.unicomlearning.utils.request;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.model.NetErrorBean;
import evtenia.net.mobile.unicom.unicomlearning.model.professional.PublishBannerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.resources.ResourceDataBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.LecturerNoticesBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherLeaveBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherLeaveRequestBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherReplyBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherReplyRequestBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.ModuleBannerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateArticleBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateDefaultBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateModuleBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateTeacherBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.JsonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

/**
 * All protocol requests of the application!
 *
 */
public class ApiRequests{
    /**
     * Holds only the request started last, because every method here overwrites it. Each method
     * shows a WaitDialog, starts one request, and sends at most one Message to the handler from
     * whichever callback fires. Failures use what 0 (915 in searchResources). obj holds a
     * NetErrorBean when the error body parses, and is null otherwise.
     */
    public static HttpRequest currentRequest;

    /**
     * Submit leave message
     *
     * @param activity
     * @param handler
     * @param teacherId
     * @param message
     */
    public static void submitTeacherLeave(final Activity activity, final Handler handler, String teacherId, String message) {
        // The dialog is shown before the request starts and closed in all three callbacks. Any new
        // callback path must dismiss it too.
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();

        TeacherLeaveRequestBean bean = new TeacherLeaveRequestBean();
        TeacherLeaveRequestBean.TeacherBean teacher = new TeacherLeaveRequestBean.TeacherBean();
        teacher.setId(teacherId);
        bean.setTeacher(teacher);
        bean.setMessage(message);
        // The body nests a teacher object that carries only its id, beside the message text.
        String body = JsonUtils.toJson(bean);
        currentRequest = new HttpRequest(AppConfig.messageBoardUrl, body, null, true, "PUT");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] data) {
                // A null body sends nothing to the handler; only the dialog is closed.
                if(data != null){
                    try{
                        // new String(byte[]) decodes with the platform default charset, which is
                        // UTF-8 on Android.
                        String json = new String(data);
                        Message msg = new Message();
                        // what 121 carries a parsed TeacherLeaveBean in obj.
                        msg.what = 121;
                        msg.obj = JSON.parseObject(json, TeacherLeaveBean.class);
                        handler.sendMessage(msg);
                    } catch(Exception e){
                        // A body that fails to parse is reported as an empty what 0, the same as a
                        // network error.
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] error, int statusCode) {
                // An error body that parses gives the handler a NetErrorBean. Anything else yields
                // an empty what 0, so handlers must accept a null obj for that code.
                if (error != null) {
                    try {
                        String json = new String(error);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(json, NetErrorBean.class);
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
            public void onNetworkError() {
                // No body exists here, so only the empty failure code can be sent.
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Post teacher reply
     *
     * @param activity
     * @param handler
     * @param teacherId
     * @param replyId
     * @param replyText
     */
    public static void postTeacherReply(final Activity activity, final Handler handler, String teacherId, String replyId, String replyText) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();

        TeacherReplyRequestBean.MessageboardBean messageBoard = new TeacherReplyRequestBean.MessageboardBean();
        TeacherReplyRequestBean bean = new TeacherReplyRequestBean();
        // The message board id is taken from teacherId.
        messageBoard.setId(teacherId);
        // Only an empty string leaves reference_id out. A null replyId still attaches a reference
        // whose id is null.
        if(!"".equals(replyId)) {
            TeacherReplyRequestBean.ReferenceIdBean referenceIdBean = new TeacherReplyRequestBean.ReferenceIdBean();
            referenceIdBean.setId(replyId);
            bean.setReference_id(referenceIdBean);
        }
        bean.setMessage(replyText);
        bean.setMessageboard(messageBoard);
        String body = JsonUtils.toJson(bean);
        currentRequest = new HttpRequest(AppConfig.messageBoardReplyUrl, body, null, true, "PUT");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] data) {
                if(data != null){
                    try{
                        String json = new String(data);
                        Message msg = new Message();
                        // what 117 carries a parsed TeacherReplyBean in obj.
                        msg.what = 117;
                        msg.obj = JSON.parseObject(json, TeacherReplyBean.class);
                        handler.sendMessage(msg);
                    } catch(Exception e){
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] error, int statusCode) {
                if (error != null) {
                    try {
                        String json = new String(error);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(json, NetErrorBean.class);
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
            public void onNetworkError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Delete teacher replies
     *
     * @param activity
     * @param handler
     * @param ids replies ids
     */
    public static void deleteReplies(final Activity activity,final Handler handler, String ids) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();

        List<NameValuePair> params = new ArrayList<>();
        // All reply ids go out as the single "ids" value, so the caller passes them in one string.
        params.add(new BasicNameValuePair("ids", ids));
        // The same params are appended to the URL as a query string and also handed to the
        // HttpRequest constructor.
        currentRequest = new HttpRequest(AppConfig.messageBoardUrl + "/reply" + CommonUtils.buildQueryString(params), params, true, "DELETE");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] data) {
                if(data != null){
                    try{
                        new String(data);
                        Message msg = new Message();
                        // what 118 carries no obj; the handler only learns that the delete
                        // succeeded.
                        msg.what = 118;
                        handler.sendMessage(msg);
                    } catch(Exception e){
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] error, int statusCode) {
                if (error != null) {
                    try {
                        String json = new String(error);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(json, NetErrorBean.class);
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
            public void onNetworkError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Load lecturer notices
     *
     * @param activity
     * @param handler
     * @param page
     * @param size
     */
    public static void loadLecturerNotices(final Activity activity, final Handler handler, String page, String size) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();

        List<NameValuePair> params = new ArrayList<>();
        // page and size are sent as given, with no range check here.
        params.add(new BasicNameValuePair("page", page));
        params.add(new BasicNameValuePair("size", size));
        currentRequest = new HttpRequest(AppConfig.lecturerNoticesUrl + CommonUtils.buildQueryString(params), params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] data) {
                if(data != null){
                    try{
                        String json = new String(data);
                        Message msg = new Message();
                        // what 119 carries a parsed LecturerNoticesBean in obj.
                        msg.what = 119;
                        msg.obj = JSON.parseObject(json, LecturerNoticesBean.class);
                        handler.sendMessage(msg);
                    } catch(Exception e){
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] error, int statusCode) {
                if (error != null) {
                    try {
                        String json = new String(error);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(json, NetErrorBean.class);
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
            public void onNetworkError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Load publish banners
     *
     * @param activity
     * @param handler
     */
    public static void loadPublishBanners(final Activity activity, final Handler handler) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();

        // The list stays empty, so careerBannerUrl is requested without parameters.
        List<NameValuePair> params = new ArrayList<>();
        currentRequest = new HttpRequest(AppConfig.careerBannerUrl, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] data) {
                if(data != null){
                    try{
                        String json = new String(data);
                        Message msg = new Message();
                        msg.what = 122;
                        // The body is parsed as a JSON array, so obj is a List of
                        // PublishBannerBean under what 122.
                        msg.obj = JSON.parseArray(json, PublishBannerBean.class);
                        handler.sendMessage(msg);
                    } catch(Exception e){
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] error, int statusCode) {
                if (error != null) {
                    try {
                        String json = new String(error);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(json, NetErrorBean.class);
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
            public void onNetworkError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Loads one portal template by id. From here on, each callback closes the dialog before
     * building its message.
     */
    public static void loadTemplateDefault(final Activity activity, final Handler handler,String defaultId) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();

        List<NameValuePair> params = new ArrayList<>();
        // A slash is inserted before the id; for example, id "5" requests portalTemplateUrl +
        // "/5".
        currentRequest = new HttpRequest(AppConfig.portalTemplateUrl + "/" + defaultId, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] data) {
                dialog.dismiss();
                if(data != null){
                    try{
                        String json = new String(data);
                        Message msg = new Message();
                        msg.what = 128;
                        // what 128 carries a parsed TemplateDefaultBean in obj.
                        msg.obj = JSON.parseObject(json, TemplateDefaultBean.class);
                        handler.sendMessage(msg);
                    } catch(Exception e){
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] error, int statusCode) {
                dialog.dismiss();
                if (error != null) {
                    try {
                        String json = new String(error);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onNetworkError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Loads the module list for a template package id.
     */
    public static void loadTemplateModules(final Activity activity, final Handler handler,String modulePackagedId) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();

        List<NameValuePair> params = new ArrayList<>();
        // No separator is added, so portalTemplateModulePrefixUrl must already end where the id
        // begins.
        currentRequest = new HttpRequest(AppConfig.portalTemplateModulePrefixUrl + modulePackagedId, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] data) {
                dialog.dismiss();
                if(data != null){
                    try{
                        String json = new String(data);
                        Message msg = new Message();
                        msg.what = 129;
                        // The body is a JSON array; obj is a List of TemplateModuleBean under what
                        // 129.
                        msg.obj = JSON.parseArray(json, TemplateModuleBean.class);
                        handler.sendMessage(msg);
                    } catch(Exception e){
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] error, int statusCode) {
                dialog.dismiss();
                if (error != null) {
                    try {
                        String json = new String(error);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onNetworkError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Loads the courses of one course module, filtered by platform and user group.
     */
    public static void loadModuleCourses(final Activity activity, final Handler handler,final String moduleCourseId,String userGroupId, String platform) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();

        List<NameValuePair> params = new ArrayList<>();
        // platform is added before userGroupId, so it comes first in the query string.
        params.add(new BasicNameValuePair("platform", platform));
        params.add(new BasicNameValuePair("userGroupId", userGroupId));
        // For moduleCourseId "9", the path is portalModulePrefixUrl + "course/9", followed by the
        // query built from the two params.
        currentRequest = new HttpRequest(AppConfig.portalModulePrefixUrl + "course/" + moduleCourseId + CommonUtils.buildQueryString(params), params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] data) {
                dialog.dismiss();
                if(data != null){
                    try{
                        String json = new String(data);
                        Message msg = new Message();
                        Bundle bundle = new Bundle();
                        // The id travels in the bundle under "moduleCourseId" so the handler can
                        // tell which module a course list belongs to. This matters because every
                        // module's reply uses what 130.
                        bundle.putString("moduleCourseId",moduleCourseId);
                        msg.setData(bundle);
                        msg.what = 130;
                        // obj is a List of TemplateCourseBean.
                        msg.obj = JSON.parseArray(json, TemplateCourseBean.class);
                        handler.sendMessage(msg);
                    } catch(Exception e){
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] error, int statusCode) {
                dialog.dismiss();
                if (error != null) {
                    try {
                        String json = new String(error);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onNetworkError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Loads the learn banners of one banner module. bannerType picks which server path is used.
     */
    public static void loadLearnBanners(final Activity activity, final Handler handler,String moduleBannerId,long bannerType) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();

        List<NameValuePair> params = new ArrayList<>();
        // Only bannerType 11392008L uses portalModulePrefixUrl and "/banner/learnBanner". Every
        // other value uses unicomPortalModulePrefixUrl and "/banner/unicom/learnBanner".
        if(bannerType == 11392008L){
            currentRequest = new HttpRequest(AppConfig.portalModulePrefixUrl + moduleBannerId + "/banner/learnBanner", params, true, "GET");
        }else{
            currentRequest = new HttpRequest(AppConfig.unicomPortalModulePrefixUrl + moduleBannerId + "/banner/unicom/learnBanner", params, true, "GET");
        }
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] data) {
                dialog.dismiss();
                if(data != null){
                    try{
                        String json = new String(data);
                        Message msg = new Message();
                        msg.what = 131;
                        // obj is a List of ModuleBannerBean under what 131.
                        msg.obj = JSON.parseArray(json, ModuleBannerBean.class);
                        handler.sendMessage(msg);
                    } catch(Exception e){
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] error, int statusCode) {
                dialog.dismiss();
                if (error != null) {
                    try {
                        String json = new String(error);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onNetworkError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Loads the teachers of one teacher module.
     */
    public static void loadModuleTeacher(final Activity activity, final Handler handler,final String moduleTeacherId) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();

        List<NameValuePair> params = new ArrayList<>();
        currentRequest = new HttpRequest(AppConfig.portalModulePrefixUrl + "teacher/" + moduleTeacherId, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] data) {
                dialog.dismiss();
                if(data != null){
                    try{
                        String json = new String(data);
                        Message msg = new Message();
                        Bundle bundle = new Bundle();
                        // The id rides in the bundle under "moduleTeacherId" so replies that share
                        // what 132 can be told apart.
                        bundle.putString("moduleTeacherId",moduleTeacherId);
                        msg.setData(bundle);
                        msg.what = 132;
                        // A blank body becomes an empty list instead of being parsed, so a
                        // successful what 132 always carries a non-null List.
                        if(CommonUtils.isBlank(json)){
                            ArrayList<TemplateTeacherBean> teacherBeans = new ArrayList<>();
                            msg.obj = teacherBeans;
                        }else{
                            msg.obj = JSON.parseArray(json, TemplateTeacherBean.class);
                        }
                        handler.sendMessage(msg);
                    } catch(Exception e){
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] error, int statusCode) {
                dialog.dismiss();
                if (error != null) {
                    try {
                        String json = new String(error);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onNetworkError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Loads the article content of one article module.
     */
    public static void loadModuleArticle(final Activity activity, final Handler handler,final String moduleArticleId) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();

        List<NameValuePair> params = new ArrayList<>();
        currentRequest = new HttpRequest(AppConfig.portalModulePrefixUrl + "article/" + moduleArticleId, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] data) {
                dialog.dismiss();
                if(data != null){
                    try{
                        String json = new String(data);
                        Message msg = new Message();
                        Bundle bundle = new Bundle();
                        // The id rides in the bundle under "moduleArticleId" so replies that share
                        // what 133 can be told apart.
                        bundle.putString("moduleArticleId",moduleArticleId);
                        msg.setData(bundle);
                        msg.what = 133;
                        // A blank body becomes a TemplateArticleBean whose content is an empty
                        // list, so a successful what 133 always carries a bean.
                        if(CommonUtils.isBlank(json)){
                            TemplateArticleBean articleBean = new TemplateArticleBean();
                            List<TemplateArticleBean.ContentBean> contentBeens = new ArrayList<>();
                            articleBean.setContent(contentBeens);
                            msg.obj = articleBean;
                        }else{
                            msg.obj = JSON.parseObject(json, TemplateArticleBean.class);
                        }
                        handler.sendMessage(msg);
                    } catch(Exception e){
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] error, int statusCode) {
                dialog.dismiss();
                if (error != null) {
                    try {
                        String json = new String(error);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onNetworkError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Searches class materials by name, one page at a time.
     */
    public static void searchResources(final Activity activity, final Handler handler, String page, String size, String materialsName) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();

        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("page", page));
        params.add(new BasicNameValuePair("size", size));
        // materialsName is added as given; any encoding is left to buildQueryString.
        params.add(new BasicNameValuePair("materialsName", materialsName));
        currentRequest = new HttpRequest(AppConfig.tbcClassMaterialsUrl + CommonUtils.buildQueryString(params), params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] data) {
                if(data != null){
                    try{
                        String json = new String(data);
                        Message msg = new Message();
                        msg.what = 134;
                        // what 134 carries a parsed ResourceDataBean in obj.
                        msg.obj = JSON.parseObject(json, ResourceDataBean.class);
                        handler.sendMessage(msg);
                    } catch(Exception e){
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] error, int statusCode) {
                if (error != null) {
                    try {
                        String json = new String(error);
                        Message msg = new Message();
                        // Every failure path in this method uses 915 instead of 0, so the handler
                        // for this search must watch for 915.
                        msg.what = 915;
                        msg.obj = JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(915);
                    }
                } else {
                    handler.sendEmptyMessage(915);
                }
                dialog.dismiss();
            }

            @Override
            public void onNetworkError() {
                dialog.dismiss();
                // The network error case also reports 915, matching the other failure paths of
                // this search.
                handler.sendEmptyMessage(915);
            }
        });
        currentRequest.execute(activity);
    }
}
