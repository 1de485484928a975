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
import evtenia.net.mobile.unicom.unicomlearning.model.manager.AssistantClassesBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.MaterialGroupBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmCaseApproveBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmExamListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmNoticeBoxesBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmOfferingCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmResourceBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmScoresBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmSignHistoryBean;
import evtenia.net.mobile.unicom.unicomlearning.model.mypoint.MyPointDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.mypoint.MyPointInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

/**
 * Static helpers that each send one GET and report back through the caller's Handler. A success
 * posts a what code from 223 to 234 with the parsed bean in obj. Every failure posts what 0, with
 * a NetErrorBean in obj when the error body parses and a null obj otherwise, so handlers must
 * check obj for null before casting it.
 */
public class ApiRequests {

    /**
     * Every call overwrites this, so it holds only the most recently started request. An earlier
     * request still in flight is no longer referenced from here.
     */
    public static HttpRequest currentRequest;

    // 获取素材组下素材
    public static void getMaterialGroups(final Activity context, final Handler functionHandler, String uid, String pageIndex, String count, String searchText) {
        // The dialog is shown before the request starts and dismissed first thing in every
        // callback, so it closes even when parsing throws. Dialog.show must run on the UI thread,
        // so callers have to invoke these methods from it.
        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();
        // The same list is encoded into the URL and also handed to HttpRequest, so adding a
        // parameter here affects both.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("page", pageIndex));
        // Page and size pass through as strings with no checking here, so the server receives
        // whatever the caller supplies.
        params.add(new BasicNameValuePair("size", count));
        params.add(new BasicNameValuePair("name", searchText));
        // The prefix is joined to uid with no separator, so it must end with the path delimiter
        // itself.
        currentRequest = new HttpRequest(AppConfig.materialGroupPrefixUrl + uid + "/materials"
                + CommonUtils.buildQueryString(params), params, true, "GET");
        // The callback is attached before execute, so no response can arrive without a listener.
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                // Dismissing before parsing means a parse exception cannot leave the wait dialog
                // on screen.
                dialog.dismiss();
                if (result != null) {
                    try {
                        // new String(byte[]) decodes with the platform default charset, which is
                        // UTF-8 on Android.
                        String response = new String(result);
                        Message m = new Message();
                        // Handlers switch on this value, so 223 must stay unique among the codes
                        // these methods post.
                        m.what = 223;
                        m.obj = JSON.parseObject(response, MaterialGroupBean.class);
                        functionHandler.sendMessage(m);
                    } catch (Exception e) {
                        // A body that fastjson cannot map is reported exactly like a network
                        // failure, as what 0 with a null obj.
                        functionHandler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] result, int httpStatusCode) {
                dialog.dismiss();
                // Every branch below ends in a what 0 message, so the handler always hears about a
                // failed response.
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message msg = new Message();
                        // Server error bodies also use what 0, so the handler has a single failure
                        // path. Only obj tells a parsed error apart from an empty one.
                        msg.what = 0;
                        msg.obj = JSON.parseObject(response, NetErrorBean.class);
                        functionHandler.sendMessage(msg);
                    } catch (Exception e) {
                        functionHandler.sendEmptyMessage(0);
                    }
                } else
                    functionHandler.sendEmptyMessage(0);
            }

            @Override
            public void onError() {
                dialog.dismiss();
                // Transport errors carry no body and no status, so only a bare what 0 is sent.
                functionHandler.sendEmptyMessage(0);
            }
        });
        // The request runs asynchronously. This method returns at once, and the result reaches
        // functionHandler later.
        currentRequest.execute(context);
    }

    // 获取所有课程信息
    public static void getCourses(final Activity context, final Handler functionHandler, String id, String pageIndex, String count, String searchText) {
        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("page", pageIndex));
        params.add(new BasicNameValuePair("size", count));
        params.add(new BasicNameValuePair("searchText", searchText));
        // id is appended straight after offeringPrefixBUrl, so that prefix must supply its own
        // trailing delimiter.
        currentRequest = new HttpRequest(AppConfig.offeringPrefixBUrl + id + "/courses"
                + CommonUtils.buildQueryString(params), params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                dialog.dismiss();
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message m = new Message();
                        // 224 marks the full course list. getSharedCourses parses the same bean
                        // type but posts 225, so a shared handler can tell the two apart by what
                        // alone.
                        m.what = 224;
                        m.obj = JSON.parseObject(response, TmOfferingCourseBean.class);
                        functionHandler.sendMessage(m);
                    } catch (Exception e) {
                        functionHandler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] result, int httpStatusCode) {
                dialog.dismiss();
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(response, NetErrorBean.class);
                        functionHandler.sendMessage(msg);
                    } catch (Exception e) {
                        functionHandler.sendEmptyMessage(0);
                    }
                } else
                    functionHandler.sendEmptyMessage(0);
            }

            @Override
            public void onError() {
                dialog.dismiss();
                functionHandler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    // 获取共享/辅助角色课程列表
    public static void getSharedCourses(final Activity context, final Handler functionHandler, String id, boolean isSharedList,
                                        String isPublished, String isArchived, String pageIndex, String count, String searchText) {
        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("page", pageIndex));
        params.add(new BasicNameValuePair("size", count));
        params.add(new BasicNameValuePair("searchText", searchText));
        // isPublished and isArchived are passed through as strings exactly as given.
        params.add(new BasicNameValuePair("isPublished", isPublished));
        params.add(new BasicNameValuePair("isArchived", isArchived));
        // The two branches differ only in their path. The query and the what code 225 are
        // identical, so the handler cannot tell a shared list from an assistant list and must
        // remember which one it asked for.
        if (isSharedList)
            currentRequest = new HttpRequest(AppConfig.offeringPrefixBUrl + id + "/courses/share"
                    + CommonUtils.buildQueryString(params), params, true, "GET");
        else // 获取辅助角色课程
            currentRequest = new HttpRequest(AppConfig.offeringPrefixBUrl + id + "/courses/assistant/lookup"
                    + CommonUtils.buildQueryString(params), params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                dialog.dismiss();
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message m = new Message();
                        m.what = 225;
                        m.obj = JSON.parseObject(response, TmOfferingCourseBean.class);
                        functionHandler.sendMessage(m);
                    } catch (Exception e) {
                        functionHandler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] result, int httpStatusCode) {
                dialog.dismiss();
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(response, NetErrorBean.class);
                        functionHandler.sendMessage(msg);
                    } catch (Exception e) {
                        functionHandler.sendEmptyMessage(0);
                    }
                } else
                    functionHandler.sendEmptyMessage(0);
            }

            @Override
            public void onError() {
                dialog.dismiss();
                functionHandler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    // 获取考试列表
    public static void getExamList(final Activity context, final Handler functionHandler, String offeringId,
                                   String examWh, String pageIndex, String count, String examName) {
        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("offeringId", offeringId));
        params.add(new BasicNameValuePair("page", pageIndex));
        params.add(new BasicNameValuePair("size", count));
        params.add(new BasicNameValuePair("examName", examName));
        params.add(new BasicNameValuePair("examWh", examWh));
        // This URL has no id in the path. offeringId travels as a query parameter instead.
        currentRequest = new HttpRequest(AppConfig.examManagerListUrl + CommonUtils.buildQueryString(params),
                params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                dialog.dismiss();
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message m = new Message();
                        // 226 marks the exam list and is parsed as TmExamListBean.
                        m.what = 226;
                        m.obj = JSON.parseObject(response, TmExamListBean.class);
                        functionHandler.sendMessage(m);
                    } catch (Exception e) {
                        functionHandler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] result, int httpStatusCode) {
                dialog.dismiss();
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(response, NetErrorBean.class);
                        functionHandler.sendMessage(msg);
                    } catch (Exception e) {
                        functionHandler.sendEmptyMessage(0);
                    }
                } else
                    functionHandler.sendEmptyMessage(0);
            }

            @Override
            public void onError() {
                dialog.dismiss();
                functionHandler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    // 获取培训班资源列表
    public static void getTrainingResources(final Activity context, final Handler functionHandler, String resourceId,
                                   String operationType, String pageIndex, String count) {
        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("page", pageIndex));
        params.add(new BasicNameValuePair("size", count));
        // resourceId is sent under the key trainingClass.
        params.add(new BasicNameValuePair("trainingClass", resourceId));
        params.add(new BasicNameValuePair("operationType", operationType));
        // The endpoint has no path id. The class is selected only by the query parameters.
        currentRequest = new HttpRequest(AppConfig.trainingClassesResourceUrl + CommonUtils.buildQueryString(params),
                params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                dialog.dismiss();
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message m = new Message();
                        // 227 marks the training resource list.
                        m.what = 227;
                        m.obj = JSON.parseObject(response, TmResourceBean.class);
                        functionHandler.sendMessage(m);
                    } catch (Exception e) {
                        functionHandler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] result, int httpStatusCode) {
                dialog.dismiss();
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(response, NetErrorBean.class);
                        functionHandler.sendMessage(msg);
                    } catch (Exception e) {
                        functionHandler.sendEmptyMessage(0);
                    }
                } else
                    functionHandler.sendEmptyMessage(0);
            }

            @Override
            public void onError() {
                dialog.dismiss();
                functionHandler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    // 获取公告列表
    public static void getNotices(final Activity context, final Handler functionHandler, String boxId,
                                  String pageIndex, String count, String searchText) {
        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("page", pageIndex));
        params.add(new BasicNameValuePair("size", count));
        params.add(new BasicNameValuePair("searchText", searchText));
        // boxId is appended directly to the prefix, followed by "/notices", so the prefix must end
        // with its delimiter.
        currentRequest = new HttpRequest(AppConfig.noticeBoxesPrefixUrl + boxId + "/notices"
                + CommonUtils.buildQueryString(params), params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                dialog.dismiss();
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message m = new Message();
                        // 228 carries the notices of one box, parsed as TmNoticeBoxesBean.
                        m.what = 228;
                        m.obj = JSON.parseObject(response, TmNoticeBoxesBean.class);
                        functionHandler.sendMessage(m);
                    } catch (Exception e) {
                        functionHandler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] result, int httpStatusCode) {
                dialog.dismiss();
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(response, NetErrorBean.class);
                        functionHandler.sendMessage(msg);
                    } catch (Exception e) {
                        functionHandler.sendEmptyMessage(0);
                    }
                } else
                    functionHandler.sendEmptyMessage(0);
            }

            @Override
            public void onError() {
                dialog.dismiss();
                functionHandler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    // 案例审批列表
    public static void getCaseApproves(final Activity context, final Handler functionHandler, String caseId,
                                       String status, String pageIndex, String count, String searchText) {
        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("status", status));
        params.add(new BasicNameValuePair("page", pageIndex));
        params.add(new BasicNameValuePair("size", count));
        params.add(new BasicNameValuePair("name", searchText));
        // caseId is the final path segment, so the query string follows it with nothing in
        // between.
        currentRequest = new HttpRequest(AppConfig.tbcCaseApprovePrefixUrl + caseId
                + CommonUtils.buildQueryString(params), params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                dialog.dismiss();
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message m = new Message();
                        // 229 marks the case approval list.
                        m.what = 229;
                        m.obj = JSON.parseObject(response, TmCaseApproveBean.class);
                        functionHandler.sendMessage(m);
                    } catch (Exception e) {
                        // Only this method logs the parse exception before reporting what 0. The
                        // handler still receives a null obj.
                        e.printStackTrace();
                        functionHandler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] result, int httpStatusCode) {
                dialog.dismiss();
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(response, NetErrorBean.class);
                        functionHandler.sendMessage(msg);
                    } catch (Exception e) {
                        functionHandler.sendEmptyMessage(0);
                    }
                } else
                    functionHandler.sendEmptyMessage(0);
            }

            @Override
            public void onError() {
                dialog.dismiss();
                functionHandler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    // 成绩管理列表
    public static void getScores(final Activity context, final Handler functionHandler, String classId,
                                 String scoreState, String pageIndex, String count, String searchText) {
        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("page", pageIndex));
        params.add(new BasicNameValuePair("size", count));
        params.add(new BasicNameValuePair("scoreState", scoreState));
        // The search text is matched against the nested property user.username rather than a plain
        // name field.
        params.add(new BasicNameValuePair("user.username", searchText));
        currentRequest = new HttpRequest(AppConfig.trainScoresPrefixUrl + classId
                + CommonUtils.buildQueryString(params), params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                dialog.dismiss();
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message m = new Message();
                        // 230 marks the score list.
                        m.what = 230;
                        m.obj = JSON.parseObject(response, TmScoresBean.class);
                        functionHandler.sendMessage(m);
                    } catch (Exception e) {
                        functionHandler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] result, int httpStatusCode) {
                dialog.dismiss();
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(response, NetErrorBean.class);
                        functionHandler.sendMessage(msg);
                    } catch (Exception e) {
                        functionHandler.sendEmptyMessage(0);
                    }
                } else
                    functionHandler.sendEmptyMessage(0);
            }

            @Override
            public void onError() {
                dialog.dismiss();
                functionHandler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    // 获取签到历史
    public static void getSignHistory(final Activity context, final Handler functionHandler, String classId,
                                      String startDate, String endDate, String status, String pageIndex, String count, String searchText) {
        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();
        List<NameValuePair> params = new ArrayList<>();
        // classId is sent twice, in the path below and as trainClass_id in the query. Both values
        // come from the same argument.
        params.add(new BasicNameValuePair("trainClass_id", classId));
        params.add(new BasicNameValuePair("page", pageIndex));
        params.add(new BasicNameValuePair("size", count));
        params.add(new BasicNameValuePair("startDate", startDate));
        params.add(new BasicNameValuePair("endDate", endDate));
        params.add(new BasicNameValuePair("displayName", searchText));
        params.add(new BasicNameValuePair("status", status));
        currentRequest = new HttpRequest(AppConfig.signHistoryPrefixAltUrl + classId + "/list"
                + CommonUtils.buildQueryString(params), params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                dialog.dismiss();
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message m = new Message();
                        // 231 marks the sign-in history list.
                        m.what = 231;
                        m.obj = JSON.parseObject(response, TmSignHistoryBean.class);
                        functionHandler.sendMessage(m);
                    } catch (Exception e) {
                        functionHandler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] result, int httpStatusCode) {
                dialog.dismiss();
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(response, NetErrorBean.class);
                        functionHandler.sendMessage(msg);
                    } catch (Exception e) {
                        functionHandler.sendEmptyMessage(0);
                    }
                } else
                    functionHandler.sendEmptyMessage(0);
            }

            @Override
            public void onError() {
                dialog.dismiss();
                functionHandler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    // --------------------- 我的积分 ---------------------- //
    // 获取我的积分信息
    public static void getMyPointInfo(final Activity context, final Handler functionHandler, String typeAlias) {
        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("typeAlias", typeAlias));
        // "info" is appended straight onto the prefix, so the prefix must end with its delimiter.
        // getMyPointDetails relies on the same thing for "detail/unicom".
        currentRequest = new HttpRequest(AppConfig.pointsMinePrefixUrl + "info" + CommonUtils.buildQueryString(params), params, true,
                "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                dialog.dismiss();
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message m = new Message();
                        // 233 marks the info call and 232 marks the details call, the reverse of
                        // their order in this file. Keep that pairing when editing handlers.
                        m.what = 233;
                        m.obj = JSON.parseObject(response, MyPointInfoBean.class);
                        functionHandler.sendMessage(m);
                    } catch (Exception e) {
                        functionHandler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] result, int httpStatusCode) {
                dialog.dismiss();
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(response, NetErrorBean.class);
                        functionHandler.sendMessage(msg);
                    } catch (Exception e) {
                        functionHandler.sendEmptyMessage(0);
                    }
                } else
                    functionHandler.sendEmptyMessage(0);
            }

            @Override
            public void onError() {
                dialog.dismiss();
                functionHandler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    // 获取我的积分详情
    public static void getMyPointDetails(final Activity context, final Handler functionHandler, String typeAlias,
                                         String pageIndex, String count) {
        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("typeAlias", typeAlias));
        params.add(new BasicNameValuePair("page", pageIndex));
        params.add(new BasicNameValuePair("size", count));
        currentRequest = new HttpRequest(AppConfig.pointsMinePrefixUrl + "detail/unicom" + CommonUtils.buildQueryString(params), params, true,
                "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                dialog.dismiss();
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message m = new Message();
                        // 232 carries the paged point detail list, parsed as MyPointDetailBean.
                        m.what = 232;
                        m.obj = JSON.parseObject(response, MyPointDetailBean.class);
                        functionHandler.sendMessage(m);
                    } catch (Exception e) {
                        functionHandler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] result, int httpStatusCode) {
                dialog.dismiss();
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(response, NetErrorBean.class);
                        functionHandler.sendMessage(msg);
                    } catch (Exception e) {
                        functionHandler.sendEmptyMessage(0);
                    }
                } else
                    functionHandler.sendEmptyMessage(0);
            }

            @Override
            public void onError() {
                dialog.dismiss();
                functionHandler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    // --------------------- 辅助班级 ---------------------- //
    // 获取协助班级列表
    public static void getAssistantClasses(final Activity context, final Handler functionHandler, String groupId,
                                           String isPublished, String pageIndex, String count, String searchText) {
        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();
        List<NameValuePair> params = new ArrayList<>();
        // groupId is sent as the nested property userGroup.id.
        params.add(new BasicNameValuePair("userGroup.id", groupId));
        params.add(new BasicNameValuePair("isPublished", isPublished));
        params.add(new BasicNameValuePair("page", pageIndex));
        params.add(new BasicNameValuePair("size", count));
        params.add(new BasicNameValuePair("name", searchText));
        currentRequest = new HttpRequest(AppConfig.assistClassesUrl + CommonUtils.buildQueryString(params), params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                dialog.dismiss();
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message m = new Message();
                        // 234 is the highest what code posted here. A new method needs a code that
                        // is not already in use.
                        m.what = 234;
                        m.obj = JSON.parseObject(response, AssistantClassesBean.class);
                        functionHandler.sendMessage(m);
                    } catch (Exception e) {
                        functionHandler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] result, int httpStatusCode) {
                dialog.dismiss();
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(response, NetErrorBean.class);
                        functionHandler.sendMessage(msg);
                    } catch (Exception e) {
                        functionHandler.sendEmptyMessage(0);
                    }
                } else
                    functionHandler.sendEmptyMessage(0);
            }

            @Override
            public void onError() {
                dialog.dismiss();
                functionHandler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }
}
