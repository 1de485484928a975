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
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityCoursesListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.fans.MyFansBean;
import evtenia.net.mobile.unicom.unicomlearning.model.fans.MyFollowerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.resources.ResourceCaseCollectionBean;
import evtenia.net.mobile.unicom.unicomlearning.model.resources.ResourceCasePageBean;
import evtenia.net.mobile.unicom.unicomlearning.model.resources.ResourceDocsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.resources.UserGroupSearchBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.StrategyFinishedBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

// Starts list, search and detail requests and passes their results,
// or failures, on to the given handler.
public class ApiRequests {
    /**
     * Holds only the most recently started request. Every method here overwrites it just before
     * calling execute, so an earlier request still in flight can no longer be reached through this
     * field.
     */
    public static HttpRequest currentRequest;

    // Searches user groups by text, one page at a time.
    public static void searchUserGroups2(final Activity context, final Handler handler, String pageSize, String page,
                                         String categoryId) {
        //loading dialog
        final WaitDialog waitDialog = new WaitDialog(context);
        // The dialog is shown before the request is built, so it covers the whole request. Each of
        // the three callbacks below dismisses it on every path, including the null-body success
        // path.
        waitDialog.show();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("page", pageSize));
        params.add(new BasicNameValuePair("size", page));
        // searchText, permission and isRegion are joined onto the URL with "&" after the built
        // query string. They are not in params, so anything that reads params alone will not see
        // them.
        String url = AppConfig.userGroupsSearchUrl + CommonUtils.buildQueryString(params) + "&searchText=" + categoryId + "&permission=SYSTEM:USER_GROUP:VIEW&isRegion=false";
        currentRequest = new HttpRequest(url, params, true, "GET");
        // Callback contract shared by every method in this class. A parsed body arrives under that
        // method's own non-zero what code (81 to 92). Every error or failure arrives as what 0,
        // with obj holding a NetErrorBean when the error body parses and null otherwise. A new
        // method must therefore use an unused non-zero code, because 0 always means failure.
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                if (result != null) {
                    try {
                        // new String(byte[]) decodes with the platform default charset, which on
                        // Android is UTF-8.
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 81;
                        // fastjson throws on malformed JSON. The catch below turns that into an
                        // empty what 0, so the handler cannot tell a bad body apart from a network
                        // failure.
                        msg.obj = JSON.parseObject(rs, UserGroupSearchBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] result, int responseCode) {
                // An error body is read as NetErrorBean so the handler can show the server's own
                // message.
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(rs, NetErrorBean.class);
                        handler.sendMessage(msg);

                    } catch (Exception e) {
                        // The error body was present but was not valid NetErrorBean JSON. It is
                        // reported the same way as having no body at all.
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    // No error body, so obj stays null. A handler must null-check obj before
                    // casting it to NetErrorBean.
                    handler.sendEmptyMessage(0);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure() {
                // The dialog is dismissed here before the message is sent. In the other callbacks
                // it is dismissed after.
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * Loads one information item from informationDynamicUrl plus "/" plus id. On success the
     * handler gets what 82 with an InfoDetailBean. The id goes into both the path and params.
     */
    public static void loadInfoDetailOne(final Activity context, final Handler handler, String id) {
        //loading dialog
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("id", id));
        // The id is appended to the path as given. A null id becomes the text "null" in the URL.
        String url = AppConfig.informationDynamicUrl + "/" + id;
        currentRequest = new HttpRequest(url, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 82;
                        msg.obj = JSON.parseObject(rs, InfoDetailBean.class);
                        handler.sendMessage(msg);

                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] result, int responseCode) {
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(rs, NetErrorBean.class);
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
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * Same request shape as loadInfoDetailOne, but against informationBaseUrl, and success arrives
     * as what 83. The four detail loaders all parse into InfoDetailBean and differ only in base
     * URL and what code. The handler therefore tells them apart by what alone.
     */
    public static void loadInfoDetailTwo(final Activity context, final Handler handler, String id) {
        //loading dialog
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("id", id));
        String url = AppConfig.informationBaseUrl + "/" + id;
        currentRequest = new HttpRequest(url, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 83;
                        msg.obj = JSON.parseObject(rs, InfoDetailBean.class);
                        handler.sendMessage(msg);

                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] result, int responseCode) {
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(rs, NetErrorBean.class);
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
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * Loads from informationBriefingUrl plus "/" plus id, with success as what 84.
     */
    public static void loadInfoDetailThree(final Activity context, final Handler handler, String id) {
        //loading dialog
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        // params stays empty here, so the id travels only in the path.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        String url = AppConfig.informationBriefingUrl + "/" + id;
        currentRequest = new HttpRequest(url, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 84;
                        msg.obj = JSON.parseObject(rs, InfoDetailBean.class);
                        handler.sendMessage(msg);

                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] result, int responseCode) {
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(rs, NetErrorBean.class);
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
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * Loads from informationRuleUrl plus "/" plus id, with success as what 85 and an
     * InfoDetailBean.
     */
    public static void loadInfoDetailFour(final Activity context, final Handler handler, String id) {
        //loading dialog
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("id", id));
        String url = AppConfig.informationRuleUrl + "/" + id;
        currentRequest = new HttpRequest(url, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 85;
                        msg.obj = JSON.parseObject(rs, InfoDetailBean.class);
                        handler.sendMessage(msg);

                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] result, int responseCode) {
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(rs, NetErrorBean.class);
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
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * Loads the follower list from followersUrl with no parameters. Success arrives as what 87
     * with a MyFollowerBean.
     */
    public static void loadMyFollowers(final Activity context, final Handler handler) {
        //loading dialog
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        String url = AppConfig.followersUrl;
        currentRequest = new HttpRequest(url, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 87;
                        msg.obj = JSON.parseObject(rs, MyFollowerBean.class);
                        handler.sendMessage(msg);

                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] result, int responseCode) {
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(rs, NetErrorBean.class);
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
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * Loads the fans list from fansUrl with no parameters. Success arrives as what 86 with a
     * MyFansBean.
     */
    public static void loadMyFans(final Activity context, final Handler handler) {
        //loading dialog
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        String url = AppConfig.fansUrl;
        currentRequest = new HttpRequest(url, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 86;
                        msg.obj = JSON.parseObject(rs, MyFansBean.class);
                        handler.sendMessage(msg);

                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] result, int responseCode) {
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(rs, NetErrorBean.class);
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
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * The only request in this class sent as POST. Success arrives as what 88 with a
     * StrategyFinishedBean.
     */
    public static void loadStrategyFinished(final Activity context, final Handler handler, String offeringId) {
        // loading dialog
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("offeringId", offeringId));
        // offeringId is carried only in params and is not added to the URL, unlike the GET methods
        // here that build a query string.
        String url = AppConfig.classStrategyRefreshUrl;
        currentRequest = new HttpRequest(url, params, true, "POST");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] result) {
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 88;
                        msg.obj = JSON.parseObject(rs, StrategyFinishedBean.class);
                        handler.sendMessage(msg);

                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] result, int responseCode) {
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(rs, NetErrorBean.class);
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
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    //search for the resource docs
    public static void searchResourceDocs(final Activity context, final Handler handler, String sort, String categoryId, String userGroupId, String page, String pageSize, String searchKeyWord) {
        //loading dialog
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        // All six values are added unconditionally, in this order: sort, categoryId, userGroupId,
        // page, size, name. Empty or null values are still passed through.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("sort", sort));
        params.add(new BasicNameValuePair("categoryId", categoryId));
        params.add(new BasicNameValuePair("userGroupId", userGroupId));
        params.add(new BasicNameValuePair("page", page));
        params.add(new BasicNameValuePair("size", pageSize));
        params.add(new BasicNameValuePair("name", searchKeyWord));
        // The same params list is used both for the query string and for the HttpRequest.
        String url = AppConfig.resourceDocsUrl + CommonUtils.buildQueryString(params);
        currentRequest = new HttpRequest(url, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 89;
                        msg.obj = JSON.parseObject(rs, ResourceDocsBean.class);
                        handler.sendMessage(msg);

                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] result, int responseCode) {
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(rs, NetErrorBean.class);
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
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    //search for the resource cases
    public static void searchResourceCases(final Activity context, final Handler handler, String userGroupId, String categoryId, String sort, String page, String pageSize, String keyWord) {
        //loading dialog
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The filter key here is the plural categoryIds, while searchResourceDocs uses categoryId.
        params.add(new BasicNameValuePair("categoryIds", categoryId));
        // A blank user group or the value "0" leaves userGroup.id out entirely, so the search is
        // not narrowed to a group. It is the only optional parameter in this method; every other
        // one is always added.
        if (!CommonUtils.isBlank(userGroupId) && !userGroupId.equals("0"))
            params.add(new BasicNameValuePair("userGroup.id", userGroupId));
        params.add(new BasicNameValuePair("sort", sort));
        params.add(new BasicNameValuePair("page", page));
        params.add(new BasicNameValuePair("size", pageSize));
        params.add(new BasicNameValuePair("name", keyWord));
        String url = AppConfig.casePageUrl + CommonUtils.buildQueryString(params);
        currentRequest = new HttpRequest(url, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 91;
                        msg.obj = JSON.parseObject(rs, ResourceCasePageBean.class);
                        handler.sendMessage(msg);

                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] result, int responseCode) {
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(rs, NetErrorBean.class);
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
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * Loads one page of case collections matching keyWord. Success arrives as what 90 with a
     * ResourceCaseCollectionBean.
     */
    public static void loadResourceCollections(final Activity context, final Handler handler, String page, String pageSize, String keyWord) {
        //loading dialog
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("page", page));
        params.add(new BasicNameValuePair("size", pageSize));
        // The sort is fixed to newest first by createdDate, and callers cannot change it.
        params.add(new BasicNameValuePair("sort", "createdDate,desc"));
        params.add(new BasicNameValuePair("name", keyWord));
        String url = AppConfig.caseCollectionsUrl + CommonUtils.buildQueryString(params);
        currentRequest = new HttpRequest(url, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 90;
                        msg.obj = JSON.parseObject(rs, ResourceCaseCollectionBean.class);
                        handler.sendMessage(msg);

                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] result, int responseCode) {
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(rs, NetErrorBean.class);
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
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    // Empty dates and names are left out of the query.
    public static void searchCourses(final Activity context, final Handler handler,
                                     String page, String pageSize,
                                     String startTime, String endTime,
                                     String sort, String name,
                                     String themeId) {
        //loading dialog
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("page", page));
        params.add(new BasicNameValuePair("size", pageSize));
        params.add(new BasicNameValuePair("sort", sort));
        params.add(new BasicNameValuePair("categoryId", themeId));
        // Only an exact empty string leaves a value out. A null startTime, endTime or name does
        // not equal "", so it is still added as a pair.
        if (!"".equals(startTime))
            params.add(new BasicNameValuePair("startDate", startTime));
        if (!"".equals(endTime))
            params.add(new BasicNameValuePair("endDate", endTime));
        if (!"".equals(name))
            params.add(new BasicNameValuePair("title", name));
        // "/unicom" sits between the base URL and the query string, so the query attaches to that
        // sub-path.
        String url = AppConfig.ugcActivitiesUrl + "/unicom" + CommonUtils.buildQueryString(params);
        currentRequest = new HttpRequest(url, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 92;
                        msg.obj = JSON.parseObject(rs, ActivityCoursesListBean.class);
                        handler.sendMessage(msg);

                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] result, int responseCode) {
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(rs, NetErrorBean.class);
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
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

}
