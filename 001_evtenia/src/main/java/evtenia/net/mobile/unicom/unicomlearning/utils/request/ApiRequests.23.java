package evtenia.net.mobile.unicom.unicomlearning.utils.request;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;
import org.apache.http.message.BasicNameValuePair;
import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.model.NetErrorBean;
import evtenia.net.mobile.unicom.unicomlearning.model.article.NewsArticleDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.article.NewsGroupBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.CourseAddEditBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.LocalCaseApproveBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.MaterialGroupBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.SurveyQuestionBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TbcCaseApproveBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmResourceBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmUserGroupSearchBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateArticleBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.JsonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

/**
 * 网络Api请求类
 */
public class ApiRequests {

    /**
     * Holds only the most recently started request. Every method here overwrites it, so a
     * reference kept from an earlier call no longer points at the request that is running. Each
     * method shows a dialog first, so calls have to come from the main thread, and that keeps
     * writes to this field on one thread.
     */
    public static HttpRequest currentRequest;





    /**
     * Searches user groups by text with paging. Success posts what 259 with a
     * TmUserGroupSearchBean, and every failure posts what 0.
     */
    public static void searchUserGroups(Activity activity, final Handler handler, String page, String size, String searchText) {
        // The dialog is shown before anything else. Every callback path below dismisses it, so it
        // stays up until onSuccess, onError or onFailure runs.
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("page",page));
        params.add(new BasicNameValuePair("size",size));
        params.add(new BasicNameValuePair("searchText",searchText));
        // For GET the params are encoded into the URL by buildQueryString and are also handed to
        // HttpRequest.
        currentRequest = new HttpRequest(AppConfig.userGroupsSearchAltUrl+CommonUtils.buildQueryString(params),params,true,"GET");

        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] response) {
                waitDialog.dismiss();
                // A null body on success sends no message at all. The dialog closes and the
                // handler hears nothing. Every onSuccess in this class behaves this way.
                if (response != null) {
                    try {
                        // new String(byte[]) decodes with the platform default charset, which is
                        // UTF-8 on Android.
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 259;
                        msg.obj = com.alibaba.fastjson.JSON.parseObject(json, TmUserGroupSearchBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        // A body that fails to parse as JSON ends the same way as a failed
                        // request: what 0 with a null obj. The handler cannot tell the two apart.
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onError(byte[] response, int rspCode) {
                waitDialog.dismiss();
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 0;
                        // On error the handler gets what 0 with a NetErrorBean as obj if the body
                        // parses. A missing or unparsable body also gives what 0 but leaves obj
                        // null, so the handler must check obj before reading it.
                        msg.obj = com.alibaba.fastjson.JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                // A transport failure gives no body, so only the bare code 0 is sent.
                handler.sendEmptyMessage(0);
            }
        });

        currentRequest.execute(activity);
    }







    /**
     * Approves a case. Success posts what 260 with no payload, and failures post what 0.
     */
    public static void approveCase(Activity activity, final Handler handler, TbcCaseApproveBean bean) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        String json = JsonUtils.toJsonString(bean);

        // The case bean goes out as a JSON body with POST. The path suffix decides the outcome:
        // "/pass" here and "/back" in rejectCase.
        currentRequest = new HttpRequest(AppConfig.tbcCaseApproveUrl+ "/pass", json, null,false,"POST");
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] response) {
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 260;
                        // Only the code 260 is sent. The response body is not parsed or attached,
                        // so obj stays null.
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] response, int rspCode) {
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = com.alibaba.fastjson.JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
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

        currentRequest.execute(activity);
    }


    /**
     * Rejects a case through the "/back" path. Success posts what 261 with no payload, and
     * failures post what 0.
     */
    public static void rejectCase(Activity activity, final Handler handler, TbcCaseApproveBean bean) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        String json = JsonUtils.toJsonString(bean);

        currentRequest = new HttpRequest(AppConfig.tbcCaseApproveUrl+ "/back", json, null,false,"POST");
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] response) {
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 261;
                        // Only the code 261 is sent, with a null obj.
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] response, int rspCode) {
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = com.alibaba.fastjson.JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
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

        currentRequest.execute(activity);
    }




    /**
     * Saves course edits under an offering as form fields. Success posts what 262 with no payload,
     * and failures post what 0.
     */
    public static void updateCourse(Activity activity, final Handler handler, String offeringId, CourseAddEditBean bean) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();

        List<BasicNameValuePair> params = new ArrayList<>();
        // bean must be non-null. Its getters are read before the request is built, while the
        // dialog is already up.
        params.add(new BasicNameValuePair("id", String.valueOf(bean.getId())));
        params.add(new BasicNameValuePair("code", bean.getCode()));
        params.add(new BasicNameValuePair("name", bean.getName()));
        // If getImageUrl returns null, String.valueOf produces the text "null". The server then
        // receives those four letters, not an empty field. The same applies to every other
        // String.valueOf wrapper in this list.
        params.add(new BasicNameValuePair("imageUrl", String.valueOf(bean.getImageUrl())));
        // userGroup.id is sent only when a group is set and its id is non-zero. An id of 0 is
        // treated as no group, so the field is left out rather than sent as "0".
        if (bean.getUserGroup()!=null && bean.getUserGroup().getId()!=0)
            params.add(new BasicNameValuePair("userGroup.id", String.valueOf(bean.getUserGroup().getId())));

        params.add(new BasicNameValuePair("courseType", String.valueOf(bean.getCourseType())));

        params.add(new BasicNameValuePair("duration", String.valueOf(bean.getDuration())));
        params.add(new BasicNameValuePair("period", String.valueOf(bean.getPeriod())));
        params.add(new BasicNameValuePair("point", String.valueOf(bean.getPoint())));
        params.add(new BasicNameValuePair("platform", String.valueOf(bean.getPlatform())));
        params.add(new BasicNameValuePair("description", String.valueOf(bean.getDescription())));

        // The path carries both the offering id and the course id. For example, offeringId "12"
        // and bean id 34 give the prefix followed by "12/courses/34".
        currentRequest = new HttpRequest(AppConfig.offeringPrefixBUrl+ offeringId + "/courses/"+bean.getId(), params, true);
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] response) {
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 262;
                        // Only the code 262 is sent, with a null obj.
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] response, int rspCode) {
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = com.alibaba.fastjson.JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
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

        currentRequest.execute(activity);
    }





    /**
     * Loads the questions of a survey. Success posts what 263, and every failure posts what 942.
     */
    public static void getSurveyQuestions(Activity activity, final Handler handler, String surveyId) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();

        List<BasicNameValuePair> params = new ArrayList<>();
        currentRequest = new HttpRequest(AppConfig.assessPrefixUrl + surveyId + "/questions", params, true, "GET");
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] response) {
                waitDialog.dismiss();
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 263;
                        // parseArray returns a List, so obj here is a List of SurveyQuestionBean
                        // rather than a single bean.
                        msg.obj = com.alibaba.fastjson.JSON.parseArray(json, SurveyQuestionBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        // Survey failures use 942 instead of 0, both for a body that fails to
                        // parse and for network errors. A handler for this request must watch for
                        // 942, because a 0 is never sent from here.
                        handler.sendEmptyMessage(942);
                    }
                }
            }

            @Override
            public void onError(byte[] response, int rspCode) {
                waitDialog.dismiss();
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 942;
                        msg.obj = com.alibaba.fastjson.JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(942);
                    }
                } else {
                    handler.sendEmptyMessage(942);
                }
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(942);
            }
        });

        currentRequest.execute(activity);
    }



    /**
     * Saves a local case from form fields merged with the bean. Success posts what 264, and
     * failures post what 0.
     */
    public static void updateLocalCase(Activity activity, final Handler handler, String caseAppriveId, LocalCaseApproveBean bean) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();

        List<BasicNameValuePair> params = new ArrayList<>();

        params.add(new BasicNameValuePair("id", String.valueOf(bean.getId())));
        params.add(new BasicNameValuePair("name", bean.getName()));

        params.add(new BasicNameValuePair("endtime", String.valueOf(bean.getEndtime())));
        params.add(new BasicNameValuePair("category.id", String.valueOf(bean.getCategoryId())));
        params.add(new BasicNameValuePair("userObject", bean.getUserObject()));
        params.add(new BasicNameValuePair("source", bean.getSource()));
        params.add(new BasicNameValuePair("theme", bean.getTheme()));
        params.add(new BasicNameValuePair("introduction", bean.getIntroduction()));
        params.add(new BasicNameValuePair("keyword", bean.getKeyword()));
        params.add(new BasicNameValuePair("content", bean.getContent()));
        params.add(new BasicNameValuePair("coverUrl", bean.getCoverUrl()));

        // The category id goes out twice, as "category.id" and "categoryId". Both lines read the
        // same getter, so the two values always match.
        params.add(new BasicNameValuePair("categoryId", String.valueOf(bean.getCategoryId())));
        // caseAppriveId travels only as a form field. The request URL is built from bean.getId(),
        // not from this argument.
        params.add(new BasicNameValuePair("caseAppriveId", String.valueOf(caseAppriveId)));

        // The request is sent with the list returned by appendBeanParams, not with params itself.
        List<BasicNameValuePair> postEntity = JsonUtils.appendBeanParams(params, bean);

        // For example, a bean id of 7 gives tbcCaseApprovePrefixUrl followed by "7".
        currentRequest = new HttpRequest(AppConfig.tbcCaseApprovePrefixUrl + bean.getId(), postEntity, true);
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] response) {
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 264;
                        // Only the code 264 is sent, with a null obj.
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] response, int rspCode) {
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = com.alibaba.fastjson.JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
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

        currentRequest.execute(activity);
    }



    /**
     * Asks the server to message entries with unSign status for a training class in a date range.
     * Success posts what 265, and failures post what 0.
     */
    public static void sendUnsignedMessages(Activity activity, final Handler handler, String startDate, String endDate, String trainClassId) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        List<BasicNameValuePair> params = new ArrayList<>();

        params.add(new BasicNameValuePair("trainClass_id", trainClassId));
        params.add(new BasicNameValuePair("startDate", startDate));
        params.add(new BasicNameValuePair("endDate", endDate));
        params.add(new BasicNameValuePair("status", "unSign"));
        // trainClassId appears twice: in the path before "/send_message" and as the trainClass_id
        // query field. status is always sent as "unSign".
        currentRequest = new HttpRequest(AppConfig.signHistoryPrefixAltUrl + trainClassId + "/send_message" + CommonUtils.buildQueryString(params), params, true, "GET");

        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] response) {
                waitDialog.dismiss();
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 265;
                        // Only the code 265 is sent, with a null obj.
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onError(byte[] response, int rspCode) {
                waitDialog.dismiss();
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = com.alibaba.fastjson.JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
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
     * Loads the news groups. Success posts what 266 with a list of NewsGroupBean, and failures
     * post what 0.
     */
    public static void getNewsGroups(Activity activity, final Handler handler) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();

        List<BasicNameValuePair> params = new ArrayList<>();
        currentRequest = new HttpRequest(AppConfig.portalNewsUrl+"/groups", params, true, "GET");
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] response) {
                waitDialog.dismiss();
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 266;
                        msg.obj = com.alibaba.fastjson.JSON.parseArray(json, NewsGroupBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onError(byte[] response, int rspCode) {
                waitDialog.dismiss();
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = com.alibaba.fastjson.JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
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
     * Loads one page of articles in a news group. Success posts what 267 with a
     * TemplateArticleBean, and failures post what 0.
     */
    public static void getArticles(Activity activity, final Handler handler, String newsGroupId, String page, String size) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();


        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("newsGroupId", newsGroupId));
        params.add(new BasicNameValuePair("page", page));
        params.add(new BasicNameValuePair("size", size));
        currentRequest = new HttpRequest(AppConfig.portalNewsUrl+"/articles"+ CommonUtils.buildQueryString(params), params, true, "GET");
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] response) {
                waitDialog.dismiss();
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 267;
                        msg.obj = com.alibaba.fastjson.JSON.parseObject(json, TemplateArticleBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onError(byte[] response, int rspCode) {
                waitDialog.dismiss();
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = com.alibaba.fastjson.JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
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
     * Loads one article by id. Success posts what 268 with a NewsArticleDetailBean, and failures
     * post what 0.
     */
    public static void getArticleDetail2(Activity activity, final Handler handler, String articleId) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();

        List<BasicNameValuePair> params = new ArrayList<>();
        currentRequest = new HttpRequest(AppConfig.portalNewsUrl + "/articles/" + articleId, params, true, "GET");
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] response) {
                waitDialog.dismiss();
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 268;
                        msg.obj = com.alibaba.fastjson.JSON.parseObject(json, NewsArticleDetailBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onError(byte[] response, int rspCode) {
                waitDialog.dismiss();
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = com.alibaba.fastjson.JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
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
     * Saves a training class resource. The id goes both in the path and as the "id" field. Success
     * posts what 269, and failures post what 0.
     */
    public static void updateResource(Activity activity, final Handler handler, String resourceId, TmResourceBean.ContentBean bean) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();

        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("id", resourceId));
        params.add(new BasicNameValuePair("name", bean.getName()));
        params.add(new BasicNameValuePair("viewScopes", bean.getViewScopes()));
        params.add(new BasicNameValuePair("permission", bean.getPermission()));
        params.add(new BasicNameValuePair("operationType", bean.getOperationType()));
        // getTrainingClass() must return non-null. A null throws here after the dialog is already
        // showing, before any callback is set that could close it.
        params.add(new BasicNameValuePair("trainingClass.id", String.valueOf(bean.getTrainingClass().getId())));
        params.add(new BasicNameValuePair("uplodeDate", String.valueOf(bean.getUplodeDate())));
        currentRequest = new HttpRequest(AppConfig.trainingClassesResourceUrl + "/" + resourceId, params, true);
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] response) {
                waitDialog.dismiss();
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 269;
                        // Only the code 269 is sent, with a null obj.
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onError(byte[] response, int rspCode) {
                waitDialog.dismiss();
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = com.alibaba.fastjson.JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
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
     * Saves a material. The group id and the material id both come from the bean. Success posts
     * what 270, and failures post what 0.
     */
    public static void updateMaterial(Activity activity, final Handler handler, MaterialGroupBean.ContentBean bean) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();

        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("name", bean.getName()));
        // getDocumentInfo() must return non-null. A null throws here after the dialog is already
        // showing, before any callback is set that could close it.
        params.add(new BasicNameValuePair("documentInfo.id", String.valueOf(bean.getDocumentInfo().getId())));
        // For example, material group id 5 and material id 9 give materialGroupPrefixUrl followed
        // by "5/materials/9".
        currentRequest = new HttpRequest(AppConfig.materialGroupPrefixUrl + bean.getMaterialGroupId() + "/materials/"+bean.getId(), params, true);
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] response) {
                waitDialog.dismiss();
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 270;
                        // Only the code 270 is sent, with a null obj.
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onError(byte[] response, int rspCode) {
                waitDialog.dismiss();
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = com.alibaba.fastjson.JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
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

}
